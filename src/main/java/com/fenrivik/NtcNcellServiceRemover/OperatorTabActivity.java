package com.fenrivik.NtcNcellServiceRemover;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.operator.home.SimSlotPagerAdapter;

/**
 * Both operators' service lists side by side, one page each (Ncell, NTC).
 */
public class OperatorTabActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_tab);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Operator Services");
        setSupportActionBar(toolbar);
        ViewPager pager = findViewById(R.id.operator_pager);
        pager.setAdapter(new SimSlotPagerAdapter(getSupportFragmentManager(), 0, 2));
    }
}
