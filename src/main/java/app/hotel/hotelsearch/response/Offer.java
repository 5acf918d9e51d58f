/*
 * Gson-mapped offer entry carrying a description text and an offer type string from the "ofd" and
 * "oft" keys, with plain accessors and no further logic.
 */
package app.hotel.hotelsearch.response;

import app.common.response.BaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class Offer extends BaseResponseObject {

    @SerializedName("ofd")
    private String description ;

    @SerializedName("oft")
    private String offerType;

    public String getDescription() {
        return description;
    }

    public String getOfferType() {
        return offerType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }
}
