/*
 * Runs the dashboard screen where the user picks a SIM and runs a carrier service on it. onCreate
 * applies the saved language and reads the operator list from WindowHelper into the per-slot
 * fields P_ONE, P_TWO, P_ONE_OP and P_TWO_OP. It also sends device details when a preference
 * enables it, fills banners, ads, a rating dialog and the login and push prompts, and routes every
 * tile click to onClick. A service tile opens showOperatorChooser, which gives each slot's name,
 * the service key and the dialog to an OperatorClickListener. runOperatorService takes a slot, an
 * operator name and a service key and dials a code, opens another screen or shows a notice. The
 * phone-state permission is requested with code 10001, and a grant recreates the activity so all
 * these fields are rebuilt.
 */
package com.fenrivik.NtcNcellServiceRemover;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.appcompat.app.AlertDialog;

import androidx.core.app.ActivityCompat;

import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.zzcdv;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.fenrivik.NtcNcellServiceRemover.games.ReferFriendActivity;
import com.fenrivik.NtcNcellServiceRemover.ocrscanner.OcrCaptureActivity;
import com.fenrivik.NtcNcellServiceRemover.shortcuts.ShortCutsActivity;
import com.fenrivik.NtcNcellServiceRemover.worldcup.FirebaseUIActivity;
import com.fenrivik.multigaminglibmod.games.MultiGameMainActivity;
import com.onesignal.OneSignal;
import com.onesignal.OSUtils;
import com.codemybrainsout.ratingdialog.RatingDialog;

import androidx.core.content.ContextCompat;

import com.google.firebase.auth.FirebaseUser;
import dashboard.ContentGate;
import dashboard.DashboardListener;
import dashboard.MainClickListener;
import dashboard.OperatorClickListener;
import dashboard.PermissionDialogListener;
import dashboard.RateDialogListener;

import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;

import app.dashboard.AddDeviceSimInfoRequest;
import app.dashboard.AdHelper;
import app.dashboard.CancelDivertListener;
import app.dashboard.DismissClickListener;
import app.dashboard.LoginPromptClickListener;
import app.dashboard.NcellSubmitListener;

import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.AdSize;

import logging.AdLog;
import logging.LogWriter;

import prefs.PrefStore;

import services.ServiceDialogs;

import helpers.WindowHelper;

import ussd.UssdSender;


public class NewDashboardHomeScreen extends AppCompatActivity implements View.OnClickListener {
    /**
     * Display names of the operator in slot 0 and slot 1, taken from WindowHelper.getOperatorName.
     * They are null until onCreate runs, and onCreate resets both to "NOSIM" before filling them.
     */
    public String P_ONE = null;
    public String P_TWO = null;
    /**
     * Raw operator values per slot as returned by WindowHelper.getOperators, shown in
     * simInfoActual; they also stay "NOSIM" when a slot gets no entry.
     */
    public String P_ONE_OP = null;
    public String P_TWO_OP = null;

    public Toolbar toolbar;
    public LinearLayout checkBalance, ownNumber, rechargeScan, takeLoan, dataVoicePacks, balanceTransfer,
            rechargePinRecovery, registeredName, moreServices;
    public Button testingDebugger;
    public CardView cardPlayQuiz, cardWorldCup, cardReferFriend;
    public TextView simInfo, simInfoActual;
    public ImageView refreshApp, imgPlayWin, imgReferFriend;
    public String updateDesc;
    /**
     * Copied from the launching intent's extras in onCreate: appVersion greater than versionCode
     * triggers the update dialog, and updateType 1 makes that dialog non-cancelable.
     */
    public int appVersion, versionCode, updateType;
    public FirebaseAnalytics firebaseAnalytics;
    public BottomNavigationView bottomNavigationView;
    /**
     * The same object as this, kept so lambdas, listeners and toasts can use the activity as a
     * Context.
     */
    public final NewDashboardHomeScreen activity = this;
    /**
     * First install time in seconds since the epoch, filled in onCreate and compared with the
     * current second count to hold back the login and push prompts on a fresh install.
     */
    public long installTime;

    /**
     * Only logs when READ_PHONE_STATE is already granted. After an earlier denial it shows an
     * explanation dialog whose positive button gets a CancelDivertListener carrying the permission
     * and request code 10001; otherwise it requests the permission directly with 10001. That code
     * must match the case in onRequestPermissionsResult, or the answer is ignored. onCreate calls
     * it, and showOperatorChooser calls it again each time the chooser opens.
     */
    public final void checkPhonePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                //This is called if user has denied the permission before
                //Here we should show an alert why it's necessary to give this permission

