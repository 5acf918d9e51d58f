/*
 * Holds one blackout range that Gson reads as Date values and returns as display text: the getters
 * format, the setters store raw dates.
 */
package app.holiday.holidaypackagedetail.response;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BlackOutDate extends ApiBaseResponseObject {

    @SerializedName("fromDate")
    private Date fromDate;

    @SerializedName("toDate")
    private Date toDate;

    public String getFromDate() {
        // A new formatter on each call gives the short weekday, then day and short month joined by
        // a hyphen, in the default locale; year and time are dropped.
        SimpleDateFormat format = new SimpleDateFormat("EE, dd-MMM");
        return format.format(fromDate);
    }

    public String getToDate() {
        SimpleDateFormat format = new SimpleDateFormat("EE, dd-MMM");
        return format.format(toDate);
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }
}
