/*
 * Fetches the per-date prices of one holiday package and passes them, with a minimum and maximum
 * date, to the activity's calendar picker. Constructing the handler is enough to send the request,
 * and the HTTP task then calls back onEndParsingResponse. That method builds a date-to-price map
 * through getDateMinPriceMap, works out the date bounds and calls initCalendarPickerView. The
 * activity must also be a CalendarPickerActivity; if it is not, the cast throws, the exception is
 * caught and no calendar is set up.
 */
package app.holiday.activity.holidaypassengerdetails;

import app.common.HttpLinks;
import app.holiday.holidaypackagepricecalendar.HolidayPriceCalendarNetworkRequestObject;
import app.holiday.holidaypackagepricecalendar.PackageCalanderResponseListObject;
import app.holiday.holidaypackagepricecalendar.PackageCalanderResponseObject;
import app.util.DateUtil;
import app.util.ListUtil;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.calendar.CalendarPickerActivity;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HolidayPriceCalendarHandler implements ResponseParserListener<PackageCalanderResponseListObject>{
    BaseDefaultActivity activity;
    String packageId;

    public HolidayPriceCalendarHandler(BaseDefaultActivity activity, String packageId){
        this.activity = activity;
        this.packageId = packageId;
        // The request starts inside the constructor, so both fields are assigned before it runs,
        // and each new handler sends a new request.
        executeHolidayPriceMapRequest();
    }

    public void executeHolidayPriceMapRequest(){
        // This handler is registered as the listener, so the parsed list comes back through
        // onEndParsingResponse.
        HttpRequestTask<PackageCalanderResponseListObject> requestTask = new HttpRequestTask<PackageCalanderResponseListObject>(HttpLinks.LINK.HOLIDAY_PACKAGE_PRICE_CALENDAR, activity, this, "");
        HolidayPriceCalendarNetworkRequestObject request = new HolidayPriceCalendarNetworkRequestObject(packageId);
        requestTask.setNameValuePairListFromNetworkRequestObject(request);
        requestTask.startMyTask();
    }

    @Override
    public void onEndParsingResponse(PackageCalanderResponseListObject calanderResponseListObject) {
        // A null response or an empty details list leaves the picker untouched.
        if(calanderResponseListObject!=null && !ListUtil.isEmpty(calanderResponseListObject.getCalanderDetailsList())){
           try{
               Calendar maxCal = Calendar.getInstance();
               Calendar minCal = Calendar.getInstance();
               if(calanderResponseListObject.getEndDate()!=null && calanderResponseListObject.getStartDate()!=null){
                   // One day (24*60*60*1000 = 86,400,000 ms) is added to the end date, so the
                   // range reaches a day past it; an end at midnight on the 10th gives a maximum
                   // at midnight on the 11th.
                   maxCal.setTimeInMillis(calanderResponseListObject.getEndDate().getTime()+24*60*60*1000);
                   minCal.setTimeInMillis(calanderResponseListObject.getStartDate().getTime());
               }
               else {
                   //Set min and max dates manually.
                   maxCal.set(Calendar.MONTH, Calendar.JULY);
                   // Without both dates, each Calendar keeps the current day and year and changes
                   // only its month, so the range runs from January to July of this year.
                   minCal.set(Calendar.MONTH, Calendar.JANUARY);
               }

               ((CalendarPickerActivity)activity).initCalendarPickerView(getDateMinPriceMap(calanderResponseListObject.getCalanderDetailsList()), minCal, maxCal);
           } catch (Exception e){
               //Do Nothing
           }
        }
    }

    /**
     * Maps each formatted date to its price as text, so a price of 12500 becomes "12500". Entries
     * with a null date are skipped. When two entries give the same date string, the later one
     * overwrites the earlier. An empty list gives Collections.emptyMap(), which cannot be
     * modified.
     */
    public static Map<String, String> getDateMinPriceMap(List<PackageCalanderResponseObject> list){
        if(!ListUtil.isEmpty(list)){
            Map<String, String> map = new HashMap<>();
            for(PackageCalanderResponseObject object : list){
                if(object.getDate()!=null){
                    map.put(DateUtil.getDateForViaApi(object.getDate().getTime()), "" + object.getPrice());
                }
            }
            return map;
        }
        return Collections.emptyMap();
    }
}
