/*
 * Holds two Gson-mapped lists of "true"/"false" strings for one entry, one for adults and one for
 * children, and counts the true ones. Each count uses Boolean.valueOf, so only a case-insensitive
 * "true" counts. Any other text, or a null element, counts as not required.
 */
package app.hotel.hotelsearch.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HotelRequiredGuestDetail {

    @SerializedName("adults")
    private ArrayList<String> requiredAdults;

    @SerializedName("children")
    private ArrayList<String> requiredChildren;

    /**
     * Adds the adult and child counts, so adults ["true","false"] and children ["TRUE"] give 2.
     * Both lists must be set, since each is iterated directly.
     */
    public int getNumberOfRequiredPassengerDetail() {

        int numOfRequirdPassengers = 0 ;
        for(String reqOrNot : requiredAdults) {
            Boolean b = Boolean.valueOf(reqOrNot);

            if(b) numOfRequirdPassengers++;
        }

        for(String reqOrNot : requiredChildren) {
            if(Boolean.valueOf(reqOrNot)) numOfRequirdPassengers++;
        }

        return numOfRequirdPassengers;
    }

    public  int getNumberOfRequiredAdultsDetail() {
        int numOfRequirdPassengers = 0 ;
        for(String reqOrNot : requiredAdults) {
            Boolean b = Boolean.valueOf(reqOrNot);

            if(b) numOfRequirdPassengers++;
        }
        return numOfRequirdPassengers;
    }

    public int getNumberOfRequiredChilldDetail() {
        int numOfRequirdPassengers = 0 ;
        for(String reqOrNot : requiredChildren) {
            if(Boolean.valueOf(reqOrNot)) numOfRequirdPassengers++;
        }
        return numOfRequirdPassengers;
    }

    public void HotelRequiredGuestDetail() {

    }

    /**
     * @return True if ith guest's details is required.
     */
    public ArrayList<String> getRequiredAdults() {
        return requiredAdults;
    }

    /**
     * @return True if ith guest's details is required.
     */
    public ArrayList<String> getRequiredChildren() {
        return requiredChildren;
    }

    /**
     * The setter keeps the given list itself, so later changes by the caller show up in the
     * counts.
     */
    public void setRequiredAdults(ArrayList<String> requiredAdults) {
        this.requiredAdults = requiredAdults;
    }

    public void setRequiredChildren(ArrayList<String> requiredChildren) {
        this.requiredChildren = requiredChildren;
    }
}
