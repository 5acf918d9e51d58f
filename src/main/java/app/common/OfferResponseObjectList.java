/*
 * Gson model of an offers response. getMainOffer picks out the offers flagged as main, and
 * getOfferList arranges offers into groups by tag, then joins small groups with their neighbours.
 * Both walk offerResponseList, so it must be non-null before either is called.
 */
package app.common;

import app.common.response.ApiBaseResponseObject;
import app.util.ListUtil;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

public class OfferResponseObjectList extends ApiBaseResponseObject {
    /**
     * Has no SerializedName, so Gson maps it from the key "moreItems".
     */
    ArrayList<MoreListItem> moreItems;
    @SerializedName("HolidayMainPageResponseList")
    ArrayList<OffersResponseObject> offerResponseList;

    public OfferResponseObjectList() {


    }

    public ArrayList<OffersResponseObject> getMainOffer() {
        ArrayList<OffersResponseObject> arrOffers = new ArrayList<>();
        // Main offers keep their response order.
        Iterator<OffersResponseObject> it = this.offerResponseList.iterator();
        while (it.hasNext()) {
            OffersResponseObject offersResponseObj = it.next();
            if (offersResponseObj.getIsMain()) {
                arrOffers.add(offersResponseObj);
            }
        }
        return arrOffers;
    }

    // Groups non-main offers by tag, then merges small groups into earlier ones
    public ArrayList<ArrayList<OffersResponseObject>> getOfferList() {
        ArrayList<ArrayList<OffersResponseObject>> tempOffers = new ArrayList<>();
        int i = 0;
        int j;
        for (j = 0; j < this.offerResponseList.size(); j++) {
            // An offer joins the first group whose first offer has the same tag, ignoring case,
            // even when that offer is itself a main offer.
            if (!ListUtil.isEmpty(tempOffers)) {
                boolean found = false;
                for (int k = 0; k < tempOffers.size(); k++) {
                    if (tempOffers.get(k).get(0).getTag().equalsIgnoreCase(this.offerResponseList.get(j).getTag())) {
                        tempOffers.get(k).add(this.offerResponseList.get(j));
                        found = true;
                        break;
                    }
                }
                if (found) {
                    continue;
                }
            }
            // Only an offer that is not main may start a new group, so a main offer without a
            // matching group is left out.
            if (!this.offerResponseList.get(j).getIsMain()) {
                ArrayList<OffersResponseObject> offers = new ArrayList<>();
                offers.add(this.offerResponseList.get(j));
                tempOffers.add(offers);
            }
        }
        // Every group holds at least one offer, so the combined-size test always passes. A group
        // of fewer than 3 therefore absorbs the group right after it, once. Example: sizes
        // [1,2,4,1] become [3,4,1], because the last small group has no group after it.
        while (i < tempOffers.size()) {
            if (tempOffers.get(i).size() < 3) {
                for (j = i + 1; j < tempOffers.size(); j++) {
                    if (tempOffers.get(j).size() + tempOffers.get(i).size() >= 2) {
                        tempOffers.get(i).addAll(tempOffers.get(j));
                        tempOffers.remove(j);
                        break;
                    }
                }
            }
            // i moves on after at most one merge, so a group that has just grown is not checked
            // again.
            i++;
        }
        return tempOffers;
    }

    public ArrayList<MoreListItem> getMoreItems() {
        return this.moreItems;
    }

    public ArrayList<OffersResponseObject> getOfferResponseList() {
        return this.offerResponseList;
    }

    public void setOfferResponseList(ArrayList<OffersResponseObject> offerResponseList) {
        this.offerResponseList = offerResponseList;
    }
}
