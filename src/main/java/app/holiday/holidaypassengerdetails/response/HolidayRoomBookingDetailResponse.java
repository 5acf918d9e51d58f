/*
 * Gson-mapped booking detail for a holiday package: the package data, per-room details, and price
 * components (discount, taxes, surcharge, total) with passenger and room counts. Most getters
 * return stored values; three are derived. getTotalRooms counts roomDetails, and
 * getTotalPriceWithoutTaxes and getTotalTaxes combine totalPrice with serviceTax and
 * swachBharatTax.
 */
package app.holiday.holidaypassengerdetails.response;

import app.common.response.ApiBaseResponseObject;
import app.holiday.holidaypackagedetail.response.PackageData;
import app.util.ListUtil;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HolidayRoomBookingDetailResponse extends ApiBaseResponseObject {

    @SerializedName("packageData")
    private PackageData packageData;

    @SerializedName("roomDetails")
    private ArrayList<RoomDetail> roomDetails = new ArrayList<>();

    @SerializedName("discount")
    private double discount;

    @SerializedName("serviceTax")
    private double serviceTax;

    @SerializedName("surcharge")
    private double surcharge;

    @SerializedName("swachBharatTax")
    private double swachBharatTax;

    @SerializedName("totalAdults")
    private int totalAdults;

    @SerializedName("totalChild")
    private int totalChild;

    @SerializedName("totalInfant")
    private int totalInfant;

    @SerializedName("totalPrice")
    private double totalPrice;

    /**
     * Filled from the payload or by setTotalRooms, but no getter reads it; room counts come from
     * roomDetails instead.
     */
    @SerializedName("totalRooms")
    private int totalRooms;

    @SerializedName("travelDate")
    private String travelDate;

    //utility
    public int getTotalRooms() {
        // A response with three RoomDetail entries gives 3 whatever totalRooms holds, and an empty
        // list gives 0.
        return (ListUtil.isEmpty(roomDetails) ? 0 : roomDetails.size());
    }

    //getter

    public double getDiscount() {
        return discount;
    }

    public PackageData getPackageData() {
        return packageData;
    }

    public ArrayList<RoomDetail> getRoomDetails() {
        return roomDetails;
    }

    public double getServiceTax() {
        return serviceTax;
    }

    public double getSurcharge() {
        return surcharge;
    }

    public double getSwachBharatTax() {
        return swachBharatTax;
    }

    public int getTotalAdults() {
        return totalAdults;
    }

    public int getTotalChild() {
        return totalChild;
    }

    public int getTotalInfant() {
        return totalInfant;
    }

    public double getTotalPrice() {
        return this.totalPrice;
    }

    public double getTotalPriceWithoutTaxes() {
        // Only the two taxes are removed; discount and surcharge stay in. With totalPrice 10000,
        // serviceTax 1400 and swachBharatTax 50 the result is 10000 - 1450 = 8550.
        return totalPrice - (serviceTax + swachBharatTax);
    }

    public double getTotalTaxes(){
        // Sums the same two components subtracted above, so getTotalPriceWithoutTaxes() +
        // getTotalTaxes() equals getTotalPrice() up to floating-point rounding.
        return serviceTax + swachBharatTax;
    }

    public String getTravelDate() {
        return travelDate;
    }

    //setter
    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setPackageData(PackageData packageData) {
        this.packageData = packageData;
    }

    public void setRoomDetails(ArrayList<RoomDetail> roomDetails) {
        this.roomDetails = roomDetails;
    }

    public void setServiceTax(double serviceTax) {
        this.serviceTax = serviceTax;
    }

    public void setSurcharge(double surcharge) {
        this.surcharge = surcharge;
    }

    public void setSwachBharatTax(double swachBharatTax) {
        this.swachBharatTax = swachBharatTax;
    }

    public void setTotalAdults(int totalAdults) {
        this.totalAdults = totalAdults;
    }

    public void setTotalChild(int totalChild) {
        this.totalChild = totalChild;
    }

    public void setTotalInfant(int totalInfant) {
        this.totalInfant = totalInfant;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Has no effect on getTotalRooms, which counts roomDetails.
     */
    public void setTotalRooms(int totalRooms) {
        this.totalRooms = totalRooms;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }


}
