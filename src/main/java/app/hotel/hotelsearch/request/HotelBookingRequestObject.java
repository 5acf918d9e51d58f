/*
 * Builds the JSON body of a hotel booking. The contact details, the guests grouped by room and the
 * session id come in through the constructor or setters, and Gson then serializes them under the
 * annotated keys. The counting methods walk the room-by-guest nesting to give the number of rooms,
 * adults and children.
 */
package app.hotel.hotelsearch.request;

import app.common.request.BaseRequestObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HotelBookingRequestObject extends BaseRequestObject {
    @SerializedName("booking_mode")
    private String bookingMode;

    @SerializedName("bookingType")
    private String bookingType;

    /**
     * Starts as "CC" and has no setter, so this value goes out under "payment-type".
     */
    @SerializedName("payment-type")
    private String paymentType = "CC";

    @SerializedName("contactDetails")
    private HotelPassengerContactDetails contactDetails;

    /**
     * The outer list holds one entry per room and each inner list one entry per guest. The
     * counting methods need this list to be non-null, and the empty constructor leaves it null.
     */
    @SerializedName("passengerDetails")
    private ArrayList<ArrayList<HotelPassengerDetail>> passengerDetails;

    @SerializedName("sessionId")
    private String sessionId;

    public HotelBookingRequestObject(HotelPassengerContactDetails contactDetails,
                                     ArrayList<ArrayList<HotelPassengerDetail>> passengerDetails, String sessionId) {
        this.contactDetails = contactDetails;
        this.passengerDetails = passengerDetails;
        this.sessionId = sessionId;
    }

    public HotelBookingRequestObject() {

    }

    /**
     * Counts the inner lists, so an empty inner list still counts as a room.
     */
    public int getNumberOfRooms() {
        return passengerDetails.size();
    }

    public int getNumberOfAdults() {
        int adults = 0;
        // A guest counts as an adult when its type is "A" in any case, and types other than "A" or
        // "C" fall in neither count. For example, [[A, a], [A, C]] gives 2 rooms, 3 adults and 1
        // child.
        for (ArrayList<HotelPassengerDetail> roomwisePassengerDetails : passengerDetails) {
            for (HotelPassengerDetail hotelPassengerDetail : roomwisePassengerDetails) {
                if (hotelPassengerDetail.getType().equalsIgnoreCase("A")) {
                    adults++;
                }
            }
        }

        return adults;
    }

    public int getNumberOfChilds() {
        int childs = 0;
        for (ArrayList<HotelPassengerDetail> roomwisePassengerDetails : passengerDetails) {
            for (HotelPassengerDetail hotelPassengerDetail : roomwisePassengerDetails) {
                if (hotelPassengerDetail.getType().equalsIgnoreCase("C")) {
                    childs++;
                }
            }
        }
        return childs;
    }


    public HotelPassengerContactDetails getContactDetails() {
        return contactDetails;
    }

    public ArrayList<ArrayList<HotelPassengerDetail>> getPassengerDetails() {
        return passengerDetails;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setBookingMode(String bookingMode) {
        this.bookingMode = bookingMode;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public void setContactDetails(HotelPassengerContactDetails contactDetails) {
        this.contactDetails = contactDetails;
    }

    public void setPassengerDetails(ArrayList<ArrayList<HotelPassengerDetail>> passengerDetails) {
        this.passengerDetails = passengerDetails;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
