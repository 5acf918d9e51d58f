/*
 * Reprices a booked flight order before post-booking payment, then gets the payment configuration
 * and opens the payment options screen. executeReprice sends the reference number to the reprice
 * link, and onEndParsingResponse either goes straight to payment or shows a fare-change or
 * sold-out dialog for each review status entry. A fare change stores the new fare in totalFare,
 * and confirming that dialog continues to payment. PostPaymentConfigurationHandler calls back into
 * openBookingPaymentOptionActivity. That method writes journey details to preferences through
 * checkFlightInfo and starts the payment activity, passing totalFare as the amount to charge.
 */
package app.zenvivel.activity.postbooking;

import android.content.DialogInterface;
import android.content.Intent;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.util.DateUtil;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.flight.book.FlightRepriceBeforeConfirmResponse;
import com.pelvevan.uapi.flight.common.FlightData;
import com.pelvevan.uapi.flight.review.AppReviewStatusData;
import com.pelvevan.uapi.flight.review.ReviewStatus;
import com.pelvevan.uapi.order.NewBaseOrderItemData;
import com.pelvevan.uapi.order.OrderDetail;
import com.pelvevan.uapi.payment.PaymentConfigurationResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

public class FlightPostBookingHandler implements ResponseParserListener<FlightRepriceBeforeConfirmResponse> {

    /**
     * Used as the reprice path suffix, as the itinerary key for payment configuration and as the
     * bookingId extra.
     */
    private final String referenceNo;
    private final OrderDetail absResponse;
    /**
     * Zero means no fare is set yet; a fare change sets it to the new fare, otherwise
     * checkFlightInfo fills it from the order total.
     */
    private double totalFare ;
    private BaseDefaultActivity activity;
    /**
     * Only ever set to true in the shown code, so it stays true for this handler once a return
     * segment has been seen.
     */
    private boolean isReturn = false;

    public FlightPostBookingHandler(BaseDefaultActivity activity, String refrenceNo, OrderDetail absResponse){
        this.activity = activity;
        this.referenceNo = refrenceNo;
        this.absResponse = absResponse;
    }

    public void executeReprice() {
        // Passes "/" plus the reference number as the last argument, and this handler as the
        // listener that receives the parsed response.
        new ViaOkHttpClient<>(activity, HttpLinks.LINK.REPRICE_BEFORE_POST_BOOKING, null, this, "", "", "/" + referenceNo).execute();
    }

    @Override
    public void onEndParsingResponse(FlightRepriceBeforeConfirmResponse response) {

        // A null response ends the flow silently, with no dialog.
        if(response==null ) return;

        // The error shows only when there is no status map and the new-API success flag is false;
        // a null status with success true falls through to payment below.
        if((response.getStatus()==null && !response.getSuccessNewApi())) {
            UIUtilities.showErrorWithOkButton(activity, activity.getString(R.string.something_went_wrong), R.string.dialog_title_alert1);
            return;
        }


        // No status entries means the fare held, so the repricing time is recorded and payment
        // starts at once.
        if(response.getStatus()==null || response.getStatus().isEmpty()){
            PreferenceManagerHelper.putLong(activity, PreferenceKey.LAST_REPRICING_TIME, System.currentTimeMillis());
            executePayment();
            return;
        }


        Map<String, AppReviewStatusData> statusMap = response.getStatus();

        // Each entry is handled on its own. Keys that parse to BAGGAGE_CHANGE, the default, match
        // no case and do nothing, and a map with both a fare change and a sold-out entry shows two
        // dialogs.
        for (Map.Entry<String, AppReviewStatusData> entry : statusMap.entrySet()) {
            switch (EnumFactory.getEnumParse(entry.getKey(), ReviewStatus.class, ReviewStatus.BAGGAGE_CHANGE)) {
                case FARE_CHANGE:
                    flightFareJumpMessage(entry.getValue());
                    break;
                case FLIGHT_SOLD_OUT:
                    showFlightSoldOutMessage(entry.getValue());
                    break;
            }
        }
    }

    /**
     * A new configuration handler is built on each call, and its success path calls back
     * openBookingPaymentOptionActivity on this handler.
     */
    private void executePayment(){
        new PostPaymentConfigurationHandler(activity, this, referenceNo, ProductType.FLIGHT).execute();
    }


    public void openBookingPaymentOptionActivity(PaymentConfigurationResponse response) {

        // checkFlightInfo runs first and sets totalFare from the order's total fare unless a
        // repriced fare was already kept. That value is what amountToCharge carries below.
        if(!checkFlightInfo()){
            UIUtilities.showErrorWithOkButton(activity, activity.getString(R.string.something_went_wrong), R.string.dialog_title_alert1);
            return;
        }

        Intent intent = new Intent(activity, BookingPaymentOptionActivity.class);
        // With these flags, an existing payment activity instance on the back stack is brought to
        // the top instead of a new one being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra("product_flow", EnumFactory.PRODUCT_FLOW.AIRORDER.toString());
        intent.putExtra("paymentFlow", Util.getJSON(response));
        // The double is sent as a string, so a fare of 4500 is sent as "4500.0".
        intent.putExtra("amountToCharge", ""+totalFare);
        intent.putExtra("bookingId", referenceNo);
        intent.putExtra("IS_POST_PAYMENT", true);

        activity.startActivityForResult(intent, 1);
    }


