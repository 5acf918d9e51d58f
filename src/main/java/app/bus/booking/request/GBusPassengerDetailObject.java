/*
 * Describes one passenger (title, name, age and optional seat number) for the bus blocking and
 * booking requests, serialized under keys "A" to "D". Constructors can take raw strings or a
 * PassengerDetail. The PassengerDetail forms join first and last names with a space, or use the
 * first name alone when the last name is null or empty. The seat number defaults to "" when none
 * is given.
 */
package app.bus.booking.request;

import app.common.PassengerDetail;
import app.common.request.ApiBaseRequestObject;
import app.util.StringUtil;

import com.google.gson.annotations.SerializedName;

public class GBusPassengerDetailObject extends ApiBaseRequestObject {

    @SerializedName("A")
    private String passengerName;

    @SerializedName("B")
    private String passengerTitle;

    @SerializedName("C")
    private String passengerAge;

    /**
     * Starts as "" so constructors without a seat send an empty string rather than null; the
     * four-string constructor may still store null.
     */
    @SerializedName("D")
    private String passengerSeatNumber = "";

    /**
     * @param aPassengerTitle
     * @param aPassengerName
     * @param aPassengerAge
     * @param aPassengerSeatNumber
     */
    public GBusPassengerDetailObject(String aPassengerTitle, String aPassengerName, String aPassengerAge, String aPassengerSeatNumber) {
        super();
        this.passengerTitle = aPassengerTitle;
        this.passengerName = aPassengerName;
        this.passengerAge = aPassengerAge;
        this.passengerSeatNumber = aPassengerSeatNumber;
    }

    public GBusPassengerDetailObject() {
    }

    /**
     * @param aPassengerTitle
     * @param aPassengerName
     * @param aPassengerAge
     */
    public GBusPassengerDetailObject(String aPassengerTitle, String aPassengerName, String aPassengerAge) {
        super();
        this.passengerTitle = aPassengerTitle;
        this.passengerName = aPassengerName;
        this.passengerAge = aPassengerAge;
    }

    /**
     * @param aPassengerDetail
     * @param aPassengerSeatNumber
     */
    public GBusPassengerDetailObject(PassengerDetail aPassengerDetail, String aPassengerSeatNumber) {
        super();
        this.passengerTitle = aPassengerDetail.getPassengerTitle();
        if (StringUtil.isNullOrEmpty(aPassengerDetail.getPassengerLastName())) {
            this.passengerName = aPassengerDetail.getPassengerFirstName();
        } else {
            this.passengerName = aPassengerDetail.getPassengerFirstName() + " " + aPassengerDetail.getPassengerLastName();
        }
        this.passengerAge = aPassengerDetail.getPassengerAge();
        this.passengerSeatNumber = aPassengerSeatNumber;
    }

    /**
     * @param aPassengerDetail
     */
    public GBusPassengerDetailObject(PassengerDetail aPassengerDetail) {
        super();
        this.passengerTitle = aPassengerDetail.getPassengerTitle();
        if (StringUtil.isNullOrEmpty(aPassengerDetail.getPassengerLastName())) {
            this.passengerName = aPassengerDetail.getPassengerFirstName();
        } else {
            this.passengerName = aPassengerDetail.getPassengerFirstName() + " " + aPassengerDetail.getPassengerLastName();
        }
        this.passengerAge = aPassengerDetail.getPassengerAge();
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

    public void setPassengerAge(String aPassengerAge) {
        passengerAge = aPassengerAge;
    }

    public void setPassengerName(String aPassengerName) {
        passengerName = aPassengerName;
    }

    public void setPassengerSeatNumber(String aPassengerSeatNumber) {
        passengerSeatNumber = aPassengerSeatNumber;
    }

    public void setPassengerTitle(String aPassengerTitle) {
        passengerTitle = aPassengerTitle;
    }

    

}
