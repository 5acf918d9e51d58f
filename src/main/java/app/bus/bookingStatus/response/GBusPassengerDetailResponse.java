/*
 * Holds one passenger's name, title, age and seat as strings under keys A to D, with a helper that
 * joins title and name for display. The three-argument constructor leaves the seat at its
 * empty-string default. The four-argument one can overwrite it with null.
 */
package app.bus.bookingStatus.response;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class GBusPassengerDetailResponse extends ApiBaseResponseObject {

    @SerializedName("A")
    private String passengerName;

    @SerializedName("B")
    private String passengerTitle;

    @SerializedName("C")
    private String passengerAge;

    /**
     * The empty-string default means the two shorter constructors, and JSON lacking key "D", give
     * a seat of "" rather than null.
     */
    @SerializedName("D")
    private String passengerSeatNumber="";

    /**
     * Arguments run title then name, while the keys run name ("A") then title ("B"). Swapping the
     * first two arguments compiles fine but stores the title as the name.
     */
    public GBusPassengerDetailResponse(String passengerTitle, String passengerName, String passengerAge, String passengerSeatNumber){
        this.passengerTitle = passengerTitle;
        this.passengerName = passengerName;
        this.passengerAge = passengerAge;
        this.passengerSeatNumber = passengerSeatNumber;
    }
    public GBusPassengerDetailResponse(){

    }


    public GBusPassengerDetailResponse(String passengerTitle, String passengerName, String passengerAge){
        this.passengerTitle = passengerTitle;
        this.passengerName = passengerName;
        this.passengerAge = passengerAge;
    }

    /**
     * The parts are joined with one space, so title "Mr" and name "Sam" give "Mr Sam". A null part
     * is printed as the text "null", for example "null Sam".
     */
    public String getPassengerNameDisplay(){
        return getPassengerTitle() +" "+  getPassengerName();
    }

    public String getPassengerAge() {
        return passengerAge;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getPassengerSeatNumber() {
        return passengerSeatNumber;
    }

    public String getPassengerTitle() {
        return passengerTitle;
    }

    public void setPassengerAge(String passengerAge) {
        this.passengerAge = passengerAge;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setPassengerSeatNumber(String passengerSeatNumber) {
        this.passengerSeatNumber = passengerSeatNumber;
    }

    public void setPassengerTitle(String passengerTitle) {
        this.passengerTitle = passengerTitle;
    }
}
