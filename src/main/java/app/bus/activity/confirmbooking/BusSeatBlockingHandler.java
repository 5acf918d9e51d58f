/*
 * Blocks bus seats for a one-way or round-trip journey and routes the user on from there. On the
 * payment screen, onClick runs its checks, then executeRequest either skips straight to generating
 * the booking reference, when a blocking id is already known, or sends the blocking request.
 * onEndParsingResponse reads a per-leg status map keyed by BusJourneyType. checkBlockingStatus
 * saves the onward block id to the field, the payment activity and preferences. A failed leg shows
 * a dialog that reopens that leg's seat map. From the seat map screen, a successful block opens
 * the payment activity with the saved booking details.
 */
package app.bus.activity.confirmbooking;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import app.bus.activity.bussearchresult.BusSearchResultActivity;
import app.bus.activity.bussearchresult.BusSeatMapHandler;
import app.bus.activity.selectseats.BusSeatsMapActivity;
import app.bus.searchbox.SaveBusFragment;
import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackBusApiError;
import app.common.eventtracker.TrackSeatAlreadyBlocked;
import app.common.response.GKeyValueDatabase;
import app.util.DateUtil;
import app.util.EnumFactory;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.booking.productWiseBooking.BusGenerateFMNNumber;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.activity.paymentoption.IFMNHandler;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.SelectedExtraServiceData;
import com.pelvevan.uapi.common.SelectedInsuranceData;
import com.pelvevan.uapi.v2.bus.book.BusBlockingRequest;
import com.pelvevan.uapi.v2.bus.book.BusBlockingResponse;
import com.pelvevan.uapi.v2.bus.book.BusBookingRequest;
import com.pelvevan.uapi.v2.bus.book.BusSegmentBlockRequestData;
import com.pelvevan.uapi.v2.bus.book.BusSegmentBlockResponseData;
import com.pelvevan.uapi.v2.bus.common.BusJourneyType;
import com.pelvevan.uapi.v2.bus.seatmap.BusSeatMapRequest;

import java.util.Date;
import java.util.HashMap;

/**
 * Works both as the parser listener for the blocking call and as the IFMNHandler that generates
 * the booking reference once payment fees are settled.
 */
public class BusSeatBlockingHandler implements ResponseParserListener<BusBlockingResponse>, IFMNHandler {

    private BaseDefaultActivity activity;
    private BusBlockingRequest busBlockingSeatRequest;
    private BusJourneyType busJourneyType;
    /**
     * The blocking id stays null until a successful onward block or a non-empty id passed to
     * executeRequest. Once it is set, later pay clicks on the payment activity skip re-blocking.
     */
    private String busBlockingSeatId = null;

    public BusSeatBlockingHandler(BaseDefaultActivity activity, BusBlockingRequest busBlockingSeatRequest) {
        this.activity = activity;
        this.busBlockingSeatRequest = busBlockingSeatRequest;
    }

    /**
     * The two-argument constructor leaves busJourneyType null. This field is read only on the
     * seat-map path of onEndParsingResponse.
     */
    public BusSeatBlockingHandler(BaseDefaultActivity activity, BusBlockingRequest busBlockingSeatRequest, BusJourneyType busJourneyType) {
        this.activity = activity;
        this.busBlockingSeatRequest = busBlockingSeatRequest;
        this.busJourneyType = busJourneyType;
    }

    /**
     * A non-empty seatId replaces the stored id, while null or empty keeps the previous one.
     * Example: the first click passes null, so the seats are blocked. checkBlockingStatus then
     * copies id B1 into the activity, so the next click passes B1 and goes to the payment-fee
     * handler.
     */
    private void executeRequest(String seatId) {
        if (!StringUtil.isNullOrEmpty(seatId)) {
            this.busBlockingSeatId = seatId;
        }
        // The shortcut needs both a stored id and the payment activity. On any other activity,
        // every call sends a fresh blocking request.
        if (!StringUtil.isNullOrEmpty(busBlockingSeatId) && activity instanceof BookingPaymentOptionActivity) {
            ((BookingPaymentOptionActivity) activity).getIfmnHandler().executeAfterPaymentFee();
        } else {
            executeBusBlockingRequest();
        }
    }

