/*
 * Handles payment from deposit combined with distributor credit. showInitialUI puts the matching
 * sub-medium from the payment configuration on the activity. executePayment, checkPaymentDetail
 * and getPaymentRequest all read that selection back through getPaymentSubMedium, so showInitialUI
 * must run first. The payment response opens the web-view payment flow.
 */
package app.zenvivel.activity.paymentoption;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.payment.BookingPaymentResponse;
import app.common.payment.request.PaytmPaymentNetworkRequestObject;
import app.util.CommonUtil;
import app.via.library.R;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.PreferenceManagerHelper;

import com.pelvevan.uapi.payment.PaymentRequest;
import com.pelvevan.uapi.payment.SubMedium;

public class PayThroughDepositAndDistributorHandler implements ResponseParserListener<BookingPaymentResponse>, IPaymentHandler {

    BookingPaymentOptionActivity activity;

    public PayThroughDepositAndDistributorHandler(final BookingPaymentOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void executePayment() {
        // Shows the booking reference in the progress message, then posts the sub-medium type and
        // id with the activity's common parameters to the payment link.
        activity.setProgressDialogMsg(activity.getResources().getString(R.string.note_down_reference_number) + " (" + activity.bookingRequestId + ")");
        HttpRequestTask<BookingPaymentResponse> pr = new HttpRequestTask<>(HttpLinks.LINK.PAYMENT, activity, this, "");
        SubMedium subMedium = activity.getPaymentSubMedium();
        PaytmPaymentNetworkRequestObject paytmPaymentNetworkRequestObject =
                new PaytmPaymentNetworkRequestObject(subMedium.getType(), subMedium.getId(), activity.addCommonParametersToHttpRequestTask());
        pr.setNameValuePairListFromNetworkRequestObject(paytmPaymentNetworkRequestObject);
        pr.startMyTask();
    }

    @Override
    public boolean checkPaymentDetail() {
        SubMedium selectedSubMedium = activity.getPaymentSubMedium();

        // Passes only for an ACTIVE sub-medium whose type is DepositandDistCredit, both compared
        // ignoring case; a null selection fails.
        if (selectedSubMedium == null || !selectedSubMedium.getType().equalsIgnoreCase("DepositandDistCredit") ||
                !"ACTIVE".equalsIgnoreCase(selectedSubMedium.getStatus())) {
            return false;
        }
        return true;
    }

    @Override
    public void showInitialUI() {
        if (activity.paymentConfigurationResponse != null) {
            SubMedium paytmSubMedium = activity.paymentConfigurationResponse.getDepositAndDistributorPaymentSubByType();
            // When the configuration has no such sub-medium, the activity receives null with an
            // empty type.
            activity.setPaymentSubType(paytmSubMedium, paytmSubMedium != null ? paytmSubMedium.getType() : "");
        }

    }

    @Override
    public void savePaymentInformation() {

    }

    @Override
    public void reloadPaymentInformation() {

    }

    @Override
    public PaymentRequest getPaymentRequest() {
        PaymentRequest paymentRequest = new PaymentRequest();
        // getPaymentSubMedium must be non-null here. The amount is the remaining amount and the
        // reference is the stored itinerary key, before the activity adds its medium-specific
        // fields.
        paymentRequest.setPaymentSubType("" + activity.getPaymentSubMedium().getId());
        paymentRequest.setPaymentMode(activity.getPaymentSubMedium().getType());
        paymentRequest.setAmountToCharge(CommonUtil.parseDouble(activity.remainingAmount, 0));
        paymentRequest.setReferenceId(PreferenceManagerHelper.getString(activity, PreferenceKey.ITIN_KEY, ""));
        activity.mediumWisePaymentRequest(paymentRequest, null);
        return paymentRequest;
    }

    @Override
    public void onEndParsingResponse(BookingPaymentResponse result) {
        activity.startWebViewPaymentActivity(result);
    }
}
