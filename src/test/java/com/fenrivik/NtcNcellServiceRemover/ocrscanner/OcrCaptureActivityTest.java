package com.fenrivik.NtcNcellServiceRemover.ocrscanner;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.NtcNcellServiceRemover.TwoSims;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OcrCaptureActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private OcrCaptureActivity scanner;

    @Before
    public void setUp() {
        TwoSims.install();
        // The camera is granted so that the text recognizer exists.
        // refusedCameraExplainsAndOffersTheSettings denies it and expects null.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    private void start(String operator, int slot) {
        Intent intent = new Intent(app, OcrCaptureActivity.class).putExtra("OPERATOR", operator).putExtra("SIMSLOT", slot);
        scanner = Robolectric.buildActivity(OcrCaptureActivity.class, intent).setup().get();
    }

    private void see(String text) {
        scanner.textRecognizer.receiveText("Rs 100", text);
        // Idles so the recognized text reaches the pin field on the main thread.
        shadowOf(getMainLooper()).idle();
    }

    private String rechargeDialled() {
        scanner.findViewById(R.id.recharge_detected_pin).performClick();
        Intent call = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Includes the slot extra, or -1 when the call carries none.
        return call.getDataString() + " slot " + call.getIntExtra("com.android.phone.extra.slot", -1);
    }

    @Test
    public void ncellCardPinIsOfferedAndRecharged() {
        start("ncell", 1);
        see("PIN 1234 5678 9012 3456 scratch");
        assertEquals("1234 5678 9012 3456", scanner.pinInput.getText().toString());
        // Spaces are dropped from the pin, the Ncell code wraps it, "#" is sent encoded as %23,
        // and the slot is the one the scanner was started with.
        assertEquals("tel:*902*1234567890123456%23 slot 1", rechargeDialled());
    }

    @Test
    public void ntcCardPinIsOfferedAndRechargedAndTextWithoutPinOffersNone() {
        start("NTC", 0);
        // For NTC this four-group text offers no pin, while the 5-6-5 group below is taken.
        see("no pin 1234 5678 9012 3456");
        assertEquals("", scanner.pinInput.getText().toString());
        see("12345 123456 12345");
        assertEquals("12345 123456 12345", scanner.pinInput.getText().toString());
        assertEquals("tel:*412*1234512345612345%23 slot 0", rechargeDialled());
    }

    @Test
    public void manualRechargeOfAnotherNcellNumber() {
        start("ncell", 1);
        scanner.findViewById(R.id.recharge_manually).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.manual_pin_number)).setText("1234567890123456");
        ((CheckBox) dialog.findViewById(R.id.checkbox_recharge_others)).setChecked(true);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.text_input_layout_other_number).getVisibility());
        ((EditText) dialog.findViewById(R.id.mobileNumber_others_recharge)).setText("9812345678");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The other number follows the pin inside the same code.
        assertEquals("tel:*902*1234567890123456*9812345678%23", shadowOf(scanner).getNextStartedActivity().getDataString());
    }

    @Test
    public void refusedCameraExplainsAndOffersTheSettings() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        start("ncell", 0);
        assertNull(scanner.textRecognizer);
        // Robolectric does not answer permission requests, so the denial is delivered by hand with
        // request code 2.
        scanner.onRequestPermissionsResult(2, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog explain = (AlertDialog) ShadowDialog.getLatestDialog();
        explain.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent intent;
        // Skips the permission requests Robolectric recorded, up to the settings screen.
        do {
            intent = shadowOf(scanner).getNextStartedActivity();
        } while (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()));
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
    }
}
