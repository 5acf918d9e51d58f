/*
 * Runs the pay button for a hotel booking: it checks payment preconditions, then asks the server
 * to reprice the room, requests the booking directly, or goes straight to the payment-fee check.
 * The reprice reply's first room price is compared with the activity total, and a change in a Pay
 * Now booking needs the user's Yes. After that, the booking key from the reply is set on the
 * booking request and the booking is requested. The last repricing time kept in preferences
 * decides whether repricing is needed.
 */
package app.zenvivel.activity.paymentoption.hotel;

import android.content.DialogInterface;
import android.view.View;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.util.CommonUtil;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.booking.productWiseBooking.HotelGenerateFMNNumber;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.activity.paymentoption.IFMNHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.v3.hotels.book.HotelBookingRequest;
import com.pelvevan.uapi.v3.hotels.reprice.HotelRepriceRequest;
import com.pelvevan.uapi.v3.hotels.reprice.HotelRepriceResponse;
import com.pelvevan.uapi.v3.hotels.search.response.RoomResult;

public class HotelRepriceBeforePaymentHandler implements ResponseParserListener<HotelRepriceResponse>,IFMNHandler {

    private final BookingPaymentOptionActivity activity;

    /**
     * Set only by a usable reprice reply; makeBooking reads its booking key, so makeBooking must
     * not run before that.
     */
    HotelRepriceResponse itemResponse;

    private HotelBookingRequest hotelBookingRequest;
    private HotelGenerateFMNNumber hotelGenerateFMNNumber;

    public HotelRepriceBeforePaymentHandler(BookingPaymentOptionActivity activity, HotelBookingRequest hotelBookingRequest) {
        this.activity = activity;
        this.hotelBookingRequest = hotelBookingRequest;
        // This instance gets the same request object that makeBooking later sets the booking key
        // on.
        hotelGenerateFMNNumber = new HotelGenerateFMNNumber(activity,hotelBookingRequest);
    }

    protected void executeRequest() {
        HotelRepriceRequest request = new HotelRepriceRequest(activity.hrr.getItineraryKey());
        String str_request = Util.getJSON(request);
        new ViaOkHttpClient<>(activity, HttpLinks.LINK.HOTEL_ROOM_REPRICE,
                null, this, "", str_request, "").executeWithServerIp(HttpLinks.HOTEL_SERVER_IP);
    }

    @Override
    public void onEndParsingResponse(HotelRepriceResponse itemResponse) {
        // An error detail is shown but does not by itself stop the flow; the room check below
        // decides whether booking goes on.
        if (itemResponse != null &&
                !StringUtil.isNullOrEmpty(itemResponse.getErrorDetail())) {
            UIUtilities.showErrorWithOkButton(activity, itemResponse.getErrorDetail());
        }
        if (itemResponse == null || itemResponse.getHotelResult() == null
                || ListUtil.isEmpty(itemResponse.getHotelResult().getRoomResults())) {
            UIUtilities.showErrorWithOkButton(activity, activity.getString(R.string.selected_room_is_no_longer_available));
            return;
        }
        this.itemResponse = itemResponse;
        Double updatedPrice = ((RoomResult) itemResponse.getHotelResult().getRoomResults().get(0)).getDisplayPrice();

        // A total that won't parse counts as 0, so any non-zero room price then differs from it.
        double amtToShow = UIUtilities.parseDouble(activity.totalAmount,0);

        // Prices are compared exactly, and only Pay Now bookings ask for confirmation; other
        // booking types book straight away even at a new price.
        if (amtToShow - updatedPrice != 0 && "Pay Now".equals(activity.hotelBookingType)) {
            UIUtilities.showConfirmationAlert(activity, activity.getString(R.string.room_price_changed),
                    activity.getString(R.string.the_room_price_changed_from) + " "+
                            Util.formatPrice(activity.totalAmount, activity.getCurrencyObject(),
                                    PreferenceManagerHelper.getInt(
                                            activity, PreferenceKey.COUNTRY_CODE_BIT, 0))
                             + " "+ activity.getString(R.string.to_to)+" "+
                            Util.formatPrice(updatedPrice.doubleValue(), activity.getCurrencyObject(),
                                    PreferenceManagerHelper.getInt(
                                            activity, PreferenceKey.COUNTRY_CODE_BIT, 0))+" "+activity.getString(R.string.do_you_want_to_continue),
                    activity.getString(R.string.dialog_button_Yes),
                    activity.getString(R.string.dialog_button_No),
                    positiveBtnClickListener, null, true);

        } else{
            makeBooking();
        }
    }

