package com.fenrivik.NtcNcellServiceRemover.games;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.firebase.ui.auth.KickoffActivity;
import com.fenrivik.NtcNcellServiceRemover.ApiConfig;
import com.fenrivik.NtcNcellServiceRemover.NewDashboardHomeScreen;
import com.fenrivik.NtcNcellServiceRemover.RedirectActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Refer a friend: the user's code, entering the referrer's code, sharing, and the sign-in it needs. */
@RunWith(RobolectricTestRunner.class)
public class ReferFriendTest {
    /**
     * A fixed uid, so that StubServer.user(UID) reads the same record the signed-in activity
     * writes to.
     */
    private static final String UID = "refer-gita";

    @Before
    public void server() throws Exception {
        StubServer.start();
        // Reset before every test: the first test raises player-asha's total from 2 to 3, and
        // ownUnknownOrSecondCodesAreRefused still expects 2.
        StubServer.reset();
        // Gives every run the same ANDROID_ID value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void signOut() {
        // Signs out after each test so that signedOutGoesThroughSignIn starts with no user
        // whatever the test order.
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), running the main looper each time so results
     * posted from the server call reach the views. A timeout does not fail here; the assertions
     * that follow report it. The last idle flushes work posted by the final change.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(getMainLooper()).idle();
    }

    private static ReferFriendActivity open() throws InterruptedException {
        // The user must be set before the activity is built; otherwise the activity goes to
        // sign-in instead.
        FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser(UID, "Gita Shrestha", "gita@example.com", null, null));
        ReferFriendActivity refer = Robolectric.buildActivity(ReferFriendActivity.class).setup().get();
        // The code text stays empty until the server has answered.
        await(() -> refer.referralCodeText.getText().length() > 0);
        return refer;
    }

    private static void enterCode(ReferFriendActivity refer, String code) throws InterruptedException {
        refer.referYesButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The code field is the dialog's own view.
        EditText input = (EditText) shadowOf(dialog).getView();
        input.setText(code);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles first so the click handler runs before the spinner is polled.
        shadowOf(getMainLooper()).idle();
        await(() -> !refer.progressDialog.isShowing());
    }

    @Test
    public void enteringAFriendsCodeCountsForTheFriend() throws Exception {
        ReferFriendActivity refer = open();
        assertEquals(StubServer.user(UID).get("refer_code"), refer.referralCodeText.getText().toString());
        assertEquals("Refer between: 2026-12-01 to 2026-12-31", refer.campaignDurationText.getText().toString());
        assertEquals("0", refer.totalReferralsText.getText().toString());
        assertEquals(View.VISIBLE, refer.referYesButton.getVisibility());

        enterCode(refer, "ASHA7K");
        await(() -> refer.referredDataLayout.getVisibility() == View.VISIBLE);
        assertEquals("Referred by: ASHA7K", refer.referredByText.getText().toString());
        assertEquals(View.GONE, refer.wereYouReferredLayout.getVisibility());
        assertEquals("3", StubServer.user("player-asha").get("refer_total"));
        assertEquals("ASHA7K", StubServer.user(UID).get("referred_by"));
    }

    @Test
    public void ownUnknownOrSecondCodesAreRefused() throws Exception {
        ReferFriendActivity refer = open();
        // Submits the user's own code, then an unknown code. Neither may set referred_by.
        enterCode(refer, refer.referralCodeText.getText().toString());
        enterCode(refer, "NOBODY1");
        assertEquals("", StubServer.user(UID).get("referred_by"));
        // BIKA3Q is accepted, so the later ASHA7K is a second code and is refused. Bikash's total
        // goes 0 to 1, and Asha's stays at 2.
        enterCode(refer, "BIKA3Q");
        enterCode(refer, "ASHA7K");
        assertEquals("BIKA3Q", StubServer.user(UID).get("referred_by"));
        assertEquals("2", StubServer.user("player-asha").get("refer_total"));
        assertEquals("1", StubServer.user("player-bikash").get("refer_total"));
    }

    @Test
    public void notReferredHidesTheQuestion() throws Exception {
        ReferFriendActivity refer = open();
        refer.referNoButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The reply to the no button shows only on the server, so the wait is on the stored "NA".
        await(() -> "NA".equals(StubServer.user(UID).get("referred_by")));
        assertEquals(View.GONE, refer.wereYouReferredLayout.getVisibility());
        assertEquals("NA", StubServer.user(UID).get("referred_by"));
    }

    @Test
    public void sharesAndCopiesTheCode() throws Exception {
        ReferFriendActivity refer = open();
        String code = refer.referralCodeText.getText().toString();
        refer.otherShareButton.performClick();
        // Started intents are taken in order. Each share goes through a chooser that wraps the
        // send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(refer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(refer.getShareMessage(), send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(code));
        refer.whatsappShareButton.performClick();
        Intent whatsapp = shadowOf(refer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", whatsapp.getPackage());

        refer.referralCodeLayout.performClick();
        ClipboardManager clipboard = (ClipboardManager) refer.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(code));
    }

    @Test
    public void signedOutGoesThroughSignIn() throws Exception {
        ReferFriendActivity refer = Robolectric.buildActivity(ReferFriendActivity.class).setup().get();
        // With no user signed in, the first activity started is the sign-in screen.
        Intent intent = shadowOf(refer).getNextStartedActivity();
        assertEquals(FirebaseUIActivity.class.getName(), intent.getComponent().getClassName());

        FirebaseUIActivity signIn = Robolectric.buildActivity(FirebaseUIActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        Intent signInIntent = shadowOf(signIn).getNextStartedActivityForResult().intent;
        KickoffActivity kickoff = Robolectric.buildActivity(KickoffActivity.class, signInIntent).setup().get();
        kickoff.nameField.setText("Gita Shrestha");
        kickoff.emailField.setText("gita@example.com");
        kickoff.signInButton.performClick();
        // The sign-in result is handed back by hand because Robolectric does not return results
        // between activities.
        shadowOf(signIn).receiveResult(signInIntent, Activity.RESULT_OK, new Intent());
        assertEquals(RedirectActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
        // This uid comes from the sign-in, not from UID.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        await(() -> "Gita Shrestha".equals(StubServer.user(uid).get("name")));
        assertEquals("gita@example.com", StubServer.user(uid).get("email"));

        // A fresh sign-in screen without an intent; going back from it must lead to the dashboard.
        FirebaseUIActivity back = Robolectric.buildActivity(FirebaseUIActivity.class).setup().get();
        back.onBackPressed();
        assertEquals(NewDashboardHomeScreen.class.getName(), shadowOf(back).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverErrorClosesTheSpinnerAndSaysSo() throws Exception {
        // Every referral request now fails. The spinner must still close, and the code must stay
        // empty.
        StubServer.route(ApiConfig.referralPath, request -> {
            throw new IllegalStateException("down");
        });
        FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser(UID, "Gita Shrestha", "gita@example.com", null, null));
        ReferFriendActivity refer = Robolectric.buildActivity(ReferFriendActivity.class).setup().get();
        await(() -> !refer.progressDialog.isShowing());
        assertFalse(refer.progressDialog.isShowing());
        assertEquals("Cannot connect to server. Please try again later.", ShadowToast.getTextOfLatestToast());
        assertEquals("", refer.referralCodeText.getText().toString());
    }
}
