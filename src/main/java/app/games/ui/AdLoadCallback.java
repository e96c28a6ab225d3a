/*
 * Receives the outcome of a rewarded-ad load and passes it to one of several game screens, with
 * actionId choosing which screen type host is cast to. On success the ad is stored in that
 * screen's rewardedAd field and, on the Dragon Tiger, scratch card and spin screens, the controls
 * that need the ad are made visible. On failure the same field is set to null, so it holds an ad
 * only after a successful load. Only the scratch card screen also shows the user a notice on
 * failure.
 */
package app.games.ui;

import android.view.Gravity;
import android.view.View;

import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.multigaminglibmod.games.DragonTigerCardActivity;
import com.fenrivik.multigaminglibmod.games.MultiGameMainActivity;
import com.fenrivik.multigaminglibmod.games.ScratchCardActivity;
import com.fenrivik.multigaminglibmod.games.SpinActivity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import logging.AdLog;
import logging.LogWriter;
import notice.NoticeBuilder;

public final class AdLoadCallback extends RewardedAdLoadCallback {
    /**
     * Selects the branch in both callbacks and the class host is cast to: 0 Dragon Tiger, 1 main
     * menu, 2 scratch card, any other value (negatives included) spin wheel. If the pair does not
     * match host's real class, the cast throws ClassCastException.
     */
    public final int actionId;
    public final AppCompatActivity host;
    public AdLoadCallback(AppCompatActivity host, int actionId) {
        this.actionId = actionId;
        this.host = host;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        switch (actionId) {
            case 0:
                {
                    DragonTigerCardActivity activity = (DragonTigerCardActivity) host;
                    // The rewarded button row on the Dragon Tiger screen is revealed here, once a
                    // loaded ad exists to back it.
                    activity.rewardedButtonLayout.setVisibility(View.VISIBLE);

                    activity.rewardedAd = rewardedAd;

                    AdLog.tag("DragonTigerCardActivity");
                    LogWriter.log();
                }
                return;
            // The main menu branch changes nothing on screen. The cast and getClass call still
            // throw if host is null or is not a MultiGameMainActivity.
            case 1:
                ((MultiGameMainActivity) host).getClass();
                return;
            case 2:
                {
                    ScratchCardActivity activity = (ScratchCardActivity) host;
                    activity.rewardedAd = rewardedAd;

                    LogWriter.log(new Object[0]);

                    // The scratch card's top section is shown only after the ad is stored in the
                    // line above.
                    activity.findViewById(R.id.scratch_cardview_topsection).setVisibility(View.VISIBLE);
                }
                return;
            default:
                {
                    SpinActivity activity = (SpinActivity) host;
                    activity.rewardedAd = rewardedAd;

                    LogWriter.log(new Object[0]);

                    // The spin screen shows both the video spin button and the plain spin button
                    // on a successful load.
                    activity.findViewById(R.id.btn_spin_wheel_video).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.btn_spin_wheel).setVisibility(View.VISIBLE);
                }
                return;
        }

    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (actionId) {
            case 0:
                AdLog.tag("DragonTigerCardActivity");
                LogWriter.log();
                ((DragonTigerCardActivity) host).rewardedAd = null;
                return;
            case 1:
                ((MultiGameMainActivity) host).getClass();
                return;
            case 2:
                {
                    loadAdError.toString();
                    LogWriter.log(new Object[0]);
                    ScratchCardActivity activity = (ScratchCardActivity) host;
                    activity.rewardedAd = null;
                    // The failure notice appears only for actionId 2. The Dragon Tiger and spin
                    // branches clear their ad without telling the user.
                    NoticeBuilder notice = new NoticeBuilder(activity);
                    notice.setTitle("Error!");
                    notice.setMessage("Please disable any VPN and adblock. Please try again!");
                    notice.setGravity(Gravity.TOP);
                    notice.setIcon(R.drawable.ic_info);
                    notice.setBackgroundColor(R.color.red_500);
                    notice.setDuration(10000L);
                    notice.show();
                }
                return;
            default:
                {
                    loadAdError.toString();
                    LogWriter.log(new Object[0]);
                    ((SpinActivity) host).rewardedAd = null;
                }
                return;
        }
    }
}
