/*
 * Sends the city's ids and package type to the package-details endpoint, then starts
 * HolidaysPackageDetailActivity with one chosen package and a web page address.
 * executeDetailRequest must be called explicitly; the HTTP task then calls onEndParsingResponse,
 * which chooses the package and calls startHolidaysPackageDetailsActivity. The address starts from
 * a stored prefix. For the B2B app it is built with the package id, the login email and the
 * version code; otherwise it is built with the package id, then Constants.APP_VERSION and the
 * version code are appended.
 */
package app.holiday.activity.holidaysearch;

import android.content.Intent;

import app.common.HttpLinks;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.holiday.HolidayCity;
import app.holiday.activity.holidaypackageDatials.HolidaysPackageDetailActivity;
import app.holiday.holidaypackagedetail.request.HolidayPackageDetailsNetworkRequestObject;
import app.holiday.holidaypackagedetail.response.HolidayPackageDetailResponseObject;
import app.holiday.holidaypackagedetail.response.PackageData;
import app.util.Constants;
import app.util.ListUtil;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.Log;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.PrefUtils;

/**
 * Requests package details for one city and opens the detail screen for the package asked for, or
 * for the first package in the response when none is named or it is not among them.
 */
public class HolidayPackageRequestHandler implements ResponseParserListener<HolidayPackageDetailResponseObject> {

    private BaseDefaultActivity activity;
    private HolidayCity holidayCity;
    /**
     * Stays null when the two-argument constructor is used; equals(null) is then false for every
     * package, so the first package is opened.
     */
    private String packageId;

    public HolidayPackageRequestHandler(BaseDefaultActivity activity, HolidayCity holidayCity){
        this.activity = activity;
        this.holidayCity = holidayCity;
    }

    public HolidayPackageRequestHandler(BaseDefaultActivity activity, HolidayCity holidayCity, String packageId){
        this(activity, holidayCity);
        this.packageId = packageId;
    }

    public void executeDetailRequest(){
        HttpRequestTask<HolidayPackageDetailResponseObject> httpRequestTask = new HttpRequestTask<>(HttpLinks.LINK.HOLIDAY_PACKAGE_DETAILS, activity, this, "");
        // The city's ids and package type are the only inputs the request is built from.
        HolidayPackageDetailsNetworkRequestObject packageDetailsReq = new HolidayPackageDetailsNetworkRequestObject(holidayCity.getCityIds(), holidayCity.getpType());
        httpRequestTask.setNameValuePairListFromNetworkRequestObject(packageDetailsReq);
        httpRequestTask.startMyTask();
    }

    @Override
    public void onEndParsingResponse(HolidayPackageDetailResponseObject holidayPackageDetailResponseObject) {
        try{
            if(holidayPackageDetailResponseObject!=null && !ListUtil.isEmpty(holidayPackageDetailResponseObject.getPackageData())){
                // The first package is the fallback, and the loop replaces it with each package
                // whose id matches, so the last match wins. For ids [A, B], packageId B opens B,
                // while a packageId of null or C opens A.
                PackageData packageData = holidayPackageDetailResponseObject.getPackageData().get(0);
                for (PackageData data : holidayPackageDetailResponseObject.getPackageData()) {
                    if (data.getPackageId() != null && data.getPackageId().equals(packageId)) packageData = data;
                }
                startHolidaysPackageDetailsActivity(packageData);
            }
        } catch (Exception e){
            // Any failure while choosing or opening the package is logged and no screen opens; a
            // null or empty response also opens nothing.
            Log.e("onEndParsingResponse", e.getMessage());
        }
    }

    private void startHolidaysPackageDetailsActivity(PackageData packageData) {
        // The stored prefix is read each time and passed to the HttpLinks builders.
        String urlForDesktopWebView = KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.HOLIDAY_DETAIL_PAGE_URL_PREFIX);

        //if B2B App
        if (AppTypeController.isB2BApp(activity.getApplicationContext()))
            urlForDesktopWebView = HttpLinks.getHolidayWebUrlForB2B(urlForDesktopWebView, packageData.getPackageId(),
                    PrefUtils.getLoginEmail(activity.getApplicationContext()), UIUtilities.getVersionCode(activity));
        else
            urlForDesktopWebView = HttpLinks.getHolidayWebUrl(urlForDesktopWebView, packageData.getPackageId()) + Constants.APP_VERSION + UIUtilities.getVersionCode(activity);

        Intent intent = new Intent(activity, HolidaysPackageDetailActivity.class);

        // The detail screen receives the city as JSON, the package name and id, the built address
        // and the whole package as JSON.
        intent.putExtra("CITY_RESULT", this.holidayCity.getJSON());
        intent.putExtra(Constants.PACKAGE_NAME, packageData.getPackageName());
        intent.putExtra(Constants.PACKAGE_ID, packageData.getPackageId());
        intent.putExtra("web_url", urlForDesktopWebView);
        intent.putExtra("holiday_package_object", packageData.getJSON());

        activity.startActivity(intent);
    }

}
