/*
 * Package detail screen backed by a web page. It reads the page URL, the package JSON and the raw
 * city JSON from the intent extras, then builds a HolidaysPackageDetailHandler that binds the
 * views and loads the page. It also records a detail-view tracking event with the package's total
 * price, and it styles and titles the collapsing toolbar.
 */
package app.holiday.activity.holidaypackageDatials;

import android.os.Bundle;

import app.holiday.holidaypackagedetail.response.PackageData;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.EnhancedEcommerce;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.ItzUtilities;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class HolidaysPackageDetailActivity extends BaseDefaultActivity {
    public PackageData  packageData;
    public String cityJson;
    public String	url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ItzUtilities.disableScreenRecording(this);
        setContentView (R.layout.activity_holidays_package_detail);

        UIUtilities.setToolBar(this);
        initalizeDataFromIntent();

        // No reference is kept. The constructor binds views and registers listeners, and those
        // listeners hold the handler.
        new HolidaysPackageDetailHandler(this, packageData);
        // Falls back to a price of 0.0 when the package or its price details are missing.
        if(packageData!=null&&packageData.getPriceDetails()!=null)
             EnhancedEcommerce.trackDetails(HolidaysPackageDetailActivity.this, packageData.getPriceDetails().getTotalPackagePrice());
        else
            EnhancedEcommerce.trackDetails(HolidaysPackageDetailActivity.this, 0.0);

        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout)findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(android.R.style.TextAppearance);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(android.R.style.TextAppearance);

        collapsingToolbarLayout.setTitle(packageData.getPackageName());

    }

    private void initalizeDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        url = (String) bundle.get("web_url");
        String packageDataJson = bundle.getString("holiday_package_object");
        // Kept as the raw string so the handler can pass it on unchanged as an extra to the
        // enquiry screen.
        cityJson = bundle.getString("CITY_RESULT");
        packageData = Util.parseGson(packageDataJson, PackageData.class);
    }
}
