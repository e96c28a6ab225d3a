package capture;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.text.TextBlock;

import app.listeners.DelayedAction;

/**
 * The recharge scanner's text processor: every set of text blocks the camera reads goes to the PIN search of
 * its action.
 */
public final class CaptureTask implements Detector.Processor<TextBlock> {
    public final Object action;

    public CaptureTask(DelayedAction action) {
        this.action = action;
    }

    @Override
    public void receiveDetections(Detector.Detections<TextBlock> detections) {
        ((DelayedAction) action).detectPin(detections);
    }

    @Override
    public void release() {
    }
}
