/*
 * Holds one room of a booking response: the adult, child and infant counts, plus the traveller
 * list that is turned into display text.
 */
package app.holiday.holidayfmn.response;

import app.common.response.ApiBaseResponseObject;
import app.util.ListUtil;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GuestRoomDetails extends ApiBaseResponseObject {
    /**
     * The counts are boxed and stay null when their keys are missing;
     * HolidayFinalBookingResponseObject unboxes them while summing.
     */
    @SerializedName("adults")
    private Integer adults;
    @SerializedName("child")
    private Integer child;
    @SerializedName("infant")
    private Integer infant;
    @SerializedName("travellers")
    private ArrayList<Traveller> travellers=new ArrayList<Traveller>();


    /**
     * Writes one line per traveller as title, first name and last name separated by spaces, each
     * line ending in "\n" (the last one too). It returns "" when ListUtil reports the list empty.
     */
    public String getGuestNamesForUi() {
        if (ListUtil.isEmpty(travellers)) return "";
        String guestNames = "";
        for (Traveller traveller : travellers) {
            guestNames += traveller.getTitle() + " " + traveller.getName() + " " + traveller.getLastName() + "\n";
        }
        return guestNames;
    }

    public Integer getAdults() {
        return adults;
    }

    public Integer getChild() {
        return child;
    }

    public Integer getInfant() {
        return infant;
    }

    public ArrayList<Traveller> getTravellers() {
        return travellers;
    }

    public void setAdults(Integer adults) {
        this.adults = adults;
    }

    public void setChild(Integer child) {
        this.child = child;
    }

    public void setInfant(Integer infant) {
        this.infant = infant;
    }

    public void setTravellers(ArrayList<Traveller> travellers) {
        this.travellers = travellers;
    }
}
