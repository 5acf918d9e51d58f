/*
 * Holds a voter id check reply with the same layout as DrivingLicenseResponse, except that result
 * is a ResultVoter. Besides the result it carries an error string, two request id fields and two
 * status pairs. Each getter returns what its setter last stored, or null.
 */
package com.bravano.itzswipe.VKYCResponse;

public class VoterIdResponse {
    private String error;

    /**
     * requestId and request_id are two separate fields that nothing keeps in step, so check both
     * when the spelling in use is unknown.
     */
    private String requestId;

    private String request_id;

    private ResultVoter result;

    /**
     * statusCode and status_code likewise coexist without reconciliation.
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

    public ResultVoter getResult() {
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

    public void setResult(ResultVoter result) {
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
