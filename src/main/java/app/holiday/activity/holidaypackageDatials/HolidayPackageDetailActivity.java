/*
 * Detail screen that parses a package and a city from intent JSON, titles the collapsing toolbar
 * with the package name, and hands the rest of the setup to a HolidayPackageDetailHandler. The
 * menu overrides only delegate to the base class.
 */
package app.holiday.activity.holidaypackageDatials;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.holiday.HolidayCity;
import app.holiday.holidaypackagedetail.response.PackageData;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.ItzUtilities;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class HolidayPackageDetailActivity extends BaseDefaultActivity{
    public PackageData packageData;
    public HolidayCity holidayCity;

    private HolidayPackageDetailHandler packageDetailHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ItzUtilities.disableScreenRecording(this);
        setContentView(R.layout.activity_holiday_package_details);
        UIUtilities.setToolBar(this);
        // Must run before the title and the handler, since both use the parsed fields.
        initializeDataFromIntent();
        ((CollapsingToolbarLayout)findViewById(R.id.collapsing_toolbar)).setTitle(packageData.getPackageName());
        initializeUIData();
    }

    @Override
    public void initializeDataFromIntent() {
        packageData = Util.parseGson(getIntent().getStringExtra("holiday_package_object"), PackageData.class);
        // The city is parsed from the "CITY_RESULT" extra into a public field next to the package.
        // Both fields are set before the handler is built.
        holidayCity = Util.parseGson(getIntent().getStringExtra("CITY_RESULT"), HolidayCity.class);
    }

    private void initializeUIData() {
        packageDetailHandler = new HolidayPackageDetailHandler(this);
        packageDetailHandler.initialize();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

}
