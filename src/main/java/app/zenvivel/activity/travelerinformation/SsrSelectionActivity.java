/*
 * Hosts the add-on selection screen, made of a tab pager of pages from SSRPagerAdapter, a price
 * line and a done button. onCreate reads the selection maps and a repricing response from the
 * launching intent, wires the done button, builds the tabs and shows the current add-on total.
 * showSSRPrice recomputes ssrPrice from priceMap and shows or hides the price line. Done returns
 * the maps and ssrPrice as RESULT_OK extras, while back returns RESULT_CANCELED with an empty
 * intent.
 */
package app.zenvivel.activity.travelerinformation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.common.PreferenceKey;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.google.android.material.tabs.TabLayout;
import com.pelvevan.uapi.flight.review.FlightReviewResponse;
import com.pelvevan.uapi.flight.ssr.v2.SelectedSSRTypeData;

import java.util.HashMap;

public class SsrSelectionActivity extends BaseDefaultActivity {
    ViewPager viewPager;
    public Button doneButton;
    public TextView tvPriceView;
    public HashMap<String, Object> selectedMap = new HashMap<>();
    public HashMap<String, Double> priceMap = new HashMap<>();
    /**
     * Holds the last sum from showSSRPrice, and stays 0 if that never ran.
     */
    public double ssrPrice;
    public HashMap<Integer, HashMap<String, String>> selectedSeats = new HashMap<>();
    public HashMap<String, SelectedSSRTypeData> selectedSSRTypeMap = new HashMap<>();
    public FlightReviewResponse apResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssr);
        bindViews();
        UIUtilities.setToolBar(this);
        UIUtilities.setActionBarTitle(this, R.string.select_add_ons_title);
        // getSerializableExtra returns null for an absent extra, so these assignments can replace
        // the empty initial maps with null.
        selectedMap = (HashMap<String, Object>) getIntent().getSerializableExtra("passengerSsrMap");
        priceMap = (HashMap<String, Double>) getIntent().getSerializableExtra("ssr_price_map");
        selectedSeats = (HashMap<Integer, HashMap<String, String>>) getIntent().getSerializableExtra("selected_seats");
        // The review response arrives as a JSON string and is parsed into FlightReviewResponse.
        apResponse = Util.parseGson(FlightReviewResponse.class, getIntent().getStringExtra("flightRepricingResult"));
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToUITracker("Done Pressed");
                Intent intent = new Intent();
                intent.putExtra("passengerSsrMap", selectedMap);
                intent.putExtra("ssr_price_map", priceMap);
                // Sends whatever ssrPrice was last computed, not a fresh sum of priceMap.
                intent.putExtra("total_price_ssr", ssrPrice);
                intent.putExtra("selected_seats", selectedSeats);
                intent.putExtra("seleceted_ssr", selectedSSRTypeMap);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        init();
        // The null check covers a launch without "ssr_price_map", and an empty map leaves the
        // price line in its layout default.
        if (priceMap != null && !priceMap.isEmpty()) {
            showSSRPrice();
        }

    }


    private void bindViews() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        doneButton = (Button) findViewById(R.id.bSSRDone);
        tvPriceView = (TextView) findViewById(R.id.tvPriceView);
    }

    public void init() {
        // The adapter gets the support fragment manager, through which it manages the tab pages.
        SSRPagerAdapter adapter = new SSRPagerAdapter(getSupportFragmentManager(), getApplicationContext());
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Use the adapter's custom view for each tab
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }

    }

    @Override
    public void onBackPressed() {
        addToUITracker("Back Pressed");
        // Cancels without returning any selections.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * Sums priceMap from scratch; entries 450.0 and 300.0 show 750.0 formatted in the current
     * currency, and a total of 0 hides the line.
     */
    public void showSSRPrice() {
        ssrPrice = 0;
        for (String s : priceMap.keySet()) {
            ssrPrice = ssrPrice + priceMap.get(s).doubleValue();
        }
        if (ssrPrice > 0.0) {
            tvPriceView.setText(Util.formatPrice(ssrPrice + "", getCurrencyObject(), PreferenceManagerHelper.getInt(this, PreferenceKey.COUNTRY_CODE_BIT, 0)));
            tvPriceView.setVisibility(View.VISIBLE);
        } else {
            tvPriceView.setVisibility(View.GONE);
        }
    }

}
