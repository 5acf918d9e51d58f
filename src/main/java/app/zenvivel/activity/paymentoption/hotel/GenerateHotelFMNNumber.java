/*
 * Sends the hotel booking request and acts on the booking reference that comes back.
 * requestFMNNumber attaches the activity's voucher, serializes the request to JSON and posts it to
 * the hotel booking link on the hotel server, and the parsed reply arrives in
 * onEndParsingResponse. A usable reference is then saved to the action bar title, preferences and
 * the activity. After that, the flow either opens the final status screen or goes on to the
 * payment fee check.
 */
package app.zenvivel.activity.paymentoption.hotel;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.hotel.activity.guestdetail.GuestDetailActivity;
import app.util.CommonUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.activity.paymentoption.CompletePaymentHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.v3.hotels.book.HotelBookingRequest;
import com.pelvevan.uapi.v3.hotels.book.HotelBookingResponse;

public class GenerateHotelFMNNumber implements ResponseParserListener<HotelBookingResponse>{
    private BookingPaymentOptionActivity activity;
    private HotelBookingRequest hotelBookingRequest;


    private GuestDetailActivity gActivity;
    private CompletePaymentHandler completePaymentHandler;



    public GenerateHotelFMNNumber(BookingPaymentOptionActivity activity, HotelBookingRequest hotelBookingRequest) {
        this.activity = activity;
        this.hotelBookingRequest = hotelBookingRequest;
    }

    public void requestFMNNumber() {
        activity.setProgressDialogMsg("Generating Booking Order, please wait...");
        hotelBookingRequest.setVoucher(activity.getVoucher());
        String str_request = Util.getJSON(hotelBookingRequest);
        new ViaOkHttpClient<>(activity, HttpLinks.LINK.HOTEL_BOOK,
                null, this, "", str_request, "").execute(false
                , HttpLinks.HOTEL_SERVER_IP);
    }

    @Override
    public void onEndParsingResponse(HotelBookingResponse response) {
        // A null response, an error detail, an empty reference, or a missing payment handler when
        // booking with payment each end the flow here; only the error detail and empty reference
        // cases tell the user.
        if (response == null) {
            return;
        }

        if (!StringUtil.isNullOrEmpty(response.getErrorDetail())) {
            UIUtilities.showErrorWithOkButton(activity, response.getErrorDetail());
            return;
        }

        if (StringUtil.isNullOrEmpty(response.getReference())) {
            UIUtilities.showSnackBar(activity, activity.getString(R.string.something_went_wrong));
            return;
        }

        if (!activity.blockHotelWithoutPayment && activity.ismPaymentHanderNull())
            return;

        UIUtilities.setActionBarTitle(activity, response.getReference());
        // The reference must be stored under ITIN_KEY before HotelPaymentFeeAfterBookHandler runs,
        // because its fee request reads the itinerary key from that preference.
        PreferenceManagerHelper.putString(activity, PreferenceKey.ITIN_KEY, response.getReference());
        activity.bookingRequestId = response.getReference();
        if (activity.blockHotelWithoutPayment) {
            activity.openFinalBookingStatusActivity();
        } else {
            new HotelPaymentFeeAfterBookHandler(activity,CommonUtil.parseDouble(activity.totalAmount,0),ProductType.HOTEL).checkExtraPaymentFee(true,activity.getPaymentSubMedium());
        }
    }
}
