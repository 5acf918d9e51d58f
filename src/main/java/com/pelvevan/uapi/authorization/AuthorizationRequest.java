/*
 * Request object that carries a field value, a reference id and a flag marking a fare change
 * request; the constructor sets all three at once and each has its own setter.
 */
package com.pelvevan.uapi.authorization;

public class AuthorizationRequest {
    /**
     * Set from the constructor's type argument; setField replaces it later.
     */
    private String field;
    private String referenceId;
    private boolean fareChangeRequest;

    public AuthorizationRequest(String type, String referenceId, boolean fareChangeRequest) {
        this.field = type;
        this.referenceId = referenceId;
        this.fareChangeRequest = fareChangeRequest;
    }

    public void setFareChangeRequest(boolean fareChangeRequest) {
        this.fareChangeRequest = fareChangeRequest;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }
}
