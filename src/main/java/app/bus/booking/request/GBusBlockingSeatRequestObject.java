/*
 * Carries everything a bus seat-blocking call sends: route, date, bus key, passengers, contact
 * person, seat details, fare, photo id and insurance. Gson serializes the fields under
 * single-letter keys "A" to "T". The full constructor fills every field and keeps the photo
 * placeholders when the given photo values are empty. GBusBookingSeatRequest later copies most of
 * these values through the getters, so what is set here also shapes the booking request.
 */
package app.bus.booking.request;

import app.common.request.ApiBaseRequestObject;
import app.util.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GBusBlockingSeatRequestObject extends ApiBaseRequestObject {

    /**
     * Action name that identifies this request type.
     */
    public final static String ACTION_ID = "BusAPIBlockingRequest";

    /**
     * Each field maps to a one-letter key, so the wire names depend on the letters, not on the
     * field names. Renaming a field is safe, but changing a letter changes the payload.
     */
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

    @SerializedName("H")
    private String totalfare;

    /**
     * Both photo fields start as "dummy" and keep it unless a non-empty value is given in the full
     * constructor or set later.
     */
    @SerializedName("I")
    private String busPhotoType = "dummy";

    @SerializedName("J")
    private String busPhotoIdNumber = "dummy";

    @SerializedName("K")
    private ArrayList<GBusPassengerDetailObject> busPassengerList;

    @SerializedName("L")
    private String Name;

    @SerializedName("M")
    private String Title;

    @SerializedName("N")
    private String Age;

    @SerializedName("O")
    private String Mobile;

    @SerializedName("P")
    private String Email;

    @SerializedName("Q")
    private GBusPassengerSeatDetailRequestObject SeatDetails;

    /**
     * Insurance defaults to amount "0" and flag false for objects made by the shorter
     * constructors.
     */
    @SerializedName("R")
    private String insuranceAmount = "0";

    @SerializedName("S")
    private boolean isInsurance = false;
    
    @SerializedName("T")
    private String SearchDate;

    /**
     * Only the passenger list is set. The other fields stay null, apart from the photo, insurance
     * and flag defaults.
     */
    public GBusBlockingSeatRequestObject(ArrayList<GBusPassengerDetailObject> aBusPassengerList) {
        busPassengerList = aBusPassengerList;
    }

    /**
     * No-argument form leaves all defaults in place, as needed when Gson builds the object.
     */
    public GBusBlockingSeatRequestObject() {
    }

    /**
     * @param aRequestId
     * @param aSource
     * @param aDestination
     * @param aDateOfDeparture
     * @param aBuskey
     * @param aNumofpassengers
     * @param aTotalfare
     * @param aPickUpPointId
     * @param aBusPassengerList
     * @param aTitle
     * @param aName
     * @param aAge
     * @param aMobile
     * @param aEmail
     * @param aSeatDetails
     * @param aInsuranceAmount
     * @param aBusPhotoIdNumber
     * @param aSearchDate
     */
    public GBusBlockingSeatRequestObject(String aRequestId, String aSource, String aDestination, String aDateOfDeparture, String aBuskey, String aNumofpassengers,
                                         String aTotalfare, String aPickUpPointId, ArrayList<GBusPassengerDetailObject> aBusPassengerList, String aTitle, String aName,
                                         String aAge, String aMobile, String aEmail, GBusPassengerSeatDetailRequestObject aSeatDetails, String aBusPhotoType,
                                         String aBusPhotoIdNumber, String aInsuranceAmount, boolean aIsInsurance, String aSearchDate) {
        // All values are stored as given, nulls included, apart from the two photo fields. The
        // list and seat-details objects are kept by reference.
        super();
        this.RequestId = aRequestId;
        this.source = aSource;
        this.destination = aDestination;
        this.DateOfdeparture = aDateOfDeparture;
        this.Buskey = aBuskey;
        this.numofpassengers = aNumofpassengers;
        this.Pickuppointid = aPickUpPointId;
        this.busPassengerList = aBusPassengerList;
        this.Age = aAge;
        this.Name = aName;
        this.Title = aTitle;
        this.Mobile = aMobile;
        this.Email = aEmail;
        this.totalfare = aTotalfare;
        this.SeatDetails = aSeatDetails;
        this.insuranceAmount = aInsuranceAmount;
        this.isInsurance = aIsInsurance;
        // An empty or null photo type leaves "dummy" in place; the id number below follows the
        // same rule.
        if (!StringUtil.isNullOrEmpty(aBusPhotoType)) {
            this.busPhotoType = aBusPhotoType;
        }
        if (!StringUtil.isNullOrEmpty(aBusPhotoIdNumber)) {
            this.busPhotoIdNumber = aBusPhotoIdNumber;
        }
        this.SearchDate=aSearchDate;
    }

    public String getAge() {
        return Age;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this request and in
     * any booking request built from it.
     */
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

    public String getTotalfare() {
        return totalfare;
    }

    public boolean isInsurance() {
        return isInsurance;
    }

    public void setAge(String aAge) {
        Age = aAge;
    }

    public void setBusPassengerList(ArrayList<GBusPassengerDetailObject> aBusPassengerList) {
        busPassengerList = aBusPassengerList;
    }

    /**
     * Unlike the constructor, this setter and the photo-type one store null or "" directly and
     * replace "dummy".
     */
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

    /**
     * No check is made that the amount matches the isInsurance flag; the two are set separately.
     */
    public void setInsuranceAmount(String aInsuranceAmount) {
        insuranceAmount = aInsuranceAmount;
    }

    public void setIsInsurance(boolean aIsInsurance) {
        isInsurance = aIsInsurance;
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

    public void setSearchDate(String SearchDate) {
        this.SearchDate = SearchDate;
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

    public void setTotalfare(String aTotalfare) {
        totalfare = aTotalfare;
    }
   
}
