/*
 * Completes a booking payment. executePaymentRequest keeps the request, then either hands this
 * handler to PaymentMediumV1ValidateHandler when the activity asks for validation or calls execute
 * directly. execute sends the request as JSON to the COMPLETE_PAYMENT link with this handler as
 * the listener. onEndParsingResponse then shows an error or passes the booking response to the
 * activity.
 */
package app.zenvivel.activity.paymentoption;

import app.common.HttpLinks;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.book.AbstractBookingRequest;
import com.pelvevan.uapi.flight.book.BookingResponse;

public class CompletePaymentHandler implements ResponseParserListener<BookingResponse> {

    private BookingPaymentOptionActivity activity;
    private AbstractBookingRequest mReq;

    public CompletePaymentHandler(BookingPaymentOptionActivity activity) {
        this.activity = activity;
    }

    public void executePaymentRequest(AbstractBookingRequest req) {
        // Stored first because execute reads mReq, whichever path reaches it.
        mReq = req;
        if (activity.runValidator()) {
            new PaymentMediumV1ValidateHandler(activity, this, activity.getAmountToChargeWithoutPaymentFee()).executeValidateDepositRequest();
        } else {
            execute();
        }
    }

    public void execute() {
        new ViaOkHttpClient<BookingResponse>(activity,
                HttpLinks.LINK.COMPLETE_PAYMENT,
                null,
                this,
                "",
                Util.getJSON(mReq), "").execute();
    }

    @Override
    public void onEndParsingResponse(BookingResponse response) {
        // A null response and an API error each show an alert and stop, so only a response without
        // an error reaches the activity.
        if (response == null) {
            UIUtilities.showErrorWithOkButton(activity,
                    "Something went wrong.",
                    R.string.dialog_title_alert1);
            return;
        }
        if (response.getErrorNewApi() != null) {
            UIUtilities.showErrorWithOkButton(activity,
                    response.getErrorNewApi().getDetail(),
                    R.string.dialog_title_alert1);
            return;
        }
        activity.convertToCommonPaymentResponse(response);
    }
}
