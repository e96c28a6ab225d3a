package com.fenrivik.NtcNcellServiceRemover;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: opens the dashboard as a fresh task and closes itself.
 */
public class RedirectActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, NewDashboardHomeScreen.class);
        // 335609856 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_NO_ANIMATION.
        intent.setFlags(335609856);
        startActivity(intent);
        finish();
    }
}
