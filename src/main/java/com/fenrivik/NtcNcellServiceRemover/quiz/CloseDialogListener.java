package com.fenrivik.NtcNcellServiceRemover.quiz;

import android.content.DialogInterface;

/** Close button of the quiz terms dialog. */
public final class CloseDialogListener implements DialogInterface.OnClickListener {
    public final QuizMainActivity activity;

    public CloseDialogListener(QuizMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
