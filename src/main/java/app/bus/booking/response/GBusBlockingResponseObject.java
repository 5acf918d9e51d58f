/*
 * Holds the reply to a seat-blocking call as a Gson-mapped object. Each field is read from and
 * written to a single-letter JSON key (A to D), not its Java name. Values are set only by Gson or
 * the setters, with no checks.
 */
package app.bus.booking.response;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class GBusBlockingResponseObject extends ApiBaseResponseObject {
    /**
     * Gson matches the annotation key "C", not the field name. Renaming blockseatid is harmless,
     * but changing the letter stops the value being read from incoming JSON.
     */
    @SerializedName("C")
    private String blockseatid;
    @SerializedName("D")
    private String message;
    /**
     * The capitalised field name does not matter to JSON, because Gson uses key "A".
     */
    @SerializedName("A")
    private String RequestId;
    @SerializedName("B")
    private String status;

    public GBusBlockingResponseObject() {
    }

    public String getBlockseatid() {
        return blockseatid;
    }

    public void setBlockseatid(String blockseatid) {
        this.blockseatid = blockseatid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
