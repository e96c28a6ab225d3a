/*
 * Binds one purchasable pack row under a heading and acts on taps. onResolved fills in the name
 * and description and colours a side strip. A card tap shows the description as a toast. The buy
 * button either dials a USSD code or sends an SMS, depending on the pack's action string. For
 * USSD, the SIM slot is found by looking up the feed's operator in the device's list of SIM
 * operators.
 */
package com.fenrivik.NtcNcellServiceRemover.ui.datavoice;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.mindorks.placeholderview.annotations.expand.ChildPosition;
import com.mindorks.placeholderview.annotations.expand.ParentPosition;

import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.NtcNcellServiceRemover.ui.datavoice.model.Feed;
import com.fenrivik.NtcNcellServiceRemover.ui.datavoice.model.Info;

import java.util.List;
import ussd.UssdSender;
import helpers.WindowHelper;
import java.util.Random;

@Layout(R.layout.feed_item)
public class InfoView {
    @View(R.id.productName)
    public TextView productName;

    @View(R.id.amount)
    public TextView amount;

    @View(R.id.decorator)
    public LinearLayout decorator;

    @View(R.id.buyButton)
    public Button buyButton;

    public Context mContext;
    public Info mInfo;
    public Feed mFeed;

    @ParentPosition
    public int mParentPosition;

    @ChildPosition
    public int mChildPosition;

    public InfoView(Context context, Info info, Feed feed){
        mContext = context;
        mInfo = info;
        mFeed = feed;
    }

    /**
     * Places a call intent for a USSD code on a chosen SIM slot. It returns silently when no app
     * handles the intent or when CALL_PHONE is not granted.
     */
    public static void dialUssdNumberwithOperatorCode(String ussdCode, Context context, int slot) {
        // Different dialer builds read the slot from different extra keys, so the same slot value
        // is written under every one of them.
        String[] simSlotName = {
                "extra_asus_dial_use_dualsim",
                "com.android.phone.extra.slot",
                "slot",
                "simslot",
                "sim_slot",
                "subscription",
                "Subscription",
                "phone",
                "com.android.phone.DialingMode",
                "simSlot",
                "slot_id",
                "simId",
                "simnum",
                "phone_type",
                "slotId",
                "slotIdx"
        };

        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.putExtra("com.android.phone.extra.slot", slot);

        for (String extraName : simSlotName) {
            intent.putExtra(extraName, slot); // 0 or 1 according to sim
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The code gets a leading star and an encoded trailing hash, so a code of "123" becomes
        // the URI "tel:*123%23". An unencoded hash would be parsed as the start of a URI fragment
        // and dropped from the number.
        intent.setData(Uri.parse("tel:" + "*" + ussdCode + Uri.encode("#")));
        intent.putExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE", slot);

        if (intent.resolveActivity(context.getPackageManager()) != null) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            context.startActivity(intent);
        }
    }

    @Click(R.id.buyButton)
    public void buyButton(){
        List<String> simOperators = WindowHelper.getSimOperators(mContext);
        String operator = mFeed.getOperator();
        // indexOf returns -1 when the feed's operator is not among the SIM operators, and that -1
        // is passed on as the slot.
        int index = simOperators.indexOf(operator);
        String action = mInfo.getAction();
        // Any action string other than "ussd" or "sms" does nothing.
        if(action.equals("ussd")){
            //make ussd request
            dialUssdNumberwithOperatorCode(mInfo.getDestination(), mContext, index);
        }else if(action.equals("sms")){
            UssdSender.sendSms(mContext, mInfo.getMessage(), mInfo.getDestination());
        }
    }

    @Click(R.id.feedCardView)
    public void onCardClick() {
        String desc = mInfo.getDesc();
        Toast.makeText(mContext, desc, Toast.LENGTH_SHORT).show();
    }

    @Resolve
    public void onResolved() {
        productName.setText(mInfo.getName());
        String desc = mInfo.getDesc();
        amount.setText(desc);
        // A colour is drawn at random from the resource array on every bind, so the same row can
        // change colour when it is rebound.
        int rowColor = mContext.getResources().getIntArray(R.array.androidcolors)[new Random().nextInt(mContext.getResources().getIntArray(R.array.androidcolors).length)];
        decorator.setBackgroundColor(rowColor);
    }
}
