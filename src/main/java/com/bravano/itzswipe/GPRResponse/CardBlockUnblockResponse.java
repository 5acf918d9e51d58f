/*
 * Another block or unblock reply shape. It wraps BlockUnblockPayload rather than
 * GPRCardBlockUnblock, but both carry the same BlockUnblockData type under data. It adds
 * status_desc to message, requestUuid and statusCode.
 */
package com.bravano.itzswipe.GPRResponse;

public class CardBlockUnblockResponse {

    private String message;
   /**
    * The payload, requestUuid, status_desc and statusCode fields have no annotations, so renaming
    * any of them changes which key fills it.
    */
   private BlockUnblockPayload payload;
   private String requestUuid;
   private String status_desc;
   private String statusCode;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public BlockUnblockPayload getPayload() {
        return payload;
    }

    public void setPayload(BlockUnblockPayload payload) {
        this.payload = payload;
    }

    public String getRequestUuid() {
        return requestUuid;
    }

    public void setRequestUuid(String requestUuid) {
        this.requestUuid = requestUuid;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }
}
