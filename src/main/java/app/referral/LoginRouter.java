/*
 * Reacts to Firebase Auth state changes for one of three sign-in host activities. routeKind fixes
 * which host type is cast and which fields and targets apply. When a user is signed in, the router
 * starts the next screen, chosen by the host's sender field or fixed, and finishes the host. When
 * no user is signed in, it asks the host to start the FirebaseUI sign-in intent with request code
 * 1 and the host's own provider list.
 */
package app.referral;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.NtcNcellServiceRemover.games.FirebaseUIActivity;
import com.fenrivik.NtcNcellServiceRemover.games.ReferFriendActivity;
import com.fenrivik.NtcNcellServiceRemover.worldcup.WorlCupPredictionList;
import com.fenrivik.multigaminglibmod.games.MultiGameMainActivity;

import androidx.appcompat.app.AppCompatActivity;

import com.firebase.ui.auth.AuthUI;

import java.util.Objects;
import java.util.Set;

/**
 * Chooses the sign-in target for one of three hosts. The host passed in must be the activity type
 * that routeKind selects, or the cast in onAuthStateChanged fails.
 */
public final class LoginRouter implements FirebaseAuth.AuthStateListener {
    /**
     * 0 selects the games host, 1 the world cup host, and any other value the library host.
     */
    public final int routeKind;
    /**
     * Used both to read routing fields and to start and finish activities; it is cast on every
     * callback, not at construction.
     */
    public final AppCompatActivity host;

    public LoginRouter(AppCompatActivity host, int routeKind) {
        this.routeKind = routeKind;
        this.host = host;
    }

    /**
     * The decision rests only on whether getCurrentUser returns null at call time, so a repeated
     * callback with the same state repeats the same navigation.
     */
    @Override
    public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        switch (routeKind) {
            case 0:
                FirebaseUIActivity gamesActivity = (FirebaseUIActivity) host;
                Intent gamesIntent;
                if (firebaseAuth.getCurrentUser() != null) {
                    // Objects.equals tolerates a null activitySender; a sender other than the two
                    // known strings starts nothing.
                    if (Objects.equals(gamesActivity.activitySender, "ReferFriendActivity")) {
                        gamesIntent = new Intent(gamesActivity, ReferFriendActivity.class);
                        gamesActivity.startActivity(gamesIntent);
                    } else if (Objects.equals(gamesActivity.activitySender, "QuizMainActivity")) {
                        gamesIntent = new Intent(gamesActivity, MultiGameMainActivity.class);
                        gamesActivity.startActivity(gamesIntent);
                    }
                    // Runs whenever a user is signed in, so an unmatched sender simply closes the
                    // host.
                    gamesActivity.finish();
                } else {
                    // With no signed-in user, open the sign-in screen with the host's providers and
                    // banner. The host's result handler must check for request code 1.
                    Set providers = AuthUI.SUPPORTED_PROVIDERS;
                    AuthUI.SignInIntentBuilder signInBuilder = AuthUI.getInstance().createSignInIntentBuilder();
                    signInBuilder.setIsSmartLockEnabled(false, false);
                    signInBuilder.setAvailableProviders(gamesActivity.authProviders);
                    signInBuilder.setLogo(R.drawable.ic_login_top_banner);
                    gamesActivity.startActivityForResult(signInBuilder.build(), 1);
                }
                break;
            case 1:
                // Fully qualified because this host class shares its simple name with the games
                // host; a signed-in user always goes to WorlCupPredictionList.
                com.fenrivik.NtcNcellServiceRemover.worldcup.FirebaseUIActivity worldCupActivity = (com.fenrivik.NtcNcellServiceRemover.worldcup.FirebaseUIActivity) host;
                if (firebaseAuth.getCurrentUser() != null) {
                    worldCupActivity.startActivity(new Intent(worldCupActivity, WorlCupPredictionList.class));
                    worldCupActivity.finish();
                } else {
                    Set providers = AuthUI.SUPPORTED_PROVIDERS;
                    AuthUI.SignInIntentBuilder signInBuilder = AuthUI.getInstance().createSignInIntentBuilder();
                    signInBuilder.setIsSmartLockEnabled(false, false);
                    // Differs from the games branch only in reading the providers field and using
                    // logo_round.
                    signInBuilder.setAvailableProviders(worldCupActivity.providers);
                    signInBuilder.setLogo(R.drawable.logo_round);
                    worldCupActivity.startActivityForResult(signInBuilder.build(), 1);
                }
                break;
            default:
                // The library host names its sender field senderName rather than activitySender.
                com.fenrivik.multigaminglibmod.games.FirebaseUIActivity libraryActivity = (com.fenrivik.multigaminglibmod.games.FirebaseUIActivity) host;
                Intent libraryIntent;
                if (firebaseAuth.getCurrentUser() != null) {
                    // Both known senders open MultiGameMainActivity here, while any other value
                    // starts nothing before finish at the end of this branch.
                    if (Objects.equals(libraryActivity.senderName, "ReferFriendActivity")) {
                        libraryIntent = new Intent(libraryActivity, MultiGameMainActivity.class);
                        libraryActivity.startActivity(libraryIntent);
                    } else if (Objects.equals(libraryActivity.senderName, "QuizMainActivity")) {
                        libraryIntent = new Intent(libraryActivity, MultiGameMainActivity.class);
                        libraryActivity.startActivity(libraryIntent);
                    }
                    libraryActivity.finish();
                } else {
                    Set providers = AuthUI.SUPPORTED_PROVIDERS;
                    AuthUI.SignInIntentBuilder signInBuilder = AuthUI.getInstance().createSignInIntentBuilder();
                    signInBuilder.setIsSmartLockEnabled(false, false);
                    signInBuilder.setAvailableProviders(libraryActivity.authProviders);
                    signInBuilder.setLogo(R.drawable.ic_login_top_banner);
                    libraryActivity.startActivityForResult(signInBuilder.build(), 1);
                }
                break;
        }
    }
}
