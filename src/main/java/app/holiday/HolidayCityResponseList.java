/*
 * Wraps the holiday cities that Gson reads from the holidaySearchCityList key of an API response;
 * the getter and setter hand over that list as is.
 */
package app.holiday;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HolidayCityResponseList extends ApiBaseResponseObject {

    public ArrayList<HolidayCity> getHolidayCityList() {
        return holidayCityList;
    }

    public void setHolidayCityList(ArrayList<HolidayCity> holidayCityList) {
        this.holidayCityList = holidayCityList;
    }

    @SerializedName("holidaySearchCityList")
    ArrayList<HolidayCity> holidayCityList;
}