    private DialogInterface.OnClickListener positiveBtnClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface di, int i) {
            makeBooking();
        }
    };

    private void makeBooking() {
        hotelBookingRequest.setBookingKey(itemResponse.getBookingKey());
        hotelGenerateFMNNumber.requestFMNNumber();
    }

    @Override
    public void onClick(View v) {
        // Blocking without payment skips every check below and sends the booking request through
        // GenerateHotelFMNNumber, which opens the final status screen on a valid reference.
        if (activity.blockHotelWithoutPayment) {
            new GenerateHotelFMNNumber(activity,hotelBookingRequest).requestFMNNumber();
            return;
        }
        if (activity.disablePaySecurelyForDepositOrDistributor()) {
            return;
        }

        // Check if user has selected Payment method for Amex Card
        if (activity.checkAmexWithNonINRPayment()) {
            return;
        }


        // The checks run in order and each stops at the first failure; the pay-button event is
        // tracked only once all of them pass.
        if (activity.mPaymentHandler == null) {
            UIUtilities.showErrorWithOkButton(v.getContext(), activity.getString(R.string.choose_payment_option));
            return;
        }

        if (!activity.mPaymentHandler.checkPaymentDetail())
            return;


        Tracker.send(activity, Tracker.PRIMARY.HOTEL_FLOW, Tracker.SECONDORY.HOTEL_PAY_SECURELY_BUTTON, EnumFactory.UTM_TRACK.TRUE);

        executeAfterPaymentFee();
    }

    @Override
    public void executeAfterPaymentFee() {
        // In the post-payment flow the fee is checked straight away, with no repricing or booking
        // request here.
        if (activity.isPostPaymentFlow) {
            new HotelPaymentFeeAfterBookHandler(activity,CommonUtil.parseDouble(activity.totalAmount,0),ProductType.HOTEL).checkExtraPaymentFee(true,activity.getPaymentSubMedium());
            return;
        }
        if (isFirstRepriceRequire()) {
            executeRequest();
        } else {
            new HotelGenerateFMNNumber(activity,hotelBookingRequest).requestFMNNumber();

        }
    }

    private boolean isFirstRepriceRequire()
    {
        // elapsed minutes since the stored repricing time
        long currentTime=System.currentTimeMillis();
        // Elapsed minutes are truncated: a stored time 45 minutes ago gives 45, over the default
        // limit of 30, so repricing runs, while 30 minutes and 59 seconds gives 30, which does not
        // exceed 30.
        currentTime=(currentTime-PreferenceManagerHelper.getLong(activity, PreferenceKey.HOTEL_LAST_REPRICING_TIME,(long)0));
        currentTime/=60000;

        // The stored time is reset to 0 on every check, so unless it is written again, the next
        // check measures from the epoch and exceeds any configured limit.
        PreferenceManagerHelper
                .putLong(activity, PreferenceKey.HOTEL_LAST_REPRICING_TIME, (long) 0);

        // The limit comes from the key-value store and falls back to 30 minutes when it is missing
        // or won't parse.
        if (currentTime > UIUtilities.parseInt(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.HOTEL_REPRICE_TIME),30)) {
            return true;
        }
        return false;
    }
}
