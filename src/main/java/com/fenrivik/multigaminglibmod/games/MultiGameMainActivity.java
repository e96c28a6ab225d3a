/*
 * Serves as the games hub: on creation it shows the signed-in Firebase user's photo, name and
 * email, forces a fresh ID token and, once that succeeds, hands the profile and device id to
 * ProfileSyncListener; with no user it opens FirebaseUIActivity instead. Either way it then
 * requests a rewarded ad and gives each game card a click listener. The options menu offers a
 * terms dialog and up navigation, and every onResume registers a LeaderboardResponseListener on
 * scoreObservable, the one piece of non-view state that outlives onCreate.
 */
package com.fenrivik.multigaminglibmod.games;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.fenrivik.NtcNcellServiceRemover.R;

import app.games.ui.GameMenuClickListener;
import app.games.ui.LeaderboardClickListener;
import app.games.ui.LeaderboardResponseListener;
import app.games.ui.MainMenuClickListener;
import app.games.ui.AdLoadCallback;

import androidx.appcompat.app.AppCompatActivity;

import observable.ObservableValue;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.gms.ads.AdRequest;

import systembars.SystemBarsHelper;

import sync.ProfileSyncListener;

import dialogs.CloseClickListener;

import helpers.WindowHelper;

public class MultiGameMainActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public FirebaseAnalytics analytics;

    public ImageView profileImage;
    public TextView usernameText;
    public TextView emailText;
    public TextView leaderboardOpenText;
    public TextView balanceText;
    public TextView pointsText;
    public TextView coinText;
    public TextView levelText;
    public TextView rankText;
    public TextView lastWeekWinnerText;
    public TextView timerText;
    public LinearLayout bottomSheetLayout;

    public TextView scoreInfo;
    public TextView scoreInfoTop;

    public ProgressDialog progressDialog;

    public CardView spinWheelCard;
    public CardView scratchCard;
    public CardView playSlotsCard;
    public CardView quizCard;
    public CardView dragonTigerCard;
    public CardView games200Card;
    /**
     * Built once per activity with the argument 24; a listener is attached to it in onResume, not
     * in onCreate, so it is asked again whenever the screen returns to the front.
     */
    public final ObservableValue scoreObservable = new ObservableValue(24);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarsHelper.apply(this);
        setContentView(R.layout.activity_multigame);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Play Games & Win");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        ImageView topImageView = findViewById(R.id.imageView_top);
        TextView topUsernameView = findViewById(R.id.txtUsername_top);
        TextView topEmailView = findViewById(R.id.txtEmail_top);

        LinearLayout afterLoginLayout = findViewById(R.id.afterloginlayout);

        LinearLayout allGamesLayout = findViewById(R.id.all_games_layout);


        spinWheelCard = findViewById(R.id.card_spin_the_wheel);
        scratchCard = findViewById(R.id.card_scratch_and_win);
        playSlotsCard = findViewById(R.id.card_play_slots);
        quizCard = findViewById(R.id.card_play_quiz);
        dragonTigerCard = findViewById(R.id.card_dragon_tiger);
        games200Card = findViewById(R.id.card_play_200_games);

        leaderboardOpenText = findViewById(R.id.leaderboard_bottom_sheet_open);

        bottomSheetLayout = findViewById(R.id.BottomSheetLinearLayout);


        scoreInfo = findViewById(R.id.scoreinfo);
        scoreInfoTop = findViewById(R.id.scoreinfo_top);


        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Getting profile information");
        progressDialog.setIndeterminate(true);





        analytics = FirebaseAnalytics.getInstance(this);

        // Null when nobody is signed in, which selects the login branch below; only the signed-in
        // branch gives the leaderboard text a click listener.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            String name = user.getDisplayName();
            String email = user.getEmail();
            // Missing values get fixed fallbacks: an absent email becomes "N/A", while an absent
            // photo becomes "NA", and that string is what Glide and both listeners then receive.
            String emailId;
            if(email != null){
                emailId = email;
            }else{
                emailId = "N/A";
            }
            Uri profilePicture = user.getPhotoUrl();
            String profilePictureLink;
            if(profilePicture != null){
                profilePictureLink =  profilePicture.toString();
            }else{
                profilePictureLink =  "NA";
            }
            String uniqueId = user.getUid();
            // The per-device id from secure settings; it goes only to the profile sync listener.
            String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);


            // override(200, 200) asks Glide for a 200 by 200 pixel result, which is shown cropped
            // to a circle in the top image.
            Glide.with(this).load(profilePictureLink).centerCrop().override(200, 200).transform(new CircleCrop()).into(topImageView);
            topUsernameView.setText(name);
            topEmailView.setText(emailId);
            String finalProfilePictureLink = profilePictureLink;
            String finalEmailId = emailId;
            // getIdToken(true) forces a refresh from the server instead of using a cached token;
            // ProfileSyncListener is attached only as a success listener, so if the refresh fails
            // no profile sync runs.
            user.getIdToken(true).addOnSuccessListener(new ProfileSyncListener(this, uniqueId, name, emailId, profilePictureLink, deviceId, 12));
            leaderboardOpenText.setOnClickListener(new LeaderboardClickListener(this, uniqueId, finalProfilePictureLink, name, finalEmailId));

        } else {
            // startActivity does not end this activity: it stays beneath the login screen and the
            // rest of onCreate still runs, so the ad request and card listeners below are set up
            // without a user.
            Intent loginIntent = new Intent(this, FirebaseUIActivity.class);
            startActivity(loginIntent);

        }

        WindowHelper.apply(getWindow().getDecorView().getRootView(), this);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // The ad unit id comes from the rewarded string resource, and the result is reported to
        // AdLoadCallback with this activity and the code 1.
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        RewardedAd.load(this, getResources().getString(R.string.rewarded), adRequest, new AdLoadCallback(this, 1));

        // One Bundle is shared by all five game-card listeners; the trailing number 0 to 4 is the
        // only argument that differs between them.
        Bundle adBundle = new Bundle();
        spinWheelCard.setOnClickListener(new GameMenuClickListener(this, adBundle, 0));
        scratchCard.setOnClickListener(new GameMenuClickListener(this, adBundle, 1));
        playSlotsCard.setOnClickListener(new GameMenuClickListener(this, adBundle, 2));
        quizCard.setOnClickListener(new GameMenuClickListener(this, adBundle, 3));
        dragonTigerCard.setOnClickListener(new GameMenuClickListener(this, adBundle, 4));
        // The 200-games card alone uses MainMenuClickListener rather than GameMenuClickListener.
        games200Card.setOnClickListener(new MainMenuClickListener(this, 1));


    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // This item comes from R.menu.quizinfo, inflated in onCreateOptionsMenu; returning true
        // marks the tap as handled.
        if (item.getItemId() == R.id.menuitem_quiz_info) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Play and Win - Terms");
            builder.setMessage("- You can play unlimited games in a day.\n" +
                    "- We announce winners every week on Monday for highest scorer for a week.\n" +
                    "- Winners are contacted via email that is registered.\n" +
                    "- Week starts from Monday to Sunday\n" +
                    "- To increase your chance to win, play games daily and score highest.\n" +
                    "\n" +
                    "Best of luck!")
                    .setPositiveButton("Close", new CloseClickListener(this, 8));

            AlertDialog alert = builder.create();
            alert.show();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {

            // Any other item falls back to the framework's handling.
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The up arrow is also routed here, and it behaves like the back key rather than finishing
        // directly.
        onBackPressed();
        return true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.quizinfo, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume reads the balance again; observe() keeps no listener after its answer.
        scoreObservable.observe(this, new LeaderboardResponseListener(this));
    }
}
