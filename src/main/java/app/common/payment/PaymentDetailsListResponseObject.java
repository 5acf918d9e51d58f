/*
 * Wraps a list of payment-detail strings carried in JSON under the key payment_details, on top of
 * whatever ApiBaseResponseObject adds.
 */
package app.common.payment;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PaymentDetailsListResponseObject extends ApiBaseResponseObject {

    @SerializedName("payment_details")
    private ArrayList<String> paymentDetailsList;

    /**
     * Starts with an empty list, so a fresh object never returns null here, though
     * setPaymentDetailsList(null) can still make it null.
     */
    public PaymentDetailsListResponseObject() {
        paymentDetailsList = new ArrayList<String>();
    }


    /**
     * Returns the held list itself, so a caller's additions or removals change this object's
     * contents.
     */
    public ArrayList<String> getPaymentDetailsList() {
        return paymentDetailsList;
    }

    public void setPaymentDetailsList(ArrayList<String> paymentDetailsList) {
        this.paymentDetailsList = paymentDetailsList;
    }
}
