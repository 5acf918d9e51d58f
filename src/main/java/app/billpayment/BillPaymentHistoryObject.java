/*
 * Pairs a biller name with either a bill-payment request or a top-up request and turns them into
 * display text. getDisplayData prefers the bill-payment request when it has input details and a
 * param map, and otherwise falls back to the top-up request's mobile number and amount.
 */
package app.billpayment;

import app.renvirix.TopUpRequestObject;
import app.util.ListUtil;

public class BillPaymentHistoryObject {

    private BillPaymentAppRequest billPaymentAppRequest;
    private String billerName;
    private String prepaidOperator;
    private TopUpRequestObject topUpRequestObject;

    /**
     * Leaves prepaidOperator null, which getPrepaidOperator reports as "".
     */
    public BillPaymentHistoryObject(String billerName, BillPaymentAppRequest billPaymentAppRequest, TopUpRequestObject topUpRequestObject) {
        this.billPaymentAppRequest = billPaymentAppRequest;
        this.billerName = billerName;
        this.topUpRequestObject = topUpRequestObject;
    }

    public BillPaymentHistoryObject(String billerName, BillPaymentAppRequest billPaymentAppRequest, String prepaidOperator, TopUpRequestObject topUpRequestObject) {
        this.billPaymentAppRequest = billPaymentAppRequest;
        this.billerName = billerName;
        this.prepaidOperator = prepaidOperator;
        this.topUpRequestObject = topUpRequestObject;
    }

    /**
     * Builds one "label:  value" line per input detail. Example: displayName "Consumer No",
     * paramName "cn" and map {cn=123} give "Consumer No:  123\n". A field missing from the map
     * adds its label with no value and no newline, so the next label follows on the same line. Any
     * exception returns "".
     */
    public String getDisplayData() {
        try {
            StringBuilder displayDataStr = new StringBuilder();
            final BillPaymentAppRequest billPaymentAppRequest = getBillPaymentAppRequest();
            // The fallback is used when the request is absent, lists no input details, or has no
            // param map.
            if (billPaymentAppRequest == null || ListUtil.isEmpty(billPaymentAppRequest.getInputDetailsList()) || billPaymentAppRequest.getParamMap() == null) {
                if (getTopUpRequestObject() != null) {
                    final TopUpRequestObject topUpRequestObject = getTopUpRequestObject();

                    // Example: mobile 9876 and amount 50 give "Mobile:  9876\nAmount:  50" with no
                    // trailing newline.
                    displayDataStr.append("Mobile: " + " ").append(topUpRequestObject.getMobileNumber());
                    displayDataStr.append("\n" + "Amount: " + " ").append(topUpRequestObject.getAmountToRecharge());
                    return displayDataStr.toString();
                }

                // Neither request holds data to show, so the empty builder gives "".
                return displayDataStr.toString();
            }
            for (BillPaymentBillerInputDetails details : billPaymentAppRequest.getInputDetailsList()) {
                displayDataStr.append(details.getDisplayName() + ": ").append(" ");
                if (billPaymentAppRequest.getParamMap().containsKey(details.getParamName())) {
                    displayDataStr.append(billPaymentAppRequest.getParamMap().get(details.getParamName())).append("\n");
                }
            }
            return displayDataStr.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public BillPaymentAppRequest getBillPaymentAppRequest() {
        return billPaymentAppRequest;
    }

    public String getBillerName() {
        return billerName;
    }

    public String getPrepaidOperator() {
        // Never returns null, so callers can use the value in text without a check.
        return prepaidOperator == null ? "" : prepaidOperator;
    }

    public TopUpRequestObject getTopUpRequestObject() {
        return topUpRequestObject;
    }
}
