/*
 * Builds the second operator's home screen on the same home_screen layout and maps each tile tap
 * to an action. onCreateView inflates the layout, finds the common tiles and this operator's nine
 * extra cards, hides the other operator's block and the usage row, registers this fragment as the
 * one click listener, then sets the header color, greeting and a banner before resolving simSlot
 * from the SIM operator list. onClick dispatches on the tapped view's id: activities get operator
 * extras, USSD and call actions get simSlot, and the SMS cards get only a body and destination.
 * The fields and simSlot are set in onCreateView and read in onClick.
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
 * One listener serves all tiles, so each tile needs a lookup and listener in onCreateView plus a
 * case in onClick.
 */
public class NtcHomeFragment extends Fragment implements View.OnClickListener {

    public LinearLayout rechargeScanLayout;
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

    public CardView ntcDataVoiceCard;
    public CardView ntc4gCard;
    public CardView postpaidIsdCard;
    public CardView ntcMcaActivateCard;
    public CardView ntcMcaDeactivateCard;
    public CardView landlineInquiryCard;
    public CardView gsmPukCard;
    public CardView securityCodeCard;
    public CardView landlineBillAmountCard;


    /**
     * Holds the first matching index from the SIM operator list, or -1 if neither the operator
     * code nor name is present; it is stored without any check.
     */
    public int simSlot;


    /**
     * Kept public and empty because fragments are re-created through their no-argument
     * constructor; every field is filled later in onCreateView.
     */
    public NtcHomeFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // The layout is shared with the other operator's fragment, so visibility changes below
        // decide which parts show.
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

        LinearLayout ntcMoreServiceLayout = view.findViewById(R.id.ntc_more_service_layout);
        LinearLayout ncellMoreServiceLayout = view.findViewById(R.id.ncell_more_service_layout);

        // Hides the other operator's extra-service block; ntc_more_service_layout keeps its
        // layout-defined visibility.
        ncellMoreServiceLayout.setVisibility(View.GONE);

        ntcDataVoiceCard = view.findViewById(R.id.check_remaining_data_voice);
        ntc4gCard = view.findViewById(R.id.service_4g);
        postpaidIsdCard = view.findViewById(R.id.postpaid_isd);
        ntcMcaActivateCard = view.findViewById(R.id.mca_activate);
        ntcMcaDeactivateCard = view.findViewById(R.id.mca_deactivate);
        landlineInquiryCard = view.findViewById(R.id.landline_inquiry);
        gsmPukCard = view.findViewById(R.id.gsm_puk);
        securityCodeCard = view.findViewById(R.id.security_code);
        landlineBillAmountCard = view.findViewById(R.id.landline_bill_amount);

        // The usage row is hidden and, unlike the other shared tiles, gets no listener; onClick
        // has no case for its id.
        usageLayout.setVisibility(View.GONE);

        //Applying Listeners
        rechargeScanLayout.setOnClickListener(this);
        // Clicks reach onClick only after this method returns, on the main thread, so simSlot is
        // already assigned by then even though it is set last.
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
        socialMediaFeedLayout.setOnClickListener(this);
        playQuizImage.setOnClickListener(this);
        playQuizCard.setOnClickListener(this);
        worldCupCard.setOnClickListener(this);

        ntcDataVoiceCard.setOnClickListener(this);
        ntc4gCard.setOnClickListener(this);
        postpaidIsdCard.setOnClickListener(this);
        ntcMcaActivateCard.setOnClickListener(this);
        ntcMcaDeactivateCard.setOnClickListener(this);
        landlineInquiryCard.setOnClickListener(this);
        gsmPukCard.setOnClickListener(this);
        securityCodeCard.setOnClickListener(this);
        landlineBillAmountCard.setOnClickListener(this);

        RelativeLayout relativeLayout = view.findViewById(R.id.top_relative_layout);
        // Only the header color resource differs from the other fragment's setup here.
        int color = getResources().getColor(R.color.blue_800);
        relativeLayout.setBackgroundColor(color);

