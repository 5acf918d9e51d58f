/*
 * Holds one home-page holiday entry as read from JSON and can turn it into a HolidayCity for the
 * destination.
 */
package app.holiday.holidaymainpage.response;

import app.common.response.ApiBaseResponseObject;
import app.holiday.HolidayCity;

import com.google.gson.annotations.SerializedName;

public class HolidayMainPageResponseObject extends ApiBaseResponseObject {

    /**
     * The constructor never sets this, so it has a value only after Gson deserialization.
     */
    @SerializedName("sortTag")
    private String sortTag;
    @SerializedName(value = "packageId")
    private String packageId;
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "pType")
    private String pType;
    /**
     * Read from the key "ismain" and false when absent; HolidayMainPageResponseList uses it to
     * keep main entries from starting a group.
     */
    @SerializedName(value = "ismain")
    private boolean isMain;
    @SerializedName(value = "tag")
    private String holidayTag;
    @SerializedName(value = "image")
    private String image;
    @SerializedName(value = "destination")
    private String destination;
    /**
     * A primitive, so it is 0.0 when the key is missing.
     */
    @SerializedName(value = "price")
    private double price;

    public HolidayMainPageResponseObject(String packageId, String id, String pType, boolean isMain, String holidayTag, String image, String destination, double price) {
        this.packageId = packageId;
        this.id = id;
        this.pType = pType;
        this.isMain = isMain;
        this.holidayTag = holidayTag;
        this.image = image;
        this.destination = destination;
        this.price = price;
    }

    public HolidayMainPageResponseObject() {
    }

    public String getImage() {
        // Prepends a fixed image base path to the stored file name on every call; a missing image
        // yields the path followed by "null".
        return "https://images.travelapp.example/static/img/general/images/"+image;
    }

    /**
     * Copies the destination, id and pType into a new HolidayCity, always passing true as the last
     * argument.
     */
    public static HolidayCity getHolidayCityObject(HolidayMainPageResponseObject holidayMainPageResponseObject){
        return new HolidayCity(holidayMainPageResponseObject.getDestination(), holidayMainPageResponseObject.getId(), holidayMainPageResponseObject.getpType(), true);
    }

    public String getDestination() {
        return destination;
    }

    public String getHolidayTag() {
        return holidayTag;
    }

    public String getId() {
        return id;
    }

    public boolean getIsMain() {
        return isMain;
    }

    public String getPackageId() {
        return packageId;
    }

    public double getPrice() {
        return price;
    }

    public String getSortTag() {
        return sortTag;
    }

    public String getpType() {
        return pType;
    }
}
