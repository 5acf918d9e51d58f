/*
 * Holder for a list of CoTravellers; the getter returns the stored list itself, which is null
 * until the setter runs.
 */
package app.common.passenger.request;

import app.common.passenger.CoTravellers;

import java.util.ArrayList;

public class NameAutoCompleteList {

    private ArrayList<CoTravellers> coTravellers;

    public ArrayList<CoTravellers> getCoTravellerses() {
        return coTravellers;
    }

    public void setCoTravellerses(ArrayList<CoTravellers> coTravellers) {
        this.coTravellers = coTravellers;
    }
}
