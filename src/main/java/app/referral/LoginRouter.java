package app.referral;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.NtcNcellServiceRemover.games.FirebaseUIActivity;
import com.fenrivik.NtcNcellServiceRemover.games.ReferFriendActivity;
import com.fenrivik.NtcNcellServiceRemover.worldcup.WorlCupPredictionList;
import com.fenrivik.multigaminglibmod.games.MultiGameMainActivity;

import app.ui.m_2;

import hb.g_2;

import java.util.Objects;
import java.util.Set;

import k5.d_2;
import k5.e_2;

import za.h_2;

/**
 * Chooses the sign-in target for one of three hosts. The host passed in must be the activity type
 * that routeKind selects, or the cast in a() fails.
 */
public final class LoginRouter implements g_2 {
    public final int routeKind;
    public final m_2 host;

    public LoginRouter(m_2 host, int routeKind) {
        this.routeKind = routeKind;
        this.host = host;
    }

    @Override
    public void a(FirebaseAuth firebaseAuth) {
        // 0 is the games host, 1 the world cup host, and any other value the multigaming library
        // host.
        switch (routeKind) {
            case 0:
                FirebaseUIActivity activity0 = (FirebaseUIActivity) host;
                Intent activityIntent;
                // Sender names must match exactly. The activity finishes even when neither name
                // matches, so the user goes back to the previous screen.
                if (firebaseAuth.f != null) {
                    if (Objects.equals(activity0.activitySender, "ReferFriendActivity")) {
                        activityIntent = new Intent(activity0, ReferFriendActivity.class);
                        activity0.startActivity(activityIntent);
                    } else if (Objects.equals(activity0.activitySender, "QuizMainActivity")) {
                        activityIntent = new Intent(activity0, MultiGameMainActivity.class);
                        activity0.startActivity(activityIntent);
                    }
                    activity0.finish();
                } else {
                    // With no value in f, open the sign-in screen with the host's providers and
                    // banner. The host's result handler must check for request code 1.
                    Set providers = e_2.c;
                    d_2 signInBuilder = new d_2(e_2.a(h_2.d()));
                    signInBuilder.f = false;
                    signInBuilder.g = false;
                    signInBuilder.b(activity0.authProviders);
                    signInBuilder.b = R.drawable.ic_login_top_banner;
                    signInBuilder.c();
                    signInBuilder.d();
                    activity0.startActivityForResult(signInBuilder.a(), 1);
                }
                break;
            case 1:
                // The world cup host always opens the prediction list, whatever screen sent the
                // user here.
                com.fenrivik.NtcNcellServiceRemover.worldcup.FirebaseUIActivity activity1 = (com.fenrivik.NtcNcellServiceRemover.worldcup.FirebaseUIActivity) host;
                if (firebaseAuth.f != null) {
                    activity1.startActivity(new Intent(activity1, WorlCupPredictionList.class));
                    activity1.finish();
                } else {
                    Set providers = e_2.c;
                    d_2 signInBuilder = new d_2(e_2.a(h_2.d()));
                    signInBuilder.f = false;
                    signInBuilder.g = false;
                    signInBuilder.b(activity1.providers);
                    signInBuilder.b = R.drawable.logo_round;
                    signInBuilder.c();
                    signInBuilder.d();
                    activity1.startActivityForResult(signInBuilder.a(), 1);
                }
                break;
            default:
                com.fenrivik.multigaminglibmod.games.FirebaseUIActivity activity2 = (com.fenrivik.multigaminglibmod.games.FirebaseUIActivity) host;
                Intent activityIntent2;
                // Both known sender names lead to the same screen here.
                if (firebaseAuth.f != null) {
                    if (Objects.equals(activity2.senderName, "ReferFriendActivity")) {
                        activityIntent2 = new Intent(activity2, MultiGameMainActivity.class);
                        activity2.startActivity(activityIntent2);
                    } else if (Objects.equals(activity2.senderName, "QuizMainActivity")) {
                        activityIntent2 = new Intent(activity2, MultiGameMainActivity.class);
                        activity2.startActivity(activityIntent2);
                    }
                    activity2.finish();
                } else {
                    Set providers = e_2.c;
                    d_2 signInBuilder = new d_2(e_2.a(h_2.d()));
                    signInBuilder.f = false;
                    signInBuilder.g = false;
                    signInBuilder.b(activity2.authProviders);
                    signInBuilder.b = R.drawable.ic_login_top_banner;
                    signInBuilder.d();
                    activity2.startActivityForResult(signInBuilder.a(), 1);
                }
                break;
        }
    }
}
