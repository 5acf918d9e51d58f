/*
 * Shows the final status of a flight booking and keeps asking the server for the order until the
 * status settles or a countdown runs out. loadFromPreferences sends an order-detail request for
 * the booking reference. Its result arrives in onEndParsingResponse, which fills the e-ticket row,
 * the itinerary and the tracking objects, then hands off to setTicketStatus. setTicketStatus
 * picks, by status, whether to start the MyCountDownTimer, show a final message or stop polling.
 * Each timer tick polls again only while no request is marked active. When the timer ends, the
 * status is drawn again with the timed-out flag, and the share text is built from the last stored
 * response.
 */
package app.zenvivel.activity.finalbooking;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackChargedOrder;
import app.common.eventtracker.TrackConfirmOrder;
import app.common.eventtracker.TrackFinalBookingStatus;
import app.common.eventtracker.TrackFlightConfirmOrder;
import app.common.response.GKeyValueDatabase;
import app.controller.GoogleTagManagerController;
import app.countrywise.AppTypeController;
import app.countrywise.CountryWiseFeatureHandler;
import app.util.CommonUtil;
import app.util.DateUtil;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.base.ViaBaseDefaultActivity;
import app.zenvivel.activity.orderdetail.WebTicketOnClickListener;
import app.zenvivel.activity.postbooking.FlightPostBookingHandler;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.function.FlightAbortFinalStatusFunction;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.EnhancedEcommerce;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.ShareListner;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;

import com.bravano.itzswipe.Utils.PrefUtils;
import com.google.ads.conversiontracking.AdWordsConversionReporter;
import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.flight.book.PaxSegmentBookingDetail;
import com.pelvevan.uapi.flight.common.FlightData;
import com.pelvevan.uapi.flight.order.BookedFlightTravellerData;
import com.pelvevan.uapi.flight.search.FlightSearchRequest;
import com.pelvevan.uapi.order.OrderDetail;
import com.pelvevan.uapi.order.OrderStatus;
import com.pelvevan.uapi.order.RetrieveOrderDetailsRequest;

import java.util.Date;

/**
 * For the flight final booking, it will show up the final booking status
 * with all the segment details. It also does the polling, with the help of
 * a countdown timer.
 */

