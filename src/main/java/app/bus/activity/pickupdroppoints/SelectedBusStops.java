/*
 * Holds the boarding and drop stops chosen for the onward leg and, on a round trip, for the return
 * leg as well. The handler saves it to preferences as one object.
 */
package app.bus.activity.pickupdroppoints;

import com.pelvevan.uapi.v2.bus.common.BusStop;

public class SelectedBusStops {
    BusStop onwardPickUp, onwardDrop;
    BusStop returnPickup, returnDrop;

    public SelectedBusStops(BusStop onwardPickUp, BusStop onwardDrop, BusStop returnPickup, BusStop returnDrop) {
        this.onwardPickUp = onwardPickUp;
        this.onwardDrop = onwardDrop;
        this.returnPickup = returnPickup;
        this.returnDrop = returnDrop;
    }

    /**
     * Single-trip form, with both return stops null. storeBusStopsData checks the return pickup
     * for null before saving a return pickup time.
     */
    public SelectedBusStops(BusStop onwardPickUp, BusStop onwardDrop) {
        this.onwardPickUp = onwardPickUp;
        this.onwardDrop = onwardDrop;
        returnPickup = null;
        returnDrop = null;
    }

    public BusStop getOnwardDrop() {
        return onwardDrop;
    }

    public BusStop getOnwardPickUp() {
        return onwardPickUp;
    }

    public BusStop getReturnDrop() {
        return returnDrop;
    }

    public BusStop getReturnPickup() {
        return returnPickup;
    }
}
