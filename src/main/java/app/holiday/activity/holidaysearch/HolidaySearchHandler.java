/*
 * Click listener shared by the home banner and the package cards. It reads the
 * HolidayMainPageResponseObject from the tapped view's tag, turns it into a HolidayCity and
 * records that city in the search history. It then opens the package list when the item has no
 * package id, or otherwise requests the details of the named package. A static helper opens the
 * package list for a city directly, with an empty tag.
 */
package app.holiday.activity.holidaysearch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.holiday.HolidayCity;
import app.holiday.activity.holidaypackages.HolidayPackagesActivity;
import app.holiday.holidaymainpage.response.HolidayMainPageResponseObject;
import app.util.StringUtil;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.PreferenceManagerHelper;

public class HolidaySearchHandler implements View.OnClickListener {

    private BaseDefaultActivity activity;

    public HolidaySearchHandler(BaseDefaultActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tapped view must carry a HolidayMainPageResponseObject as its tag; a tag of any
        // other type makes this cast throw.
        HolidayMainPageResponseObject holidayMainPageResponseObject = (HolidayMainPageResponseObject)v.getTag();
        HolidayCity holidayCity = HolidayMainPageResponseObject.getHolidayCityObject(holidayMainPageResponseObject);
        startActivity(holidayMainPageResponseObject, holidayCity);
    }

    private void startActivity(HolidayMainPageResponseObject object, HolidayCity holidayCity) {

        //ADDING PREFRENCES FOR NEXT SESSION
        PreferenceManagerHelper.putObjetToSet(activity, "holidays_search_history", holidayCity, 10);

        if(StringUtil.isNullOrEmpty(object.getPackageId())){
            // The item's sort tag is passed on to the package list as "holiday_tag".
            startHolidayPackagesActivity(holidayCity, object.getSortTag());
        }
        else{   // for desktop webview
            startDesktopWebViewActivity(object, holidayCity);
        }

    }
    private void startHolidayPackagesActivity(HolidayCity holidayCity, String tag){
        Intent intent = new Intent(activity, HolidayPackagesActivity.class);

        intent.putExtra("CITY_RESULT", holidayCity.getJSON());
        intent.putExtra("holiday_tag", tag);

        activity.startActivity(intent);
    }


    private void startDesktopWebViewActivity(HolidayMainPageResponseObject object, HolidayCity holidayCity){
        // No screen opens here; HolidayPackageRequestHandler opens the detail screen once its
        // response arrives.
        new HolidayPackageRequestHandler(activity, holidayCity, object.getPackageId()).executeDetailRequest();
    }


    //START PACKAGE DETAIL ACTIVITY WITHOPUT PACKAGE DETAIL RESPONSE
    public static void startHolidayPackageDetailFromDeeplink(Activity activity, HolidayCity holidayCity){
        // Opens the package list with an empty tag, so no detail response or main-page object is
        // needed.
        Intent intent = new Intent(activity, HolidayPackagesActivity.class);
        intent.putExtra("CITY_RESULT", holidayCity.getJSON());
        intent.putExtra("holiday_tag", "");

        activity.startActivity(intent);
    }
}