public class FinalBookingStatusHandler implements View.OnClickListener,
        ResponseParserListener<OrderDetail> {

    /**
     * Owning screen, used for view lookups, strings, preferences and as the context of every
     * request and tracking call.
     */
    private FinalBookingStatusActivity activity;
    /**
     * Set true in loadFromPreferences and cleared in onEndParsingResponse; timer ticks poll only
     * while it is false, so two order requests do not overlap.
     */
    private boolean isActive = false;
    /**
     * Booking reference copied from the activity's bookingRequestId at construction; used as the
     * request path, in the dialog text, in tracking events and in the share subject.
     */
    public String fmnNumber;
    /**
     * Status of the last parsed order; it stays null until the first response arrives.
     */
    public OrderStatus tcktStatus;
    private TextView tvTicketStatus,tvStatusInfo;
    /**
     * Last order response, read by status rendering, the pay-now listener and the share helpers.
     */
    private OrderDetail absResponse;
    private ProgressDialog pDialog;
    public WebTicketOnClickListener webTicketOnClickListener;
    /**
     * Polling timer; created by runTaskE and set back to null in onFinish.
     */
    private MyCountDownTimer countDown;
    /**
     * Guards runTaskE so that only one timer round runs at a time.
     */
    private boolean isRunning = false;
    /**
     * These three tracking objects are built on each response and fired only for IN_PROGRESS and
     * CONFIRMED statuses.
     */
    private TrackChargedOrder tcho;
    private TrackFlightConfirmOrder trackFlightConfirmOrder;
    private TrackConfirmOrder trackConfirmOrder;
    /**
     * The e-ticket views are looked up again on every response, not in the constructor.
     */
    private IconTextView itvFlightPdf;
    private LinearLayout llFlightETicket;
    private TextView tvFlightETicket;

    /**
     * Binds the two status text views and reads the booking reference, so it needs the activity's
     * layout and bookingRequestId to be ready.
     */
    public FinalBookingStatusHandler(FinalBookingStatusActivity activity) {
        this.activity = activity;
        tvTicketStatus = (TextView) activity
                .findViewById(R.id.tvTicketStatusMessage);
        tvStatusInfo = (TextView) activity.findViewById(R.id.tvStatusInfo);
        this.fmnNumber = activity.bookingRequestId;
    }

    /**
     * Leaves the activity and the views null, so any method that touches them needs the other
     * constructor.
     */
    public FinalBookingStatusHandler() {
        // default constructor to make it available from all the classes
    }

    /**
     * Starts the polling timer once per round. In payment-free mode it runs 100000 ms with a tick
     * every 5000 ms, about 20 polls; otherwise it runs 50000 ms with a tick every 10000 ms, about
     * 5 polls.
     */
    private void runTaskE() {
        if (isRunning) {
            return;
        }
        // Marked before the timer is built so that a second call made during setup returns early.
        isRunning = true;
        if (countDown == null) {
            countDown = new MyCountDownTimer(
                    (Util.isPaymentFreeMode() ? 100000 : 50000), (Util
                            .isPaymentFreeMode() ? 5000 : 10 * 1000), activity);
            countDown.start();
        }
    }

    /**
     * Returns early when a dialog is already showing, so repeated polls don't stack dialogs. It
     * can't be cancelled by the user and is closed only by cancelTimer or by the end of the timer.
     */
    public void showDialog() {
        if (pDialog != null && pDialog.isShowing())
            return;
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage(activity.getString(R.string.your_order) + " (" + fmnNumber + ") "+ activity.getString(R.string.is_under_processing_message));
        pDialog.setCancelable(false);
        UIUtilities.showDialog(pDialog);
    }

    /**
     * Any exception from dismissing is ignored so that the timer and status paths that call this
     * keep going.
     */
    public void dismissDialog() {
        try {
            if (pDialog != null && pDialog.isShowing())
                pDialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    /**
     * Requests the order details for the booking reference, using the login
     * email or else the saved traveller email.
     */
    public void loadFromPreferences() {
    	 // The dialog is shown before the email and reference checks run.
    	 showDialog();
    	// A logged-in email wins; otherwise the saved traveller email is used, with an empty
    	// default.
    	String loginEmail = PrefUtils.getLoginEmail(activity);
    	if (StringUtil.isNullOrEmpty(loginEmail)) {
    	loginEmail = PreferenceManagerHelper.getString(activity,PreferenceKey.TRAVELLER_EMAIL_ID,"");
    	}
    	// Marks a request as in flight so that timer ticks don't start another one.
    	isActive = true;
    	if (!StringUtil.isNullOrEmpty(loginEmail) && !StringUtil.isNullOrEmpty(fmnNumber)) {
    	RetrieveOrderDetailsRequest reg = new RetrieveOrderDetailsRequest();
    	reg.setEmailOrMobile(loginEmail);
    	reg.setReferenceNo(fmnNumber);
    	// If the request serializes to null or empty JSON, an error is shown and nothing is sent.
    	if(StringUtil.isNullOrEmpty(Util.getJSON(reg))) {
    		FinalBookingStatusActivity activity = this.activity;
			UIUtilities.showErrorWithOkButton(activity,
					activity.getString(R.string.something_went_wrong_try_again));
    		return;
    	}
    	executeFinalBookingDetailTask(reg);
    	} else {
    	// A missing email or booking reference ends in a generic error alert instead of a request.
    	FinalBookingStatusActivity activity = this.activity;
    	UIUtilities.showErrorWithOkButton(
    	activity,
    	activity.getString(R.string.something_went_wrong_try_again));
    	}
    	}

    /**
     * Sends no body and puts only the reference into the URL as a path segment, so a reference R
     * gives "/R"; the email set on the request is not passed here. The response comes back to
     * onEndParsingResponse because this handler is the listener.
     */
    private void executeFinalBookingDetailTask(RetrieveOrderDetailsRequest detailRequest) {
        new ViaOkHttpClient<OrderDetail>(activity, HttpLinks.LINK.FLIGHT_ORDER_DETAIL, null, this ,"" ,"",
                "/" + detailRequest.getReferenceNo()).execute();
    }

    /**
     * Called on each timer tick; it sends a request only when none is in flight.
     */
    private void pollFlightStatus() {
        if (!isActive) {
            loadFromPreferences();
        }

    }

    @Override
    public void onClick(View v) {
        killAllAndUploadHomeActivity();
    }

    /**
     * CLEAR_TOP finishes any activities above an existing category screen in the task and brings
     * that screen forward.
     */
    public void killAllAndUploadHomeActivity() {
        Intent intent = new Intent(activity.getBaseContext(), CategoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Handles each parsed order. It stores the response, resets the e-ticket row, builds the
     * itinerary and the tracking objects, then renders the status. Any exception stops polling and
     * shows a booking-error alert.
     */
    @Override
    public void onEndParsingResponse(OrderDetail httpResponse) {
        try {
            absResponse = httpResponse;
            tcktStatus = absResponse.getStatus();
            
            // The e-ticket row is hidden on every response so that a row shown earlier does not
            // stay for a non-confirmed status.
            llFlightETicket = (LinearLayout) activity.findViewById(R.id.llFlightETicket);
            tvFlightETicket = (TextView) activity.findViewById(R.id.tvFlightEticket);
            itvFlightPdf = (IconTextView) activity.findViewById(R.id.itvFlightPdf);
            itvFlightPdf.setVisibility(View.GONE);
            tvFlightETicket.setText(activity.getResources().getString(R.string.web_ticket));
            llFlightETicket.setVisibility(View.GONE);

            // For a confirmed order the row is shown and opens the ticket with the order's PNRs.
            // When the PDF flag is on (default false), the label becomes download and the PDF icon
            // is shown.
            if (tcktStatus == OrderStatus.CONFIRMED) {
                boolean isPdfEnabled = UIUtilities.parseBoolean(
                        KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.IS_PDF_ENABLED), false);
                if (isPdfEnabled) {
                    tvFlightETicket.setText(activity.getResources().getString(R.string.download_ticket));
                    itvFlightPdf.setVisibility(View.VISIBLE);
                }
                llFlightETicket.setVisibility(View.VISIBLE);
                webTicketOnClickListener = new WebTicketOnClickListener(activity,
                        activity.bookingRequestId,ProductType.FLIGHT,absResponse.getTicketPnrs());

                llFlightETicket.setOnClickListener(webTicketOnClickListener);
            }
            // Cleared before rendering so that the next timer tick may poll again.
            isActive = false;
            new DisplayItineraryHandler(activity, absResponse)
                    .displayItineraryInformation();

            // The transaction id passed to tracking is read from the PAYMENT_WALLET preference,
            // with an empty default.
            String transactionId = "";
            
                transactionId = PreferenceManagerHelper.getString(activity,
                        PreferenceKey.PAYMENT_WALLET, "");
            

            // The start date is stored as millis; an absent value gives the Date for 0 millis.
            Date arrivalDate = new Date(PreferenceManagerHelper.getLong(activity,
                    PreferenceKey.DATE_FROM_EVENT_TRACKER, 0L));

            long toDateMillis = PreferenceManagerHelper.getLong(activity,
                    PreferenceKey.DATE_TO_EVENT_TRACKER, 0L);

            // The return date stays null unless a positive millis value was stored, as for a
            // one-way search.
            Date returnDate = null;
            if (toDateMillis > 0) {
                returnDate = new Date(toDateMillis);
            }

            // Builds one "name-code-number," entry per flight, keeping the trailing comma; two
            // flights give "n1-c1-f1,n2-c2-f2,".
            StringBuilder carrierCodes = new StringBuilder();

            for (FlightData flight : httpResponse.getItemsData().getFlights()) {
                carrierCodes.append(flight.getCarrier().getName()).append('-').append(flight
                        .getCarrier().getCode
                                ()).append('-').append(flight.getFlightNumber()).append(',');
            }
            // Built inside their own try so that a tracking failure does not block status
            // rendering; on failure the objects keep their older values or stay null.
            try {
                // The fare is passed as text, or as an empty string when the order has no total
                // fare; the country code bit defaults to 1.
                trackConfirmOrder = new TrackConfirmOrder(PreferenceManagerHelper.getString(activity,
                        PreferenceKey.SOURCE_CITY_EVENT_TRACKER, ""), PreferenceManagerHelper
                        .getString(activity, PreferenceKey.DESTINATION_CITY_EVENT_TRACKER, ""),
                        arrivalDate, returnDate, EnumFactory.PRODUCT_FLOW.AIRORDER.name(),
                        fmnNumber,
                        absResponse.getTotalFare() != null ?
                                absResponse.getTotalFare().getAmount() + "" : "", transactionId,
                        PreferenceManagerHelper.getBoolean(activity,
                                PreferenceKey.IS_MANUAL_COMBO_BOOKING, false),
                        PreferenceManagerHelper.getInt(activity, PreferenceKey
                                .COUNTRY_CODE_BIT, 1), activity
                        .mNetworkManager.getConnectionType(), activity
                        .mNetworkManager.getNetworkOperator(),
                        UIUtilities.getCurrentLanguage(activity.getApplicationContext()),
                        UIUtilities.getAndroidOsVersion());
                tcho = new TrackChargedOrder(PreferenceManagerHelper.getString(activity,
                        PreferenceKey.SOURCE_CITY_EVENT_TRACKER, ""), PreferenceManagerHelper
                        .getString(activity, PreferenceKey.DESTINATION_CITY_EVENT_TRACKER, ""),
                        arrivalDate, returnDate, EnumFactory.PRODUCT_FLOW.AIRORDER.name(),
                        fmnNumber,
                        absResponse.getTotalFare() != null ?
                                absResponse.getTotalFare().getAmount() + "" : "", transactionId,
                        carrierCodes.toString(), PreferenceManagerHelper.getBoolean(activity,
                        PreferenceKey.IS_MANUAL_COMBO_BOOKING, false));
                trackFlightConfirmOrder = new TrackFlightConfirmOrder(PreferenceManagerHelper
                        .getString(activity, PreferenceKey.SOURCE_CITY_EVENT_TRACKER, ""),
                        PreferenceManagerHelper.getString(activity, PreferenceKey
                                .DESTINATION_CITY_EVENT_TRACKER, ""), arrivalDate, returnDate,
                        EnumFactory.PRODUCT_FLOW.AIRORDER.name(), fmnNumber,
                        absResponse.getTotalFare() != null ?
                                absResponse.getTotalFare().getAmount() + "" : "", transactionId,
                        carrierCodes.toString(), PreferenceManagerHelper.getBoolean(activity,
                        PreferenceKey.IS_MANUAL_COMBO_BOOKING, false));

            } catch (Exception e) {
            }


            // Passes false because this is a live response, so pending statuses start or continue
            // polling.
            setTicketStatus(false);
            
            // The final-status event is sent for every parsed response, pending ones included.
            TrackFinalBookingStatus tvTicketingStatus= new TrackFinalBookingStatus(fmnNumber, tcktStatus.name(),EnumFactory.ORDER_TYPE.AIRORDER,PreferenceManagerHelper.getInt(activity, PreferenceKey
                    .COUNTRY_CODE_BIT, 1));
            
            TrackingEventHandler.trackEvent(activity, tvTicketingStatus.getEvent_primary_tracker(), tvTicketingStatus.getEventMap());
        } catch (Exception e) {
            // Stops the timer and the dialog before showing the error so that polling doesn't
            // continue behind the alert.
            cancelTimer();
            FinalBookingStatusActivity activity = this.activity;
			UIUtilities
					.chatConfirmationAlert(
							activity,
							activity.getString(R.string.booking_error),
							activity.getString(R.string.threr_was_an_processing_error) + fmnNumber + " "+activity.getString(R.string.please_contact_our_support_message),
							fmnNumber, EnumFactory.PRODUCT_FLOW.AIRORDER);
        }
    }

    /**
     * Renders the current status. isHttpCallFailed is false for a fresh response and true when the
     * timer has run out without a settled status.
     */
    private void setTicketStatus(boolean isHttpCallFailed) {
        // The conversion data layer is pushed on every call; IN_PROGRESS and CONFIRMED push it
        // again.
        trackConversionDataLayer();
        // When the timer has ended and no status was ever received, the not-confirmed text is set.
        if (isHttpCallFailed && tcktStatus == null) {
            tvTicketStatus.setText((UIUtilities.fromHtml(activity.getResources()
                    .getString(R.string.ticket_not_confirmed))));
        }
        switch (tcktStatus) {
            // A live response keeps polling because these statuses may still change. After timeout
            // the booking is tracked as not done and shown as not confirmed.
            case CANCELLED:
            case PAYMENTNOTCOMPLETED:
                if (!isHttpCallFailed)
                    runTaskE();
                else {
                    Tracker.send(activity , Tracker.PRIMARY.FLIGHT_FLOW, Tracker.SECONDORY.BOOK_NOT_DONE,EnumFactory.UTM_TRACK.TRUE);
                	tvTicketStatus.setText((UIUtilities.fromHtml(activity.getResources()
                            .getString(R.string.ticket_not_confirmed))));
                    makeTicketInfoInvisible();
                }
                break;

            // Blocking and payment in progress show their label; underProgressUpdate then keeps
            // polling or, after timeout, shows the fallback.
            case BLOCKINGINPROGRESS:
                tvTicketStatus.setText(UIUtilities.fromHtml("  "+
                        activity.getString(R.string.blocking_in_progress)));
                underProgressUpdate(isHttpCallFailed);
                break;

            case PAYMENTINPROGRESS:
                tvTicketStatus.setText(UIUtilities.fromHtml("  "+
                        activity.getString(R.string.payment_in_progress)));
                underProgressUpdate(isHttpCallFailed);
                break;

            // With the activity's blockedStatus flag set, a red blocked label and a contact
            // message are shown. Outside the India flow the label is booked for Indonesia and
            // blocked otherwise, the info text opens the web ticket and a pay-now button appears.
            // India B2B shows only the label, and India non-B2B sets no text here. Polling stops
            // in every branch.
            case BLOCKED:
            	if(activity.blockedStatus){
	        		tvTicketStatus.setText(UIUtilities.fromHtml("<span><font color='red'>"+ activity.getString(R.string.status_blocked)+"<small>"));
	        		tvStatusInfo.setText(activity.getString(R.string.we_will_contact_you));
	        		tvStatusInfo.setVisibility(View.VISIBLE);
	        	}else{
		        	if(!CountryWiseFeatureController.isIndiaAppFlow(activity)){
			        	if(!CountryWiseFeatureController.isIndonesiaAppFlow(activity)){
		        			tvTicketStatus.setText(UIUtilities.fromHtml("<span><font color='red'>"+ activity.getString(R.string.status_blocked)+"<small>"));
		        		}else{
		        			tvTicketStatus.setText(UIUtilities.fromHtml("<span><font color='red'>"+ activity.getString(R.string.booked)+"<small>"));
		        		}
			        	tvStatusInfo.setText(UIUtilities.fromHtml(activity.getString(R.string.block_atm_booking)));
			        	tvStatusInfo.setVisibility(View.VISIBLE);
			        	webTicketOnClickListener = new WebTicketOnClickListener(activity,
		                        activity.bookingRequestId,ProductType.FLIGHT,absResponse.getTicketPnrs());
			        	tvStatusInfo.setOnClickListener(webTicketOnClickListener);
			        	showBookingButton();
		        	}else if(CountryWiseFeatureController.isIndiaAppFlow(activity) && AppTypeController.isB2BApp(activity)){
		        		tvTicketStatus.setText(UIUtilities.fromHtml("<span><font color='red'>"+ activity.getString(R.string.status_blocked)+"<small>"));
		        	}
	        	}
            	cancelTimer();
        	break;
            // Aborted orders hide the info text and fetch the payment details, whose result goes
            // to FlightAbortFinalStatusFunction; polling stops.
            case ABORTED:
                makeTicketInfoInvisible();
                new PaymentDetailListResponseListner(activity , fmnNumber, new FlightAbortFinalStatusFunction(activity)).executeGetPaymentDetailRequest();
                cancelTimer();
                break;

            // The confirm and charged events fire on every IN_PROGRESS response; their failures
            // are ignored so that polling continues as for payment in progress.
            case IN_PROGRESS:
                try {
                    TrackingEventHandler.trackEvent(activity, trackConfirmOrder.getEvent_primary_tracker(), trackConfirmOrder.getEventMap());
                    TrackingEventHandler.trackEvent(activity, tcho.getEvent_primary_tracker(), tcho.getEventMap());
                    TrackingEventHandler.trackEvent(activity, trackFlightConfirmOrder.getEvent_primary_tracker(), trackFlightConfirmOrder.getEventMap());
                    trackConversionDataLayer();


                } catch (Exception e) {
                }
                // then shown like payment in progress
                tvTicketStatus.setText(UIUtilities.fromHtml("  "+
                        activity.getString(R.string.payment_in_progress)));
                underProgressUpdate(isHttpCallFailed);
                break;

            // A confirmed order tracks success, shows the share and rate options, vibrates and
            // hides the check-status button. Its tracking block reports the conversion value, or
            // 1.0 when there is no fare, and removes the saved search preference. Polling stops at
            // the end.
            case CONFIRMED:
            	Tracker.send(activity , Tracker.PRIMARY.FLIGHT_FLOW, Tracker.SECONDORY.BOOK_DONE,EnumFactory.UTM_TRACK.TRUE);
                tvTicketStatus.setText((activity.getResources()
                        .getString(R.string.ticket_confirmed)));
                makeTicketInfoInvisible();
                activity.visibleShareAndRateUsOption();
                UIUtilities.vibrate(activity);
                activity.toggleCheckStatusButton(false);

                try {
                    TrackingEventHandler.trackEvent(activity, trackConfirmOrder.getEvent_primary_tracker(), trackConfirmOrder.getEventMap());
                    TrackingEventHandler.trackEvent(activity, tcho.getEvent_primary_tracker(), tcho.getEventMap());
                    TrackingEventHandler.trackEvent(activity, trackFlightConfirmOrder.getEvent_primary_tracker(), trackFlightConfirmOrder.getEventMap());
                    EnhancedEcommerce.trackFinalBooking(activity);
                    AdWordsConversionReporter.reportWithConversionId(activity, KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.ADWORDS_CONVERSION_ID), KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.ADWORDS_CONVERSION_LABEL), ((absResponse.getTotalFare() != null ?absResponse.getTotalFare().getAmount():1.0)) + "", true);
                    removeSavedSearchPreferences(absResponse.getGlobalSearchQuery().getFlightSearchRequest());
                    trackConversionDataLayer();
                } catch (Exception e) {
                }
                cancelTimer();
                break;
            // Shows the text held by the enum constant itself and stops polling.
            case AUTHORIZATION_PENDING:
                tvTicketStatus.setText(OrderStatus.AUTHORIZATION_PENDING
                        .ticketStatus);
                cancelTimer();
                break;

            // Any other status is shown in upper case and polled like an in-progress order.
            default:
                tvTicketStatus.setText(tcktStatus.toString().toUpperCase());
                // treat like inprogress status
                underProgressUpdate(isHttpCallFailed);
                break;

        }
        // Runs after the switch, so a non-empty server message replaces any info text set above.
        setBaseResponseToInfo();
    }

	/**
	 * With POST_BOOKING_ENABLED on (default true), the check-status button is turned into a
	 * pay-now button.
	 */
	private void showBookingButton() {
		boolean postBookingEnabled = CommonUtil.parseBoolean(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.POST_BOOKING_ENABLED), true);
        if(postBookingEnabled) {
            TextView btCheckStatus = (TextView) activity.findViewById(R.id.btCheckStatus);
            btCheckStatus.setText(R.string.pay_now);
            btCheckStatus.setVisibility(View.VISIBLE);
            btCheckStatus.setOnClickListener(payNowOnClickListener);
        }
	}
	
	/**
	 * Starts a reprice for this booking using the last stored response.
	 */
	View.OnClickListener payNowOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			new FlightPostBookingHandler(activity, activity.bookingRequestId, absResponse).executeReprice();
		}
	};

    /**
     * After timeout this tracks a manual booking, shows the mail message to non-B2B users and
     * enables the check-status button for a manual retry. For a live response it shows the server
     * message and makes sure the timer runs; runTaskE does nothing if a round is already running.
     */
    private void underProgressUpdate(boolean isHttpCallFailed) {
        if (isHttpCallFailed) {
            Tracker.send(activity , Tracker.PRIMARY.FLIGHT_FLOW, Tracker.SECONDORY.BOOK_DONE_MANUAL,EnumFactory.UTM_TRACK.TRUE);
            if (!AppTypeController.isB2BApp(activity)) {
                tvStatusInfo.setText(UIUtilities.fromHtml(activity
                        .getString(R.string.dont_worry_we_will_mail_message)+activity
                        .getString(R.string.you_can_check_order_status)));
                tvStatusInfo.setVisibility(View.VISIBLE);
            }
            activity.toggleCheckStatusButton(true);
        } else {
            setBaseResponseToInfo();
            runTaskE();
        }

    }

    /**
     * This method tracks the googleConversion Data Layer.
     */
    private void trackConversionDataLayer() {
        // Nothing is pushed when the payment detail or its fare details are absent.
        if (absResponse.getPaymentDetail() == null) {
            return;
        }
        if (absResponse.getPaymentDetail().getFareDetails() == null) {
            return;
        }
        double totalAmount = absResponse.getTotalFare().getAmount();
        // The dates are read here as strings, with empty defaults.
        String arrivalDate = PreferenceManagerHelper.getString(activity,
                PreferenceKey.DATE_FROM_EVENT_TRACKER, "");
        String departureDate = PreferenceManagerHelper.getString(activity,
                PreferenceKey.DATE_TO_EVENT_TRACKER, "");
        GoogleTagManagerController.pushConversionDataLayer(activity,
                absResponse.getItemsData(), arrivalDate, departureDate,
                totalAmount);
    }

    /**
     * Acts only when the server message is non-empty; otherwise the info view is left as it is.
     */
    private void setBaseResponseToInfo() {
        if (!StringUtil.isNullOrEmpty(absResponse
                .getMessageNewApi())) {
            tvStatusInfo.setVisibility(View.VISIBLE);
            tvStatusInfo.setText(UIUtilities.fromHtml(absResponse
                    .getMessageNewApi()));
        }
    }

    private void removeSavedSearchPreferences(
            FlightSearchRequest flightSearchQuery) {

        try {
            // Removes the saved search stored under the request's own preference key; any failure
            // is ignored.
            PreferenceManagerHelper.removeValue(activity,
                    flightSearchQuery.getPreferenceKey());
        } catch (Exception e) {
        }

    }

    private void makeTicketInfoInvisible() {
        tvStatusInfo.setText("");
        tvStatusInfo.setVisibility(View.GONE);
    }

    /**
     * Also closes the progress dialog; the timer is cancelled only if one exists.
     */
    private void cancelTimer() {
        dismissDialog();
        if (countDown != null)
            countDown.cancel();
    }

    /**
     * Inner timer that reads and resets the handler's state. Ticks poll the order, and the finish
     * draws the timed-out status.
     */
    public class MyCountDownTimer extends CountDownTimer {
        private ViaBaseDefaultActivity activity;

        public MyCountDownTimer(long millisInFuture, long countDownInterval,
                                ViaBaseDefaultActivity activity) {
            super(millisInFuture, countDownInterval);
            this.activity = activity;
        }

        @Override
        public void onFinish() {
            // Both are reset so that a later live status can start a new polling round.
            isRunning = false;
            countDown = null;
            dismissDialog();
            // Redraws the itinerary from the last response, then renders the status with the
            // timed-out flag.
            new DisplayItineraryHandler(activity, absResponse)
                    .displayItineraryInformation();
            setTicketStatus(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Skips the tick while a request is still in flight.
            if (!isActive) {
                pollFlightStatus();
            }
        }
    }

    /**
     * Each flight adds "departure city - arrival city, carrier-number", then the departure and
     * arrival times in "EEE, MMM d, hh:mm a" form, then a blank line.
     */
    private String getFlightsForShare() {
        StringBuilder tickets = new StringBuilder();
        tickets.append("Flight Details: \n\n");
        for (FlightData fData : absResponse.getItemsData().getFlights()) {
            tickets.append(fData.getDepartureDetail().getCity() + " - " + fData.getArrivalDetail().getCity() + ", ");
            tickets.append(fData.getCarrier().getName()).append("-").append(fData.getFlightNumber()).append("\n");
            tickets.append(DateUtil.getDateStringFromTimeStamp(fData.getDepartureDetail().getTime().getTimeInMillis(), "EEE, MMM d, hh:mm a") + " | " +
                    DateUtil.getDateStringFromTimeStamp(fData.getArrivalDetail().getTime().getTimeInMillis(), "EEE, MMM d, hh:mm a"));
            tickets.append("\n\n");
        }
        return tickets.toString();
    }

    /**
     * Each traveller adds "first last--PNR", taking the PNR from the first segment booking only.
     */
    private String getPassengersForShare() {
        StringBuilder passengers = new StringBuilder();
        passengers.append("Passengers: \n");
        for (BookedFlightTravellerData traveller : absResponse.getItemsData().getTravellerDataList()) {
            passengers.append(traveller.getFirstName()).append(" ").append(traveller.getLastName())
                    .append("--")
                    .append(((PaxSegmentBookingDetail) traveller.getSegmentBookingDetails().get(0)).getPnr()).append("\n");
        }
        passengers.append("\n");
        return passengers.toString();
    }

    /**
     * Builds share text from the flights, the passengers and the amount when a fare exists. B2C
     * apps also get a ticket link built from the app's country bit and the reference; the subject
     * line carries the reference.
     */
    public void shareTicketAction(int textToSendOption) {
        StringBuilder message = new StringBuilder();
        String ticketUrl = "";
        message.append(getFlightsForShare());
        message.append(getPassengersForShare());
        if(absResponse.getTotalFare() != null) {
            message.append("Amount: " + absResponse.getTotalFare().getAmount()).append("\n\n");
        }
        if(AppTypeController.isB2CApp(activity)) {
            message.append("Please find your ticket below: \n\n");
            // The link uses the country bit held on the application object, which must be a
            // B2CIndiaApp for this cast.
            ticketUrl = CountryWiseFeatureHandler.getTicketUrl(((B2CIndiaApp) activity.getApplicationContext()).countryBit, fmnNumber);
        }
        ShareListner shareListner = new ShareListner(activity,
                message.toString() + ticketUrl + "\n\n", "Your ticket : " + fmnNumber);
        shareListner.share();
    }
}
