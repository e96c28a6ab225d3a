package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import capture.CaptureTask;

import com.google.protobuf.w0_2;
import com.fenrivik.NtcNcellServiceRemover.HomeActivity;
import com.fenrivik.NtcNcellServiceRemover.games.ReferFriendActivity;
import com.fenrivik.NtcNcellServiceRemover.ocrscanner.OcrCaptureActivity;
import com.fenrivik.multigaminglibmod.games.MultiGameMainActivity;
import com.onesignal.a4_2;

import common.Utils;

import form.InputFragment;

import menu.MenuEntry;

import navigation.NavigationItemView;
import navigation.NavigationMenuView;

import scan.DelayedAction;

import screen.ScreenSession;

import sheet.SheetDialog;

import ussd.UssdSender;

import widget.ExpandedViewPresenter;

/**
 * kind selects the branch in onClick and fixes how target is cast; any value above 9 is treated as
 * a capture task.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DialogController controller = (DialogController) this.target;
                Message message;
                Message toSend = null;
                // Only the button that was clicked and has a stored message gets a copy sent; the
                // original Message stays reusable for later clicks.
                if (view == controller.positiveButton && (message = controller.positiveMessage) != null) {
                    toSend = Message.obtain(message);
                } else if (view != controller.negativeButton || (message = controller.negativeMessage) == null) {
                    if (view == controller.neutralButton && (message = controller.neutralMessage) != null) {
                        toSend = Message.obtain(message);
                    }
                } else {
                    toSend = Message.obtain(message);
                }
                if (toSend != null) {
                    toSend.sendToTarget();
                }
                // Message 1 with the dialog is sent after every click, even when no button message
                // was sent.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                break;
            case 1:
                ExpandedViewPresenter presenter = ((Toolbar) this.target).d0;
                MenuEntry expandedItem = null;
                if (presenter != null) {
                    expandedItem = presenter.currentItem;
                }
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                }
                break;
            case 2:
                InputFragment inputFragment = (InputFragment) this.target;
                inputFragment.inputLayout.setError(null);
                break;
            case 3:
                ScreenSession session = (ScreenSession) this.target;
                session.state = 2;
                session.activity.finish();
                break;
            case 4:
                SheetDialog sheetDialog = (SheetDialog) this.target;
                if (sheetDialog.cancelable && sheetDialog.isShowing()) {
                    // The theme attribute is read once and cached; the Set flag stops it from
                    // overwriting a value already in place.
                    if (!sheetDialog.canceledOnTouchOutsideSet) {
                        TypedArray array = sheetDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        sheetDialog.canceledOnTouchOutside = array.getBoolean(0, true);
                        array.recycle();
                        sheetDialog.canceledOnTouchOutsideSet = true;
                    }
                    if (sheetDialog.canceledOnTouchOutside) {
                        sheetDialog.cancel();
                    }
                }
                break;
            case 5:
                com.google.android.material.datepicker.k_2 picker = (com.google.android.material.datepicker.k_2) this.target;
                int i = picker.p0;
                // Toggles between modes 1 and 2; any other mode is left unchanged.
                if (i == 2) {
                    picker.f0(1);
                } else if (i == 1) {
                    picker.f0(2);
                }
                break;
            case 6:
                MenuEntry itemData = ((NavigationItemView) view).getItemData();
                NavigationMenuView menuView = (NavigationMenuView) this.target;
                // The item is marked checked only when performing its action returns false.
                if (!menuView.menu.performItemAction(itemData, menuView.presenter, 0)) {
                    itemData.setChecked(true);
                }
                break;
            case 7:
                HomeActivity homeActivity = (HomeActivity) this.target;
                homeActivity.startActivity(new Intent(homeActivity, (Class<?>) MultiGameMainActivity.class));
                break;
            case 8:
                ReferFriendActivity referFriendActivity = (ReferFriendActivity) this.target;
                String referralCode = referFriendActivity.referralCodeText.getText().toString();
                String referralCopyId = Utils.concat("Referral code for Recharge Scanner NTC/Ncell App: ", referralCode, "\nDownload app from: https://download.example/app");
                ((ClipboardManager) referFriendActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("label", referralCopyId));
                Toast.makeText(referFriendActivity, "Referral code is copied to clipboard.", Toast.LENGTH_SHORT).show();
                Bundle bundle = new Bundle();
                bundle.putString("click_event", "refer_code_copy_click");
                referFriendActivity.analytics.logEvent(bundle, "ncellntc_click");
                break;
            case 9:
                a4_2.H(false, null);
                ((LoadingDialog) target).dismiss();
                break;
            default:
                CaptureTask captureTask = (CaptureTask) this.target;

                String pinText = ((OcrCaptureActivity) ((DelayedAction) captureTask.action).activity).pinInput.getText().toString().trim();
                // With a provider other than ncell or ntc the code stays empty and an empty string
                // is passed to the sender.
                String ussdCode = "";
                // Spaces are removed after trimming, so a PIN typed in groups like "1234 5678" is
                // sent as "12345678".
                String pin = pinText.replace(" ", "");
                OcrCaptureActivity ocrCaptureActivity = (OcrCaptureActivity) ((DelayedAction) captureTask.action).activity;
                // the recharge code prefix depends on the operator
                if (ocrCaptureActivity.provider.equalsIgnoreCase("ncell")) {
                    ussdCode = w0_2.i("902*", pin);
                } else if (ocrCaptureActivity.provider.equalsIgnoreCase("ntc")) {
                    ussdCode = w0_2.i("412*", pin);
                }
                Context applicationContext = ocrCaptureActivity.getApplicationContext();
                UssdSender.send(ocrCaptureActivity.dialer, ocrCaptureActivity, applicationContext, ussdCode);
                Toast.makeText(ocrCaptureActivity, "PIN Number: " + pin, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
