package shortcutui;

import android.content.DialogInterface;

/**
 * Ticks in the operator list: the list keeps the choices itself, so nothing more is done.
 */
public final class OperatorChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    /**
     * Left empty: the ticks are only read when Add Shortcuts is pressed.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
    }
}
