/*
 * Request body for a ticket-details lookup. It has two string fields serialised under keys A and
 * B, and is built either empty, for Gson or the setters, or from a request id and an order id.
 */
package app.bus.bookingStatus.request;

import app.common.request.ApiBaseRequestObject;

import com.google.gson.annotations.SerializedName;

public class GBusFinalStatusRequest extends ApiBaseRequestObject {
    @SerializedName("A")
    private String RequestId;
    @SerializedName("B")
    private String Referenceno;
    /**
     * Being static, this constant is not written into the JSON body that Gson produces from the
     * instance fields.
     */
    public static final String ACTION_ID = "BusAPITicketDetailsRequest";

    public String getReferenceno() {
        return Referenceno;
    }

    public void setReferenceno(String referenceno) {
        Referenceno = referenceno;
    }


    /**
     * The orderid argument is stored as Referenceno, so key "B" carries the order id.
     */
    public GBusFinalStatusRequest(String requestid, String orderid){
        this.RequestId = requestid;
        this.Referenceno = orderid;

    }

    public GBusFinalStatusRequest() {
        super();
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }
}
