/*
 * Holds the FMN generation reply: a reference id, a status and a total amount.
 */
package app.holiday.holidayfmn.response;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class HolidayFMNResponseObject extends ApiBaseResponseObject {
    @SerializedName("referenceId")
    private String referenceId;
    @SerializedName("status")
    private String status;
    /**
     * Kept as a string and read or written through getAmount and setAmount, whose names differ
     * from the JSON key "totalAmount".
     */
    @SerializedName("totalAmount")
    private String totalAmount;

    public HolidayFMNResponseObject() {
    }

    public String getAmount() {
        return totalAmount;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getStatus() {
        return status;
    }

    public void setAmount(String amount) {
        this.totalAmount = amount;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
