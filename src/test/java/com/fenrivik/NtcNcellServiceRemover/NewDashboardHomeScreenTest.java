package com.fenrivik.NtcNcellServiceRemover;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.fenrivik.NtcNcellServiceRemover.buypacks.buypacksActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Locale;

import server.DashboardEndpoints;
import server.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test runs against the stub server and the two-SIM phone from TwoSims. The default locale
 * is reset after each test so that the Nepali switch does not reach later tests.
 */
@RunWith(RobolectricTestRunner.class)
public class NewDashboardHomeScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private NewDashboardHomeScreen screen;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // Tests replace routes, as the update test does for the settings path, so each test begins
        // from a reset server.
        StubServer.reset();
        // This grants the phone permissions and installs NTC in slot 0 and Ncell in slot 1. Tests
        // that need no SIM or a refused permission change this after setUp.
        TwoSims.install();
    }

    @After
    public void tearDown() {
        // The language test changes the JVM default locale, and later tests compare English
        // strings.
        Locale.setDefault(Locale.US);
    }

    private NewDashboardHomeScreen start() {
        screen = Robolectric.buildActivity(NewDashboardHomeScreen.class).setup().get();
        // Texts and dialogs that are set in posted work only appear after the main looper is
        // drained.
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    /** Opens the SIM chooser for a tile and taps the card of a SIM (1 or 2); returns the dialog that follows. */
    private Dialog choose(int tile, int simCard) {
        screen.findViewById(tile).performClick();
        // The latest dialog here is the SIM chooser the tile just opened.
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(simCard).performClick();
        shadowOf(getMainLooper()).idle();
        // If the tapped card opens no dialog and dials directly, this returns the chooser itself.
        return ShadowDialog.getLatestDialog();
    }

    private Intent nextCall() {
        // Each call takes one started intent off the queue, so two calls in a row check two
        // different starts.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, intent.getAction());
        return intent;
    }

    /** Starts the launcher and returns the dashboard intent it starts once the settings reply or fail. */
    private Intent launch() throws InterruptedException {
        RedirectActivity launcher = Robolectric.buildActivity(RedirectActivity.class).setup().get();
        Intent next = null;
        // The settings request replies off the main thread. This polls up to 100 × 50 ms = 5 s,
        // and each round idles the looper to deliver the reply.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
            next = shadowOf(launcher).getNextStartedActivity();
        }
        assertEquals(NewDashboardHomeScreen.class.getName(), next.getComponent().getClassName());
        // The whole flag set is compared, so adding or dropping any one flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION, next.getFlags());
        assertTrue(launcher.isFinishing());
        // The launcher's progress dialog must be dismissed before the launcher finishes.
        assertFalse(launcher.progressDialog.isShowing());
        return next;
    }

    @Test
    public void launcherStoresTheSettingsAndTheDashboardShowsThemAndPostsTheDevice() throws Exception {
        // The device post is keyed by this ANDROID_ID and is read back below as "device-1".
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        Intent next = launch();
        assertEquals(1, next.getIntExtra("versionCode", 0));
        // The stored banner URL is built on the stub server's address, so start() is called again
        // here to get the same base.
        assertEquals(StubServer.start() + "/banners/play_win.png", PreferenceManager.getDefaultSharedPreferences(app).getString("PLAY_WIN_BANNER", ""));
        screen = Robolectric.buildActivity(NewDashboardHomeScreen.class, next).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cardview_banner_image_1).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cardview_banner_image_2).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.cardview_banner_image_3).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.card_worldcup).getVisibility());
        assertEquals("SIM 1: NTC | SIM 2: Ncell", ((TextView) screen.findViewById(R.id.sim_info)).getText().toString());
        // These are MCC + MNC from TwoSims: 429 + 01 = 42901 and 429 + 02 = 42902.
        assertEquals("SIM 1: 42901 | SIM 2: 42902", ((TextView) screen.findViewById(R.id.sim_info_actual)).getText().toString());
        // The device is posted asynchronously. This waits up to 50 × 100 ms = 5 s for it to
        // arrive.
        for (int i = 0; i < 50 && DashboardEndpoints.devices.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        // The list holds pairs of operator code and slot index: 42901 in slot 0, then 42902 in
        // slot 1.
        assertEquals("[42901, 0, 42902, 1]", DashboardEndpoints.devices.get("device-1").get("sim_info"));
        screen.findViewById(R.id.banner_image_2).performClick();
        assertEquals("https://www.ntc.net.np/", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void withTheServerDownTheLauncherStillOpensTheDashboard() throws Exception {
        // The ephemeral loopback port is closed before it is used, so the settings request is
        // refused at once instead of waiting for a timeout.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            ApiConfig.baseUrl = "http://127.0.0.1:" + closed.getLocalPort();
        }
        // If the settings fail, the dashboard still opens, only without the app_version extra.
        assertFalse(launch().hasExtra("app_version"));
    }

    @Test
    public void checkBalanceDialsTheOperatorCodeOnTheChosenSlot() {
        start();
        choose(R.id.check_balance, R.id.choose_operator_sim1);
        Intent call = nextCall();
        // In a tel: URI the '#' must be sent as %23, since an unencoded '#' would begin a
        // fragment.
        assertEquals("tel:*400%23", call.getDataString());
        // The slot extra is zero-based. The default of -1 shows up when the extra is missing.
        assertEquals(0, call.getIntExtra("com.android.phone.extra.slot", -1));
        choose(R.id.check_balance, R.id.choose_operator_sim2);
        call = nextCall();
        assertEquals("tel:*901%23", call.getDataString());
        assertEquals(1, call.getIntExtra("com.android.phone.extra.slot", -1));
    }

    @Test
    public void balanceTransferDialsTheCodeAndRefusesAnAmountOutOfRange() {
        start();
        AlertDialog transfer = (AlertDialog) choose(R.id.balance_transfer, R.id.choose_operator_sim2);
        ((EditText) transfer.findViewById(R.id.transfer_number)).setText("9812345678");
        ((EditText) transfer.findViewById(R.id.transfer_amount)).setText("250");
        transfer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Rs 250 is above Ncell's Rs 200 cap, so a toast is shown and no call is started.
        assertEquals("Please enter valid number and transfer amount between Rs 10 and 200", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        ShadowToast.reset();
        ((EditText) transfer.findViewById(R.id.transfer_amount)).setText("10000000000");
        // 10000000000 is larger than an int can hold (2147483647), so the amount has to be refused
        // instead of failing to parse.
        transfer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Please enter valid number and transfer amount between Rs 10 and 200", ShadowToast.getTextOfLatestToast());

        transfer = (AlertDialog) choose(R.id.balance_transfer, R.id.choose_operator_sim2);
        ((EditText) transfer.findViewById(R.id.transfer_number)).setText("9812345678");
        ((EditText) transfer.findViewById(R.id.transfer_amount)).setText("100");
        transfer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The Ncell transfer format is *17122*number*amount#.
        assertEquals("tel:*17122*9812345678*100%23", nextCall().getDataString());

        // NTC also needs the security code and takes up to Rs 500
        transfer = (AlertDialog) choose(R.id.balance_transfer, R.id.choose_operator_sim1);
        ((EditText) transfer.findViewById(R.id.transfer_number)).setText("9841234567");
        ((EditText) transfer.findViewById(R.id.transfer_amount)).setText("500");
        ((EditText) transfer.findViewById(R.id.transfer_security_code)).setText("1234");
        // The NTC format puts the security code first: *422*code*number*amount#, and Rs 500 is
        // accepted.
        transfer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("tel:*422*1234*9841234567*500%23", nextCall().getDataString());
    }

    @Test
    public void dataPacksOpenBuyPacksWithTheCategory() {
        start();
        AlertDialog packs = (AlertDialog) choose(R.id.data_voice_packs, R.id.choose_operator_sim2);
        ListView list = packs.getListView();
        // Item 1 of the list is the voice category. Its text, bullet included, is passed on as
        // CATEGORY.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(buypacksActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Ncell", intent.getStringExtra("OPERATOR"));
        assertEquals(1, intent.getIntExtra("SIMSLOT", -1));
        assertEquals("• Voice Packs", intent.getStringExtra("CATEGORY"));
    }

    @Test
    public void withNoSimTheChooserRunsAnywayAndShowsTheNotice() {
        // Called with no arguments, this leaves no active SIM but keeps the permissions and the
        // phone count of 2.
        TwoSims.sims();
        start();
        assertEquals("SIM 1: NOSIM | SIM 2: NOSIM", ((TextView) screen.findViewById(R.id.sim_info)).getText().toString());
        // The extra services are hidden when no operator is recognised.
        assertEquals(View.GONE, screen.findViewById(R.id.more_services).getVisibility());
        // "Run anyway" shows the service's notice instead of dialling, so no call is started.
        Dialog notice = choose(R.id.check_balance, R.id.run_anyway_btn_tv);
        assertTrue(notice.isShowing());
        assertEquals(app.getString(R.string.pp_check_balance), ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void languageSwitchSavesNepaliAndTheRecreatedScreenRunsWithIt() {
        // The controller is kept so that recreate() rebuilds this same activity.
        ActivityController<NewDashboardHomeScreen> controller = Robolectric.buildActivity(NewDashboardHomeScreen.class).setup();
        shadowOf(controller.get()).clickMenuItem(R.id.action_nepali);
        assertEquals("ne", app.getSharedPreferences("file_lang", 0).getString("key_lang", null));
        // On recreation the stored "ne" is applied both to the resources and to the JVM default
        // locale. tearDown resets the default.
        controller.recreate();
        assertEquals("ne", controller.get().getResources().getConfiguration().locale.getLanguage());
        assertEquals("ne", Locale.getDefault().getLanguage());
    }

    @Test
    public void phonePermissionIsAskedAndAPermanentRefusalOffersTheSettings() {
        // This refusal overrides the grant made by TwoSims in setUp.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        start();
        assertEquals(10001, shadowOf(screen).getLastRequestedPermission().requestCode);
        // Without READ_PHONE_STATE the SIMs read as NOSIM, even though two are installed.
        assertEquals("SIM 1: NOSIM | SIM 2: NOSIM", ((TextView) screen.findViewById(R.id.sim_info)).getText().toString());
        // The refusal is delivered by hand. A denial makes the screen offer the app settings.
        screen.onRequestPermissionsResult(10001, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // Robolectric records the permission request itself as a started activity. If that record
        // comes first, it is skipped.
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + app.getPackageName(), intent.getDataString());
    }

    @Test
    public void gamesCardNeedsTheInternet() {
        start();
        screen.findViewById(R.id.card_playquiz).performClick();
        assertEquals("com.fenrivik.multigaminglibmod.games.MultiGameMainActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("ncellntc_click", com.google.firebase.analytics.FirebaseAnalytics.getInstance(app).events.get(0)[0]);
        // With no active network the card shows a dialog and starts nothing.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        screen.findViewById(R.id.card_playquiz).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aNewerAppVersionShowsTheUpdateAlertAndLoginPromptNeverStampsTheFarTime() throws Exception {
        // Raising app_version from 1 to 2 puts it above the versionCode of 1 that the launcher
        // passes on, which triggers the update alert.
        String settings = StubServer.data("settings.json").replace("\"app_version\": 1", "\"app_version\": 2");
        StubServer.route(ApiConfig.settingsPath, request -> settings);
        // The dashboard is built from launch() so that it receives the intent carrying the new
        // settings.
        screen = Robolectric.buildActivity(NewDashboardHomeScreen.class, launch()).setup().get();
        shadowOf(getMainLooper()).idle();
        // The login prompt (no user, last asked long ago) shows over the update alert.
        Dialog login = ShadowDialog.getLatestDialog();
        login.findViewById(R.id.card_loginask_never).performClick();
        // "Never" writes this fixed value and not the current time.
        assertEquals(2020443553, prefs.PrefStore.getInt(app, "LOGIN_ASK_TIME"));
        // The launcher's progress dialog came first.
        AlertDialog update = (AlertDialog) ShadowDialog.getShownDialogs().get(1);
        assertEquals("A new version with more packs is out.", ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.simservices", shadowOf(screen).getNextStartedActivity().getDataString());
        // With notifications off the push prompt shows too; "five days" stamps the time.
        shadowOf(app.getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        // The push prompt is only asked when notifications are off, so they are turned off before
        // this fresh start.
        start();
        ShadowDialog.getLatestDialog().findViewById(R.id.card_push_five_days).performClick();
        // Ask times are stored as seconds since the epoch, so milliseconds are divided by 1000.
        // The stamp must be within 5 s of now.
        assertTrue(System.currentTimeMillis() / 1000 - prefs.PrefStore.getInt(app, "PUSH_NOTIFICATION_ASK_TIME") < 5);
        // Answered just now: the next start asks no more.
        int shown = ShadowDialog.getShownDialogs().size();
        // Times are stored as int seconds. Stamping the login time as now, alongside the push
        // stamp above, silences both prompts.
        prefs.PrefStore.putInt(app, "LOGIN_ASK_TIME", (int) (System.currentTimeMillis() / 1000));
        start();
        // An unchanged dialog count means neither prompt was shown on this start.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void bottomMenuAndScanButtonOpenTheChooserForTheirService() {
        start();
        shadowOf(getMainLooper()).idle();
        screen.bottomNavigationView.setSelectedItemId(R.id.bm_call_center);
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_operator_sim2).performClick();
        // The Ncell call centre is dialled as a plain number, with no USSD encoding.
        assertEquals("tel:9005", nextCall().getDataString());
        screen.findViewById(R.id.fab).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_operator_sim1).performClick();
        Intent scan = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.fenrivik.NtcNcellServiceRemover.ocrscanner.OcrCaptureActivity", scan.getComponent().getClassName());
        // The scanner receives the operator of the chosen SIM.
        assertEquals("NTC", scan.getStringExtra("OPERATOR"));
    }

    @Test
    public void menuOpensFeedbackShortcutsAndTheRatingDialog() {
        start();
        shadowOf(screen).clickMenuItem(R.id.app_feedback);
        Intent feedback = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), feedback.getComponent().getClassName());
        // Only the https scheme is checked, so the feedback address can change without breaking
        // the test.
        assertTrue(feedback.getStringExtra("url").startsWith("https://"));
        shadowOf(screen).clickMenuItem(R.id.add_shortcuts);
        assertEquals("com.fenrivik.NtcNcellServiceRemover.shortcuts.ShortCutsActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shadowOf(screen).clickMenuItem(R.id.rate_five_star);
        RatingDialog rating = (RatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        View root = rating.getWindow().getDecorView();
        // The dialog window gets no layout by itself. Measuring it 1080 wide (height at most 1920)
        // gives the stars a real size before they are touched.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        RatingBar stars = find(root, RatingBar.class);
        assertEquals(5, stars.getNumStars());
        // The bar must wrap its stars, staying under 540 of the 1080 px, rather than stretch
        // across the dialog.
        assertTrue(stars.getWidth() < 1080 / 2);
        long now = SystemClock.uptimeMillis();
        // The touch lands 2 px inside the right padding edge, which falls on the fifth star, at
        // half the bar's height.
        float x = stars.getWidth() - stars.getPaddingRight() - 2, y = stars.getHeight() / 2f;
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down followed by an up 10 ms later forms a tap at the same point.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(5f, stars.getRating(), 0f);
        // A five-star rating opens the store page.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.simservices", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    /**
     * This is a depth-first search that returns the first view of the type, the root included, or
     * null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void damagedNcellCardIsRecoveredByUssdAndNtcPinRecoveryOpensTheWebsite() {
        start();
        AlertDialog card = (AlertDialog) choose(R.id.recharge_pin_recovery, R.id.choose_operator_sim2);
        ((EditText) card.findViewById(R.id.mobileNumber)).setText("9812345678");
        ((EditText) card.findViewById(R.id.serial_number)).setText("123456789012345");
        ((EditText) card.findViewById(R.id.visible_pin)).setText("1234**7890123456");
        // A 15-digit serial is refused with a toast, and the dialog stays open for correction.
        card.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Please add 16 digit serial number.", ShadowToast.getTextOfLatestToast());
        assertTrue(card.isShowing());
        ((EditText) card.findViewById(R.id.serial_number)).setText("1234567890123456");
        card.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The Ncell format is *9005*7*1*serial*pin*number#. The '*' characters in the visible PIN
        // are sent as 'x' because '*' separates fields.
        assertEquals("tel:*9005*7*1*1234567890123456*1234xx7890123456*9812345678%23", nextCall().getDataString());
        choose(R.id.recharge_pin_recovery, R.id.choose_operator_sim1);
        // NTC PIN recovery opens the website instead of dialling.
        assertEquals("https://pinrecovery.ntc.net.np/", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