    /**
     * Runs when the fare-change dialog is confirmed; totalFare already holds the new fare, so
     * payment uses it.
     */
    DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            executePayment();
        }
    };


    /**
     * Returns false when there are no flights or when any step throws, for example on a null
     * departure time; preferences written before the failure stay written.
     */
    private boolean checkFlightInfo() {
        // A repriced fare set earlier is kept, and only a zero value is replaced by the order
        // total.
        if(totalFare == 0) totalFare = absResponse.getTotalFare().getAmount();
        NewBaseOrderItemData itemsData = absResponse.getItemsData();

        if(itemsData==null || ListUtil.isEmpty(itemsData.getFlights())) return false;

        ArrayList<FlightData> flights = itemsData.getFlights();
        int size = flights.size();

        String onwardDestination = "", onwardSource="";
        Calendar onwardCalendar = null, returnCalendar = null;
        try {
            for(int i = 0; i<size; i++) {
                // The first segment supplies the onward departure time and source. The last
                // non-return segment's arrival name becomes the onward destination.
                if(i==0){
                    onwardCalendar = flights.get(i).getDepartureDetail().getTime();
                    onwardSource = flights.get(i).getDepartureDetail().getName();
                }

                // Only the first return segment supplies the return departure time.
                if(!isReturn && flights.get(i).isReturn()){
                    isReturn = true;
                    returnCalendar = flights.get(i).getDepartureDetail().getTime();
                }


                if(!flights.get(i).isReturn()){
                    onwardDestination = flights.get(i).getArrivalDetail().getName();
                }
            }

            // A null onwardCalendar throws here, is caught below, and makes the method return
            // false.
            PreferenceManagerHelper.putString(activity, PreferenceKey.DEPARTURE_DATE_STRING,
                    DateUtil.getDateFromDateTime(onwardCalendar.getTimeInMillis()));
            PreferenceManagerHelper.putString(activity, PreferenceKey.ONWARD_SOURCE_AIRPORT_NAME, onwardSource);
            PreferenceManagerHelper.putString(activity, PreferenceKey.ONWARD_DESTINATION_AIRPORT_NAME, onwardDestination);
            PreferenceManagerHelper.putString(activity, PreferenceKey.ITIN_KEY, referenceNo);

            if(absResponse.conditions != null)
                absResponse.conditions.isVoucherApplicable();

            // This flag is always written as false.
            PreferenceManagerHelper.putBoolean(activity, PreferenceKey.IS_VOUCHER_APPLICABLE, false);

            // The return leg reuses the onward endpoints swapped: onward A to B gives return B to
            // A.
            if(isReturn) {
                PreferenceManagerHelper.putString(activity, PreferenceKey.RETURN_DATE_STRING,
                        DateUtil.getDateFromDateTime(returnCalendar.getTimeInMillis()));
                PreferenceManagerHelper.putString(activity, PreferenceKey.RETURN_SOURCE_AIRPORT_NAME, onwardDestination);
                PreferenceManagerHelper.putString(activity, PreferenceKey.RETURN_DESTINATION_AIRPORT_NAME, onwardSource);
            }
            // Written true for a round trip and false for one-way, so values from an earlier
            // booking are overwritten.
            PreferenceManagerHelper.putBoolean(activity, PreferenceKey.JOURNEY_TYPE, isReturn);


        }catch (Exception e){
            return false;
        }
        return true;
    }

    /**
     * Shows the server's sold-out text; no payment step follows.
     */
    private void showFlightSoldOutMessage(AppReviewStatusData data) {
        UIUtilities
                .showErrorWithOkButton(
                        activity,
                        data.getSoldOutMessage(),
                        R.string.dialog_title_alert1);
    }

    public void flightFareJumpMessage(AppReviewStatusData data) {
        totalFare = data.newFare;
        showFareAlertDialog(data.oldFare, data.newFare);
    }

    /**
     * Tracks the repricing event and vibrates before the dialog. Both fares are formatted with the
     * activity's currency and the stored country code bit, which defaults to 0.
     */
    private void showFareAlertDialog(double oldFare, double newFare) {
        Tracker.send(activity, Tracker.PRIMARY.FLIGHT_FLOW, Tracker.SECONDORY.FLIGHT_END_REPRICING,
                EnumFactory.UTM_TRACK.FALSE);
        UIUtilities.vibrate(activity);
        UIUtilities.showConfirmationAlert(activity,
                R.string.dialog_title_price, activity.getString(R.string.price_changed) + " "
                        + Util.formatPrice(oldFare, activity.getCurrencyObject(),
                        PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0))
                        + " " + activity.getString(R.string.to) + " "
                        + Util.formatPrice(newFare, activity.getCurrencyObject(),
                        PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0))
                        + " .", R.string.dialog_button_Ok, okClickListener, false);
    }

}
