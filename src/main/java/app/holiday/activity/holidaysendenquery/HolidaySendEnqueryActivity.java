/*
 * Starts the holiday enquiry screen. It reads the package, city and traveller counts from the
 * launching Intent into public fields and titles the toolbar with the package name. Form work goes
 * to HolidaySendEnqueryHandler, which reads those fields when it builds the request. Intent data
 * must be read before the handler is created, and each creation tracks a transaction with the
 * package price.
 */
package app.holiday.activity.holidaysendenquery;

import android.os.Bundle;
import android.view.MenuItem;

import app.holiday.HolidayCity;
import app.util.Constants;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.EnhancedEcommerce;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.ItzUtilities;

public class HolidaySendEnqueryActivity extends BaseDefaultActivity
{
    private HolidaySendEnqueryHandler sendEnqueryHandler;
    public HolidayCity holidayCity;
    public String packageName;
    public String packageId;
    public double packagePrice;
    public String totalAdult;
    public String totalChild;
    public String totalRoom;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ItzUtilities.disableScreenRecording(this);
        setContentView(R.layout.activity_holiday_send_enquery);
        UIUtilities.setToolBar(this);
        // Must run before the title is set and the handler is built, since both use the fields it
        // fills.
        initializeDataFromIntent();
        UIUtilities.setActionBarTitle(this, packageName);

        sendEnqueryHandler = new HolidaySendEnqueryHandler(this);
        sendEnqueryHandler.initialize();
        EnhancedEcommerce.trackTransaction(this,packagePrice,0,"","","");

    }

    @Override
    public void initializeDataFromIntent()
    {
        holidayCity = Util.parseGson(getIntent().getStringExtra("CITY_RESULT"), HolidayCity.class);
        packageName =getIntent().getStringExtra(Constants.PACKAGE_NAME);
        packageId =getIntent().getStringExtra(Constants.PACKAGE_ID);
        // Defaults to 0 when the extra is absent.
        packagePrice =getIntent().getDoubleExtra("package_price",0);
        totalAdult =getIntent().getStringExtra(Constants.TOTAL_ADULT);
        totalChild =getIntent().getStringExtra(Constants.TOTAL_CHILD);
        totalRoom =getIntent().getStringExtra(Constants.NUMBER_OF_ROOM);
        // Counts are all-or-nothing: if any of the three is missing, all three are blanked, so the
        // handler sends the request without traveller counts.
        if(StringUtil.isNullOrEmpty(totalAdult) ||StringUtil.isNullOrEmpty(totalChild) ||StringUtil.isNullOrEmpty(totalRoom))
        {
            totalAdult = "";
            totalChild = "";
            totalRoom = "";
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
       return super.onOptionsItemSelected(item);
    }

}
