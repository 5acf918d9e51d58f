/*
 * Wraps the list of GBusStop entries for one search result under key A.
 */
package app.bus.searchbox.response;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GBusStops extends ApiBaseResponseObject implements Serializable{

    @SerializedName("A")
    private ArrayList<GBusStop> busStopList;

    public GBusStops() {
        this.busStopList = new ArrayList<>();
    }

    /**
     * Ends up holding the caller's list itself, so later changes through either reference are
     * shared, and a null argument leaves the list null.
     */
    public GBusStops(ArrayList<GBusStop> busStopList) {
        this.busStopList = new ArrayList<>();
        this.busStopList = busStopList;
    }

    public ArrayList<GBusStop> getBusStopList() {
        return busStopList;
    }

    public void setBusStopList(ArrayList<GBusStop> busStopList) {
        this.busStopList = busStopList;
    }



}
