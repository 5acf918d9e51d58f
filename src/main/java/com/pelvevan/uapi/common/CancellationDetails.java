/*
 * Record of a cancellation's reference number, status and generation time, with a getter and a
 * setter for each.
 */
package com.pelvevan.uapi.common;

import java.util.Date;

public class CancellationDetails {
    private String referenceNumber = null;

    private String status = null;

    /**
     * A mutable Date. The getter and the setter pass the same object through, so a caller's later
     * changes to it show up here.
     */
    private Date generationTime = null;


    public Date getGenerationTime() {
        return generationTime;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setGenerationTime(Date generationTime) {
        this.generationTime = generationTime;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
