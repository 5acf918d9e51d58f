/*
 * Represents one discounted flight fare both as a JSON record with keys "A" to "F" and as a row of
 * a local SQL table. getCreateQuery builds that table's schema from the static column-name fields.
 * The flightKey string is kept raw and parsed into a FlightDiscountKey only when getFlightKey is
 * called. id serves as the table's primary key and has no lettered JSON key.
 */
package app.flight.searchboxdiscounted.response;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class FlightDetail extends ApiBaseResponseObject {

    /**
     * These are non-final and are read each time getCreateQuery runs, so changing any of them
     * changes the generated schema.
     */
    public static String TABLE_NAME = "flightDetail";
    public static String COLUMN_id = "id";
    public static String COLUMN_flightKey = "flightKey";
    public static String COLUMN_carrierCode = "carrierCode";
    public static String COLUMN_isCombination = "isCombination";
    public static String COLUMN_isReturn = "isReturn";
    public static String COLUMN_fare = "fare";
    public static String COLUMN_cacheKey = "cacheKey";

    /**
     * With the current names this yields "CREATE TABLE flightDetail(id integer primary key,
     * flightKey text, carrierCode text,isCombination text,isReturn text,fare real,cacheKey text)".
     * isCombination and isReturn are text columns to match their String fields, and fare is real.
     */
    public static String getCreateQuery() {
        return "CREATE TABLE " + TABLE_NAME + "(" + COLUMN_id + " integer primary key, " + COLUMN_flightKey
                + " text, " + COLUMN_carrierCode + " text," + COLUMN_isCombination + " text," + COLUMN_isReturn + " text,"
                + COLUMN_fare + " real," + COLUMN_cacheKey + " text)";
    }

    /**
     * Stays 0 until setId is called; neither constructor assigns it.
     */
    public int id;

    @SerializedName("A")
    public String flightKey;

    @SerializedName("B")
    public String carrierCode;

    @SerializedName("C")
    public String isCombination;

    @SerializedName("D")
    public String isReturn;

    @SerializedName("E")
    public double fare;

    @SerializedName("F")
    public String cacheKey;

    public FlightDetail() {

    }

    /**
     * Parses the stored string on every call, so each call returns a new FlightDiscountKey and
     * edits to it never reach the flightKey field. A null or empty string yields a key with a null
     * carrier code and an empty flight list.
     */
    public FlightDiscountKey getFlightKey() {
        return new FlightDiscountKey(flightKey);
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public double getFare() {
        return fare;
    }

    public int getId() {
        return id;
    }

    public String getIsCombination() {
        return isCombination;
    }

    public String getIsReturn() {
        return isReturn;
    }

    /**
     * Sets every field except id, which must be assigned separately through setId.
     */
    public FlightDetail(String flightKey, String carrierCode, String isCombination, String isReturn, double fare, String cacheKey) {
        super();
        this.flightKey = flightKey;
        this.carrierCode = carrierCode;
        this.isCombination = isCombination;
        this.isReturn = isReturn;
        this.fare = fare;
        this.cacheKey = cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public void setFare(double fare) {
        this.fare = fare;
    }

    public void setFlightKey(String flightKey) {
        this.flightKey = flightKey;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCombination(String isCombination) {
        this.isCombination = isCombination;
    }

    public void setIsReturn(String isReturn) {
        this.isReturn = isReturn;
    }

}
