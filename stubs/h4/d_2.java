/*
 * Stand-in for the smart-app-rate rating dialog's builder (com.codemybrainsout.ratingdialog.RatingDialog.Builder,
 * called by the code under its shrunk name h4.d_2), which no registry serves. The fields are the builder's
 * settings as the code sets them; a() builds the dialog. show() counts launches and shows the dialog on the
 * session-th one (always when no session is set) unless "Never" was chosen. A rating at or above the threshold
 * tells o; a lower one tells p and opens the feedback form, whose text goes to q.
 */
package h4;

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

public class d_2 {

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
    /** title, positive (later) text, negative (never) text, Play Store URL, form title, submit, cancel, form hint */
    public String b, c, d, e, f, g, h, i;
    /** colour resources: positive text, negative text, title, rating bar */
    public int j, k, l, m;
    public RatingThresholdClearedListener o;
    public RatingThresholdFailedListener p;
    public RatingDialogFormListener q;
    public Drawable r;
    /** the launch on which the dialog shows; 1 = every time it is asked */
    public int s = 1;
    /** the lowest rating that counts as cleared */
    public float t = 3;

    public d_2(Context context) {
        this.context = context;
    }

    /** build() */
    public RatingDialog a() {
        return new RatingDialog(this);
    }

    public static class RatingDialog extends Dialog {
        public final d_2 builder;
        private final SharedPreferences prefs;

        RatingDialog(d_2 builder) {
            super(builder.context);
            this.builder = builder;
            this.prefs = builder.context.getSharedPreferences("RatingDialog", Context.MODE_PRIVATE);
            LinearLayout root = new LinearLayout(builder.context);
            root.setOrientation(LinearLayout.VERTICAL);
            ImageView icon = new ImageView(builder.context);
            icon.setImageDrawable(builder.r);
            root.addView(icon);
            TextView title = new TextView(builder.context);
            title.setText(builder.b);
            root.addView(title);
            RatingBar ratingBar = new RatingBar(builder.context);
            ratingBar.setNumStars(5);
            ratingBar.setStepSize(1);
            ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> rated(root, rating));
            root.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            Button later = new Button(builder.context);
            later.setText(builder.c);
            later.setOnClickListener(v -> dismiss());
            root.addView(later);
            Button never = new Button(builder.context);
            never.setText(builder.d);
            never.setOnClickListener(v -> {
                prefs.edit().putBoolean("show_never", true).apply();
                dismiss();
            });
            root.addView(never);
            setContentView(root);
        }

        private void rated(LinearLayout root, float rating) {
            if (rating >= builder.t) {
                if (builder.o != null) builder.o.onThresholdCleared(this, rating, true);
                return;
            }
            if (builder.p != null) builder.p.onThresholdFailed(this, rating, false);
            root.removeAllViews();
            TextView formTitle = new TextView(getContext());
            formTitle.setText(builder.f);
            root.addView(formTitle);
            EditText feedback = new EditText(getContext());
            feedback.setHint(builder.i);
            root.addView(feedback);
            Button submit = new Button(getContext());
            submit.setText(builder.g);
            submit.setOnClickListener(v -> {
                if (builder.q != null) builder.q.onFormSubmitted(feedback.getText().toString());
                dismiss();
            });
            root.addView(submit);
            Button cancel = new Button(getContext());
            cancel.setText(builder.h);
            cancel.setOnClickListener(v -> dismiss());
            root.addView(cancel);
        }

        @Override
        public void show() {
            if (prefs.getBoolean("show_never", false)) return;
            int count = prefs.getInt("session_count", 0) + 1;
            if (builder.s > 1) prefs.edit().putInt("session_count", count % builder.s).apply();
            if (builder.s <= 1 || count == builder.s) super.show();
        }
    }
}
