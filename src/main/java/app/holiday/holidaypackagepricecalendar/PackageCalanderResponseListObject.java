/*
 * Gson-mapped response holding a list of per-date package prices, plus the currency and the start
 * and end dates that bound the calendar. Gson fills each field from its serialized name, and the
 * getters and setters only read or replace the stored values.
 */
package app.holiday.holidaypackagepricecalendar;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

public class PackageCalanderResponseListObject extends ApiBaseResponseObject {

    @SerializedName("calanderDetails")
    private ArrayList<PackageCalanderResponseObject> calanderDetailsList = new ArrayList<>();

    @SerializedName("currency")
    private String currency;

    @SerializedName("endDate")
    Date endDate;

    @SerializedName("startDate")

    Date startDate;

    public ArrayList<PackageCalanderResponseObject> getCalanderDetailsList() {
        return calanderDetailsList;
    }

    public String getCurrency() {
        return currency;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setCalanderDetailsList(ArrayList<PackageCalanderResponseObject> calanderDetailsList) {
        this.calanderDetailsList = calanderDetailsList;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }
}