        greetingText = view.findViewById(R.id.goodmorning_title);
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        // Hours 0–11 keep this default since no branch covers them; e.g. 11 stays Good Morning, 12
        // becomes Good Afternoon, 17 Good Evening and 21 Good Night.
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
            // nextInt(2) + 1 is 1 or 2, so each helper runs with about equal chance.
            AdHelper.addBannerAd(requireContext(), view);
        } else {
            AdHelper.addSecondBannerAd(requireContext(), view);
        }

        // look up the SIM slot by operator code first, then by operator name
        ArrayList<String> simOperatorArray = WindowHelper.getSimOperators(requireContext());
        // Exact equals matching means the name fallback is tried only when the code string is
        // absent; e.g. ["42901", "Namaste"] gives 0 from the first lookup.
        int index = simOperatorArray.indexOf("42901");

        if (index == -1) {
            index = simOperatorArray.indexOf("Namaste");
        }
        simSlot = index;


        return view;
    }


    /**
     * Ids without a case simply leave the switch, so a tile registered above with no case does
     * nothing.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.rechrage_scan:
                // Passes the operator key and simSlot as extras; the slot may be -1 if no SIM
                // matched.
                Intent scanintent = new Intent(requireContext(), OcrCaptureActivity.class);
                scanintent.putExtra("OPERATOR", "ntc");
                scanintent.putExtra("SIMSLOT", simSlot);
                startActivity(scanintent);
                break;
            case R.id.check_balance:
                // USSD actions take simSlot, the activity and a context; requireContext throws if
                // the fragment is not attached.
                UssdSender.dialUssd(simSlot, getActivity(), requireContext(), "400");
                break;
            case R.id.own_number:
                UssdSender.dialUssd(simSlot, getActivity(), requireContext(), "9");
                break;
            case R.id.data_voice_packs:
                startActivity(new Intent(requireContext(), MainActivity.class).putExtra("OPERATOR", "ntc"));
                break;
            case R.id.remove_service:
                Intent serviceIntent = new Intent(requireContext(), OperatorTabActivity.class);
                startActivity(serviceIntent);
                break;
            case R.id.take_loan:
                // The loan dialog gets this operator's number and a lower-case label, the transfer
                // dialog an upper-case one.
                ServiceDialogs.showLoan(simSlot, getActivity(), requireContext(), "1477", "ntc");
                break;
            case R.id.balance_transfer:
                ServiceDialogs.showBalanceTransfer(simSlot, getActivity(), requireContext(), "422", "NTC");
                break;
            case R.id.customer_care:
                // Customer care uses callNumber rather than a USSD dial.
                UssdSender.callNumber(simSlot, getActivity(), requireContext(), "1498");
                break;
            case R.id.call_divert:
                ServiceDialogs.callDivert(simSlot, getActivity(), requireContext());
                break;
            case R.id.call_waiting:
                ServiceDialogs.callWaiting(simSlot, getActivity(), requireContext());
                break;
            case R.id.sim_owner_layout:
                UssdSender.dialUssd(simSlot, getActivity(), requireContext(), "922");

                break;
            case R.id.social_media_feed:
                Intent socialFeedintent = new Intent(requireContext(), SocialMediaFeedActivity.class);
                startActivity(socialFeedintent);
                break;
            // Image and card both fall into this case, so either opens the same game activity.
            case R.id.playquiz:
            case R.id.card_playquiz:
                Intent playQuizintent = new Intent(requireContext(), MultiGameMainActivity.class);
                startActivity(playQuizintent);
                break;
            case R.id.card_worldcup:
                Intent worldCupIntent = new Intent(requireContext(), FirebaseUIActivity.class);
                startActivity(worldCupIntent);
                break;
            // The USSD strings are passed as written, including their star-separated parts.
            case R.id.check_remaining_data_voice:
                UssdSender.dialUssd(simSlot, getActivity(), requireContext(), "1415*55");
                break;
            case R.id.service_4g:
                UssdSender.dialUssd(simSlot, getActivity(), requireContext(), "444");
                break;

            case R.id.postpaid_isd:
                UssdSender.dialUssd(simSlot, getActivity(), requireContext(), "331*0000");
                break;

            case R.id.mca_activate:
                UssdSender.dialUssd(simSlot, getActivity(), requireContext(), "1400*1");
                break;

            case R.id.mca_deactivate:
                UssdSender.dialUssd(simSlot, getActivity(), requireContext(), "1400*2");
                break;
            case R.id.landline_inquiry:
                // Landline inquiry places a call through callNumber, like customer care.
                UssdSender.callNumber(simSlot, getActivity(), requireContext(), "197");
                break;
            case R.id.gsm_puk:
                // The PUK and security-code cards both send to 1415 and differ only by body, "PUK"
                // or "SCODE"; sendSms takes no simSlot.
                UssdSender.sendSms(requireContext(), "PUK", "1415");
                break;
            case R.id.security_code:
                UssdSender.sendSms(requireContext(), "SCODE", "1415");
                break;
            case R.id.landline_bill_amount:
                // Unlike the other ServiceDialogs calls, this one takes no simSlot.
                ServiceDialogs.landlineBill(getActivity(), requireContext(), "NTC");
                break;

        }
    }
}
