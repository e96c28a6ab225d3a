package systembars;

import android.app.Activity;

import com.fenrivik.NtcNcellServiceRemover.R;

/**
 * Colours the status bar of a games screen like its toolbar.
 */
public final class SystemBarsHelper {
    private SystemBarsHelper() {
    }

    public static void apply(Activity activity) {
        // setStatusBarColor needs API 21 or higher.
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.colorPrimaryDark));
    }
}
