package dialogs;

import android.content.DialogInterface;

import com.fenrivik.NtcNcellServiceRemover.nepalicalendar.CalendarActivity;

/**
 * Button listener of the calendar's offline alert; kind 7 closes the screen.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final CalendarActivity activity;
    public final int kind;

    public DialogClickHandler(CalendarActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Whatever the kind or button, the calendar screen closes, and the dialog closes with it.
        activity.finish();
    }
}
