/*
 * Carries the final bus booking call. It can be built by copying a GBusBlockingSeatRequestObject
 * and adding the block-seat id, search date and markup returned by the blocking step. Gson
 * serializes fields under keys "A" to "S", plus "MU" for markup. The long constructor sets only
 * route, passengers, contact and block id, and leaves photo, seat, insurance and markup at Java
 * defaults.
 */
package app.bus.booking.request;

import app.common.request.ApiBaseRequestObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GBusBookingSeatRequest extends ApiBaseRequestObject {

    /**
     * Action name that identifies a booking request.
     */
    public final static String ACTION_ID = "BusAPIBookingRequest";

    @SerializedName("A")
    private String RequestId;

    @SerializedName("B")
    private String source;

    @SerializedName("C")
    private String destination;

    @SerializedName("D")
    private String DateOfdeparture;

    @SerializedName("E")
    private String Buskey;

    @SerializedName("F")
    private String numofpassengers;

    @SerializedName("G")
    private String Pickuppointid;

    /**
     * Id of the earlier seat block that this booking turns into a booking.
     */
    @SerializedName("H")
    private String blockseatid;

    @SerializedName("I")
    private ArrayList<GBusPassengerDetailObject> busPassengerList;

    @SerializedName("J")
    private String Name;

    @SerializedName("K")
    private String Title;

    @SerializedName("L")
    private String Mobile;

    @SerializedName("M")
    private String Email;

    /**
     * No "dummy" default here, unlike the blocking request; these stay null unless copied or set.
     */
    @SerializedName("N")
    private String busPhotoType;

    @SerializedName("O")
    private String busPhotoIdNumber;

    @SerializedName("P")
    private GBusPassengerSeatDetailRequestObject SeatDetails;

    @SerializedName("Q")
    private String insuranceAmount;

    @SerializedName("R")
    private boolean isInsurance;

    @SerializedName("S")
    private String SearchDate;
    
    /**
     * Serialized under the two-letter key "MU" and defaults to 0 when not passed in.
     */
    @SerializedName("MU")
    private int markup;
    
    

    /**
     * @param aBusPassengerList
     */
    public GBusBookingSeatRequest(ArrayList<GBusPassengerDetailObject> aBusPassengerList) {
        busPassengerList = aBusPassengerList;
    }

    /**
     * @param aBlockSeatId
     * @param aSearchDate
     * @param aBlockingRequest
     */
    public GBusBookingSeatRequest(String aRequestId, GBusBlockingSeatRequestObject aBlockingRequest, String aBlockSeatId, String aSearchDate, int aMarkup) {
        super();
        this.RequestId = aRequestId;
        this.busPassengerList = aBlockingRequest.getBusPassengerList();
        this.source = aBlockingRequest.getSource();
        this.destination = aBlockingRequest.getDestination();
        this.DateOfdeparture = aBlockingRequest.getDateOfdeparture();
        this.Buskey = aBlockingRequest.getBuskey();
        this.numofpassengers = aBlockingRequest.getNumofpassengers();
        this.Pickuppointid = aBlockingRequest.getPickuppointid();
        this.blockseatid = aBlockSeatId;
        this.Name = aBlockingRequest.getName();
        this.Title = aBlockingRequest.getTitle();
        this.Mobile = aBlockingRequest.getMobile();
        this.Email = aBlockingRequest.getEmail();
        this.SeatDetails = aBlockingRequest.getSeatDetails();
        // A blocking request built with the full constructor and empty photo values passes "dummy"
        // on here.
        this.busPhotoType = aBlockingRequest.getBusPhotoType();
        this.busPhotoIdNumber = aBlockingRequest.getBusPhotoIdNumber();
        this.insuranceAmount = aBlockingRequest.getInsuranceAmount();
        this.isInsurance = aBlockingRequest.isInsurance();
        this.SearchDate = aSearchDate;
        this.markup=aMarkup;
    }

    public GBusBookingSeatRequest() {
    }

    /**
     * @param aRequestId
     * @param aSource
     * @param aDestination
     * @param aDateOfDeparture
     * @param aBuskey
     * @param aNumofpassengers
     * @param aPickUpPointId
     * @param aBlockSeatId
     * @param aBusPassengerList
     * @param aTitle
     * @param aName
     * @param aMobile
     * @param aEmail
     * @param aSearchDate
     */
    public GBusBookingSeatRequest(String aRequestId, String aSource, String aDestination, String aDateOfDeparture, String aBuskey, String aNumofpassengers,
                                  String aPickUpPointId, String aBlockSeatId, ArrayList<GBusPassengerDetailObject> aBusPassengerList, String aTitle, String aName,
                                  String aMobile, String aEmail, String aSearchDate) {
        super();
        this.RequestId = aRequestId;
        this.source = aSource;
        this.destination = aDestination;
        this.DateOfdeparture = aDateOfDeparture;
        this.Buskey = aBuskey;
        this.numofpassengers = aNumofpassengers;
        this.Pickuppointid = aPickUpPointId;
        this.blockseatid = aBlockSeatId;
        this.busPassengerList = aBusPassengerList;
        this.Title = aTitle;
        this.Name = aName;
        this.Mobile = aMobile;
        this.Email = aEmail;
        this.SearchDate = aSearchDate;
    }

    /**
     * Returns the block id set at construction or by setBlockseatid; null when the list-only or
     * no-argument constructor was used.
     */
    public String getBlockseatid() {
        return blockseatid;
    }

    public ArrayList<GBusPassengerDetailObject> getBusPassengerList() {
        return busPassengerList;
    }

    public String getBusPhotoIdNumber() {
        return busPhotoIdNumber;
    }

    public String getBusPhotoType() {
        return busPhotoType;
    }

    public String getBuskey() {
        return Buskey;
    }

    public String getDateOfdeparture() {
        return DateOfdeparture;
    }

    public String getDestination() {
        return destination;
    }

    public String getEmail() {
        return Email;
    }

    public String getInsuranceAmount() {
        return insuranceAmount;
    }

    /**
     * Markup is an int, unlike the other numeric-looking fields, which are strings.
     */
    public int getMarkup() {
		return markup;
	}
    public String getMobile() {
        return Mobile;
    }

    public String getName() {
        return Name;
    }

    public String getNumofpassengers() {
        return numofpassengers;
    }

    public String getPickuppointid() {
        return Pickuppointid;
    }

    public String getRequestId() {
        return RequestId;
    }

    public String getSearchDate() {
        return SearchDate;
    }

    public GBusPassengerSeatDetailRequestObject getSeatDetails() {
        return SeatDetails;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isInsurance() {
        return isInsurance;
    }

    public void setBlockseatid(String aBlockSeatId) {
        blockseatid = aBlockSeatId;
    }

    public void setBusPassengerList(ArrayList<GBusPassengerDetailObject> aBusPassengerList) {
        busPassengerList = aBusPassengerList;
    }

    public void setBusPhotoIdNumber(String aBusPhotoIdNumber) {
        busPhotoIdNumber = aBusPhotoIdNumber;
    }

    public void setBusPhotoType(String aBusPhotoType) {
        busPhotoType = aBusPhotoType;
    }

    public void setBuskey(String aBuskey) {
        Buskey = aBuskey;
    }

    public void setDateOfdeparture(String aDateOfDeparture) {
        DateOfdeparture = aDateOfDeparture;
    }

    public void setDestination(String aDestination) {
        destination = aDestination;
    }

    public void setEmail(String aEmail) {
        Email = aEmail;
    }

    public void setInsuranceAmount(String aInsuranceAmount) {
        insuranceAmount = aInsuranceAmount;
    }

    public void setIsInsurance(boolean aIsInsurance) {
        isInsurance = aIsInsurance;
    }
    
    /**
     * Overwrites the markup passed to the copying constructor.
     */
    public void setMarkup(int markup) {
		this.markup = markup;
	}
    public void setMobile(String aMobile) {
        Mobile = aMobile;
    }

    public void setName(String aName) {
        Name = aName;
    }

    public void setNumofpassengers(String aNumofpassengers) {
        numofpassengers = aNumofpassengers;
    }

    public void setPickuppointid(String aPickUpPointId) {
        Pickuppointid = aPickUpPointId;
    }

    public void setRequestId(String aRequestId) {
        RequestId = aRequestId;
    }

    public void setSearchDate(String aSearchDate) {
        SearchDate = aSearchDate;
    }

    public void setSeatDetails(GBusPassengerSeatDetailRequestObject aSeatDetails) {
        SeatDetails = aSeatDetails;
    }

    public void setSource(String aSource) {
        source = aSource;
    }

    public void setTitle(String aTitle) {
        Title = aTitle;
    }

}
