/*
 * Room-detail screen for one holiday package. It reads the package id and name from the launching
 * intent, titles the toolbar with the name and hands the rest of the work to
 * HolidayRoomDetailHandler. Results from the holiday calendar come back through onActivityResult,
 * which forwards them to that handler either as an invalid-package alert or as the picked date.
 */
package app.holiday.activity.holidaypassengerdetails;

import android.content.Intent;
import android.os.Bundle;

import app.util.Constants;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.base.ViaBaseDefaultActivity;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.ItzUtilities;

public class HolidayRoomDetailActivity extends ViaBaseDefaultActivity {

    private String packageName;
    public String packageId;
    private HolidayRoomDetailHandler holidayRoomDetailHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ItzUtilities.disableScreenRecording(this);

        setContentView(R.layout.activity_holiday_room_detail);
        // Runs before setActionBarTitle and before the handler is built, because both rely on the
        // fields it fills.
        getDataFromIntent();
        UIUtilities.setToolBar(this);
        UIUtilities.setActionBarTitle(this, packageName);

        holidayRoomDetailHandler = new HolidayRoomDetailHandler(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);

        // 830 is the holiday calendar request code
        if(830 == requestCode && data!=null && !data.getBooleanExtra("holiday_package_valid", true)){
            // The validity flag defaults to true when it is absent, so only an explicit false
            // shows the alert.
            holidayRoomDetailHandler.showAlertDialog();
        } else if(830 == requestCode && data!=null){
            // The picked date arrives in milliseconds; 0 is used when the extra is absent.
            long checkInDate = data.getLongExtra("calendarDate", 0l);
            holidayRoomDetailHandler.setpickedHolidayCheckOutDate(checkInDate);
        }
    }

    private void getDataFromIntent(){
        packageId = getIntent().getStringExtra(Constants.PACKAGE_ID);
        packageName = getIntent().getStringExtra(Constants.PACKAGE_NAME);

        // finish() only asks for the screen to close, so the rest of onCreate still runs after it.
        if(StringUtil.isNullOrEmpty(packageId))
            finish();
    }
}