    public void executeBusBlockingRequest() {
        activity.setProgressDialogMsg(activity.getString(R.string.blocking_bus_seat));
        // The body is the JSON of the blocking request given to the constructor, and the parsed
        // reply comes back to onEndParsingResponse.
        new ViaOkHttpClient(activity, HttpLinks.LINK.BUS_BLOCKING, null, this, "",
                Util.getJSON(busBlockingSeatRequest), "").execute();
    }

    @Override
    public void onEndParsingResponse(BusBlockingResponse busBlockingResponse) {
        // A null reply, or an empty or missing per-leg map, ends here. Only a non-empty map shows
        // the server message.
        if (busBlockingResponse == null)
            return;

        if (busBlockingResponse.getBlockingResponses() != null && busBlockingResponse.getBlockingResponses().size() > 0) {
            UIUtilities.showSnackBar(activity, busBlockingResponse.getMessageNewApi());
        } else {
            return;
        }

        // A round trip where neither leg succeeded gets one combined dialog that returns the user
        // to search, instead of two per-leg dialogs.
        if (busBlockingResponse.getBlockingResponses().size() > 1 && didBothBusesBlockingFail(busBlockingResponse)) {
            showAlertDialog();
        } else if (activity instanceof BusSeatsMapActivity) {
            // On the seat map, only the leg given to the constructor is checked, and the payment
            // activity opens only when it succeeded.
            if (checkBlockingStatus(busBlockingResponse.getBlockingResponses(), busJourneyType)) {
                startPaymentActivityFromSeatMap(busBlockingSeatId);
            }
        } else {
            // Elsewhere, the onward leg is checked, then the return leg when present. The results
            // are ignored because the check stores the id and shows any failure dialog itself.
            checkBlockingStatus(busBlockingResponse.getBlockingResponses(), BusJourneyType.ONEWAY);
            if (busBlockingResponse.getBlockingResponses().size() > 1) {
                checkBlockingStatus(busBlockingResponse.getBlockingResponses(), BusJourneyType.RETURN);
            }
        }
    }

    /**
     * Returns true only when neither status equals "success", ignoring case. For example, SUCCESS
     * and failed gives false.
     */
    public boolean didBothBusesBlockingFail(BusBlockingResponse busBlockingResponse) {
        return (!"success".equalsIgnoreCase(busBlockingResponse.getBlockingResponses().get(BusJourneyType.ONEWAY).getStatus()) &&
                !"success".equalsIgnoreCase(busBlockingResponse.getBlockingResponses().get(BusJourneyType.RETURN).getStatus()));
    }

