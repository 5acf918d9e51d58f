/*
 * Models the full ticket-details reply for one booking. Gson fills flat strings from keys A to Q,
 * a seat object from L, and nested pickup-point and passenger data from T, S and R. It fills
 * cancellationpolicy from its own field name. Fields are independent: setters assign and getters
 * hand back the stored reference with no copying or checks. Dates, times and the fare arrive as
 * strings and are never parsed here.
 */
package app.bus.bookingStatus.response;

import app.bus.seatmap.response.GSeats;
import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GBusFinalBookingStatusResponseObject extends ApiBaseResponseObject {


    @SerializedName("A")
    private String requestId;

    @SerializedName("B")
    private String referenceno;

    @SerializedName("C")
    private String supplierpnr;

    @SerializedName("D")
    private String dateofdeparture;

    @SerializedName("E")
    private String ticketno;

    @SerializedName("F")
    private String orderstatus;

    @SerializedName("G")
    private String contactno;

    @SerializedName("H")
    private String busid;

    @SerializedName("I")
    private String source;

    @SerializedName("J")
    private String destination;

    /**
     * totalfare is text exactly as received. A caller doing arithmetic must parse it and handle
     * null when key "K" is missing.
     */
    @SerializedName("K")
    private String totalfare;

    /**
     * Key "L" must hold a JSON object whose shape fits GSeats. If it holds an array or a plain
     * value instead, Gson throws while parsing the whole reply.
     */
    @SerializedName("L")
    private GSeats seatsList;

    @SerializedName("M")
    private String busservicenumber;

    @SerializedName("N")
    private String supplierName;

    @SerializedName("O")
    private String bustype;

    @SerializedName("P")
    private String arivaltime;

    @SerializedName("Q")
    private String departuretime;

    /**
     * Passengers can arrive twice: wrapped in an object under "S" and as a bare array under "R".
     * Nothing here keeps the two in step, so readers must choose which one they trust.
     */
    @SerializedName("S")
    private GBusPassengerDetailListResponse passengerdetailslist;

    @SerializedName("T")
    private GBusPickUpPointsDetailResponseObject buspickuppointdetails;

    /**
     * "R" is declared after "T", which Gson does not care about. Each letter must stay unique in
     * the class, though, or Gson refuses to build an adapter for it.
     */
    @SerializedName("R")
    private ArrayList<GBusPassengerDetailResponse> passengerdetails;
    /**
     * With no annotation, Gson uses the field name itself as the JSON key, so renaming this field
     * changes the key it reads.
     */
    private String cancellationpolicy;


    /**
     * Sets only the request id and leaves every other field null. When parsing, Gson builds
     * instances through the no-argument constructor below.
     */
    public GBusFinalBookingStatusResponseObject(String requestId){
        setRequestId(requestId);
    }
    public GBusFinalBookingStatusResponseObject() {
        super();
    }


    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getReferenceno() {
        return referenceno;
    }

    public void setReferenceno(String referenceno) {
        this.referenceno = referenceno;
    }

    public String getSupplierpnr() {
        return supplierpnr;
    }

    public void setSupplierpnr(String supplierpnr) {
        this.supplierpnr = supplierpnr;
    }

    public String getDateofdeparture() {
        return dateofdeparture;
    }

    public void setDateofdeparture(String dateofdeparture) {
        this.dateofdeparture = dateofdeparture;
    }

    public String getTicketno() {
        return ticketno;
    }

    public void setTicketno(String ticketno) {
        this.ticketno = ticketno;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(String orderstatus) {
        this.orderstatus = orderstatus;
    }

    public String getContactno() {
        return contactno;
    }

    public void setContactno(String contactno) {
        this.contactno = contactno;
    }

    public String getBusid() {
        return busid;
    }

    public void setBusid(String busid) {
        this.busid = busid;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getTotalfare() {
        return totalfare;
    }

    public void setTotalfare(String totalfare) {
        this.totalfare = totalfare;
    }

    public GSeats getSeatsList() {
        return seatsList;
    }

    public void setSeatsList(GSeats seatsList) {
        this.seatsList = seatsList;
    }

    public String getBusservicenumber() {
        return busservicenumber;
    }

    public void setBusservicenumber(String busservicenumber) {
        this.busservicenumber = busservicenumber;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getBustype() {
        return bustype;
    }

    public void setBustype(String bustype) {
        this.bustype = bustype;
    }

    public String getArivaltime() {
        return arivaltime;
    }

    public void setArivaltime(String arivaltime) {
        this.arivaltime = arivaltime;
    }

    public String getDeparturetime() {
        return departuretime;
    }

    public void setDeparturetime(String departuretime) {
        this.departuretime = departuretime;
    }

    /**
     * Returns the stored wrapper itself, which is null when the reply lacked key "S".
     */
    public GBusPassengerDetailListResponse getPassengerdetailslist() {
        return passengerdetailslist;
    }

    public void setPassengerdetailslist(GBusPassengerDetailListResponse passengerdetailslist) {
        this.passengerdetailslist = passengerdetailslist;
    }

    public GBusPickUpPointsDetailResponseObject getBuspickuppointdetails() {
        return buspickuppointdetails;
    }

    public void setBuspickuppointdetails(GBusPickUpPointsDetailResponseObject buspickuppointdetails) {
        this.buspickuppointdetails = buspickuppointdetails;
    }

    /**
     * Returns the live list, so a caller's additions or removals change this object. It is null
     * when key "R" was absent.
     */
    public ArrayList<GBusPassengerDetailResponse> getPassengerdetails() {
        return passengerdetails;
    }

    public void setPassengerdetails(ArrayList<GBusPassengerDetailResponse> passengerdetails) {
        this.passengerdetails = passengerdetails;
    }

    public String getCancellationpolicy() {
        return cancellationpolicy;
    }

    /**
     * Unlike the other setters, this value is exchanged under its plain field name rather than a
     * letter key.
     */
    public void setCancellationpolicy(String cancellationpolicy) {
        this.cancellationpolicy = cancellationpolicy;
    }
}
