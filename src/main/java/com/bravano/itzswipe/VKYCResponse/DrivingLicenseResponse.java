/*
 * Holds a driving-licence check reply: an error string, two request id fields, two status pairs
 * and a ResultDrivingLicense result object. No field is derived from another, and each getter
 * returns exactly what its setter last stored, or null.
 */
package com.bravano.itzswipe.VKYCResponse;

public class DrivingLicenseResponse {
    private String error;

    /**
     * requestId and request_id are independent fields. Nothing copies one into the other, so a
     * reader must check whichever one was actually filled.
     */
    private String requestId;

    private String request_id;

    private ResultDrivingLicense result;

    /**
     * statusCode/statusMessage and status_code/status_desc form two separate status pairs, kept
     * side by side without reconciliation.
     */
    private String statusCode;

    private String statusMessage;

    private String status_code;

    private String status_desc;

    public String getError() {
        return error;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRequest_id() {
        return request_id;
    }

    public ResultDrivingLicense getResult() {
        return result;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setResult(ResultDrivingLicense result) {
        this.result = result;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }
}
