package com.fenrivik.multigaminglibmod.games;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrivik.NtcNcellServiceRemover.ApiConfig;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.GamesEndpoints;
import server.StubServer;

/** Shared steps of the arcade games' tests: a signed-in player with coins on the stand-in server. */
public final class GameTestSupport {
    private GameTestSupport() {
    }

    /** Starts the stand-in server afresh and signs in uid holding the given coins. */
    public static void signIn(String uid, int coins) throws Exception {
        // Resetting after start gives every test fresh users and no leftover routes.
        StubServer.start();
        StubServer.reset();
        // Coins are stored on the server as a string.
        StubServer.user(uid).put("coins", String.valueOf(coins));
        FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser(uid, "Player", uid + "@example.com", null, null));
    }

    /** From now on the server answers 500 to the balance read; the other modes work as before. */
    public static void failBalanceReads() {
        // Replaces the games route for the rest of the test. Modes other than userscore still go
        // to GamesEndpoints.
        StubServer.route(ApiConfig.gamesPath, request -> {
            if ("userscore".equals(request.param("mode"))) throw new IllegalStateException("down");
            return GamesEndpoints.handle(request);
        });
    }

    /** Runs the main looper for about a second while the server answers. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idle();
    }

    public static int coins(String uid) {
        return GamesEndpoints.coins(uid);
    }

    /** Runs the main looper, without moving its clock, until done holds (the server answers meanwhile). */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Allows up to 250 rounds of 20 ms (about 5 s) of wall time. Idling both before and after
        // the sleep processes a response posted during the sleep before done is checked again.
        // Fails the test on timeout.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Moves the main looper's clock in 50 ms steps (animations, timers) until done holds. */
    public static void playUntil(BooleanSupplier done) throws InterruptedException {
        // Allows up to 400 steps of 50 ms, which is 20 s of looper time. The short sleep lets
        // server threads answer between steps.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The texts the screen shows now, notices included. */
    public static String shown(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // INVISIBLE and GONE subtrees are skipped, so their texts never count as shown.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and edit fields are TextViews too, so their texts are collected. Each text ends
        // with a newline.
        if (view instanceof TextView) texts.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
