package app.games.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.p_2;
import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.multigaminglibmod.games.MultiGameMainActivity;

import actions.DelayedAction;
import config.SlotSymbols;
import identity.DeviceIdentity;
import imageoptions.BaseImageOptions;
import imagetransform.CircleTransform;
import requests.TextRequest;
import sheet.SheetCallback;
import sheet.SheetDialog;

public final class LeaderboardClickListener implements View.OnClickListener {

    /**
     * The first string argument is not kept.
     */
    public final String userName;
    public final String email;
    public final String imageUrl;
    public final MultiGameMainActivity activity;
    /**
     * Arguments map as item2 image URL, item3 user name and item4 email.
     */
    public LeaderboardClickListener(MultiGameMainActivity source, String item1, String item2, String item3, String item4) {
        this.activity=source;
        this.imageUrl=item2;
        this.userName=item3;
        this.email=item4;
    }

    @Override
    public final void onClick(final View view) {
        final SheetDialog bottomSheetDialog = new SheetDialog(activity, R.style.BottomSheetDialogTheme);
        bottomSheetDialog.cancelable = true;
        bottomSheetDialog.canceledOnTouchOutside = true;
        bottomSheetDialog.sheetCallback = new SheetCallback(bottomSheetDialog);
        // Feature 1 is Window.FEATURE_NO_TITLE, requested before the content view is set.
        bottomSheetDialog.delegate().requestFeature(1);
        bottomSheetDialog.edgeToEdgeEnabled = bottomSheetDialog.getContext().getTheme()
                .obtainStyledAttributes(new int[]{R.attr.enableEdgeToEdge}).getBoolean(0, false);

        View bottomSheetLayout = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_multigame_leaderboard, activity.bottomSheetLayout);
        bottomSheetDialog.setContentView(bottomSheetLayout);

        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show(); // to open bottom menu

        // The activity's view fields are reset on every open, so the response listener writes into
        // the sheet now showing.
        activity.balanceText = bottomSheetLayout.findViewById(R.id.leaderboard_title);
        activity.pointsText = bottomSheetLayout.findViewById(R.id.leaderboard_text);
        activity.timerText = bottomSheetLayout.findViewById(R.id.head_stat_title);
        activity.lastWeekWinnerText = bottomSheetLayout.findViewById(R.id.lastweekwinner);
        activity.rankText = (TextView) bottomSheetLayout.findViewById(R.id.lastweekwinner_label);

        final TextView logout = (TextView) bottomSheetLayout.findViewById(R.id.logout_btn);

        activity.profileImage = bottomSheetLayout.findViewById(R.id.imageView);
        activity.usernameText = bottomSheetLayout.findViewById(R.id.txtUsername);
        activity.emailText = bottomSheetLayout.findViewById(R.id.txtEmail);
        activity.coinText = bottomSheetLayout.findViewById(R.id.rankinfo);
        activity.scoreInfo = bottomSheetLayout.findViewById(R.id.scoreinfo);

        // Loads the profile picture as a 200x200 circle
        p_2 requestManager = com.bumptech.glide.b_2.c(activity).c(activity);
        Context context = requestManager.b;
        com.bumptech.glide.b_2 glide = requestManager.a;
        BaseImageOptions options = (com.bumptech.glide.n_2) ((com.bumptech.glide.n_2) new com.bumptech.glide.n_2(glide,
                requestManager, Drawable.class, context).y(imageUrl).e()).h(200, 200);
        ((com.bumptech.glide.n_2) options.transform(new CircleTransform())).w(activity.profileImage);

        activity.usernameText.setText(userName);
        activity.emailText.setText(email);

        // Only the response listener dismisses this dialog, on success and on a parse error.
        activity.progressDialog.show();
        LeaderboardResponseListener responseListener = new LeaderboardResponseListener(activity);

        DelayedAction errorListener = new DelayedAction(activity, 5);
        // The device id and email are URL-encoded because they go into the query string.
        String url = SlotSymbols.baseUrl + SlotSymbols.userInfoPath + Uri.encode(DeviceIdentity.getId()) + "&email=" + Uri.encode(email);
        // Method 0 is GET.
        TextRequest jsonObjectRequest = new TextRequest(0, url, responseListener, errorListener);

        com.bumptech.glide.f_2.k(activity.getApplicationContext()).a(jsonObjectRequest);

        // The logout button reuses mode 0, the confirmation dialog.
        logout.setOnClickListener(new MainMenuClickListener(activity, 0));
    }
}
