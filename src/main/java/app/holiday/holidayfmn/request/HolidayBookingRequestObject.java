/*
 * Models a holiday booking request that Gson serializes: contact details, passengers grouped into
 * one inner list per room, a session id and a payment type. Room, adult and child counts are
 * computed from the nested passenger lists on each call rather than stored.
 */
package app.holiday.holidayfmn.request;

import app.common.request.BaseRequestObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HolidayBookingRequestObject extends BaseRequestObject{
    @SerializedName("payment-type")
    private String paymentType = "CC";
    @SerializedName("contactDetails")
    private HolidayPassengerContactDetails contactDetails;
    @SerializedName("passengerDetails")
    private ArrayList<ArrayList<HolidayPassengerDetail>> passengerDetails;
    @SerializedName("sessionId")
    private String sessionId;


    public HolidayBookingRequestObject(HolidayPassengerContactDetails contactDetails, ArrayList<ArrayList<HolidayPassengerDetail>> passengerDetails, String sessionId) {
        this.contactDetails = contactDetails;
        this.passengerDetails = passengerDetails;
        this.sessionId = sessionId;
    }
    public HolidayBookingRequestObject() {
    }

    /**
     * Needs passengerDetails set; after the no-argument constructor without setPassengerDetails
     * this throws a NullPointerException.
     */
    public int getNumberOfRooms(){
        return passengerDetails.size();
    }
    /**
     * Counts type "A" case-insensitively, so rooms [[A, a, C], [A]] give 3; passengers with any
     * type other than A or C are counted by neither this nor getNumberOfChilds.
     */
    public int getNumberOfAdults(){
        int numberOfAdults = 0;
        for(ArrayList<HolidayPassengerDetail> holidayPassengerDetails: passengerDetails){
            for(HolidayPassengerDetail passengerDetail: holidayPassengerDetails){
                if(passengerDetail.getType().equalsIgnoreCase("A")){
                    numberOfAdults++;
                }
            }
        }
        return numberOfAdults;
    }
    public int getNumberOfChilds(){
        int numberOfChilds = 0;
        for(ArrayList<HolidayPassengerDetail> holidayPassengerDetails: passengerDetails){
            for(HolidayPassengerDetail passengerDetail: holidayPassengerDetails){
                if(passengerDetail.getType().equalsIgnoreCase("C")){
                    numberOfChilds++;
                }
            }
        }
        return numberOfChilds;
    }

    public HolidayPassengerContactDetails getContactDetails() {
        return contactDetails;
    }

    public ArrayList<ArrayList<HolidayPassengerDetail>> getPassengerDetails() {
        return passengerDetails;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setContactDetails(HolidayPassengerContactDetails contactDetails) {
        this.contactDetails = contactDetails;
    }

    public void setPassengerDetails(ArrayList<ArrayList<HolidayPassengerDetail>> passengerDetails) {
        this.passengerDetails = passengerDetails;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
