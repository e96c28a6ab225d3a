package com.fenrivik.NtcNcellServiceRemover;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.operator.home.NcellHomeFragment;
import app.operator.home.NtcHomeFragment;

/**
 * The full service list of one operator (extras OPERATOR and SIMSLOT): the Ncell or the NTC home screen.
 */
public class MoreServicesActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_services);
        String operator = getIntent().getStringExtra("OPERATOR");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(operator + " Services");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            Fragment home = "ncell".equalsIgnoreCase(operator) ? new NcellHomeFragment() : new NtcHomeFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.more_services_container, home).commit();
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
