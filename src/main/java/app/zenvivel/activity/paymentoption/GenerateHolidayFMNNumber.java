/*
 * Starts a holiday booking payment. A click checks the payment choice and runs the extra payment
 * fee check on the package total. The callback then requests a booking order number, and the
 * reference id in the reply becomes the activity's booking id before the activity executes the
 * payment.
 */
package app.zenvivel.activity.paymentoption;

import android.view.View;

import app.common.HttpLinks;
import app.holiday.holidayfmn.request.HolidayBookingRequestObject;
import app.holiday.holidayfmn.request.HolidayFmnNetworkRequestObject;
import app.holiday.holidayfmn.response.HolidayFMNResponseObject;
import app.holiday.holidaypassengerdetails.response.HolidayRoomBookingDetailResponse;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.UIUtilities;

public class GenerateHolidayFMNNumber implements ResponseParserListener<HolidayFMNResponseObject>, IFMNHandler {

    private BookingPaymentOptionActivity activity;
    private HolidayBookingRequestObject holidayBookingRequestObject;
    /**
     * Supplies the package id, travel date and total price; both this and the booking object must
     * be set for the order request.
     */
    private HolidayRoomBookingDetailResponse hrbdr;

    public GenerateHolidayFMNNumber(BookingPaymentOptionActivity context, HolidayBookingRequestObject holidayBookingRequestObject, HolidayRoomBookingDetailResponse hrbdr) {
        this.activity = context;
        this.holidayBookingRequestObject = holidayBookingRequestObject;
        this.hrbdr = hrbdr;
    }

    @Override
    public void onEndParsingResponse(HolidayFMNResponseObject responseObject) {

        // An empty reference stops the flow with a message, so the payment never starts without an
        // order number.
        if (StringUtil.isNullOrEmpty(responseObject.getReferenceId())) {
            UIUtilities.showSnackBar(activity, activity.getString(R.string.something_went_wrong));
            return;
        }
        // Stops quietly when the activity has no payment handler, after the order number has been
        // received but before the title and id are set.
        if (activity.ismPaymentHanderNull())
            return;

        UIUtilities.setActionBarTitle(activity, responseObject.getReferenceId());
        activity.bookingRequestId = responseObject.getReferenceId();
        activity.executePayment();
    }

    /**
     * Sends the contact email, package id, travel date and the booking object's JSON as name-value
     * pairs. Without both inputs it only shows an error.
     */
    public void requestFMNNumber() {
        if (hrbdr != null && holidayBookingRequestObject != null) {
            activity.setProgressDialogMsg("Generating Booking Order, please wait...");
            HttpRequestTask<HolidayFMNResponseObject> asyncTask = new HttpRequestTask<>(HttpLinks.LINK.HOLIDAY_FMN_NUMBER, activity, this, "");
            HolidayFmnNetworkRequestObject requestObject = new HolidayFmnNetworkRequestObject(holidayBookingRequestObject.getContactDetails().getEmail(), hrbdr.getPackageData().getPackageId(), hrbdr.getTravelDate(), holidayBookingRequestObject.getJSON());
            asyncTask.setNameValuePairListFromNetworkRequestObject(requestObject);
            asyncTask.startMyTask();
            return;
        }
        UIUtilities.showSnackBar(activity, activity.getString(R.string.something_went_wrong));
    }


    @Override
    public void onClick(View view) {
        if(activity.disablePaySecurelyForDepositOrDistributor()){
            return;
        }
        if(activity.checkAmexWithNonINRPayment()){
            return;
        }
        if (activity.mPaymentHandler == null) {
            UIUtilities.showErrorWithOkButton(view.getContext(), activity.getString(R.string.choose_payment_option));
            return;
        }
        if (!activity.mPaymentHandler.checkPaymentDetail()) {
            return;
        }
            // The fee check gets the package total as a string together with this handler, whose
            // executeAfterPaymentFee then requests the order number.
            new PaymentFeeHandler(activity).checkExtraPaymentFee( hrbdr.getTotalPrice()+"", activity.getproductFlow() ,true,activity.getPaymentSubMedium(),this);
    }

    @Override
    public void executeAfterPaymentFee() {
        requestFMNNumber();
    }
}
