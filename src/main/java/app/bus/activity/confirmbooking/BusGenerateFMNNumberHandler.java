/*
 * Asks the server for a booking reference for a bus booking made from the payment screen, then
 * shows that reference and starts payment. requestFMNNumber sets the progress message and sends
 * the request asynchronously, with this handler as the listener. When the reply is parsed,
 * onEndParsingResponse gets it. The reference is stored on the activity's bookingRequestId before
 * executePayment is called, so payment always sees the new value.
 */
package app.bus.activity.confirmbooking;

import app.bus.booking.request.BusFMNNetworkRequestObject;
import app.bus.booking.request.GBusBookingSeatRequest;
import app.bus.booking.response.GBusFMNResponseObject;
import app.common.HttpLinks;
import app.common.response.GKeyValueDatabase;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.util.UIUtilities;

public class BusGenerateFMNNumberHandler implements ResponseParserListener<GBusFMNResponseObject> {
    private BookingPaymentOptionActivity activity;

    public BusGenerateFMNNumberHandler(BookingPaymentOptionActivity activity) {
        this.activity = activity;
    }

    public void requestFMNNumber(GBusBookingSeatRequest busBookingSeatRequest) {
        activity.setProgressDialogMsg(activity.getString(R.string.generating_booking_order));
        // The request is sent to the BUS_FMN_REQUEST link, and this handler receives the parsed
        // GBusFMNResponseObject.
        HttpRequestTask<GBusFMNResponseObject> searchTask = new HttpRequestTask<>(HttpLinks.LINK.BUS_FMN_REQUEST, activity, this, "");

        // The request object is built from the stored bus insurance id, the seat request
        // serialised to JSON and its insurance flag.
        BusFMNNetworkRequestObject busFMNNetworkRequestObject = new BusFMNNetworkRequestObject("BusAPIBookingRequest",
                KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.BUS_INSURANCE_ID), busBookingSeatRequest.getJSON(), busBookingSeatRequest.isInsurance());
        searchTask.setNameValuePairListFromNetworkRequestObject(busFMNNetworkRequestObject);
        searchTask.startMyTask();
    }

    @Override
    public void onEndParsingResponse(GBusFMNResponseObject fmnResponse) {

        // A null or empty reference shows a generic error and stops, so payment never starts
        // without a reference.
        if (StringUtil.isNullOrEmpty(fmnResponse.getReferenceno())){
            UIUtilities.showSnackBar(activity, activity.getString(R.string.something_is_wrong));
            return;
        }
        // If the activity has no payment handler, the call returns quietly: no title change and no
        // payment.
        if (activity.ismPaymentHanderNull())
            return;

        UIUtilities.setActionBarTitle(activity, fmnResponse.getReferenceno());
        activity.bookingRequestId = fmnResponse.getReferenceno();
        activity.executePayment();
    }
}
