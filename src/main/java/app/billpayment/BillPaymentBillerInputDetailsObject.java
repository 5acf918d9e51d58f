/*
 * Carries a biller's input form as a BaseResponse: the input field lists, custom params, help text
 * and image, and a map of parameter values. Fields are set by Gson from the annotated keys or
 * through the setters, and the getters return the stored objects themselves.
 */
package app.billpayment;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class BillPaymentBillerInputDetailsObject extends BaseResponse {

    /**
     * Public as well as exposed through accessors, so callers may assign it directly.
     */
    @SerializedName("customParams")
    public ArrayList<CustomParams> customParams;
    /**
     * Uses the same field type as inputDetailsList but comes from a separate JSON key.
     */
    @SerializedName("customerInfo")
    public ArrayList<BillPaymentBillerInputDetails> customerInfo;
    @SerializedName("helpImageUrl")
    private String helpImageUrl;
    @SerializedName("helpText")
    private String helpText;
    @SerializedName("inputDetailsList")
    private ArrayList<BillPaymentBillerInputDetails> inputDetailsList;
    /**
     * Starts as an empty map, so getParamMap is non-null until setParamMap or a JSON value
     * replaces it.
     */
    @SerializedName("paramMap")
    private HashMap<String, String> paramMap = new HashMap<>();


    public ArrayList<CustomParams> getCustomParams() {
        return customParams;
    }

    public ArrayList<BillPaymentBillerInputDetails> getCustomerInfo() {
        return customerInfo;
    }


    public String getHelpImageUrl() {
        return helpImageUrl;
    }

    public String getHelpText() {
        return helpText;
    }

    public ArrayList<BillPaymentBillerInputDetails> getInputDetailsList() {
        return inputDetailsList;
    }

    /**
     * Returns the live map, so changes made by a caller show up in this object.
     */
    public HashMap<String, String> getParamMap() {
        return paramMap;
    }

    public void setCustomParams(ArrayList<CustomParams> customParams) {
        this.customParams = customParams;
    }

    public void setCustomerInfo(ArrayList<BillPaymentBillerInputDetails> customerInfo) {
        this.customerInfo = customerInfo;
    }

    public void setHelpImageUrl(String helpImageUrl) {
        this.helpImageUrl = helpImageUrl;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public void setInputDetailsList(ArrayList<BillPaymentBillerInputDetails> inputDetailsList) {
        this.inputDetailsList = inputDetailsList;
    }

    public void setParamMap(HashMap<String, String> paramMap) {
        this.paramMap = paramMap;
    }
}
