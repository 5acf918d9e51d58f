/*
 * Sets up the beneficiary screen: blocks screen recording, wires the header's back image and
 * title, then attaches AddBeneficiaryPagerAdapter to the ViewPager and lets the TabLayout mirror
 * its pages, with each tab drawn by the adapter's own view. Other code moves between tabs through
 * switchToPage, which needs onCreate to have run first.
 */
package com.bravano.itzswipe.beneficiary;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.Utils.ItzUtilities;
import com.google.android.material.tabs.TabLayout;

/**
 * Beneficiaries: the "Add New Payee" and "Payee List" tabs (AddBeneficiaryPagerAdapter).
 */
public class AddBeneficiaryActivity extends AppCompatActivity {

    /**
     * Set in onCreate; switchToPage relies on it being assigned.
     */
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ItzUtilities.disableScreenRecording(this);
        setContentView(R.layout.activity_add_beneficiary);
        ImageView imgBack = findViewById(R.id.imgback);
        imgBack.setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.txttitle_header)).setText(R.string.add_beneficiary);
        AddBeneficiaryPagerAdapter adapter = new AddBeneficiaryPagerAdapter(getSupportFragmentManager(), this);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager builds one tab per adapter page, so the custom views can only be set
        // after it, and getTabAt stays in range because i is below getTabCount.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }
    }

    /**
     * Shows the tab at position (0 add a payee, 1 the payee list).
     */
    public void switchToPage(int position) {
        viewPager.setCurrentItem(position);
    }
}
