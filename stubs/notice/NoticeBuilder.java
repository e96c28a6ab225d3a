/*
 * Stand-in for the drop-down banner library (an Alerter-style notice builder) that the games use, which no
 * registry serves: a plain banner with an icon, a title and a message on a coloured background, laid over the
 * activity's window at the given gravity and taken away after the given time.
 */
package notice;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NoticeBuilder {
    private final Activity activity;
    private String title = "";
    private String message = "";
    private int gravity = Gravity.TOP;
    private int iconRes;
    private int colorRes;
    private long duration = 3000L;

    public NoticeBuilder(Activity activity) {
        this.activity = activity;
    }

    public NoticeBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public NoticeBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public NoticeBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public NoticeBuilder setIcon(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    /** The background colour, as a colour resource id. */
    public NoticeBuilder setBackgroundColor(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public NoticeBuilder setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /** The banner's action button (CookieBar-style); a click runs the listener and takes the banner away. */
    public interface OnActionClickListener {
        void onClick();
    }

    private String actionText;
    private OnActionClickListener actionListener;

    public NoticeBuilder setAction(String text, OnActionClickListener listener) {
        this.actionText = text;
        this.actionListener = listener;
        return this;
    }

    public void show() {
        LinearLayout banner = new LinearLayout(activity);
        banner.setOrientation(LinearLayout.HORIZONTAL);
        banner.setPadding(24, 24, 24, 24);
        banner.setBackgroundColor(colorRes != 0 ? activity.getResources().getColor(colorRes) : Color.DKGRAY);
        if (iconRes != 0) {
            ImageView icon = new ImageView(activity);
            icon.setImageResource(iconRes);
            banner.addView(icon, new LinearLayout.LayoutParams(64, 64));
        }
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setTextColor(Color.WHITE);
        texts.addView(titleView);
        texts.addView(messageView);
        banner.addView(texts);
        if (actionText != null) {
            android.widget.Button action = new android.widget.Button(activity);
            action.setText(actionText);
            action.setOnClickListener(v -> {
                ((ViewGroup) banner.getParent()).removeView(banner);
                if (actionListener != null) actionListener.onClick();
            });
            banner.addView(action);
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        banner.postDelayed(() -> decor.removeView(banner), duration);
    }
}
