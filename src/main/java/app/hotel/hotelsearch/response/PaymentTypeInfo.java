/*
 * Gson-mapped details for one payment option: a charge, a list of info lines, a payment mode and a
 * payment flow. RoomDetails keeps these in a map keyed by mode and reads the flow from here.
 */
package app.hotel.hotelsearch.response;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PaymentTypeInfo extends ApiBaseResponseObject {

    /**
     * Uses the first info line as the headline text. Returns an empty string when the list is null
     * or empty.
     */
    public String getMainInfo() {
        if(paymentInfoList != null && !paymentInfoList.isEmpty()) {
            return paymentInfoList.get(0);
        }
        return "";
    }

    public double getPaymentCharge() {
        return paymentCharge;
    }

    @SerializedName("btatc")
    private double paymentCharge ;

    public ArrayList<String> getPaymentInfoList() {
        return paymentInfoList;
    }

    
    @SerializedName("bti")
    private ArrayList<String> paymentInfoList;

    public String getPaymentMode() {
        return paymentMode;
    }

    @SerializedName("pm")
    String paymentMode;

    public String getPaymentFlow() {
        return paymentFlow;
    }

    public void setPaymentCharge(double paymentCharge) {
        this.paymentCharge = paymentCharge;
    }

    public void setPaymentInfoList(ArrayList<String> paymentInfoList) {
        this.paymentInfoList = paymentInfoList;
    }

    @SerializedName("pf")
    String paymentFlow;




}
