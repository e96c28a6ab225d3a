/*
 * Builds one operator's home screen from the shared home_screen layout and turns tile taps into
 * actions. onCreateView inflates the layout, finds each tile, hides the other operator's
 * extra-services block, registers this fragment as the click listener, sets the greeting and a
 * banner, and finally resolves simSlot from the device's SIM operator list. onClick switches on
 * the tapped view's id to start an activity, dial a USSD string or number on simSlot, open a
 * ServiceDialogs dialog, or send an SMS. The view fields and simSlot are written in onCreateView
 * and read in onClick.
 */
package app.operator.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.fenrivik.NtcNcellServiceRemover.OperatorTabActivity;
import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.NtcNcellServiceRemover.ocrscanner.OcrCaptureActivity;
import com.fenrivik.NtcNcellServiceRemover.socialfeed.SocialMediaFeedActivity;
import com.fenrivik.NtcNcellServiceRemover.ui.datavoice.MainActivity;
import com.fenrivik.NtcNcellServiceRemover.worldcup.FirebaseUIActivity;
import com.fenrivik.multigaminglibmod.games.MultiGameMainActivity;

import ussd.UssdSender;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import services.ServiceDialogs;

import app.dashboard.AdHelper;
import helpers.WindowHelper;

/**
 * Every tile shares this object as its listener, so a new tile needs both a lookup in onCreateView
 * and a matching case in onClick; a registered tile without a case does nothing.
 */
public class NcellHomeFragment extends Fragment implements View.OnClickListener {

    public LinearLayout rechargeScanLayout;
    public LinearLayout ntcMoreServiceLayout;
    public LinearLayout checkBalanceLayout;
    public LinearLayout ownNumberLayout;
    public LinearLayout removeServiceLayout;
    public LinearLayout dataVoicePacksLayout;
    public LinearLayout takeLoanLayout;
    public LinearLayout balanceTransferLayout;
    public LinearLayout customerCareLayout;
    public LinearLayout callWaitingLayout;
    public LinearLayout callDivertLayout;
    public RelativeLayout simOwnerLayout;
    public RelativeLayout usageLayout;
    public RelativeLayout socialMediaFeedLayout;
    public TextView greetingText;

    public CardView playQuizCard;
    public CardView worldCupCard;

    public ImageView playQuizImage;

    public CardView ncellDataVoiceCard;
    public CardView ncell4gCard;
    public CardView ncellMcaCard;
    public CardView ncellRoamingCard;
    public CardView ncellInternetCard;

    /**
     * Index in the list from WindowHelper.getSimOperators where this operator was found, or -1
     * when neither string matched; the value is passed unchanged to the dial, call and dialog
     * actions, and nothing in onClick checks for -1.
     */
    public int simSlot;


