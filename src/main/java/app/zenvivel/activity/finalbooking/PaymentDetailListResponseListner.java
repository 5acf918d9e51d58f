/*
 * Fetches the payment status lines for one booking and passes them to a callback as a single
 * string. executeGetPaymentDetailRequest sends a PAYMENT_DETAILS request built from the fmnId,
 * with this object as its parser listener. onEndParsingResponse then joins the entries and calls
 * afterFunction.
 */
package app.zenvivel.activity.finalbooking;

import app.common.HttpLinks;
import app.common.payment.PaymentDetailsListResponseObject;
import app.common.payment.request.GetPaymentDetailNetworkRequestObject;
import app.util.ListUtil;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.function.IFunction;

public class PaymentDetailListResponseListner implements ResponseParserListener<PaymentDetailsListResponseObject> {

    private BaseDefaultActivity activity;
    private String fmnId;
    public IFunction afterFunction;

    public PaymentDetailListResponseListner(BaseDefaultActivity activity, String fmnId, IFunction afterFunction) {
        this.activity = activity;
        this.fmnId = fmnId;
        this.afterFunction = afterFunction;
    }

    @Override
    public void onEndParsingResponse(PaymentDetailsListResponseObject paymentDetailsListResponseObject) {
        // Each entry is followed by a newline, so the entries "A" and "B" give "A", newline, "B",
        // newline.
        StringBuilder paymentDetails = new StringBuilder("");
        if (paymentDetailsListResponseObject != null && !ListUtil.isEmpty(paymentDetailsListResponseObject.getPaymentDetailsList())) {
            for (String allPaymentStatus : paymentDetailsListResponseObject.getPaymentDetailsList()) {
                paymentDetails.append(allPaymentStatus).append("\n");
            }
        }
        // afterFunction runs even when the response is null or has no entries. In that case it
        // receives an empty string.
        this.afterFunction.execute(paymentDetails.toString());
    }

    public void executeGetPaymentDetailRequest() {
        HttpRequestTask<PaymentDetailsListResponseObject> paymentDetailsListRequestHandle =
                new HttpRequestTask(HttpLinks.LINK.PAYMENT_DETAILS, this.activity, this, "");
        // The request parameters come from a request object that holds only the fmnId given to the
        // constructor.
        paymentDetailsListRequestHandle.setNameValuePairListFromNetworkRequestObject(new GetPaymentDetailNetworkRequestObject(fmnId));
        paymentDetailsListRequestHandle.startMyTask();
    }
}
