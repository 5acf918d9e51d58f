/*
 * Carries an order-status reply for a bus booking, with Gson filling five string fields from keys
 * A to E. The fare and bus information stay unparsed text, so callers convert them themselves. The
 * constructor only runs the ApiBaseResponseObject constructor, leaving every field null until Gson
 * or a setter fills it.
 */
package app.bus.booking.response;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class GBusFMNResponseObject extends ApiBaseResponseObject {
    @SerializedName("A")
    private String RequestId;
    @SerializedName("B")
    private String orderstatus;
    @SerializedName("C")
    private String referenceno;
    /**
     * The fare is kept as received text. Arithmetic needs parsing first, and a reply without key
     * "D" leaves it null.
     */
    @SerializedName("D")
    private String bustotalfare;
    /**
     * Any structure inside this value is left to the caller to parse, since Gson stores the raw
     * string for key "E".
     */
    @SerializedName("E")
    private String businformation;
    public GBusFMNResponseObject() {
        super();
    }

    public String getBusinformation() {
        return businformation;
    }

    public void setBusinformation(String businformation) {
        this.businformation = businformation;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(String orderstatus) {
        this.orderstatus = orderstatus;
    }

    public String getReferenceno() {
        return referenceno;
    }

    public void setReferenceno(String referenceno) {
        this.referenceno = referenceno;
    }

    public String getBustotalfare() {
        return bustotalfare;
    }

    public void setBustotalfare(String bustotalfare) {
        this.bustotalfare = bustotalfare;
    }
    /**
     * The lower-case parameter writes the RequestId field, which Gson exchanges under key "A".
     */
    public void setRequestId(String requestid) {
        this.RequestId = requestid;
    }

    public String getRequestId() {
        return RequestId;
    }
}
