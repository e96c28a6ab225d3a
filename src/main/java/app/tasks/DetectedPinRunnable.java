package app.tasks;

import com.fenrivik.NtcNcellServiceRemover.ocrscanner.OcrCaptureActivity;

import app.listeners.DelayedAction;

/**
 * Runs on the main thread after a PIN search: offers the PIN found (none when the text held no PIN).
 */
public final class DetectedPinRunnable implements Runnable {
    public final int kind;
    public final DelayedAction action;
    public final String pin;

    public DetectedPinRunnable(int kind, DelayedAction action, String pin) {
        this.kind = kind;
        this.action = action;
        this.pin = pin;
    }

    @Override
    public void run() {
        // A null pin leaves the field as it was; action.target must be the OcrCaptureActivity.
        if (pin != null) {
            ((OcrCaptureActivity) action.target).pinInput.setText(pin);
        }
    }
}
