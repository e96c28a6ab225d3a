/*
 * Stand-in for Google Mobile Vision's Detector (com.google.android.gms.vision), which no registry serves: hands
 * the detections it is given to its processor.
 */
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
    private Processor<T> processor;

    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T> {
        private final SparseArray<T> detectedItems;

        public Detections(SparseArray<T> detectedItems) {
            this.detectedItems = detectedItems;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }
    }

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /**
     * Always true here; the real detector is false until its dependencies are downloaded.
     */
    public boolean isOperational() {
        return true;
    }

    public void release() {
        if (processor != null) processor.release();
        processor = null;
    }

    /** What the camera saw: the detections go to the processor. */
    protected void deliver(SparseArray<T> items) {
        if (processor != null) processor.receiveDetections(new Detections<>(items));
    }
}
