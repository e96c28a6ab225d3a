package app.games.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.multigaminglibmod.games.MultiGameMainActivity;
import com.fenrivik.multigaminglibmod.games.chickenbones.ChickenBonesActivity;
import com.fenrivik.multigaminglibmod.games.slotmachine.SlotMachineActivity;
import com.onesignal.i4_2;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import endpoint.ServerEndpoint;
import enums.EnumOrdinals;
import functions.Mapper;
import headers.HeaderListBuilder;
import language.LanguageSource;
import listeners.CountListener;
import notice.NoticeBuilder;
import ports.PortProvider;
import prefs.PreferenceUtils;
import text.EnumNames;
import ussd.UssdSender;

/**
 * One class with several roles; data's type depends on the mode or on the interface being called,
 * and a wrong pairing fails the cast.
 */
public final class BetResultCallback implements CountListener, OnCompleteListener, PortProvider, LanguageSource, Mapper{
    public int mode;
    public final Object data;
    @Override
    public final void onCount(int i){

        switch (mode){
            case 0:
                DragonTigerButtonListener listener = (DragonTigerButtonListener) data;
                // The bet goes ahead only when the coin count covers it; equal is enough.
                if ( i>=listener.activity.betAmount){
                    int soundOnOff = PreferenceUtils.getInt(listener.activity, "dragon_sound_on_off", 1);
                    if ( soundOnOff == 1) {
                        listener.activity.soundPool.play(listener.activity.shuffleSoundId, 1, 1, 0, 0, 1);
                    }
                    // The stake is taken first and the timer adds any win later, so a loss needs
                    // no further step.
                    UssdSender.updateCoins(listener.activity.betAmount * -1, listener.activity.betStep, listener.activity);
                    CountDownTimer handler = new DragonTigerCountdownTimer(this,0);
                    handler.start();
                }else{
                    NoticeBuilder notBuilder = new NoticeBuilder(listener.activity);
                    notBuilder.setTitle("Coins are little low!");
                    notBuilder.setMessage("You don't have enough coins. Earn some more!");
                    notBuilder.setGravity(Gravity.TOP);
                    notBuilder.setIcon(R.drawable.ic_info);
                    notBuilder.setBackgroundColor(R.color.blue_500);
                    notBuilder.setDuration(5000L);
                    notBuilder.show();
                }
                break;
            case 2:
                ChickenBonesActivity chckenActivity = (ChickenBonesActivity) data;
                chckenActivity.scoreLayout.setVisibility(View.VISIBLE);
                chckenActivity.scoreSpinScreen.setText(String.valueOf(i));
                break;
            default:
                SlotMachineActivity sltActivity = (SlotMachineActivity) data;
                sltActivity.scoreLayout.setVisibility(View.VISIBLE);
                sltActivity.scoreText.setText(String.valueOf(i));
        }
    }
    @Override
    public final void onComplete(Task task) {
        // Reached as the sign-out listener, where data is a LogoutDialogListener.
        Toast.makeText(((LogoutDialogListener) data).owner.activity, "Logout successful", Toast.LENGTH_SHORT).show();

        Intent intent;
        intent = new Intent(((LogoutDialogListener) data).owner.activity, MultiGameMainActivity.class);
        ((LogoutDialogListener) data).owner.activity.startActivity(intent);
        ((LogoutDialogListener) data).owner.activity.finish();

    }
    @Override
    public final String getLanguage(){
        ((com.onesignal.k_2) data).getClass();
        // Falls back to "en" when no language is stored.
        return i4_2.e(i4_2.a, "PREFS_OS_LANGUAGE", "en");
    }

    public BetResultCallback(ServerEndpoint payload) {
        this(payload,5);
        // Keeps mode 5, the same value the delegated constructor already set.
        mode=5;
    }

    @Override
    public final int getPort() {
        // Ordinal 0 maps to 443 and 1 to 80; any other ordinal throws.
        switch ( EnumOrdinals.ordinal(((ServerEndpoint) data).scheme) ) {
            case 0: return 443;
            case 1: return 80;
        }
        throw new AssertionError(EnumNames.schemeName(((ServerEndpoint) data).scheme).concat(" not handled"));
    }

    @Override
    public final Object apply(final Object object) {
        final List arr = (List) object;
        // Sorts the list in place with data as the comparator and returns the same list.
        Collections.sort(arr, (Comparator) this.data);
        return arr;
    }

    public BetResultCallback(Object data,int mode) {
        this.mode=mode;
        this.data = data;
    }

    public BetResultCallback(HeaderListBuilder pairs) {
        this.mode=6;
        List list = pairs.entries;
        // Copies the entries, so later changes to the builder are not seen here.
        data = (String[]) list.toArray(new String[list.size()]);
    }

    public BetResultCallback(HeaderListBuilder pairs,int mode) {
        this(pairs);
    }

    @Override
    public final String toString() {
        switch (mode){
            case 6:
                StringBuilder sb = new StringBuilder();
                // Entries are stored as alternating names and values
                String[] values = (String[]) data;
                // An odd trailing name is dropped: 5 entries give 2 lines.
                int pairCount = values.length / 2;
                for(int n=0;  n<pairCount;  ++n) {
                    int n2 = n * 2;
                    sb.append(n2 < values.length ? values[n2] : null);
                    sb.append(": ");
                    sb.append(n2 + 1 < values.length ? values[n2 + 1] : null);
                    sb.append("\n");
                }
                return sb.toString();
            default:
               return super.toString();
        }
    }

}
