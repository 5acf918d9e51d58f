/*
 * Holds a bus search as the user set it: source and destination entries, departure date, passenger
 * count and an optional return date, serialized under keys A to F. The constructor that is used
 * fixes the trip type, and setReturn and setOnewatTrip can switch it later. getNoOfSeats and
 * getSearchQuery turn the stored values into display text.
 */
package app.bus.searchbox;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class SaveBusFragment extends ApiBaseResponseObject {

    @SerializedName("A")
    private BusSourceDestinationObject source;

    @SerializedName("B")
    private BusSourceDestinationObject destination;

    @SerializedName("C")
    private String dateOfdeparture;

    @SerializedName("D")
    private int numOfpassengers;

    @SerializedName("E")
    private boolean isRoundTrip;

    @SerializedName("F")
    private String dateOfReturn;

    public SaveBusFragment(BusSourceDestinationObject source,
                           BusSourceDestinationObject destination, String dateOfdeparture, int numOfpassengers) {

        super();
        this.source = source;
        this.destination = destination;
        this.dateOfdeparture = dateOfdeparture;
        this.numOfpassengers = numOfpassengers;
        this.isRoundTrip = false;
    }

    /**
     * Defaults to one passenger and a one-way trip, and leaves source, destination and both dates
     * null.
     */
    public SaveBusFragment() {
        super();
        this.numOfpassengers = 1;

    }

    public SaveBusFragment(BusSourceDestinationObject source,
                           BusSourceDestinationObject destination, String dateOfdeparture,
                           int numOfpassengers, String dateOfReturn) {
        super();
        this.source = source;
        this.destination = destination;
        this.dateOfdeparture = dateOfdeparture;
        this.numOfpassengers = numOfpassengers;
        this.isRoundTrip = true;
        this.dateOfReturn = dateOfReturn;
    }

    public String getNoOfSeats() {
        // Only a count of exactly one takes the singular: 1 gives "1 Seat", while 0 and 3 give "0
        // Seats" and "3 Seats".
        return numOfpassengers == 1 ? numOfpassengers + " Seat" : numOfpassengers + " Seats";
    }

    public String getSearchQuery() {
        StringBuffer searchQuery = new StringBuffer();
        // Joins the source name, destination name and departure date with hyphens. For example,
        // "Pune", "Goa" and departure D give "Pune-Goa-D". A null city name becomes empty, a null
        // date appends "null", and a null source or destination throws NullPointerException.
        searchQuery.append(getSource().getCityName()).append("-")
                .append(getDestination().getCityName()).append("-")
                .append(getDateOfdeparture());

        return searchQuery.toString();
    }

    public String getDateOfReturn() {
        return dateOfReturn;
    }

    public String getDateOfdeparture() {
        return dateOfdeparture;
    }

    public BusSourceDestinationObject getDestination() {
        return destination;
    }

    public int getNumOfpassengers() {
        return numOfpassengers;
    }

    public BusSourceDestinationObject getSource() {
        return source;
    }

    public boolean isRoundTrip() {
        return isRoundTrip;
    }

    public void setDateOfdeparture(String dateOfdeparture) {
        this.dateOfdeparture = dateOfdeparture;
    }

    public void setDestination(BusSourceDestinationObject destination) {
        this.destination = destination;
    }

    public void setNumOfpassengers(int numOfpassengers) {
        this.numOfpassengers = numOfpassengers;
    }

    public void setOnewatTrip() {
        // Clears only the flag, so any earlier return date stays stored and getDateOfReturn still
        // returns it.
        this.isRoundTrip = false;
    }

    public void setReturn(String dateOfReturn) {
        this.isRoundTrip = true;
        this.dateOfReturn = dateOfReturn;
    }

    public void setSource(BusSourceDestinationObject source) {
        this.source = source;
    }

}
