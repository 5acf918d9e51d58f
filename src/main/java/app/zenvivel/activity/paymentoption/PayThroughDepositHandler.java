/*
 * Runs a booking payment through the deposit sub-medium, serving both as the payment screen's
 * strategy and as the listener for the payment HTTP reply. showInitialUI selects the deposit
 * sub-medium from the loaded configuration, and checkPaymentDetail accepts it only when its type
 * is DEPOSIT and its status is ACTIVE. executePayment posts it to the payment link, and the parsed
 * reply goes back to the activity to open its web payment view. All state lives on the shared
 * activity, which must hold a selected sub-medium before executePayment or getPaymentRequest runs.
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

public class PayThroughDepositHandler implements ResponseParserListener<BookingPaymentResponse>,
        IPaymentHandler {
    BookingPaymentOptionActivity activity;

    public PayThroughDepositHandler(BookingPaymentOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void executePayment() {
        // The booking request id is appended in parentheses, so the reference stays visible while
        // the request runs.
        activity.setProgressDialogMsg(activity.getResources().getString(R.string.note_down_reference_number) + " (" + activity.bookingRequestId + ")");
        // Passing this as listener routes the parsed BookingPaymentResponse to
        // onEndParsingResponse.
        HttpRequestTask<BookingPaymentResponse> httpRequestTask = new HttpRequestTask<>(HttpLinks.LINK.PAYMENT, activity, this, "");
        SubMedium subMedium = activity.getPaymentSubMedium();
        // subMedium is dereferenced without a null check, so checkPaymentDetail has to pass before
        // this method is called.
        PaytmPaymentNetworkRequestObject paytmPaymentNetworkRequestObject = new PaytmPaymentNetworkRequestObject(subMedium.getType(), subMedium.getId(), activity.addCommonParametersToHttpRequestTask());
        httpRequestTask.setNameValuePairListFromNetworkRequestObject(paytmPaymentNetworkRequestObject);
        httpRequestTask.startMyTask();
    }

    @Override
    public boolean checkPaymentDetail() {
        SubMedium subMedium = activity.getPaymentSubMedium();
        // The type match ignores case, and the status comparison starts from the literal, so a
        // null status fails the check instead of throwing.
        return subMedium != null && subMedium.getType().equalsIgnoreCase("DEPOSIT")
                && "ACTIVE".equalsIgnoreCase(subMedium.getStatus());
    }

    @Override
    public void onEndParsingResponse(BookingPaymentResponse responseObject) {
        // The reply goes to the activity unchanged, with no null check here.
        activity.startWebViewPaymentActivity(responseObject);
    }

    /**
     * Nothing is saved or reloaded for this medium, so both hooks are empty.
     */
    @Override
    public void savePaymentInformation() {
    }

    @Override
    public void reloadPaymentInformation() {

    }

    @Override
    public PaymentRequest getPaymentRequest() {
        PaymentRequest paymentRequest = new PaymentRequest();
        // The numeric id becomes the sub-type through string concatenation; for example, id 12
        // gives "12".
        paymentRequest.setPaymentSubType("" + activity.getPaymentSubMedium().getId());
        paymentRequest.setPaymentMode(activity.getPaymentSubMedium().getType());
        // If remainingAmount cannot be parsed, the amount to charge falls back to 0.
        paymentRequest.setAmountToCharge(CommonUtil.parseDouble(activity.remainingAmount, 0));
        // The reference id is the itinerary key stored in preferences, or an empty string when
        // none is stored.
        paymentRequest.setReferenceId(PreferenceManagerHelper.getString(activity, PreferenceKey.ITIN_KEY, ""));
        // The request is passed to the activity's mediumWisePaymentRequest with a null second
        // argument before it is returned.
        activity.mediumWisePaymentRequest(paymentRequest, null);
        return paymentRequest;
    }

    @Override
    public void showInitialUI() {

        // Nothing is selected until the configuration is loaded. When the configuration has no
        // deposit sub-medium, null is passed with an empty type.
        if (activity.paymentConfigurationResponse != null) {
            SubMedium subMeadiuM = activity.paymentConfigurationResponse.getDepositPaymentSubByType();
            activity.setPaymentSubType(subMeadiuM, subMeadiuM != null ? subMeadiuM.getType() : "");

        }
    }
}
