/*
 * Wraps the home-page holiday entries and offers two static helpers over such a list. One picks a
 * single featured entry that rotates daily; the other groups entries into per-tag rows for
 * display.
 */
package app.holiday.holidaymainpage.response;

import app.common.response.ApiBaseResponseObject;
import app.util.ListUtil;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HolidayMainPageResponseList extends ApiBaseResponseObject{
    @SerializedName(value = "HolidayMainPageResponseList")
    ArrayList<HolidayMainPageResponseObject> mainPageResponseList=new ArrayList<>();

    public HolidayMainPageResponseList() {
    }

    /**
     * Returns null for an empty list. Otherwise it takes whole days since the epoch modulo the
     * list size, so day 19000 with 3 entries selects index 1.
     */
    public static HolidayMainPageResponseObject getHolidayMainPageObject(ArrayList<HolidayMainPageResponseObject> holidayMainPageResponseObjects) {
        HolidayMainPageResponseObject currentHolidaymainPage = null;
        if (!ListUtil.isEmpty(holidayMainPageResponseObjects)) {
            // Picks a different entry each day (86400000 ms per day)
            long today = System.currentTimeMillis() / 86400000L;
            long current = today % holidayMainPageResponseObjects.size();
            // The remainder can only be negative for a clock set before the epoch; that case falls
            // back to index 0.
            int currentIndex = (current >= 0) ? (int) current : 0;
            currentHolidaymainPage = holidayMainPageResponseObjects.get(currentIndex);
        }
        return currentHolidaymainPage;
    }

    /**
     * Groups entries by tag, ignoring case, and keeps groups in first-seen order. Only a non-main
     * entry can start a group, but a main entry is added to an existing group with the same tag.
     * For [X main "a", Y "a", Z main "a"] X is dropped and the result is [[Y, Z]].
     */
    public static ArrayList<ArrayList<HolidayMainPageResponseObject>> getHolidaysPageObjectList(ArrayList<HolidayMainPageResponseObject> holidayMainPageResponseObjects) {
        ArrayList<ArrayList<HolidayMainPageResponseObject>> holidaysPageObjectList=new ArrayList<>();
        for (int i=0;i<holidayMainPageResponseObjects.size();i++){
            boolean nextCall=false;
            if(!ListUtil.isEmpty(holidaysPageObjectList)){
                for(int j=0;j<holidaysPageObjectList.size();j++){
                    // A group's tag is its first element's tag; a null tag on either side throws a
                    // NullPointerException.
                    if(holidaysPageObjectList.get(j).get(0).getHolidayTag().equalsIgnoreCase(holidayMainPageResponseObjects.get(i).getHolidayTag())){
                        holidaysPageObjectList.get(j).add(holidayMainPageResponseObjects.get(i));
                        nextCall=true;
                        break;
                    }
                }
                if(nextCall){
                    continue;
                }
            }
            if(!holidayMainPageResponseObjects.get(i).getIsMain()){
                ArrayList<HolidayMainPageResponseObject> item=new ArrayList<>();
                item.add(holidayMainPageResponseObjects.get(i));
                holidaysPageObjectList.add(item);
            }
        }
        return holidaysPageObjectList;
    }

    public ArrayList<HolidayMainPageResponseObject> getMainPageResponseList() {
        return mainPageResponseList;
    }

    public void setMainPageResponseList(ArrayList<HolidayMainPageResponseObject> mainPageResponseList) {
        this.mainPageResponseList = mainPageResponseList;
    }
}