                AlertDialog.Builder phoneAlertDialog = new AlertDialog.Builder(this);
                phoneAlertDialog.setCancelable(true);
                phoneAlertDialog.setIcon(R.mipmap.ic_launcher_round);
                phoneAlertDialog.setTitle(R.string.phone_permission_is_required);
                phoneAlertDialog.setMessage(R.string.phone_permission_desc);
                phoneAlertDialog.setPositiveButton(android.R.string.yes, new CancelDivertListener(this, Manifest.permission.READ_PHONE_STATE, 10001, 2));
                phoneAlertDialog.create().show();
            } else {
                AdLog.tag("TAG");
                LogWriter.log();
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 10001);
            }
        } else {
            AdLog.tag("PERMISSION");
            LogWriter.log();
        }
    }

    /**
     * Reads the language code from the private file_lang preferences under key_lang and returns en
     * when nothing is stored. onCreate builds the locale from it, onPrepareOptionsMenu hides the
     * item for the active language, and onOptionsItemSelected writes to the same file and key.
     */
    public final String getSavedLanguage() {
        final String LOCALE_CODE = "key_lang";//key for storing language code
        final String DEFAULT_LOCALE = "en";//default language code
        final String LOCALE_FILE = "file_lang";//preferences file for storing language

        SharedPreferences languagePreferences = getSharedPreferences(LOCALE_FILE, Context.MODE_PRIVATE);
        return languagePreferences.getString(LOCALE_CODE, DEFAULT_LOCALE);
    }

    /**
     * Every click first asks AdHelper to load an interstitial, then dispatches on the view id. The
     * nine service tiles all go through showOperatorChooser with a service key that
     * runOperatorService later matches as a string, so a new tile needs the same key in both
     * switches. The three cards check ContentGate before opening their screen and log a shared
     * analytics event whose click_event parameter names the card. testingDebugger is registered as
     * a listener but has no case, so its click only triggers the ad load.
     */
    @Override
    public void onClick(View v) {

        Bundle parameterBundle = new Bundle();
        AdHelper.loadInterstitialAd(this);
        Context context = this.activity;

        // Takes the slot names as they are at click time; onCreate sets them, so they reflect the
        // operators read on the last creation or recreation of the activity.
        String one = P_ONE;
        String two = P_TWO;

        switch (v.getId()) {
            case R.id.check_balance:
                showOperatorChooser(context, one, two, "check_balance");
                break;
            case R.id.own_number:
                showOperatorChooser(context, one, two, "own_number");
                break;
            case R.id.recharge_scan:
                showOperatorChooser(context, one, two, "recharge_scan");
                break;
            case R.id.take_loan:
                showOperatorChooser(context, one, two, "take_loan");
                break;
            case R.id.data_voice_packs:
                showOperatorChooser(context, one, two, "data_voice_packs");
                break;
            case R.id.balance_transfer:
                showOperatorChooser(context, one, two, "balance_transfer");
                break;
            case R.id.recharge_pin_recovery:
                showOperatorChooser(context, one, two, "recharge_pin_recovery");
                break;
            case R.id.registered_name:
                showOperatorChooser(context, one, two, "registered_name");
                break;
            case R.id.more_services:
                showOperatorChooser(context, one, two, "more_services");
                break;
            case R.id.card_playquiz: {
                // ContentGate.context is assigned on every card click, before isOpen is queried.
                ContentGate.context = getApplicationContext();
                if (ContentGate.instance.isOpen()) {

                    // Go to Muldi Gaming App

                    startActivity(new Intent(this, MultiGameMainActivity.class)
                            .putExtra("ACTIVITY_SENDER", "QuizMainActivity"));

                    parameterBundle.putString("click_event", "play_quiz");
                    firebaseAnalytics.logEvent("ncellntc_click", parameterBundle);
                } else {
                    // When the gate is closed, no screen opens and no analytics event is logged.
                    ServiceDialogs.showNotAvailable(this);
                }
                break;
            }

            case R.id.card_worldcup: {
                ContentGate.context = getApplicationContext();
                if (ContentGate.instance.isOpen()) {

                    startActivity(new Intent(this, FirebaseUIActivity.class));

                    parameterBundle.putString("click_event", "worldcup_prediction");
                    firebaseAnalytics.logEvent("ncellntc_click", parameterBundle);
                } else {
                    ServiceDialogs.showNotAvailable(this);
                }
                break;
            }

            case R.id.card_refer_a_friend: {
                ContentGate.context = getApplicationContext();
                if (ContentGate.instance.isOpen()) {
                    startActivity(new Intent(this, ReferFriendActivity.class)
                            .putExtra("ACTIVITY_SENDER", "ReferFriendActivity"));

                    parameterBundle.putString("click_event", "refer_friend");
                    firebaseAnalytics.logEvent("ncellntc_click", parameterBundle);

                } else {
                    ServiceDialogs.showNotAvailable(this);
                }
                break;
            }
        }
    }

    /**
     * Builds the dashboard in a fixed order. The locale comes first, then the toolbar and bottom
     * bar, the permission check, the update dialog, operator detection and the device report, then
     * view lookups and listeners, banners, push setup, the ad and the rating dialog. The login and
     * push prompts come last because they depend on the install time read just before them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Setting the default locale and the resource configuration before setContentView makes
        // the inflated strings follow the saved language; a later language change only takes
        // effect through recreate, which reruns this step.
        Locale locale = new Locale(getSavedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        setContentView(R.layout.activity_newdashboard_home_screen);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.app_name));
        setSupportActionBar(toolbar);

        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        bottomNavigationView.setBackground(null);
        // Item 2 of the bottom menu is disabled, and item 0 is unchecked so no item shows as
        // selected at start.
        bottomNavigationView.getMenu().getItem(2).setEnabled(false);
        bottomNavigationView.getMenu().getItem(0).setChecked(false);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        checkPhonePermission();

        // Update extras are read only when the intent carries extras. A missing int extra reads as
        // 0, so without app_version and versionCode the test 0 > 0 fails and no dialog appears.
        // Example: app_version 12 with versionCode 10 shows the dialog, and update_type 1 also
        // turns off back and outside-tap dismissal, leaving only the update button.
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            appVersion = extras.getInt("app_version");
            versionCode = extras.getInt("versionCode");
            updateDesc = extras.getString("desc");
            updateType = extras.getInt("update_type");
            final String URL = extras.getString("update_url");

            if (appVersion > versionCode) {

                final String DESC = updateDesc;
                int UPDATE_TYPE = updateType;

                AlertDialog.Builder updateBuilder = new AlertDialog.Builder(this);
                updateBuilder.setTitle("New Update Alert!");
                updateBuilder.setMessage(DESC);
                updateBuilder.setCancelable(UPDATE_TYPE != 1);

                // The URL is held in a final local so the button lambda can capture it, and it is
                // opened with ACTION_VIEW.
                updateBuilder.setPositiveButton("Update Now!", (dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URL))));

                updateBuilder.create().show();
            }
        }

        // onCreate reads this list as pairs: an even position holds an operator value and the next
        // odd position holds that operator's slot index as a string, for example [A, 0, B, 1].
        ArrayList<String> op = WindowHelper.getOperators(this);
        AdLog.tag("OPERATORS");
        String.valueOf(op);
        LogWriter.log();

        final String ENABLE_GET_DEVICE_INFO = "ENABLE_GET_DEVICE_INFO";
        // Device reporting runs only when ENABLE_GET_DEVICE_INFO is 1 in PrefStore.
        int ENABLE_DEVICEINFO = PrefStore.getInt(this, ENABLE_GET_DEVICE_INFO);

        final String LAST_DEVICEINFO_UPDATE = "LAST_DEVICEINFO_UPDATE";
        int LAST_DEVICEINFO_UPDATE_INT = PrefStore.getInt(this, LAST_DEVICEINFO_UPDATE);
        // Hours since the epoch, computed as milliseconds divided by 3600 and then by 1000; for
        // example 1,700,000,000,000 ms gives 472,222 h. The stored stamp uses the same unit, and
        // the check passes whenever the stored hour is not later than the current one.
        long curTime = System.currentTimeMillis() / 3600 / 1000;

        if (((int) curTime - LAST_DEVICEINFO_UPDATE_INT) >= 0 && ENABLE_DEVICEINFO == 1) {
            String android_id = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
            String model = Build.DEVICE;
            String manufacturer = Build.MANUFACTURER;
            String phoneModel = Build.MODEL;
            String brand = Build.BRAND;
            String version = Build.VERSION.RELEASE;
            int sdk = Build.VERSION.SDK_INT;

            // A null model becomes empty and a non-null brand is put in front, so brand B with
            // model M is reported as "B M" under MDL.
            if (phoneModel == null) phoneModel = "";

            if (brand != null) {
                phoneModel = brand + " " + phoneModel;
            }

            String deviceInfo = "NM: " + model +
                    " | ORG: " + manufacturer +
                    " | MDL: " + phoneModel +
                    " | VER: " + version +
                    " | API: " + sdk +
                    " | ";

            if (deviceInfo != null && !deviceInfo.isEmpty()) {
                deviceInfo =
                        Character.toUpperCase(deviceInfo.charAt(0)) + deviceInfo.substring(1);
            }

            String opSplit = String.valueOf(op);

            long date = System.currentTimeMillis() / 1000;

            // Queues an AddDeviceSimInfoRequest to the device-info path with the Android ID, the
            // device string, the operator list as text and the time in seconds. Both the response
            // and error handlers are empty, so the outcome is never checked.
            Volley.newRequestQueue(this).add(new AddDeviceSimInfoRequest(ApiConfig.baseUrl + ApiConfig.deviceInfoPath, response -> { }, error -> { }, android_id, deviceInfo, opSplit, date));

            // The hour stamp is written right after queueing and before the request finishes, so a
            // send that later fails still records this hour.
            PrefStore.putInt(this, LAST_DEVICEINFO_UPDATE, (int) (System.currentTimeMillis() / 3600 / 1000));
        }

        // NOSIM marks an empty slot. showOperatorChooser hides a slot's card when it sees this
        // value, shows the no-SIM card when both slots keep it, and onCreate hides more-services
        // in that case.
        P_ONE = "NOSIM";
        P_TWO = "NOSIM";
        P_ONE_OP = "NOSIM";
        P_TWO_OP = "NOSIM";

        // First pair: slot index 0 fills the SIM 1 fields, 1 fills SIM 2, and any other index is
        // ignored. Integer.parseInt throws on a non-numeric entry.
        if (!op.isEmpty()) {
            if (op.size() >= 2) {
                if (Integer.parseInt(op.get(1)) == 0) {
                    P_ONE = WindowHelper.getOperatorName(String.valueOf(op.get(0)));
                    P_ONE_OP = String.valueOf(op.get(0));

                } else if (Integer.parseInt(op.get(1)) == 1) {
                    P_TWO = WindowHelper.getOperatorName(String.valueOf(op.get(0)));
                    P_TWO_OP = String.valueOf(op.get(0));
                }
            }
        }

        // Second pair, read only when the list has at least four entries. It runs after the first
        // pair, so when both name the same slot the second one wins: [A, 0, B, 0] leaves SIM 1
        // with B's name and SIM 2 as NOSIM.
        if (!op.isEmpty()) {
            if (op.size() >= 4) {
                if (Integer.parseInt(op.get(3)) == 0) {
                    P_ONE = WindowHelper.getOperatorName(String.valueOf(op.get(2)));
                    P_ONE_OP = String.valueOf(op.get(2));

                } else if (Integer.parseInt(op.get(3)) == 1) {
                    P_TWO = WindowHelper.getOperatorName(String.valueOf(op.get(2)));
                    P_TWO_OP = String.valueOf(op.get(2));
                }
            }
        }

        AdLog.tag("OPERATOR SIM 1");
        LogWriter.log();
        AdLog.tag("OPERATOR SIM 2");
        LogWriter.log();

        checkBalance = findViewById(R.id.check_balance);
        ownNumber = findViewById(R.id.own_number);
        rechargeScan = findViewById(R.id.recharge_scan);
        takeLoan = findViewById(R.id.take_loan);
        dataVoicePacks = findViewById(R.id.data_voice_packs);
        balanceTransfer = findViewById(R.id.balance_transfer);
        rechargePinRecovery = findViewById(R.id.recharge_pin_recovery);
        registeredName = findViewById(R.id.registered_name);
        moreServices = findViewById(R.id.more_services);

        cardPlayQuiz = findViewById(R.id.card_playquiz);
        cardWorldCup = findViewById(R.id.card_worldcup);
        cardReferFriend = findViewById(R.id.card_refer_a_friend);
        imgPlayWin = findViewById(R.id.img_play_win);
        imgReferFriend = findViewById(R.id.img_refer_a_friend);

        final Context context = this.activity;

        testingDebugger = findViewById(R.id.testing_debugger);
        simInfo = findViewById(R.id.sim_info);
        simInfoActual = findViewById(R.id.sim_info_actual);
        refreshApp = findViewById(R.id.ic_refresh_app_beside_siminfo);

        checkBalance.setOnClickListener(this);
        ownNumber.setOnClickListener(this);
        rechargeScan.setOnClickListener(this);
        takeLoan.setOnClickListener(this);
        dataVoicePacks.setOnClickListener(this);
        balanceTransfer.setOnClickListener(this);
        rechargePinRecovery.setOnClickListener(this);
        registeredName.setOnClickListener(this);
        moreServices.setOnClickListener(this);
        cardPlayQuiz.setOnClickListener(this);
        cardWorldCup.setOnClickListener(this);
        testingDebugger.setOnClickListener(this);
        cardReferFriend.setOnClickListener(this);

        String PLAY_WIN_ENABLE = "ENABLE_PREDICT_WIN";

        int IS_PlAY_WIN_ENABLE = PrefStore.getInt(this, PLAY_WIN_ENABLE);

        // The world-cup card is made visible only when ENABLE_PREDICT_WIN is 1; otherwise it keeps
        // the visibility set in the layout.
        if (IS_PlAY_WIN_ENABLE == 1) {
            cardWorldCup.setVisibility(View.VISIBLE);
        }

        String PLAY_WIN_BANNER = "PLAY_WIN_BANNER";
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Banner image URLs come from the default shared preferences and fall back to an empty
        // string, which Glide is still asked to load.
        String play_win_url = preferences.getString(PLAY_WIN_BANNER, "");

        RequestManager playWinRequests = Glide.with(context);
        // DiskCacheStrategy.ALL keeps both the fetched source and the decoded result on disk, and
        // the same strategy is reused for every banner below.
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
        playWinRequests.asDrawable().load(play_win_url).diskCacheStrategy(cacheStrategy)
                .into(imgPlayWin);

        String REFER_FRIEND_BANNER = "REFER_FRIEND_BANNER";
        SharedPreferences preferences2 = PreferenceManager.getDefaultSharedPreferences(this);
        String refer_friend_url = preferences2.getString(REFER_FRIEND_BANNER, "");

        RequestManager referFriendRequests = Glide.with(context);
        referFriendRequests.asDrawable().load(refer_friend_url).diskCacheStrategy(cacheStrategy)
                .into(imgReferFriend);

        // Parallel arrays indexed by banner number: enable key, image view id, card id, image URL
        // key and destination key. Entry i of each array must describe the same banner, and the
        // loop bound of 4 must match their length.
        String[] banner_image_enable = new String[]{"BANNER_IMAGE_1_ENABLE", "BANNER_IMAGE_2_ENABLE", "BANNER_IMAGE_3_ENABLE", "BANNER_IMAGE_4_ENABLE"};
        int[] banner_image_id = new int[]{R.id.banner_image_1, R.id.banner_image_2, R.id.banner_image_3, R.id.banner_image_4};
        int[] card_view_id = new int[]{R.id.cardview_banner_image_1, R.id.cardview_banner_image_2, R.id.cardview_banner_image_3, R.id.cardview_banner_image_4};
        String[] banner_image_url = new String[]{"BANNER_IMAGE_1_URL", "BANNER_IMAGE_2_URL", "BANNER_IMAGE_3_URL", "BANNER_IMAGE_4_URL"};
        String[] banner_image_destination = new String[]{"BANNER_IMAGE_1_DESTINATION", "BANNER_IMAGE_2_DESTINATION", "BANNER_IMAGE_3_DESTINATION", "BANNER_IMAGE_4_DESTINATION"};

        for (int i = 0; i < 4; i++) {

            CardView card = findViewById(card_view_id[i]);
            ImageView banner = findViewById(banner_image_id[i]);

            // A banner whose enable flag is not exactly 1 is hidden with GONE, but its image load
            // and click target are still set up.
            if (PrefStore.getInt(this, banner_image_enable[i]) == 1) {
                //Enable the view
                card.setVisibility(View.VISIBLE);
            } else {
                //Disable the view
                card.setVisibility(View.GONE);
            }

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            String url = pref.getString(banner_image_url[i], "");

            RequestManager bannerRequests = Glide.with(context);
            bannerRequests.asDrawable().load(url).diskCacheStrategy(cacheStrategy)
                    .into(banner);

            firebaseAnalytics = FirebaseAnalytics.getInstance(this);

            // Firebase is initialized before the current user is read, and the user is looked up
            // again for each banner.
            com.google.firebase.FirebaseApp.initializeApp(this);
            FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();

            SharedPreferences des_pref = PreferenceManager.getDefaultSharedPreferences(this);
            String bannerDestinationUrl = des_pref.getString(banner_image_destination[i], "");

            String destinationUrl = "";

            // Signed-in users get their encrypted id appended to the destination
            if (currentUser != null) {
                // For a signed-in user, the email is used, or N/A when it is null. It is
                // AES-encrypted, Base64-encoded and URL-encoded before it goes into the sub query
                // parameter.
                String sub = currentUser.getEmail();

                String sub_ecp = "";

                if (sub == null) {
                    sub = "N/A";
                }

                sub_ecp = sub;

                String sub_enc = "";

                try {
                    String key = "REPLACE_WITH_KEY";
                    SecretKeySpec aesKey = new SecretKeySpec(key.getBytes(), "AES");
                    // ECB with PKCS5 padding pads the input to whole 16-byte blocks, so a 20-byte
                    // email gives 32 cipher bytes and 44 Base64 characters.
                    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                    cipher.init(Cipher.ENCRYPT_MODE, aesKey);

                    byte[] sub_ecrypt = sub_ecp.getBytes(StandardCharsets.UTF_8);
                    // Base64.DEFAULT adds a line break and can emit +, / and =, so URLEncoder
                    // turns them into percent escapes that survive inside the query string.
                    sub_enc = Base64.encodeToString(cipher.doFinal(sub_ecrypt), Base64.DEFAULT);
                    sub_enc = URLEncoder.encode(sub_enc, StandardCharsets.UTF_8.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Example: destination D with encoded value E opens D?sub=E.
                destinationUrl = bannerDestinationUrl + "?sub=" + sub_enc;

            } else {
                // Signed-out users open the stored destination unchanged.
                destinationUrl = bannerDestinationUrl;
            }

            AdLog.tag("Destination URL");
            LogWriter.log();

            // Copied into an effectively final local so each click lambda captures its own
            // banner's URL.
            String finalDestinationUrl = destinationUrl;
            banner.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(finalDestinationUrl))));
        }

        AdLog.tag("OPERATOR SIM 1");
        LogWriter.log();

        AdLog.tag("OPERATOR SIM 2");
        LogWriter.log();

        // The first row shows the display names and the second the raw operator values, both NOSIM
        // for an empty slot.
        simInfo.setText(String.format("SIM 1: %s | SIM 2: %s", P_ONE, P_TWO));
        simInfoActual.setText(String.format("SIM 1: %s | SIM 2: %s", P_ONE_OP, P_TWO_OP));

        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        // The opened-notification handler is a RateDialogListener in mode 2, the same class the
        // rating dialogs use with modes 0 and 1.
        OneSignal.notificationOpenedHandler = new RateDialogListener(this, 2);
        if (OneSignal.initDone) {
            OneSignal.fireCallbackForOpenedNotifications();
        }

        // With no usable SIM in either slot, the more-services tile is hidden; the other tiles
        // stay and lead to the no-SIM card in the chooser.
        if (P_ONE.equalsIgnoreCase("NOSIM") && P_TWO.equalsIgnoreCase("NOSIM")) {
            moreServices.setVisibility(View.GONE);
        }

        FloatingActionButton fab = findViewById(R.id.fab);
        // The FAB and the refresh icon share MainClickListener and are told apart by modes 0 and
        // 1.
        fab.setOnClickListener(new MainClickListener(this, 0));

        bottomNavigationView.setOnNavigationItemSelectedListener(new DashboardListener(this));

        refreshApp.setOnClickListener(new MainClickListener(this, 1));


        FrameLayout adContainerView = findViewById(R.id.advertContainer);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in density-independent pixels, which getInlineAdaptiveBannerAdSize expects: 1080
        // px at density 2.625 gives 411 dp.
        int adWidth = (int) (widthPixels / density);

        // Inline adaptive banner as wide as the screen
        AdSize adSize = AdSize.BANNER;
        // A result of -1 from zzcdv.zza selects AdSize.INVALID; any other result is passed on as
        // the maximum height of the inline adaptive banner.
        int maxAdHeight = zzcdv.zza(this, 0);

        if (maxAdHeight == -1) {
            adSize = AdSize.INVALID;
        } else {
            adSize = AdSize.getInlineAdaptiveBannerAdSize(adWidth, maxAdHeight);
        }

        AdView adView = new AdView(this);
        // Both the ad unit id, from the banner string resource, and the size are set before loadAd
        // is called.
        adView.setAdUnitId(getResources().getString(R.string.banner));
        adView.setAdSize(adSize);

        AdRequest.Builder adRequest = new AdRequest.Builder();
        adView.loadAd(new AdRequest(adRequest));


        adContainerView.addView(adView);

        // AdHelper.loadNativeAd receives the root of the whole window's view tree rather than a
        // single container.
        AdHelper.loadNativeAd(getWindow().getDecorView().getRootView(), this);

        // The startup rating dialog is built with a session count of 30 and a threshold of 4, and
        // show is requested on every run of onCreate, including each recreate.
        RatingDialog.Builder dialog = new RatingDialog.Builder(this);
        dialog.drawable = getResources().getDrawable(R.mipmap.ic_launcher);
        dialog.session = 30;
        dialog.threshold = 4;
        dialog.title = getResources().getString(R.string.rate_title_text);
        dialog.titleTextColor = R.color.black;
        dialog.positiveText = "Not Now";
        dialog.negativeText = "Never";
        dialog.positiveTextColor = R.color.white;
        dialog.negativeTextColor = R.color.grey_500;
        dialog.formTitle = "Tapaiko Feedback";
        dialog.feedbackFormHint = "Tapailai app man naparnu ko karan k hola";
        dialog.submitText = "Submit";
        dialog.cancelText = "Cancel";
        dialog.ratingBarColor = R.color.yellow_800;
        dialog.playstoreUrl = "https://play.google.com/store/apps/details?id=com.example.simservices";
        // A rating that clears the threshold goes to RateDialogListener mode 0. The form and
        // failed-threshold callbacks here are empty, unlike the menu version, which uses mode 1
        // and DashboardListener.
        dialog.ratingThresholdClearedListener = new RateDialogListener(this, 0);
        dialog.ratingDialogFormListener = feedback -> { };
        dialog.ratingThresholdFailedListener = (ratingDialog, rating, cleared) -> { };

        dialog.build().show();

        try {
            // firstInstallTime is in milliseconds, so dividing by 1000 gives the same seconds unit
            // as current_time. A NameNotFoundException for the app's own package is rethrown
            // unchecked.
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            installTime = pkgInfo.firstInstallTime / 1000;
            AdLog.tag("NOTIFICATION INSTALL_DA");
            String.valueOf(installTime);
            LogWriter.log();
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }

        // Seconds since the epoch as an int, the unit also used for LOGIN_ASK_TIME and
        // PUSH_NOTIFICATION_ASK_TIME.
        int current_time = (int) (System.currentTimeMillis() / 1000);

        AdLog.tag("NOTIFICATION CUR");
        String.valueOf(current_time);
        LogWriter.log();


        // Seconds since the last login prompt and since install. For example, a prompt stamp six
        // days old gives 518,400, which is above the 432,000 limit below.
        int diff = current_time - PrefStore.getInt(this, "LOGIN_ASK_TIME");
        int diff_install = (int) (current_time - installTime);

        // 5 days is 432,000 seconds and one hour is 3,600 seconds. The login prompt needs the user
        // to be signed out, the last prompt to be older than 5 days and the install to be older
        // than an hour.
        boolean loginAskDue = diff > (5 * 24 * 60 * 60) ? true : false;

        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        boolean signedOut = currentUser == null ? true : false;

        boolean installedOverAnHour = diff_install > (60 * 60) ? true : false;

        // The non-short-circuit & still gives the logical AND here, because all three operands are
        // booleans that were already computed.
        if (loginAskDue & signedOut & installedOverAnHour) {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            // The dialog is created first so that the same instance can be handed to each button's
            // listener before its view is set.
            AlertDialog loginAskDialog = alertDialog.create();

            if (loginAskDialog.isShowing()) {
                loginAskDialog.dismiss();
            } else {

                View viewloginask = LayoutInflater.from(this).inflate(R.layout.dialog_login_ask, null, false);

                ImageView loginask_close = viewloginask.findViewById(R.id.login_ask_close);
                CardView login_btn = viewloginask.findViewById(R.id.card_loginask_login);
                CardView later_btn = viewloginask.findViewById(R.id.card_loginask_later);
                CardView never_btn = viewloginask.findViewById(R.id.card_loginask_never);

                // LoginPromptClickListener modes are 0 for later, 1 for never and 2 for the close
                // icon; the login button uses the two-argument constructor instead.
                later_btn.setOnClickListener(new LoginPromptClickListener(loginAskDialog, this, 0));
                never_btn.setOnClickListener(new LoginPromptClickListener(loginAskDialog, this, 1));
                loginask_close.setOnClickListener(new LoginPromptClickListener(loginAskDialog, this, 2));
                login_btn.setOnClickListener(new LoginPromptClickListener(this, loginAskDialog));

                // Not cancelable, so back and outside taps do not close it and only the wired
                // buttons act on it.
                loginAskDialog.setCancelable(false);
                loginAskDialog.setView(viewloginask);
                loginAskDialog.show();
            }
        }

        // The stored push-prompt time is then turned into the seconds elapsed since it. A stamp 4
        // days old gives 345,600, which is above the 3-day limit of 259,200.
        int notification_diff_time = (PrefStore.getInt(this, "PUSH_NOTIFICATION_ASK_TIME"));

        String.valueOf(notification_diff_time);
        AdLog.tag("NOTIFICATION SP");
        LogWriter.log();

        notification_diff_time = current_time - notification_diff_time;

        AdLog.tag("NOTIFICATION DIFF");
        String.valueOf(notification_diff_time);
        LogWriter.log();

        // The push prompt is offered only when this check returns false.
        boolean isNotification = OSUtils.areNotificationsEnabled(this, "97ae146c-0616-4840-8f90-9bd7a8cb6c75");

        AdLog.tag("NOTIFICATION ISNOTI");
        String.valueOf(isNotification);
        LogWriter.log();

        AdLog.tag("NOTIFICATION DIFF_INSTA");
        String.valueOf(diff_install);
        LogWriter.log();


        // Three days is 259,200 seconds and 15 minutes is 900 seconds; the push prompt needs all
        // three conditions, combined the same way as for the login prompt.
        boolean pushAskDue = notification_diff_time > (3 * (24 * 60 * 60)) ? true : false;
        boolean pushOff = (!isNotification) ? true : false;
        boolean installedOverQuarterHour = diff_install > (15 * 60) ? true : false;

        if (pushAskDue & pushOff & installedOverQuarterHour) {

            AlertDialog.Builder pushAlertDialog = new AlertDialog.Builder(this);
            AlertDialog pushAskDialog = pushAlertDialog.create();

            if (pushAskDialog.isShowing()) {
                pushAskDialog.dismiss();
            } else {

                View viewPushDialogAsk = LayoutInflater.from(this).inflate(R.layout.dialog_notification_ask, null, false);

                ImageView push_ask_close = viewPushDialogAsk.findViewById(R.id.push_ask_close);
                CardView allow_btn = viewPushDialogAsk.findViewById(R.id.card_push_allow);
                CardView five_days_btn = viewPushDialogAsk.findViewById(R.id.card_push_five_days);

                // Modes 4 and 5 of LoginPromptClickListener serve the five-days and close buttons,
                // while allow uses app.ui.ClickHandler with mode 9.
                five_days_btn.setOnClickListener(new LoginPromptClickListener(pushAskDialog, this, 4));
                push_ask_close.setOnClickListener(new LoginPromptClickListener(pushAskDialog, this, 5));
                allow_btn.setOnClickListener(new app.ui.ClickHandler(pushAskDialog, 9));

                pushAskDialog.setCancelable(false);
                pushAskDialog.setView(viewPushDialogAsk);
                pushAskDialog.show();
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Hides the item for the language already in use. With ne saved, only English is shown; with
     * en, only Nepali; with any other code, both stay visible.
     */
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_english).setVisible(!getSavedLanguage().equals("en"));
        menu.findItem(R.id.action_nepali).setVisible(!getSavedLanguage().equals("ne"));

        return true;
    }

    /**
     * The language items store the code under the same file and key that getSavedLanguage reads,
     * then call recreate so onCreate applies the new locale. apply updates the in-memory
     * preferences at once, so the new value is readable straight away even though the disk write
     * is deferred.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        final String LOCALE_CODE = "key_lang";//key for storing language code
        final String LOCALE_FILE = "file_lang";//preferences file for storing language

        Intent intent;
        switch (item.getItemId()) {

            case R.id.action_nepali:
                SharedPreferences.Editor preferences = getSharedPreferences(LOCALE_FILE, Context.MODE_PRIVATE).edit();
                preferences.putString(LOCALE_CODE, "ne");
                preferences.apply();
                recreate();
                setVisible(!getSavedLanguage().equals("ne"));
                break;
            case R.id.action_english:
                SharedPreferences.Editor preferences2 = getSharedPreferences(LOCALE_FILE, Context.MODE_PRIVATE).edit();
                preferences2.putString(LOCALE_CODE, "en");
                preferences2.apply();
                recreate();
                setVisible(!getSavedLanguage().equals("en"));

                break;

            // Refresh recreates the activity, which reruns onCreate and so re-reads the operators,
            // banners and prompts.
            case R.id.refresh_app:

                recreate();

                Toast.makeText(activity, "App reloaded successfully!", Toast.LENGTH_SHORT).show();
                break;

            case R.id.rate_five_star:

                // Menu copy of the startup rating dialog, without a session count, using
                // RateDialogListener mode 1 and DashboardListener for ratings below the threshold.
                RatingDialog.Builder dialog = new RatingDialog.Builder(this);
                dialog.drawable = getResources().getDrawable(R.mipmap.ic_launcher);
                dialog.threshold = 4;
                dialog.title = getResources().getString(R.string.rate_title_text);
                dialog.titleTextColor = R.color.black;
                dialog.positiveText = "Not Now";
                dialog.negativeText = "Never";
                dialog.positiveTextColor = R.color.white;
                dialog.negativeTextColor = R.color.grey_500;
                dialog.formTitle = "Tapaiko Feedback";
                dialog.feedbackFormHint = "Tapailai app man naparnu ko karan k hola";
                dialog.submitText = "Submit";
                dialog.cancelText = "Cancel";
                dialog.ratingBarColor = R.color.yellow_800;
                dialog.playstoreUrl = "https://play.google.com/store/apps/details?id=com.example.simservices";
                dialog.ratingThresholdClearedListener = new RateDialogListener(this, 1);
                dialog.ratingDialogFormListener = feedback -> { };
                dialog.ratingThresholdFailedListener = new DashboardListener(this);

                dialog.build().show();
                break;

            case R.id.more_apps:
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                startActivity(intent);
                break;

            case R.id.app_feedback:
                // Feedback and shortcuts start from the application context, which needs
                // FLAG_ACTIVITY_NEW_TASK; CLEAR_TOP clears whatever sits above an existing
                // instance of the target in that task.
                intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("url", "https://forms.example/app-feedback");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intent);
                break;

            case R.id.add_shortcuts:

                intent = new Intent(getApplicationContext(), ShortCutsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intent);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Handles only request code 10001. A grant recreates the activity so onCreate rebuilds
     * everything with the permission in place. An empty result array, which Android delivers for a
     * cancelled request, counts as a denial.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 @NonNull String[] permissions,
                                                 @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10001: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(activity, "Permission Granted!", Toast.LENGTH_SHORT).show();
                    recreate();
                } else {
                    // After a denial, a false rationale check means the system will not show its
                    // own prompt again, so a dialog points the user to Settings through
                    // PermissionDialogListener modes 0 and 1; otherwise only a short toast
                    // appears.
                    if (permissions.length > 0 && !shouldShowRequestPermissionRationale(permissions[0])) {
                        Toast.makeText(this, "Go to Settings and Grant the Call and Send SMS permission to use this feature.", Toast.LENGTH_LONG).show();
                        AlertDialog.Builder permissionAlertDialog = new AlertDialog.Builder(this);
                        permissionAlertDialog.setCancelable(true);
                        permissionAlertDialog.setTitle(getResources().getString(R.string.phone_permission_is_required));
                        permissionAlertDialog.setMessage(getResources().getString(R.string.phone_permission_manual_desc));
                        permissionAlertDialog.setPositiveButton("Settings", new PermissionDialogListener(this, 0));
                        permissionAlertDialog.setNegativeButton("Cancel", new PermissionDialogListener(this, 1));
                        permissionAlertDialog.create().show();
                    } else {
                        Toast.makeText(activity, "Permission Denied! App cannot work.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Shows one dialog with a card for each slot and a no-SIM card. A slot named NOSIM or ABROAD
     * SIM, in any letter case, gets its card hidden; any other slot gets its name, logo and
     * background color looked up by exact name in the two maps. Each slot row gets an
     * OperatorClickListener with that slot's name, the service key, the dialog and mode 1 or 2.
     */
    public final void showOperatorChooser(Context context, String SIM_ONE, String SIM_TWO, String SERVICE_NAME) {
        // The permission check runs again each time the chooser opens, so a user who denied it at
        // startup is asked again here.
        checkPhonePermission();
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        AlertDialog dialog = alertDialog.create();
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_operator, null, false);

        LinearLayout sim1 = dialogView.findViewById(R.id.choose_operator_sim1);
        LinearLayout sim2 = dialogView.findViewById(R.id.choose_operator_sim2);

        // Keys are exact, case-sensitive strings, so both capitalizations of each name are listed;
        // the third name shares the second operator's logo and color.
        HashMap<String, Integer> imageHashMap = new HashMap<>();

        imageHashMap.put("Ncell", R.drawable.ncell_colored_logo);
        imageHashMap.put("ncell", R.drawable.ncell_colored_logo);

        imageHashMap.put("NTC", R.drawable.ntc_icon);
        imageHashMap.put("ntc", R.drawable.ntc_icon);

        imageHashMap.put("Namaste", R.drawable.ntc_icon);
        imageHashMap.put("namaste", R.drawable.ntc_icon);

        HashMap<String, String> colorHashMap = new HashMap<>();

        // These hex strings are parsed by Color.parseColor when a slot card is filled.
        String ncell_hex = "#5B2C92";
        String ntc_hex = "#0055A4";

        colorHashMap.put("Ncell", ncell_hex);
        colorHashMap.put("ncell", ncell_hex);

        colorHashMap.put("NTC", ntc_hex);
        colorHashMap.put("ntc", ntc_hex);

        colorHashMap.put("Namaste", ntc_hex);
        colorHashMap.put("namaste", ntc_hex);

        CardView sim1_card = dialogView.findViewById(R.id.choose_operator_sim1_card);
        CardView sim2_card = dialogView.findViewById(R.id.choose_operator_sim2_card);

        if (SIM_ONE.equalsIgnoreCase("NOSIM") || SIM_ONE.equalsIgnoreCase("ABROAD SIM")) {
            sim1_card.setVisibility(View.GONE);
        } else {
            ((TextView) dialogView.findViewById(R.id.choose_operator_sim1_name)).setText(SIM_ONE);
            ((ImageView) dialogView.findViewById(R.id.choose_operator_sim1_logo)).setImageResource(imageHashMap.get(SIM_ONE));
            ((CardView) dialogView.findViewById(R.id.choose_operator_sim1_card)).setCardBackgroundColor(Color.parseColor(colorHashMap.get(SIM_ONE)));
        }

        if (SIM_TWO.equalsIgnoreCase("NOSIM") || SIM_TWO.equalsIgnoreCase("ABROAD SIM")) {
            sim2_card.setVisibility(View.GONE);
        } else {
            ((TextView) dialogView.findViewById(R.id.choose_operator_sim2_name)).setText(SIM_TWO);
            ((ImageView) dialogView.findViewById(R.id.choose_operator_sim2_logo)).setImageResource(imageHashMap.get(SIM_TWO));
            ((CardView) dialogView.findViewById(R.id.choose_operator_sim2_card)).setCardBackgroundColor(Color.parseColor(colorHashMap.get(SIM_TWO)));
        }

        CardView no_sim_detected = dialogView.findViewById(R.id.no_sim_detected_card);

        // The no-SIM card appears only when both slots are unusable; its run-anyway button gets
        // mode 0 with SIM_TWO as the name.
        if (SIM_ONE.equalsIgnoreCase("NOSIM") || SIM_ONE.equalsIgnoreCase("ABROAD SIM")) {
            if (SIM_TWO.equalsIgnoreCase("NOSIM") || SIM_TWO.equalsIgnoreCase("ABROAD SIM")) {
                //Show No Sim Detected
                no_sim_detected.setVisibility(View.VISIBLE);
                dialogView.findViewById(R.id.run_anyway_btn_tv).setOnClickListener(new OperatorClickListener(this, SIM_TWO,
                        SERVICE_NAME, dialog, 0));
            }
        }

        // The slot rows get listeners even when their card is hidden.
        sim1.setOnClickListener(new OperatorClickListener(this, SIM_ONE, SERVICE_NAME, dialog,
                1));
        sim2.setOnClickListener(new OperatorClickListener(this, SIM_TWO, SERVICE_NAME, dialog,
                2));

        // The view is attached after the listeners were given the dialog, and all of them share
        // this one instance.
        dialog.setView(dialogView);

        dialog.show();
    }

    /**
     * Dispatches first on the operator name and then on the service key that onClick produced. The
     * first two branches accept only the listed exact spellings. Dial codes go to
     * UssdSender.dialUssd and call_center goes to callNumber, while screens receive OPERATOR and
     * SIMSLOT extras. Any other name, such as NOSIM, falls to the default branch, which shows an
     * operator notice or, for services without one, a toast asking for a SIM.
     */
    public final void runOperatorService(int SLOT_ID, String OPERATOR, String SERVICE_TYPE) {
        Context context = activity;
        switch (OPERATOR) {
            case "Ncell":
            case "ncell":
                switch (SERVICE_TYPE) {
                    case "check_balance":
                        // The code string given to UssdSender.dialUssd differs by operator and
                        // service, and SLOT_ID picks the SIM that sends it.
                        UssdSender.dialUssd(SLOT_ID, this, context, "901");
                        break;
                    case "own_number":
                        UssdSender.dialUssd(SLOT_ID, this, context, "903");
                        break;
                    case "registered_name":
                        UssdSender.dialUssd(SLOT_ID, this, context, "9966");
                        break;
                    case "call_center":
                        UssdSender.callNumber(SLOT_ID, this, context, "9005");
                        break;
                    case "more_services":
                        startActivity(new Intent(context, MoreServicesActivity.class)
                                .putExtra("OPERATOR", OPERATOR)
                                .putExtra("SIMSLOT", SLOT_ID));
                        break;
                    case "balance_transfer":
                        // Balance transfer and loan pass the operator's code and name on to
                        // ServiceDialogs.
                        ServiceDialogs.showBalanceTransfer(SLOT_ID, this, context, "17122", OPERATOR);
                        break;
                    case "data_voice_packs":
                        ServiceDialogs.showDataPacks(this, OPERATOR, SLOT_ID);
                        break;
                    case "take_loan":
                        ServiceDialogs.showLoan(SLOT_ID, this, context, "9988", OPERATOR);
                        break;
                    case "recharge_pin_recovery": {
                        // The positive button starts with a null listener and gets
                        // NcellSubmitListener only after show. getButton returns the button only
                        // once the dialog is shown, and a listener set this way replaces the
                        // default one, which would close the dialog on every tap.
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                        alertBuilder.setCancelable(false);
                        alertBuilder.setTitle("Damaged Recharge Recovery");
                        alertBuilder.setMessage(R.string.damaged_recharge_desc);
                        alertBuilder.setPositiveButton("Recharge Now!", null);
                        alertBuilder.setNegativeButton("Cancel", new DismissClickListener(4));
                        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ncell_damaged_recharge_card, null, false);
                        EditText mobileNumber = view.findViewById(R.id.mobileNumber);
                        EditText serialNumber = view.findViewById(R.id.serial_number);
                        EditText visiblePin = view.findViewById(R.id.visible_pin);
                        AlertDialog dialog = alertBuilder.create();
                        dialog.setView(view);
                        dialog.show();
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new NcellSubmitListener(OPERATOR, mobileNumber, serialNumber,
                                visiblePin, this, context, SLOT_ID, dialog));
                        break;
                    }
                    case "recharge_scan": {
                        Intent scanIntent = new Intent(context, OcrCaptureActivity.class)
                                .putExtra("OPERATOR", OPERATOR)
                                .putExtra("SIMSLOT", SLOT_ID);
                        startActivity(scanIntent);
                        break;
                    }
                    // An unknown service key shows a toast naming the operator.
                    default:
                        Toast.makeText(this, "DON'T KNOW WHAT TO DO YET" + OPERATOR,
                                Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
            //NTC CODE STARTS HERE..........
            case "NTC":
            case "ntc":
            case "Namaste":
            case "namaste":
                switch (SERVICE_TYPE) {
                    case "check_balance":
                        UssdSender.dialUssd(SLOT_ID, this, context, "400");
                        break;
                    case "own_number":
                        UssdSender.dialUssd(SLOT_ID, this, context, "9");
                        break;
                    case "registered_name":
                        UssdSender.dialUssd(SLOT_ID, this, context, "922");
                        break;
                    case "more_services":
                        startActivity(new Intent(context, MoreServicesActivity.class)
                                .putExtra("OPERATOR", OPERATOR)
                                .putExtra("SIMSLOT", SLOT_ID));
                        break;
                    case "call_center":
                        UssdSender.callNumber(SLOT_ID, this, context, "1498");
                        break;
                    case "balance_transfer":
                        ServiceDialogs.showBalanceTransfer(SLOT_ID, this, context, "422", OPERATOR);
                        break;
                    case "recharge_pin_recovery": {
                        // For this operator group, pin recovery opens a web page with ACTION_VIEW
                        // instead of a form.
                        Intent pinRecoveryIntent = new Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse("https://pinrecovery.ntc.net.np/"));
                        startActivity(pinRecoveryIntent);
                        break;
                    }
                    case "data_voice_packs":
                        ServiceDialogs.showDataPacks(this, OPERATOR, SLOT_ID);
                        break;
                    case "recharge_scan": {
                        Intent scanIntent = new Intent(context, OcrCaptureActivity.class)
                                .putExtra("OPERATOR", OPERATOR)
                                .putExtra("SIMSLOT", SLOT_ID);
                        startActivity(scanIntent);
                        break;
                    }
                    case "take_loan":
                        ServiceDialogs.showLoan(SLOT_ID, this, context, "1477", OPERATOR);
                        break;
                    default:
                        Toast.makeText(this, "DON'T KNOW WHAT TO DO YET" + OPERATOR,
                                Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                // Balance transfer, registered name and pin recovery all share the
                // pp_balance_transfer notice.
                switch (SERVICE_TYPE) {
                    case "balance_transfer":
                    case "registered_name":
                    case "recharge_pin_recovery":
                        ServiceDialogs.showOperatorNotice(this, getResources().getString(R.string.pp_balance_transfer));
                        break;
                    case "data_voice_packs":
                        ServiceDialogs.showOperatorNotice(this, getResources().getString(R.string.pp_data_voice_packs));
                        break;
                    case "own_number":
                        ServiceDialogs.showOperatorNotice(this, getResources().getString(R.string.pp_own_number));
                        break;
                    case "check_balance":
                        ServiceDialogs.showOperatorNotice(this, getResources().getString(R.string.pp_check_balance));
                        break;
                    case "take_loan":
                        ServiceDialogs.showOperatorNotice(this, getResources().getString(R.string.pp_take_loan));
                        break;
                    case "recharge_scan":
                        ServiceDialogs.showOperatorNotice(this, getResources().getString(R.string.pp_recharge_scanner));
                        break;
                    // more_services, call_center and any unknown key end in this toast.
                    default:
                        Toast.makeText(context,
                                "Please make sure you have SIM card properly installed. This app needs SIM card to run the services.",
                                Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
