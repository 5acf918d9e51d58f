/*
 * Parses the reply to a hotel promo voucher check. Gson fills the message, status, offer amount,
 * offer type and miles from the named JSON keys, and callers read them through the getters.
 */
package app.hotel.hotelfinalbooking.response;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class HotelVoucherResponseObject extends ApiBaseResponseObject {

    /**
     * Gson skips static fields by default, so this action identifier is not part of the parsed
     * JSON.
     */
    public static final String ACTION_ID = "VALIDATE_HOTEL_PROMO_VOUCHER";

    @SerializedName("message")
    private String message;

    /**
     * A primitive double, so it reads 0.0 when the key is missing, while the String fields stay
     * null.
     */
    @SerializedName("miles")
    public double miles;

    @SerializedName("offerAmount")
    private String offerAmount;

    @SerializedName("offerType")
    private String offerType;

    @SerializedName("status")
    private String status;

    public HotelVoucherResponseObject() {}

    public String getMessage() {
        return message;
    }

    public double getMiles() {
        return miles;
    }

    public String getOfferAmount() {
        return offerAmount;
    }

    public String getOfferType() {
        return offerType;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMiles(double miles) {
        this.miles = miles;
    }

    public void setOfferAmount(String offerAmount) {
        this.offerAmount = offerAmount;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
