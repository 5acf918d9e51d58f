/*
 * Carries the amount fields of a hotel booking reply, parsed by Gson from the named JSON keys. The
 * same type serves both a whole booking and each room in it. Every amount is a String, so nothing
 * here sums, taxes or converts, and callers must parse the values before doing arithmetic.
 */
package app.hotel.hotelfinalbooking.response;

import com.google.gson.annotations.SerializedName;

public class HotelRoomPricing {

    /**
     * The rate is kept as sent; nothing in this class multiplies it by nights or rooms.
     */
    @SerializedName("perRoomPerNightRate")
    private String perRoomPerNightRate;

    @SerializedName("pricingType")
    private String pricingType;

    @SerializedName("totalNetPrice")
    private String totalNetPrice;

    @SerializedName("totalPrice")
    private String totalPrice;

    @SerializedName("totalServiceTax")
    private String totalServiceTax;

    @SerializedName("totalTaxes")
    private String totalTaxes;

    /**
     * Empty constructor for Gson; every field starts null.
     */
    public HotelRoomPricing() {}

    public String getPerRoomPerNightRate() {
        return perRoomPerNightRate;
    }

    public String getPricingType() {
        return pricingType;
    }

    public String getTotalNetPrice() {
        return totalNetPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTotalServiceTax() {
        return totalServiceTax;
    }

    public String getTotalTaxes() {
        return totalTaxes;
    }

    public void setPerRoomPerNightRate(String perRoomPerNightRate) {
        this.perRoomPerNightRate = perRoomPerNightRate;
    }

    public void setPricingType(String pricingType) {
        this.pricingType = pricingType;
    }

    public void setTotalNetPrice(String totalNetPrice) {
        this.totalNetPrice = totalNetPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalServiceTax(String totalServiceTax) {
        this.totalServiceTax = totalServiceTax;
    }

    public void setTotalTaxes(String totalTaxes) {
        this.totalTaxes = totalTaxes;
    }
}
