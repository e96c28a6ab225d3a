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
    public final int routeKind;
    public final AppCompatActivity host;

    public LoginRouter(AppCompatActivity host, int routeKind) {
        this.routeKind = routeKind;
        this.host = host;
    }

    @Override
    public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        // 0 is the games host, 1 the world cup host, and any other value the multigaming library
        // host.
        switch (routeKind) {
            case 0:
                FirebaseUIActivity activity0 = (FirebaseUIActivity) host;
                Intent activityIntent;
                // Sender names must match exactly. The activity finishes even when neither name
                // matches, so the user goes back to the previous screen.
                if (firebaseAuth.getCurrentUser() != null) {
                    if (Objects.equals(activity0.activitySender, "ReferFriendActivity")) {
                        activityIntent = new Intent(activity0, ReferFriendActivity.class);
                        activity0.startActivity(activityIntent);
                    } else if (Objects.equals(activity0.activitySender, "QuizMainActivity")) {
                        activityIntent = new Intent(activity0, MultiGameMainActivity.class);
                        activity0.startActivity(activityIntent);
                    }
                    activity0.finish();
                } else {
                    // With no signed-in user, open the sign-in screen with the host's providers and
                    // banner. The host's result handler must check for request code 1.
                    Set providers = AuthUI.SUPPORTED_PROVIDERS;
                    AuthUI.SignInIntentBuilder signInBuilder = AuthUI.getInstance().createSignInIntentBuilder();
                    signInBuilder.setIsSmartLockEnabled(false, false);
                    signInBuilder.setAvailableProviders(activity0.authProviders);
                    signInBuilder.setLogo(R.drawable.ic_login_top_banner);
                    activity0.startActivityForResult(signInBuilder.build(), 1);
                }
                break;
            case 1:
                // The world cup host always opens the prediction list, whatever screen sent the
                // user here.
                com.fenrivik.NtcNcellServiceRemover.worldcup.FirebaseUIActivity activity1 = (com.fenrivik.NtcNcellServiceRemover.worldcup.FirebaseUIActivity) host;
                if (firebaseAuth.getCurrentUser() != null) {
                    activity1.startActivity(new Intent(activity1, WorlCupPredictionList.class));
                    activity1.finish();
                } else {
                    Set providers = AuthUI.SUPPORTED_PROVIDERS;
                    AuthUI.SignInIntentBuilder signInBuilder = AuthUI.getInstance().createSignInIntentBuilder();
                    signInBuilder.setIsSmartLockEnabled(false, false);
                    signInBuilder.setAvailableProviders(activity1.providers);
                    signInBuilder.setLogo(R.drawable.logo_round);
                    activity1.startActivityForResult(signInBuilder.build(), 1);
                }
                break;
            default:
                com.fenrivik.multigaminglibmod.games.FirebaseUIActivity activity2 = (com.fenrivik.multigaminglibmod.games.FirebaseUIActivity) host;
                Intent activityIntent2;
                // Both known sender names lead to the same screen here.
                if (firebaseAuth.getCurrentUser() != null) {
                    if (Objects.equals(activity2.senderName, "ReferFriendActivity")) {
                        activityIntent2 = new Intent(activity2, MultiGameMainActivity.class);
                        activity2.startActivity(activityIntent2);
                    } else if (Objects.equals(activity2.senderName, "QuizMainActivity")) {
                        activityIntent2 = new Intent(activity2, MultiGameMainActivity.class);
                        activity2.startActivity(activityIntent2);
                    }
                    activity2.finish();
                } else {
                    Set providers = AuthUI.SUPPORTED_PROVIDERS;
                    AuthUI.SignInIntentBuilder signInBuilder = AuthUI.getInstance().createSignInIntentBuilder();
                    signInBuilder.setIsSmartLockEnabled(false, false);
                    signInBuilder.setAvailableProviders(activity2.authProviders);
                    signInBuilder.setLogo(R.drawable.ic_login_top_banner);
                    activity2.startActivityForResult(signInBuilder.build(), 1);
                }
                break;
        }
    }
}