    /**
     * If a saved search exists, the dialog cannot be cancelled and its OK button reruns that
     * search. Without one, a plain alert offers no follow-up action.
     */
    public void showAlertDialog() {
        final SaveBusFragment fragment = PreferenceManagerHelper.getObject(activity, PreferenceKey.BUS_FRAGMENT_PAGE,
                SaveBusFragment.class);
        if (fragment != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(activity.getString(R.string.roundtrip_seat_blocking_error));
            builder.setTitle(activity.getString(R.string.error));
            builder.setCancelable(false);
            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    executeBusSearchRequest(fragment);
                }
            };
            builder.setPositiveButton(activity.getString(R.string.dialog_button_Ok), dialogClickListener);
            UIUtilities.showDialog(builder);
        } else {
            UIUtilities.showAlert(activity, activity.getString(R.string.error),
                    activity.getResources().getString(R.string.buses_seat_map_error),
                    activity.getString(R.string.dialog_button_Ok), null);
        }
    }

    private void executeBusSearchRequest(SaveBusFragment fragment) {
        Intent intentBusSearch = new Intent(activity, BusSearchResultActivity.class);
        // With CLEAR_TOP, an existing search result activity in the back stack is reused, and the
        // screens above it are closed instead of stacking a new copy.
        intentBusSearch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentBusSearch.putExtra("bus_save_fragment", Util.getJSON(fragment));
        activity.startActivity(intentBusSearch);
    }

    //method for checking the blocking status of the given journey leg
    public boolean checkBlockingStatus(HashMap<BusJourneyType, BusSegmentBlockResponseData> blockingResponses, final BusJourneyType busJourneyType) {
        if ("success".equalsIgnoreCase(blockingResponses.get(busJourneyType).getStatus())) {
            // Only the onward leg's blocked ids are recorded. A successful return leg just returns
            // true.
            if (busJourneyType.equals(BusJourneyType.ONEWAY)) {
                busBlockingSeatId = blockingResponses.get(busJourneyType).getBlockedIds();
                if (StringUtil.isNullOrEmpty(busBlockingSeatId))
                    busBlockingSeatId = "blockId";
                if (activity instanceof BookingPaymentOptionActivity) {
                    ((BookingPaymentOptionActivity) activity).busBlockingSeatId = busBlockingSeatId;
                }

                //saving the blocking id for later use
                PreferenceManagerHelper.putString(activity, PreferenceKey.BUS_SEAT_BLOCKING_ID, busBlockingSeatId + "/" + System.currentTimeMillis());
            }

            return true;
        } else {
            // The failure dialog cannot be cancelled, and its only button reopens the seat map for
            // the failed leg.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setCancelable(false);

            builder.setPositiveButton("Select seat", new DialogInterface.OnClickListener() {
                             @Override
                public void onClick(DialogInterface dialog, int which) {
                                 startSeatsMapActivity(busJourneyType);
                             }
                         });

            // The message starts with Onward for ONEWAY and with Return for any other leg.
            builder.setMessage((busJourneyType == BusJourneyType.ONEWAY ? "Onward" : "Return") + " "
                    + activity.getString(R.string.seat_blocking_error));
            builder.setTitle("Seat Blocking failed");
            UIUtilities.showDialog(builder);

            // Each failure logs two events: a blocking error tagged with the leg's enum name, then
            // a seat-already-blocked event.
            trackBusApiError(busJourneyType.name());

            TrackSeatAlreadyBlocked event = new TrackSeatAlreadyBlocked();
            TrackingEventHandler.trackEvent(activity, event.getEvent_primary_tracker(), event.getEventMap());
            return false;
        }
    }

    private void startPaymentActivityFromSeatMap(String busBlockingSeatId) {
        BusSeatsMapActivity busSeatsMapActivity = (BusSeatsMapActivity) activity;
        // The insurance amount is stored as a string, and the "0" default gives 0.0 when none was
        // saved.
        Double insuranceAmount = Double.parseDouble(PreferenceManagerHelper.getString(activity, PreferenceKey.INSURANCE_AMOUNT, "0"));
        Boolean isInsurance = PreferenceManagerHelper.getBoolean(activity, PreferenceKey.IS_INSURANCE, false);
        String serviceFee = PreferenceManagerHelper.getString(activity, PreferenceKey.SERVICE_FEE, "");

        BusBlockingRequest blockingRequest = KeyValueDatabase.getObject(BusBlockingRequest.class, activity, GKeyValueDatabase.KEY.BUS_BLOCKING_SEAT_REQUEST_OBJECT);

        // The traveller count saved for the payment screen comes from the onward leg of the stored
        // blocking request.
        PreferenceManagerHelper.putString(activity, PreferenceKey.BUS_SELECTED_SEAT, blockingRequest.getSegmentBlockingData().get(BusJourneyType.ONEWAY).getNoofTravellers() + "");
        Intent intent = new Intent(activity, BookingPaymentOptionActivity.class);
        intent.putExtra("product_flow", EnumFactory.PRODUCT_FLOW.BUSORDER.toString());
        intent.putExtra("paymentFlow", Util.getJSON(KeyValueDatabase.getBusPaymentConfigurationResponse(activity)));
        intent.putExtra("bus_seat_request", Util.getJSON(blockingRequest));
        intent.putExtra("email_id", "");
        intent.putExtra("mobile_number", "");
        intent.putExtra("amountToCharge", busSeatsMapActivity.totalAmount);
        intent.putExtra("remainingTimerValue", 1000L);
        intent.putExtra("IS_INTERNATIONAL", false);
        intent.putExtra("IS_INSURANCE", isInsurance);
        intent.putExtra("bus_markup_amount", serviceFee);
        intent.putExtra("INSURANCE_AMOUNT", insuranceAmount);
        // Marks blocking as not required and passes the id obtained here, together with the seat
        // map's amount, itinerary key and review key.
        intent.putExtra("is_bus_blocking_required", false);
        intent.putExtra("bookingId", busSeatsMapActivity.itineraryKey);
        intent.putExtra("bus_review_key", busSeatsMapActivity.reviewKey);
        intent.putExtra("bus_blocking_seat_id", busBlockingSeatId);
        activity.startActivity(intent);
    }

    /**
     * ONEWAY uses the saved onward seat-map request. Every other value, including null, uses the
     * saved return request.
     */
    private void startSeatsMapActivity(BusJourneyType busJourneyType) {
        BusSeatMapRequest busSeatMapRequest;
        if (BusJourneyType.ONEWAY.equals(busJourneyType)) {
            busSeatMapRequest = PreferenceManagerHelper.getObject(activity, PreferenceKey.ONWARD_BUS_SEAT_MAP_REQUEST, BusSeatMapRequest.class);
        } else {
            busSeatMapRequest = PreferenceManagerHelper.getObject(activity, PreferenceKey.RETURN_BUS_SEAT_MAP_REQUEST, BusSeatMapRequest.class);
        }

        BusSeatMapHandler busSeatMapHandler = new BusSeatMapHandler(activity);
        busSeatMapHandler.executeBusSeatMapRequest(busSeatMapRequest, busJourneyType);
    }

    // FMN REQUEST //
    private void executeFMNRequest() {
        // This method does nothing unless the activity is the payment activity.
        if (activity instanceof BookingPaymentOptionActivity) {
            BookingPaymentOptionActivity paymentActivity = (BookingPaymentOptionActivity) activity;
            // The booking request pairs the payment activity's reference id with the extra-service
            // data built from the saved insurance code.
            BusBookingRequest busBookingRequest = new BusBookingRequest(paymentActivity.getReferenceId(), getSelectedExtraService());
            BusGenerateFMNNumber busGenerateFMNNumber = new BusGenerateFMNNumber(paymentActivity, busBookingRequest);
            busGenerateFMNNumber.requestFMNNumber();
        }
    }

    private SelectedExtraServiceData getSelectedExtraService() {
        // When no insurance code is saved, the empty default is still wrapped in an insurance
        // entry.
        String insuranceCode = PreferenceManagerHelper.getString(activity, PreferenceKey.INSURANCE_CODE, "");
        SelectedExtraServiceData data = new SelectedExtraServiceData();
        data.setInsuranceData(new SelectedInsuranceData(insuranceCode));
        return data;
    }

    @Override
    public void onClick(View v) {
        // The pay button runs its checks in order, and each failed check returns before anything
        // is tracked or blocked.
        if (activity instanceof BookingPaymentOptionActivity) {

            BookingPaymentOptionActivity paymentActivity = (BookingPaymentOptionActivity) activity;

            if (paymentActivity.disablePaySecurelyForDepositOrDistributor())
                return;

            if (paymentActivity.checkAmexWithNonINRPayment())
                return;

            if (paymentActivity.mPaymentHandler == null) {
                UIUtilities.showErrorWithOkButton(v.getContext(),
                        activity.getString(R.string.choose_payment_option));
                return;
            }

            // The payment handler validates its own entered details, and a false result stops the
            // flow silently here.
            if (!paymentActivity.mPaymentHandler.checkPaymentDetail()) return;

            Tracker.send(paymentActivity, Tracker.PRIMARY.BUSORDER,
                    Tracker.SECONDORY.BUS_PAY_SECURELY_BUTTON, EnumFactory.UTM_TRACK.TRUE);

            // The activity's current blocking id decides between re-blocking and going straight to
            // the payment fee.
            executeRequest(paymentActivity.busBlockingSeatId);
        }
    }

    private void trackBusApiError(String journeyType) {
        // Any exception while collecting the tracking data, such as a missing saved search, a
        // missing city or a bad date, is swallowed, so tracking cannot break the failure dialog
        // flow.
        try {
            SaveBusFragment saveBusFragment = PreferenceManagerHelper.getObject(activity,
                    PreferenceKey.BUS_FRAGMENT_PAGE, SaveBusFragment.class);
            String fromCity = saveBusFragment.getSource().getCityName();
            String toCity = saveBusFragment.getDestination().getCityName();

            // The trip counts as a round trip when the request has more than one segment.
            boolean roundTrip = (busBlockingSeatRequest.getSegmentBlockingData().size() > 1);
            String onwardSupplier = PreferenceManagerHelper.getString(activity, PreferenceKey.ONWARD_BUS_SUPPLIER_NAME, "");
            String returnSupplier = "";
            String supplierName = onwardSupplier;
            if (roundTrip) {
                returnSupplier = PreferenceManagerHelper.getString(activity, PreferenceKey.RETURN_BUS_SUPPLIER_NAME, "");
                // The route label uses the return supplier only when this is a round trip and the
                // failed leg's name is RETURN.
                supplierName = (journeyType.equals(BusJourneyType.RETURN.name()) ? returnSupplier : onwardSupplier);
            }
            String status = "Bus blocking error";
            Date date = DateUtil.getDateFromStringFormat(saveBusFragment.getDateOfdeparture(), "dd/MM/yyyy HH:mm");
            // The route label looks like A-B--S for cities A and B and supplier S, and the
            // traveller count comes from the onward segment.
            TrackBusApiError trackBusApiError = new TrackBusApiError(status, date, fromCity,
                    toCity, "" + busBlockingSeatRequest.getSegmentBlockingData().get(BusJourneyType.ONEWAY).getNoofTravellers(),
                    onwardSupplier, returnSupplier,
                    (fromCity + "-" + toCity + "--" + supplierName), roundTrip, journeyType);
            TrackingEventHandler.trackEvent(activity, trackBusApiError.getEvent_primary_tracker(),
                    trackBusApiError.getEventMap());
        } catch (Exception ignored) {
        }
    }

    /**
     * Called once payment fees are handled, and starts booking reference generation.
     */
    @Override
    public void executeAfterPaymentFee() {
        executeFMNRequest();
    }

    /**
     * The back-press OK button sends a round trip back to the saved search, or does nothing if
     * there is none, and sends a one-way trip to the onward seat map.
     */
    DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (busBlockingSeatRequest.getSegmentBlockingData().size() > 1) {
                SaveBusFragment busFragment = PreferenceManagerHelper.getObject(activity,
                        PreferenceKey.BUS_FRAGMENT_PAGE, SaveBusFragment.class);
                if (busFragment != null) {
                    executeBusSearchRequest(busFragment);
                }
            } else {
                startSeatsMapActivity(BusJourneyType.ONEWAY);
            }
        }
    };

    DialogInterface.OnClickListener cancelClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            //cancel
            dialog.dismiss();
        }
    };

    /**
     * The back press asks for confirmation first, and only OK leaves through okClickListener.
     */
    public void onBackPressed() {
        UIUtilities.showConfirmationAlert(activity,
                activity.getString(R.string.bus_payment_page_back_press_title),
                activity.getString(R.string.bus_payment_page_back_press_msg),
                activity.getString(R.string.dialog_button_Ok),
                activity.getString(R.string.cancel),
                okClickListener, cancelClickListener, true);
    }
}