    /**
     * The framework recreates fragments through a public no-argument constructor, for example
     * after a configuration change, so all state is rebuilt in onCreateView rather than passed in.
     */
    public NcellHomeFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.home_screen, container, false);


        rechargeScanLayout = view.findViewById(R.id.rechrage_scan);
        checkBalanceLayout = view.findViewById(R.id.check_balance);
        ownNumberLayout = view.findViewById(R.id.own_number);
        removeServiceLayout = view.findViewById(R.id.remove_service);

        dataVoicePacksLayout = view.findViewById(R.id.data_voice_packs);
        takeLoanLayout = view.findViewById(R.id.take_loan);
        balanceTransferLayout = view.findViewById(R.id.balance_transfer);
        customerCareLayout = view.findViewById(R.id.customer_care);

        callWaitingLayout = view.findViewById(R.id.call_waiting);
        callDivertLayout = view.findViewById(R.id.call_divert);
        simOwnerLayout = view.findViewById(R.id.sim_owner_layout);
        usageLayout = view.findViewById(R.id.usage_layout);
        socialMediaFeedLayout = view.findViewById(R.id.social_media_feed);
        playQuizImage = view.findViewById(R.id.playquiz);
        playQuizCard = view.findViewById(R.id.card_playquiz);
        worldCupCard = view.findViewById(R.id.card_worldcup);

        ntcMoreServiceLayout = view.findViewById(R.id.ntc_more_service_layout);
        LinearLayout ncellMoreServiceLayout = view.findViewById(R.id.ncell_more_service_layout);

        // home_screen contains both operators' extra-service blocks, so each fragment hides the
        // other's; here ncell_more_service_layout is left at its layout-defined visibility.
        ntcMoreServiceLayout.setVisibility(View.GONE);

        ncellDataVoiceCard = view.findViewById(R.id.ncell_check_remaining_data_voice);
        ncell4gCard = view.findViewById(R.id.ncell_4g_service);
        ncellMcaCard = view.findViewById(R.id.ncell_mca_activate);
        ncellRoamingCard = view.findViewById(R.id.ncell_international_roaming);
        ncellInternetCard = view.findViewById(R.id.ncell_internet_settings);


        //Applying Listeners
        rechargeScanLayout.setOnClickListener(this);
        // Listeners are attached before simSlot is set at the end of this method; taps are
        // delivered on the main thread only after onCreateView returns, so onClick always sees the
        // resolved slot.
        checkBalanceLayout.setOnClickListener(this);
        ownNumberLayout.setOnClickListener(this);
        removeServiceLayout.setOnClickListener(this);
        dataVoicePacksLayout.setOnClickListener(this);
        takeLoanLayout.setOnClickListener(this);
        balanceTransferLayout.setOnClickListener(this);
        customerCareLayout.setOnClickListener(this);
        callWaitingLayout.setOnClickListener(this);
        callDivertLayout.setOnClickListener(this);
        simOwnerLayout.setOnClickListener(this);
        usageLayout.setOnClickListener(this);
        socialMediaFeedLayout.setOnClickListener(this);
        playQuizImage.setOnClickListener(this);
        playQuizCard.setOnClickListener(this);
        worldCupCard.setOnClickListener(this);

        ncellDataVoiceCard.setOnClickListener(this);
        ncell4gCard.setOnClickListener(this);
        ncellMcaCard.setOnClickListener(this);
        ncellRoamingCard.setOnClickListener(this);
        ncellInternetCard.setOnClickListener(this);

        RelativeLayout relativeLayout = view.findViewById(R.id.top_relative_layout);
        int color = getResources().getColor(R.color.purple_500);
        relativeLayout.setBackgroundColor(color);


        greetingText = view.findViewById(R.id.goodmorning_title);
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        // The default covers hours 0–11, which no branch matches; with HOUR_OF_DAY in 0–23, hour 3
        // gives Good Morning, 16 Good Afternoon, 20 Good Evening and 22 Good Night.
        String greetingHour = "Good Morning!";
        if (hours >= 12 && hours < 17) {
            greetingHour = "Good Afternoon!";
        } else if (hours >= 17 && hours < 21) {
            greetingHour = "Good Evening!";
        } else if (hours >= 21 && hours < 24) {
            greetingHour = "Good Night!";
        }

        greetingText.setText(greetingHour);

        // randomly pick one of the two banner variants
        if (new Random().nextInt(2) + 1 == 1) {
            // nextInt(2) yields 0 or 1, so the sum is 1 or 2 and each banner helper is picked with
            // roughly even odds.
            AdHelper.addBannerAd(requireContext(), view);
        } else {
            AdHelper.addSecondBannerAd(requireContext(), view);
        }

        // look up the SIM slot by operator code first, then by operator name
        ArrayList<String> simOperatorArray = WindowHelper.getSimOperators(requireContext());
        // indexOf uses exact, case-sensitive equals and returns the first match; e.g. a list ["x",
        // "42902"] gives 1, and a list holding neither string leaves -1.
        int index = simOperatorArray.indexOf("42902");

        if (index == -1) {
            index = simOperatorArray.indexOf("Ncell");
        }
        simSlot = index;


        return view;
    }


    /**
     * v.getId() selects the action; an id with no case falls out of the switch with no effect.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // The scanner receives both the operator key and the slot, whereas the packs screen
            // below receives only the operator key.
            case R.id.rechrage_scan:
                Intent scanintent = new Intent(requireContext(), OcrCaptureActivity.class);
                scanintent.putExtra("OPERATOR", "ncell");
                scanintent.putExtra("SIMSLOT", simSlot);
                startActivity(scanintent);
                break;
            case R.id.check_balance:
                // requireContext throws IllegalStateException if the fragment is not attached; the
                // USSD helper also gets getActivity, which is null in that state.
                UssdSender.dialUssd(simSlot, getActivity(), requireContext(), "901");
                break;
            case R.id.own_number:
                UssdSender.dialUssd(simSlot, getActivity(), requireContext(), "903");
                break;
            case R.id.data_voice_packs:
                startActivity(new Intent(requireContext(), MainActivity.class).putExtra("OPERATOR", "ncell"));
                break;
            case R.id.remove_service:
                Intent serviceIntent = new Intent(requireContext(), OperatorTabActivity.class);
                startActivity(serviceIntent);
                break;
            case R.id.take_loan:
                // The loan dialog gets the lower-case label and the transfer dialog the upper-case
                // one; each call keeps its own form.
                ServiceDialogs.showLoan(simSlot, getActivity(), requireContext(), "9988", "ncell");
                break;
            case R.id.balance_transfer:
                ServiceDialogs.showBalanceTransfer(simSlot, getActivity(), requireContext(), "17122", "NCELL");
                break;
            case R.id.customer_care:
                UssdSender.callNumber(simSlot, getActivity(), requireContext(), "9005");
                break;
            case R.id.call_divert:
                ServiceDialogs.callDivert(simSlot, getActivity(), requireContext());
                break;
            case R.id.call_waiting:
                ServiceDialogs.callWaiting(simSlot, getActivity(), requireContext());
                break;
            case R.id.sim_owner_layout:
                UssdSender.dialUssd(simSlot, getActivity(), requireContext(), "9966");
                break;
            case R.id.usage_layout:
                UssdSender.dialUssd(simSlot, getActivity(), requireContext(), "900*1*4");
                break;
            case R.id.social_media_feed:
                Intent socialFeedintent = new Intent(requireContext(), SocialMediaFeedActivity.class);
                startActivity(socialFeedintent);
                break;
            // The quiz image and its card share this case, so either tap opens the same game
            // activity.
            case R.id.playquiz:
            case R.id.card_playquiz:
                Intent playQuizintent = new Intent(requireContext(), MultiGameMainActivity.class);
                startActivity(playQuizintent);
                break;
            case R.id.card_worldcup:
                Intent worldcupintent = new Intent(requireContext(), FirebaseUIActivity.class);
                startActivity(worldcupintent);
                break;
            // sendSms takes only the context, body and destination, so the SMS cards ignore
            // simSlot; this one sends the body "Status" to 17123.
            case R.id.ncell_check_remaining_data_voice:
                UssdSender.sendSms(requireContext(), "Status", "17123");
                break;
            case R.id.ncell_4g_service:
                UssdSender.dialUssd(simSlot, getActivity(), requireContext(), "324");
                break;
            case R.id.ncell_mca_activate:
                UssdSender.sendSms(requireContext(), "A", "9191");
                break;
            case R.id.ncell_international_roaming:
                UssdSender.dialUssd(simSlot, getActivity(), requireContext(), "17129");
                break;
            case R.id.ncell_internet_settings:
                UssdSender.sendSms(requireContext(), "ALL", "9595");
                break;


        }
    }
}
