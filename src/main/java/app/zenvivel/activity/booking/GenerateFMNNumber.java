/*
 * Base class for creating a booking order for one product, shared by product-specific subclasses
 * that post the request and hand the parsed reply back. A subclass first calls requestFMNNumber
 * here to set the progress text and put the activity's voucher on the request, and only then
 * serializes and sends it. When the reply arrives, onResponse stops on a null reply, an error
 * detail, a missing reference or a null payment handler. Otherwise it stores the reference as the
 * action bar title, in preferences and on the activity, then starts the extra payment fee check.
 */
package app.zenvivel.activity.booking;

import app.common.PreferenceKey;
import app.util.CommonUtil;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.activity.paymentoption.PaymentFeeAfterBookHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.BaseBookingResponse;
import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.common.book.AbstractBookingRequest;

public abstract class GenerateFMNNumber {
    protected BookingPaymentOptionActivity activity;
    protected AbstractBookingRequest bookingRequest;
    ProductType productType;

    public GenerateFMNNumber(BookingPaymentOptionActivity activity, AbstractBookingRequest abstractBookingRequest, ProductType productType) {
        this.activity = activity;
        this.bookingRequest = abstractBookingRequest;
        this.productType = productType;
    }

    /**
     * Must run before the subclass serializes bookingRequest, or the voucher is missing from the
     * JSON that is sent.
     */
    protected void requestFMNNumber() {
        activity.setProgressDialogMsg("Generating Booking Order, please wait...");
        bookingRequest.setVoucher(activity.getVoucher());
    }

    protected void onResponse(BaseBookingResponse bookingResponse, String bookingRequestID) {
        if (bookingResponse == null)
            return;

        // A server error detail wins over everything else and is shown in a dialog, even if a
        // reference was also returned.
        if (!StringUtil.isNullOrEmpty(bookingResponse.getErrorDetail())) {
            UIUtilities.showErrorWithOkButton(activity, bookingResponse.getErrorDetail());
            return;
        }

        if (StringUtil.isNullOrEmpty(bookingRequestID)) {
            UIUtilities.showSnackBar(activity, activity.getString(R.string.something_went_wrong));
            return;
        }

        if (activity.ismPaymentHanderNull())
            return;

        // The reference is stored in three places: the title, the ITIN_KEY preference and
        // activity.bookingRequestId, so later payment steps can read it.
        UIUtilities.setActionBarTitle(activity, bookingRequestID);
        PreferenceManagerHelper.putString(activity, PreferenceKey.ITIN_KEY, bookingRequestID);
        activity.bookingRequestId = bookingRequestID;

        // totalAmount is parsed with 0.0 as the fallback, so a missing or non-numeric amount goes
        // into the fee check as 0.0.
        PaymentFeeAfterBookHandler mPaymentFeeAfterBookHandler = new PaymentFeeAfterBookHandler(activity,
                CommonUtil.parseDouble(activity.totalAmount, 0.0d), productType);
        mPaymentFeeAfterBookHandler.checkExtraPaymentFee(true, activity.getPaymentSubMedium());
    }

}
