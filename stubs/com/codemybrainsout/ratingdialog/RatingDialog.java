/*
 * Stand-in for the smart-app-rate rating dialog (com.codemybrainsout.ratingdialog.RatingDialog and its Builder),
 * which no registry serves. The builder's fields are its settings as the code sets them; build() makes the
 * dialog. show() counts launches and shows the dialog on the session-th one (always when no session is set)
 * unless "Never" was chosen. A rating at or above the threshold tells ratingThresholdClearedListener; a lower one
 * tells ratingThresholdFailedListener and opens the feedback form, whose text goes to ratingDialogFormListener.
 */
package com.codemybrainsout.ratingdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class RatingDialog extends Dialog {
    public final Builder builder;
    private final SharedPreferences prefs;

    RatingDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        this.prefs = builder.context.getSharedPreferences("RatingDialog", Context.MODE_PRIVATE);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView icon = new ImageView(builder.context);
        icon.setImageDrawable(builder.drawable);
        root.addView(icon);
        TextView title = new TextView(builder.context);
        title.setText(builder.title);
        root.addView(title);
        RatingBar ratingBar = new RatingBar(builder.context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> rated(root, rating));
        root.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Button later = new Button(builder.context);
        later.setText(builder.positiveText);
        later.setOnClickListener(v -> dismiss());
        root.addView(later);
        Button never = new Button(builder.context);
        never.setText(builder.negativeText);
        never.setOnClickListener(v -> {
            prefs.edit().putBoolean("show_never", true).apply();
            dismiss();
        });
        root.addView(never);
        setContentView(root);
    }

    private void rated(LinearLayout root, float rating) {
        if (rating >= builder.threshold) {
            if (builder.ratingThresholdClearedListener != null) builder.ratingThresholdClearedListener.onThresholdCleared(this, rating, true);
            return;
        }
        if (builder.ratingThresholdFailedListener != null) builder.ratingThresholdFailedListener.onThresholdFailed(this, rating, false);
        root.removeAllViews();
        TextView formTitle = new TextView(getContext());
        formTitle.setText(builder.formTitle);
        root.addView(formTitle);
        EditText feedback = new EditText(getContext());
        feedback.setHint(builder.feedbackFormHint);
        root.addView(feedback);
        Button submit = new Button(getContext());
        submit.setText(builder.submitText);
        submit.setOnClickListener(v -> {
            if (builder.ratingDialogFormListener != null) builder.ratingDialogFormListener.onFormSubmitted(feedback.getText().toString());
            dismiss();
        });
        root.addView(submit);
        Button cancel = new Button(getContext());
        cancel.setText(builder.cancelText);
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
    }

    @Override
    public void show() {
        if (prefs.getBoolean("show_never", false)) return;
        int count = prefs.getInt("session_count", 0) + 1;
        if (builder.session > 1) prefs.edit().putInt("session_count", count % builder.session).apply();
        if (builder.session <= 1 || count == builder.session) super.show();
    }

    public static class Builder {

        public interface RatingThresholdClearedListener {
            void onThresholdCleared(RatingDialog ratingDialog, float rating, boolean thresholdCleared);
        }

        public interface RatingThresholdFailedListener {
            void onThresholdFailed(RatingDialog ratingDialog, float rating, boolean thresholdCleared);
        }

        public interface RatingDialogFormListener {
            void onFormSubmitted(String feedback);
        }

        public final Context context;
        /** The title, the positive ("later") and negative ("never") button texts, the Play Store URL. */
        public String title, positiveText, negativeText, playstoreUrl;
        /** The feedback form's title, submit and cancel texts and hint. */
        public String formTitle, submitText, cancelText, feedbackFormHint;
        /** Colour resources. */
        public int positiveTextColor, negativeTextColor, titleTextColor, ratingBarColor;
        public RatingThresholdClearedListener ratingThresholdClearedListener;
        public RatingThresholdFailedListener ratingThresholdFailedListener;
        public RatingDialogFormListener ratingDialogFormListener;
        /** The icon. */
        public Drawable drawable;
        /** The launch on which the dialog shows; 1 = every time it is asked. */
        public int session = 1;
        /** The lowest rating that counts as cleared. */
        public float threshold = 3;

        public Builder(Context context) {
            this.context = context;
        }

        public RatingDialog build() {
            return new RatingDialog(this);
        }
    }
}
