package com.fenrivik.NtcNcellServiceRemover.ocrscanner;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenrivik.NtcNcellServiceRemover.R;
import com.google.android.gms.vision.text.TextRecognizer;

import app.listeners.DelayedAction;
import app.listeners.PermissionDialogListener;
import app.listeners.RechargeClickListener;
import app.ui.ClickHandler;
import capture.CaptureTask;

/**
 * The recharge-card scanner (extras OPERATOR and SIMSLOT): the camera reads the card, the PIN found is offered
 * and recharged on the SIM; the PIN can also be typed, for this or another number.
 */
public class OcrCaptureActivity extends AppCompatActivity {
    public String operator;
    /** The SIM slot the recharge is dialled on. */
    public int simSlot;
    public EditText pinInput;
    public TextRecognizer textRecognizer;
    public CaptureTask captureTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr_capture);
        operator = getIntent().getStringExtra("OPERATOR");
        simSlot = getIntent().getIntExtra("SIMSLOT", 0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(operator + " Recharge Scanner");
        setSupportActionBar(toolbar);
        pinInput = findViewById(R.id.detected_pin);
        captureTask = new CaptureTask(new DelayedAction(this, 13));
        findViewById(R.id.recharge_detected_pin).setOnClickListener(new ClickHandler(captureTask, 10));
        findViewById(R.id.recharge_manually).setOnClickListener(new RechargeClickListener(this, 1));
        findViewById(R.id.scan_home).setOnClickListener(new RechargeClickListener(this, 0));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
        }
    }

    public final void startCamera() {
        textRecognizer = new TextRecognizer.Builder(getApplicationContext()).build();
        textRecognizer.setProcessor(captureTask);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            new PermissionDialogListener(this, 0).onClick(null, 0);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (textRecognizer != null) {
            textRecognizer.release();
        }
    }
}
