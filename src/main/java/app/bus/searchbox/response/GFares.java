/*
 * Wraps the list of GFare entries of a search result under key A.
 */
package app.bus.searchbox.response;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GFares extends ApiBaseResponseObject {

    @SerializedName("A")
    private ArrayList<GFare> fareList;

    public GFares() {
        super();
        this.fareList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list rather than the fresh one made just before, so both references share
     * it, and a null argument leaves the list null.
     */
    public GFares(ArrayList<GFare> fareList) {
        super();
        this.fareList = new ArrayList<>();
        this.fareList = fareList;
    }

    public ArrayList<GFare> getFareList() {
        return fareList;
    }

    public void setFareList(ArrayList<GFare> fareList) {
        this.fareList = fareList;
    }

}
