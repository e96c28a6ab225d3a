/*
 * Opens a bottom sheet with the signed-in user's profile and leaderboard when clicked. The sheet's
 * views are stored into fields of the activity, and name, email and picture are filled at once. A
 * GET request is then sent for the user's stats. LeaderboardResponseListener later fills the
 * stored views from the response, and a DelayedAction handles errors. The sheet's logout button is
 * wired to a mode-0 MainMenuClickListener.
 */
package app.games.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.fenrivik.NtcNcellServiceRemover.ApiConfig;
import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.multigaminglibmod.games.MultiGameMainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseAuth;

import app.listeners.DelayedAction;

public final class LeaderboardClickListener implements View.OnClickListener {

    public final String userName;
    public final String email;
    public final String imageUrl;
    public final MultiGameMainActivity activity;
    /**
     * The sheet shows imageUrl, userName and email; uniqueId is not kept.
     */
    public LeaderboardClickListener(MultiGameMainActivity activity, String uniqueId, String imageUrl, String userName, String email) {
        this.activity=activity;
        this.imageUrl=imageUrl;
        this.userName=userName;
        this.email=email;
    }

    @Override
    public final void onClick(final View view) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogTheme);

        // With a non-null root, inflate attaches the layout to activity.bottomSheetLayout and
        // returns that root, which becomes the sheet's content.
        View bottomSheetLayout = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_multigame_leaderboard, activity.bottomSheetLayout);
        bottomSheetDialog.setContentView(bottomSheetLayout);

        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show(); // to open bottom menu

        // These activity fields are overwritten on every click, so the response listener always
        // writes into the views of the latest sheet.
        activity.balanceText = bottomSheetLayout.findViewById(R.id.leaderboard_title);
        activity.pointsText = bottomSheetLayout.findViewById(R.id.leaderboard_text);
        activity.timerText = bottomSheetLayout.findViewById(R.id.head_stat_title);
        activity.lastWeekWinnerText = bottomSheetLayout.findViewById(R.id.lastweekwinner);
        activity.rankText = bottomSheetLayout.findViewById(R.id.lastweekwinner_label);

        final TextView logout = bottomSheetLayout.findViewById(R.id.logout_btn);

        activity.profileImage = bottomSheetLayout.findViewById(R.id.imageView);
        activity.usernameText = bottomSheetLayout.findViewById(R.id.txtUsername);
        activity.emailText = bottomSheetLayout.findViewById(R.id.txtEmail);
        activity.coinText = bottomSheetLayout.findViewById(R.id.rankinfo);
        activity.scoreInfo = bottomSheetLayout.findViewById(R.id.scoreinfo);

        // Loads the profile picture as a 200x200 circle
        Glide.with(activity).load(imageUrl).centerCrop().override(200, 200).transform(new CircleCrop()).into(activity.profileImage);

        activity.usernameText.setText(userName);
        activity.emailText.setText(email);

        // The progress dialog is shown before the request is sent. LeaderboardResponseListener
        // dismisses it both on success and on a JSON parse error.
        activity.progressDialog.show();
        LeaderboardResponseListener responseListener = new LeaderboardResponseListener(activity);

        DelayedAction errorListener = new DelayedAction(activity, 5);
        // The user id and email are URL-encoded because they go into the query string.
        String url = ApiConfig.baseUrl + ApiConfig.userInfoPath + Uri.encode(FirebaseAuth.getInstance().getCurrentUser().getUid()) + "&email=" + Uri.encode(email);
        StringRequest request = new StringRequest(Request.Method.GET, url, responseListener, errorListener);

        // Each click creates a new Volley request queue to send the request.
        Volley.newRequestQueue(activity.getApplicationContext()).add(request);

        logout.setOnClickListener(new MainMenuClickListener(activity, 0));
    }
}
