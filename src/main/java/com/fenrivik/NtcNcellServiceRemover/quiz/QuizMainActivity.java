/*
 * Runs the quiz home screen: it shows a Facebook login button, and once an access token exists it
 * loads the profile picture, sends a Graph "me" request and fetches the user's weekly stats,
 * leaderboard and last-week winner from the backend. That response also sets lastQuizId, which the
 * Play button compares with today's date in GMT+05:45 to decide between starting QuizActivity
 * directly and offering a rewarded video first. The rewardedAd field is filled asynchronously by
 * loadRewardedAd and cleared each time an ad is shown, so a new ad has to load before the next
 * replay. A separate dialog checks a mobile number and posts it to the backend through
 * updateMobileNumber.
 */
package com.fenrivik.NtcNcellServiceRemover.quiz;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;

import com.android.volley.toolbox.Volley;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrivik.NtcNcellServiceRemover.ApiConfig;
import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.NtcNcellServiceRemover.Utils;

import notice.NoticeBuilder;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizMainActivity extends AppCompatActivity {

    public TextView usernameText;
    public TextView emailText;
    public TextView leaderboardTitle;
    public TextView leaderboardText;
    public TextView headStatTitle;
    public TextView facebookInstructionText;
    /**
     * Created in onCreate and handed to the login button; onActivityResult forwards every result
     * to it so the button's registered callback receives the login outcome.
     */
    public CallbackManager callbackManager;
    public LoginButton facebookLoginButton;
    public ImageView profileImage;
    public ImageView editMobileImage;
    public LinearLayout afterLoginLayout;
    public Button playQuizButton;
    /**
     * Reacts to login state changes. When the token becomes null (logout) it clears the name,
     * email and picture and hides the logged-in section. When a new token arrives it only re-sends
     * the Graph profile request.
     */
    public AccessTokenTracker accessTokenTracker = new AccessTokenTracker() {
        @Override
        public void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken)
        {
            if (currentAccessToken == null)
            {
                // Also clears the login manager's own state, so the SDK's state matches the
                // cleared views.
                LoginManager.getInstance().logOut();
                usernameText.setText("");
                emailText.setText("");
                profileImage.setImageDrawable(null);
                afterLoginLayout.setVisibility(View.GONE);
            }
            else
            {
                onAccessTokenChanged(QuizMainActivity.this,currentAccessToken);
            }
        }
    };
    /**
     * Set only by the fetchUserInfo response and read by the Play button. It is compared as text
     * with an eight-digit year-month-day string, so the backend value has to use the same format
     * for the "already played today" check to match.
     */
    public String lastQuizId;
    public Toolbar toolbar;
    public TextView lastWeekWinnerText;
    public TextView lastWeekWinnerLabel;
    /**
     * Null until the load callback succeeds. It is cleared right after each show, so one loaded ad
     * is never shown twice.
     */
    public RewardedAd rewardedAd;
    /**
     * Returns true only when an active network exists and reports itself connected. No active
     * network (null) counts as offline.
     */
    public static boolean isNetworkAvailable(QuizMainActivity quizMainActivity) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                quizMainActivity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    /**
     * Shows an error notice at the top of the screen for 5000 ms (five seconds), used when the
     * mobile number input is rejected.
     */
    public void showInvalidNumberDialog() {

        NoticeBuilder builder = new NoticeBuilder(QuizMainActivity.this);
        builder.setTitle("Error in mobile number!");
        builder.setMessage("Please enter valid NTC/Ncell mobile number.");
        builder.setGravity(Gravity.TOP);
        builder.setIcon(R.drawable.ic_stop_service);
        builder.setBackgroundColor(R.color.red_900);
        builder.setDuration(5000L);
        builder.show();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Must run so the Facebook login flow's result reaches callbackManager; the superclass
        // then gets the same result.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_main);
        toolbar=findViewById(R.id.toolbar);
        toolbar.setTitle("Play Quiz & Win");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        facebookLoginButton = findViewById(R.id.login_button);
        profileImage = findViewById(R.id.imageView);
        usernameText = findViewById(R.id.txtUsername);
        emailText = findViewById(R.id.txtEmail);
        afterLoginLayout = findViewById(R.id.afterloginlayout);
        playQuizButton = findViewById(R.id.playquizbtn);

        leaderboardTitle =  findViewById(R.id.leaderboard_title);
        leaderboardText =  findViewById(R.id.leaderboard_text);
        headStatTitle =  findViewById(R.id.head_stat_title);
        editMobileImage = findViewById(R.id.edit_mobile);
        facebookInstructionText = findViewById(R.id.fb_instruction);
        lastWeekWinnerText = findViewById(R.id.lastweekwinner);
        lastWeekWinnerLabel = findViewById(R.id.lastweekwinner_label);
        // The presence of a current token decides the initial layout. The logged-out branch hides
        // every stat and play view and shows only the login instruction.
        boolean loggedOut = AccessToken.getCurrentAccessToken() == null;

        if(loggedOut) {
            afterLoginLayout.setVisibility(View.GONE);
            playQuizButton.setVisibility(View.GONE);
            leaderboardText.setVisibility(View.GONE);
            leaderboardTitle.setVisibility(View.GONE);
            facebookInstructionText.setVisibility(View.VISIBLE);
            lastWeekWinnerLabel.setVisibility(View.GONE);
            lastWeekWinnerText.setVisibility(View.GONE);
        }
        else {
            // Any exception in this block, for example from the profile lookups, is ignored. The
            // stats and the Play button are only filled and shown later by the fetchUserInfo
            // response.
            try {
                // Requests a 200x200 profile picture and crops it to a circle before placing it in
                // profileImage.
                RequestBuilder pictureRequest = Glide.with(this).load(Profile.getCurrentProfile().getProfilePictureUri(200, 200));
                ((RequestBuilder) pictureRequest.circleCrop()).into(profileImage);
                fetchFacebookProfile(AccessToken.getCurrentAccessToken());

                // The Facebook profile id serves as the backend user id (uid) for the stats
                // request.
                fetchUserInfo(Profile.getCurrentProfile().getId());
            }catch (Exception ignored){

            }
        }
        // Asks for the email and public profile permissions on login.
        facebookLoginButton.setReadPermissions(Arrays.asList("email","public_profile"));
        // Callback registration

        callbackManager = new CallbackManagerImpl();

        // These login callbacks do nothing; token changes after login are handled by
        // accessTokenTracker instead.
        facebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
            }
        });



        playQuizButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                NoticeBuilder builder;
                // Offline case: builds a red "No Internet" notice with no duration set, so
                // NoticeBuilder's default applies. The notice is shown at the end of the handler.
                if(!isNetworkAvailable(QuizMainActivity.this))
                {
                    builder = new NoticeBuilder(QuizMainActivity.this);
                    builder.setTitle("No Internet!");
                    builder.setMessage("Please connect to the internet");
                    builder.setGravity(Gravity.TOP);
                    builder.setIcon(R.drawable.ic_complete);
                    builder.setBackgroundColor(R.color.red_700);
                }
                else {
                    // Compare the last quiz id with today's date in GMT+05:45
                    String lastQuizDate = lastQuizId;
                    // The Date is an absolute instant, so the Calendar's zone has no effect here.
                    // The formatter's zone below decides which day it is. For example, 20:00 UTC
                    // is 01:45 the next day in GMT+05:45, so the next day's date is formatted.
                    Date now = Calendar.getInstance(TimeZone.getTimeZone("GMT+05:45")).getTime();
                    System.out.println("Current time => " + now);

                    // Produces an eight-digit string (four-digit year, two-digit month, two-digit
                    // day) in the same zone, to compare with lastQuizId.
                    SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                    df.setTimeZone(TimeZone.getTimeZone("GMT+05:45"));

                    String formattedDate = df.format(now);

                    // A different date means no quiz is recorded for today, so QuizActivity opens
                    // directly and the method returns before any notice is shown. This expects
                    // lastQuizId to be set already; the Play button only becomes visible once
                    // fetchUserInfo has parsed it.
                    if (!lastQuizDate.equals(formattedDate)) {
                        startActivity(new Intent(getApplicationContext(), QuizActivity.class));
                        return;

                    } else {

                        // Same day: shows a 10-second notice whose "Watch Video" action unlocks
                        // another round through a rewarded ad.
                        builder = new NoticeBuilder(QuizMainActivity.this);
                        builder.setTitle("Quiz Completed!");
                        builder.setMessage("You already completed quiz for today.\nYou can WATCH VIDEO to play quiz again.");
                        builder.setGravity(Gravity.TOP);
                        builder.setIcon(R.drawable.ic_complete);
                        builder.setBackgroundColor(R.color.blue_600);
                        builder.setDuration(10000);
                        builder.setAction("Watch Video", new NoticeBuilder.OnActionClickListener() {
                            @Override
                            public void onClick() {
                                // With an ad ready, it is shown. The quiz starts only inside the
                                // reward callback, so closing the ad without earning the reward
                                // does not open QuizActivity. The callback also starts loading the
                                // next ad.
                                if (rewardedAd != null) {
                                    rewardedAd.show(QuizMainActivity.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            loadRewardedAd();
                                            startActivity(new Intent(getApplicationContext(), QuizActivity.class));


                                        }
                                    });
                                    // Cleared straight after show so the same ad object is not
                                    // reused. A second tap before the next load finishes falls
                                    // through to the "loading" branch.
                                    rewardedAd = null;
                                } else {
                                    // No ad is ready yet, either because none has loaded or
                                    // because the last one was used. The user is told to wait and
                                    // a load is started, and must tap the action again once it
                                    // finishes.
                                    Toast.makeText(QuizMainActivity.this, "Loading video... please wait", Toast.LENGTH_SHORT).show();
                                    loadRewardedAd();

                                }
                            }

                        });
                    }
                }
                    // Shows whichever notice was built, either the offline one or the "already
                    // completed" one. The first-play path has already returned.
                    builder.show();
            }
        });

        editMobileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAlertDialogButtonClicked(view);
            }
        });
        Utils.setupUi(getWindow().getDecorView().getRootView(), QuizMainActivity.this);
        // Starts loading an ad as soon as the screen opens, so one is likely ready by the time the
        // user needs a replay.
        loadRewardedAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops token callbacks after the activity is destroyed, because those callbacks write to
        // this activity's views.
        accessTokenTracker.stopTracking();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow navigates up to the parent activity. The info menu item opens a terms
        // dialog. Any other item goes to the superclass.
        switch (item.getItemId()){
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(QuizMainActivity.this);
                return true;
            case R.id.menuitem_quiz_info:
                AlertDialog.Builder builder = new AlertDialog.Builder(QuizMainActivity.this);
                builder.setTitle("Play Quiz and Win - Terms");
                builder.setMessage("- You can play quiz multiple times a day.\n" +
                        "- We announce winners every week on Monday for fastest and highest scorer for a week.\n" +
                        "- Winners are contacted on the mobile number updated in Profile Infoa. Please update your mobile number to be eligible for win.\n" +
                        "- Week starts from Saturday to Sunday\n" +
                        "- To increase your chance to win, answer as fast as possible and answer every day.\n\n" +
                        "Best of luck!");
                builder.setPositiveButton("Close", new CloseDialogListener(this));
                builder.create().show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that supplies the info item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.quizinfo, menu);
        return true;
    }

    /**
     * Builds the mobile-number dialog. It cannot be cancelled by tapping outside, so only the Edit
     * and Cancel buttons close it.
     */
    public void showAlertDialogButtonClicked(View view) {

        // Create an alert builder
        AlertDialog.Builder builder
                = new AlertDialog.Builder(this);
        builder.setTitle("Add/Edit Mobile Number");
        builder.setCancelable(false);
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_edit_mobilenumber, null);
        builder.setView(dialogView);
        builder.setPositiveButton(
                "Edit",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {

                         TextInputLayout mobileNumberTextlayout= dialogView.findViewById(R.id.mobileNumber_textlayout);
                        // Error display is enabled on the input layout before validation, so that
                        // setError below can show its message.
                        mobileNumberTextlayout.setErrorEnabled(true);
                        EditText mobileNumberEditText = dialogView.findViewById(R.id.mobileNumber);
                        String mobileNumber = mobileNumberEditText.getText().toString().trim();
                        // Empty input sets an error on the input layout and then falls through to
                        // the invalid-number notice.
                        if (mobileNumber.length() < 1) {
                            mobileNumberTextlayout.setError("Mobile khai");
                        }
                        else
                        {
                            // Both bounds are exclusive: 9841234567 passes, while 9800000000,
                            // 9899999999 and 9741234567 are rejected. Only accepted numbers are
                            // sent to the backend, and the handler returns before the error
                            // notice.
                            if(Long.parseLong(mobileNumber) > 9800000000L && Long.parseLong(mobileNumber) < 9899999999L){
                                updateMobileNumber(QuizMainActivity.this,mobileNumberEditText.getText().toString());

                                return;
                            }
                        }
                        // Reached for empty input and for numbers outside the accepted range.
                        showInvalidNumberDialog();
                    }
                });

        builder.setNegativeButton(
                "Cancel",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {

                    }
                });


        builder.create().show();
    }
    /**
     * Echoes the number in a toast, then POSTs it to the update endpoint through
     * UpdateMobileRequest with its own response and error listeners. A new request queue is
     * created for each call.
     */
    public static void updateMobileNumber(QuizMainActivity activity, String mobileNumber){
        Toast.makeText(activity,mobileNumber, Toast.LENGTH_SHORT).show();
        String url = ApiConfig.baseUrl+"/apiserver/quizapp/api/updatemobile.php";
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        UpdateMobileRequest request = new UpdateMobileRequest(activity, Request.Method.POST, url,
                new UpdateMobileResponseListener(activity),
                new UpdateMobileErrorListener(activity), mobileNumber);
        requestQueue.add(request);
    }
    public void loadRewardedAd(){
        // The callback's only job is to keep rewardedAd in step with the latest load: the loaded
        // ad on success, null on failure.
        RewardedAdLoadCallback rewardedAdLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error.
                rewardedAd=null;
            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd=ad;
            }
        };
        // Registers two devices as test devices, so those devices receive test ads instead of live
        // ones.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        adRequestBuilder.addTestDevice("C8D26B0A1E769B9AE204B2CEE7C9E1E8");

        AdRequest adRequest = new AdRequest(adRequestBuilder);
        // Request a rewarded ad for the configured ad unit
        String adUnitId = getResources().getString(R.string.rewarded);
        Objects.requireNonNull(this, "Context cannot be null.");
        Objects.requireNonNull(adUnitId, "AdUnitId cannot be null.");
        Objects.requireNonNull(rewardedAdLoadCallback, "LoadCallback cannot be null.");
        RewardedAd.load(this, adUnitId, adRequest, rewardedAdLoadCallback);

    }

    /**
     * Sends an asynchronous Graph "me" request for the name, email and id fields. The completion
     * callback is empty, so the response is not used anywhere on this screen.
     */
    public final void fetchFacebookProfile(AccessToken accessToken){
        //pass the new AccessToken
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {

            }
        });
        //Pass the parameters you require
        Bundle parameters = new Bundle();
        parameters.putString("fields", "first_name,last_name,email,id,name");
        request.setParameters(parameters);
        request.executeAsync();
    }
    /**
     * Static bridge used by accessTokenTracker to refresh the profile request for a new token.
     */
    public static void onAccessTokenChanged(QuizMainActivity quizMainActivity, AccessToken currentAccessToken) {
        quizMainActivity.fetchFacebookProfile(currentAccessToken);
    }
    /**
     * GETs the user's stats with the uid and the URL-encoded API key in the query string. The
     * response is handled on the main thread, which lets the listener update views directly.
     */
    public void fetchUserInfo(String uid) {
        String url = ApiConfig.baseUrl+"/apiserver/quizapp/api/userinfo.php?uid="+uid+"&apikey="+Uri.encode(ApiConfig.getApiKey());
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The response is expected to contain a "userinfo" object (rank, totalscore,
                    // mobilenumber, last_quiz_id, running_week) plus "leaderboard" and "lastweek"
                    // arrays. A missing key throws JSONException, which is caught below, and any
                    // views already set before that point keep their new values.
                    JSONObject jsonResponse = new JSONObject(response);

                    JSONObject userinfo = jsonResponse.getJSONObject("userinfo");
                    String rank = userinfo.getString("rank");
                    String score = userinfo.getString("totalscore");
                    String mobileNumber = userinfo.getString("mobilenumber");
                    lastQuizId = userinfo.getString("last_quiz_id");
                    String runningWeek = userinfo.getString("running_week");
                    TextView rankInfo = findViewById(R.id.rankinfo);
                    TextView scoreInfo = findViewById(R.id.scoreinfo);
                    TextView phone = findViewById(R.id.txtPhone);


                    rankInfo.setText(rank);
                    scoreInfo.setText(score);
                    phone.setText(mobileNumber);
                    leaderboardTitle.setText("Week #"+runningWeek+" Top 10 Leaderboard");
                    headStatTitle.setText("Your Stat for Week #"+runningWeek);
                    // The Play button becomes visible only after the user info has parsed. That is
                    // what guarantees lastQuizId is set before a click.
                    playQuizButton.setVisibility(View.VISIBLE);

                    JSONArray leaderboard = jsonResponse.getJSONArray("leaderboard");
                    StringBuilder leaderboardText = new StringBuilder();
                    // Each leaderboard row is numbered from 1 in array order. For example, the
                    // first entry becomes "#1. First Last: Score 120" followed by a newline.
                    for (int i=0;i<leaderboard.length();i++){
                        JSONObject userstat = leaderboard.getJSONObject(i);
                        String firstName = userstat.getString("first_name");
                        String lastName = userstat.getString("last_name");
                        String totalscore = userstat.getString("totalscore");
                        leaderboardText.append("❇️ #"+(i+1)+". "+firstName+" "+lastName+": Score "+totalscore+"\n");
                    }
                    // The local StringBuilder shadows the field of the same name, so the field is
                    // reached through QuizMainActivity.this.
                    QuizMainActivity.this.leaderboardText.setText(leaderboardText);

                    //Get last week winner

                    JSONArray lastweek = jsonResponse.getJSONArray("lastweek");
                    // Only the first entry of "lastweek" is used. The winner label and text are
                    // made visible only when this step succeeds; an empty array throws
                    // JSONException first.
                    JSONObject userstat = lastweek.getJSONObject(0);
                    String lastweekWinner = userstat.getString("first_name")+" "+userstat.getString("last_name");
                    lastWeekWinnerText.setText(lastweekWinner);
                    lastWeekWinnerText.setVisibility(View.VISIBLE);
                    lastWeekWinnerLabel.setVisibility(View.VISIBLE);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            // Network and server errors are ignored, leaving the screen as it was.
            @Override
            public void onErrorResponse(VolleyError error) {
            }});

        // Uses the application context for the queue, so the queue does not hold a reference to
        // this activity.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(request);

    }
}
