package shortcutui;

import android.view.View;

import com.fenrivik.NtcNcellServiceRemover.ocrscanner.OcrCaptureActivity;
import com.fenrivik.NtcNcellServiceRemover.shortcuts.ShortCutsActivity;

/**
 * The shortcut cards: kind 0 adds check-balance shortcuts, kind 1 recharge-scanner shortcuts, for the operators
 * chosen in the dialog.
 */
public final class ShortcutClickListener implements View.OnClickListener {
    public final ShortCutsActivity activity;
    public final int kind;

    public ShortcutClickListener(ShortCutsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every kind other than 0 is treated as the scanner.
        if (kind == 0) {
            // Balance shortcuts reopen ShortCutsActivity with the CHECK_BALANCE action; scanner
            // ones open OcrCaptureActivity.
            activity.showOperatorDialog("NTC Balance", "Ncell Balance", ShortCutsActivity.class, "CHECK_BALANCE");
        } else {
            activity.showOperatorDialog("NTC Scanner", "Ncell Scanner", OcrCaptureActivity.class, "RECHARGE_SCANNER");
        }
    }
}
