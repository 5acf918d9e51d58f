/*
 * Gson-mapped entry of the price calendar, one date with its price and the package id, read from
 * the calanderDetails list of PackageCalanderResponseListObject.
 */
package app.holiday.holidaypackagepricecalendar;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class PackageCalanderResponseObject extends ApiBaseResponseObject {

    public Date getDate() {
        return date;
    }

    public int getPackageId() {
        return packageId;
    }

    public double getPrice() {
        return price;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @SerializedName("date")
    private Date date;

    /**
     * Primitive fields default to 0 when the payload omits price or packageId, so a zero cannot be
     * told apart from a missing value.
     */
    @SerializedName("price")

    private double price;

    @SerializedName("packageId")
    private int packageId;
}
