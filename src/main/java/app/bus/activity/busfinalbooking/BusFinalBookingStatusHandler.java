/*
 * Drives the bus booking status screen: it fills the itinerary from values saved in preferences,
 * requests the order detail for the booking reference, and shows the returned status along with
 * the e-ticket, share and tracking actions. loadFromPreferences starts the cycle, and the parsed
 * response arrives in onEndParsingResponse, which starts a 45-second MyCountDownTimer the first
 * time. Each 15-second tick calls pollFlightStatus, which reruns loadFromPreferences only while no
 * request is outstanding; the shared isActive flag guards this. Every status except
 * PAYMENTINPROGRESS reaches cancelTimer, directly or when the timer is running, which stops
 * polling and dismisses the progress dialog. shareTicketAction reads the last stored response, so
 * it needs one to have arrived.
 */
package app.bus.activity.busfinalbooking;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bus.activity.bussearchresult.SelectedBuses;
import app.bus.activity.pickupdroppoints.SelectedBusStops;
import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackBusConfirmOrder;
import app.common.eventtracker.TrackChargedOrder;
import app.common.eventtracker.TrackConfirmOrder;
import app.common.eventtracker.TrackFinalBookingStatus;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.countrywise.CountryWiseFeatureHandler;
import app.user.additional.UserInformation;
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
import app.zenvivel.activity.finalbooking.PaymentDetailListResponseListner;
import app.zenvivel.activity.orderdetail.WebTicketOnClickListener;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.function.BusAbortFinalStatusFunction;
import app.zenvivel.function.BusManualFinalStatusFunction;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.EnhancedEcommerce;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.ShareListner;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;

import com.google.ads.conversiontracking.AdWordsConversionReporter;
import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.order.OrderDetail;
import com.pelvevan.uapi.order.OrderStatus;
import com.pelvevan.uapi.order.RetrieveOrderDetailsRequest;
import com.pelvevan.uapi.v2.bus.book.BusTravellersData;
import com.pelvevan.uapi.v2.bus.common.BusJourneyType;
import com.pelvevan.uapi.v2.bus.common.BusSegmentOrderItemsData;
import com.pelvevan.uapi.v2.bus.common.BusStop;
import com.pelvevan.uapi.v2.bus.common.BusStopType;
import com.pelvevan.uapi.v2.bus.common.BusUIData;
import com.pelvevan.uapi.v2.bus.common.SectorInfo;
import com.pelvevan.uapi.v2.bus.search.SearchResultJourneyDetail;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for the go-home action and as the parse listener that receives the
 * OrderDetail requested in executeFinalBookingStatusTask.
 */
public class BusFinalBookingStatusHandler implements View.OnClickListener,
		ResponseParserListener<OrderDetail> {

	// / Header
	TextView tvTicketStatus, tvFMNNumber;
	IconTextView itvBusPdf;
	private TextView tvStatusInfo;
	LinearLayout llBusETicket;
	TextView tvBusETicket;
	/**
	 * Created only when an order comes back CONFIRMED; until then it stays null.
	 */
	public WebTicketOnClickListener webTicketOnClickListener;

	/**
	 * Holds the enum name of the last rendered status; it stays null until a response with a
	 * non-empty UI status arrives, and onFinish then shows "not confirmed".
	 */
	public String ticketStatus;
	private ProgressDialog pDialog;
	// / polling
	private boolean isActive = false;
	/**
	 * True from runTaskE until cancelTimer; isActive above is true while an order request is
	 * outstanding and false once its response is parsed.
	 */
	private boolean isRunning = false;
	/**
	 * Null whenever no timer exists, which lets runTaskE create a fresh one after cancelTimer.
	 */
	private MyCountDownTimer countDown;

	/**
	 * Last parsed response, possibly null; shareTicketAction and the timer's onFinish both read
	 * it.
	 */
	public OrderDetail busFinalBookingStatusResponseObject;
	private List<BusTravellersData> passengerList = new ArrayList<>();
	private BusFinalBookingActivity activity;
	private SelectedBuses selectedBuses;
	private DisplayBusItinaryHandler displayBusItineary;
	private String fmnNumber;

	/**
	 * Binds no views and leaves activity null, so any method touching views or preferences needs
	 * the other constructor.
	 */
	public BusFinalBookingStatusHandler() {

	}

	/**
	 * activity must be assigned before bindViews, because every lookup goes through it.
	 */
	public BusFinalBookingStatusHandler(BusFinalBookingActivity activity) {
		this.activity = activity;
		bindViews();
		passengerList = PreferenceManagerHelper.getObjetList(activity,
				"bus_passenger_detail_list",
				BusTravellersData.class);
		selectedBuses = PreferenceManagerHelper.getObject(activity,
				PreferenceKey.SELECTED_BUSES, SelectedBuses.class);
		displayBusItineary = new DisplayBusItinaryHandler(activity);
		fmnNumber = activity.bookingRequestId;
	}

	private void bindViews() {
		// Header
		tvTicketStatus = (TextView) activity.findViewById(R.id.tvStatus);
		tvStatusInfo = (TextView) activity.findViewById(R.id.tvStatusInfo);
		tvFMNNumber = (TextView) activity.findViewById(R.id.tvBookingId);
		llBusETicket = (LinearLayout) activity.findViewById(R.id.llBusETicket);
		tvBusETicket = (TextView) activity.findViewById(R.id.tvFlightEticket);
		itvBusPdf = (IconTextView) activity.findViewById(R.id.itvBusPdf);
	}

	/**
	 * Creates and starts a timer only when none exists: 45 000 ms in total with a 15 000 ms
	 * interval, so onTick fires about every 15 seconds until it finishes or cancelTimer drops it.
	 */
	private void runTaskE() {
		isRunning = true;
		if (countDown == null) {
			countDown = new MyCountDownTimer(45 * 1000, 15 * 1000, activity);
			countDown.start();

		}

	}

	public void initializeUIElement() {
		tvFMNNumber.setText(fmnNumber);
	}

	/**
	 * Returns early while a dialog is showing, so repeated polls reuse it instead of stacking new
	 * dialogs.
	 */
	public void showDialog() {
		if (pDialog != null && pDialog.isShowing()) {
			return;
		}
		pDialog = new ProgressDialog(activity,
				ProgressDialog.THEME_TRADITIONAL);
		pDialog.setMessage(activity.getString(R.string.your_order) + " ("
				+ fmnNumber + ") "
				+ activity.getString(R.string.is_under_processing_message));
		// Not cancelable: only dismissDialog, called from cancelTimer or the timer's onFinish,
		// removes it.
		pDialog.setCancelable(false);
		UIUtilities.showDialog(pDialog);
	}

	/**
	 * Exceptions from dismiss are swallowed, and the finally block always clears pDialog so the
	 * next showDialog builds a new one.
	 */
	public void dismissDialog() {
		try {
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
		} catch (Exception e) {

		} finally {
			pDialog = null;
		}
	}

	/**
	 * Redraws the whole itinerary from preferences and then sends the order request; the timer's
	 * ticks call it again through pollFlightStatus.
	 */
	public void loadFromPreferences() {
		showDialog();
		// Marks a request as outstanding before anything else, so a tick arriving meanwhile does
		// not start a second load.
		isActive = true;
		if (!ListUtil.isEmpty(passengerList)) {
			displayBusItineary.inflatePassengerDetail(passengerList);
		}

		if (selectedBuses != null) {
			SearchResultJourneyDetail onwardBuses = selectedBuses
					.getOnwardBus();
			SearchResultJourneyDetail returnBuses = selectedBuses
					.getReturnBus();
			// Only the first bus of each journey detail is shown; when a SelectedBuses object
			// exists, the onward journey is assumed to be present.
			BusUIData onwardBus = onwardBuses.getBusDataList().get(0);
			displayBusItineary.setBusDetails(BusJourneyType.ONEWAY.name(),
					onwardBus);
			if (returnBuses != null) {
				BusUIData returnBus = returnBuses.getBusDataList().get(0);
				displayBusItineary.setBusDetails(BusJourneyType.RETURN.name(),
						returnBus);
			}

		}
		SelectedBusStops selectedBusStops = (SelectedBusStops) PreferenceManagerHelper
				.getObject(activity, PreferenceKey.SELECTED_BUS_STOPS,
						SelectedBusStops.class);
		if (selectedBusStops != null) {
			BusStop onwardPickup, onwardDrop, returnPickup, returnDrop;
			onwardPickup = selectedBusStops.getOnwardPickUp();
			onwardDrop = selectedBusStops.getOnwardDrop();
			returnPickup = selectedBusStops.getReturnPickup();
			returnDrop = selectedBusStops.getReturnDrop();

			// Stops are keyed by type; the onward pickup is stored even when null, while a drop is
			// added only when present.
			HashMap<BusStopType, BusStop> onWardBusStop = new HashMap<BusStopType, BusStop>();
			HashMap<BusStopType, BusStop> returnBusStop = new HashMap<BusStopType, BusStop>();
			onWardBusStop.put(BusStopType.PICKUP, onwardPickup);
			if (onwardDrop != null) {
				onWardBusStop.put(BusStopType.DROP, onwardDrop);
			}

			displayBusItineary.setBusStops(BusJourneyType.ONEWAY.name(),
					onWardBusStop);
			// The return stops are set only when a return pickup exists; a return drop without a
			// pickup is ignored.
			if (returnPickup != null) {
				returnBusStop.put(BusStopType.PICKUP, returnPickup);
				if (returnDrop != null) {
					returnBusStop.put(BusStopType.DROP, returnDrop);
				}
				displayBusItineary.setBusStops(BusJourneyType.RETURN.name(),
						returnBusStop);
			}

		}
		displayBusItineary.setFMNNumber(activity.bookingRequestId);
		// call retrieve ticket

		executeFinalBookingStatusTask();
	}

	/**
	 * The request identifies the order by the booking reference plus the logged-in user's email,
	 * or the saved traveller email (default "") for guests.
	 */
	private void executeFinalBookingStatusTask() {
		UserInformation loggedUser = UIUtilities
				.getUserInformationByLoginStatus(activity);

		RetrieveOrderDetailsRequest retrieveOrderRequest = new RetrieveOrderDetailsRequest();

		if (loggedUser == null) {
			retrieveOrderRequest
					.setEmailOrMobile(PreferenceManagerHelper.getString(
							activity, PreferenceKey.TRAVELLER_EMAIL_ID, ""));
		} else {
			retrieveOrderRequest.setEmailOrMobile(loggedUser.getEmailId());
		}
		retrieveOrderRequest.setReferenceNo(fmnNumber);
		isActive = true;
		// Only sends when the request serialises to non-empty JSON; otherwise it shows an error
		// and isActive stays true.
		if (!StringUtil.isNullOrEmpty(Util.getJSON(retrieveOrderRequest))) {
			// The reference number is appended to the order-detail link as "/<reference>", and
			// this handler is passed as the parse listener.
			new ViaOkHttpClient<OrderDetail>(activity,
					HttpLinks.LINK.FLIGHT_ORDER_DETAIL, null, this, "", "",
					"/" + retrieveOrderRequest.getReferenceNo()).execute();
		} else {
			UIUtilities.showErrorWithOkButton(activity,
					activity.getString(R.string.something_went_wrong_try_again));
		}
	}

	/**
	 * Skipped while a request is outstanding, so at most one order request is in flight from
	 * polling.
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

	public void killAllAndUploadHomeActivity() {
		Intent intent = new Intent(activity.getBaseContext(),
				CategoryActivity.class);
		// CLEAR_TOP finishes any activities above an existing CategoryActivity in the task instead
		// of stacking a new copy on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);

	}

	@Override
	public void onEndParsingResponse(OrderDetail retrieveOrderResponse) {
		// The first parsed response starts the polling timer. After the timer's own onFinish,
		// isRunning stays true, so later responses start no new timer.
		if (!isRunning) {
			runTaskE();
		}

		// Clearing isActive here lets the next tick issue a new request.
		isActive = false;
		busFinalBookingStatusResponseObject = retrieveOrderResponse;
		// A null response or one with an empty UI status renders nothing and leaves the timer
		// running.
		if (retrieveOrderResponse != null
				&& !StringUtil.isNullOrEmpty(retrieveOrderResponse
						.getStatusForUI())) {
			OrderStatus orderStatus = retrieveOrderResponse.getStatus();
			ticketStatus = orderStatus.name();
			displayBusItineary
					.displayItineraryInformation(busFinalBookingStatusResponseObject);
			tvTicketStatus.setText(ticketStatus);
			// Both e-ticket views are hidden first and shown again only for CONFIRMED, so a status
			// change never leaves a stale ticket link.
			llBusETicket.setVisibility(View.GONE);
			itvBusPdf.setVisibility(View.GONE);
			tvBusETicket.setText(activity.getResources().getString(
					R.string.web_ticket));
			if (orderStatus == OrderStatus.CONFIRMED) {
				// The PDF icon and the "download ticket" label depend on a remote key-value flag,
				// read as false when missing; the ticket row itself is shown for every confirmed
				// order.
				if (UIUtilities
						.parseBoolean(
								KeyValueDatabase.getValueFor(activity,
										GKeyValueDatabase.KEY.IS_PDF_ENABLED), false)) {
					tvBusETicket.setText(activity.getResources().getString(
							R.string.download_ticket));
					itvBusPdf.setVisibility(View.VISIBLE);
				}
				llBusETicket.setVisibility(View.VISIBLE);
				webTicketOnClickListener = new WebTicketOnClickListener(
						activity, activity.bookingRequestId, ProductType.BUS);
				llBusETicket.setOnClickListener(webTicketOnClickListener);
			}

			// Sends a final-status event on every rendered response, including repeated polls; the
			// country code bit defaults to 1.
			TrackFinalBookingStatus trackingFinalBooking = new TrackFinalBookingStatus(
					fmnNumber, orderStatus.name(),
					EnumFactory.ORDER_TYPE.BUSORDER,
					PreferenceManagerHelper.getInt(this.activity,
							PreferenceKey.COUNTRY_CODE_BIT, 1));

			TrackingEventHandler.trackEvent(activity,
					trackingFinalBooking.getEvent_primary_tracker(),
					trackingFinalBooking.getEventMap());

			String paymentWallet = PreferenceManagerHelper.getString(activity,
					PreferenceKey.PAYMENT_WALLET, "");

			long dateFromEventTracker = PreferenceManagerHelper.getLong(
					activity, PreferenceKey.DATE_FROM_EVENT_TRACKER, 0L);
			long dateToEventTracker = PreferenceManagerHelper.getLong(activity,
					PreferenceKey.DATE_TO_EVENT_TRACKER, 0L);
			// A missing start date becomes the epoch (0 ms); the end date stays null unless a
			// positive value was saved.
			Date dateFrom = new Date(dateFromEventTracker);

			Date dateTo = null;
			if (dateToEventTracker > 0) {
				dateTo = new Date(dateToEventTracker);
			}
			TrackChargedOrder trackingChargedOrder = null;
			TrackConfirmOrder trackingConfirmOrder = null;
			TrackBusConfirmOrder trackingBusConfirmOrder = null;
			// Any failure while building the trackers, such as a missing ONEWAY segment, leaves
			// them null; the later tracking calls sit in their own try blocks.
			try {
				String operatorName = busFinalBookingStatusResponseObject
						.getItemsData()
						.getBusSegmentOrderItemsDataMap()
						.get(BusJourneyType.ONEWAY.name()).getBusData()
						.getOperatorName();
				// More than one segment in the map is taken to mean a return trip, so its operator
				// is appended, as in "A / B".
				if (busFinalBookingStatusResponseObject.getItemsData()
						.getBusSegmentOrderItemsDataMap().size() > 1) {
					operatorName += " / "
							+ busFinalBookingStatusResponseObject
									.getItemsData()
									.getBusSegmentOrderItemsDataMap()
									.get(BusJourneyType.RETURN.name())
									.getBusData().getOperatorName();
				}
				trackingChargedOrder = new TrackChargedOrder(
						PreferenceManagerHelper.getString(activity,
								PreferenceKey.SOURCE_CITY_EVENT_TRACKER, ""),
						PreferenceManagerHelper.getString(activity,
								PreferenceKey.DESTINATION_CITY_EVENT_TRACKER,
								""), dateFrom, dateTo,
						EnumFactory.PRODUCT_FLOW.BUSORDER.name(), fmnNumber, ""
								+ busFinalBookingStatusResponseObject
										.getTotalFare().getAmount(),
						paymentWallet, operatorName, false);

				trackingConfirmOrder = new TrackConfirmOrder(
						PreferenceManagerHelper.getString(activity,
								PreferenceKey.SOURCE_CITY_EVENT_TRACKER, ""),
						PreferenceManagerHelper.getString(activity,
								PreferenceKey.DESTINATION_CITY_EVENT_TRACKER,
								""), dateFrom, dateTo,
						EnumFactory.PRODUCT_FLOW.BUSORDER.name(), fmnNumber, ""
								+ busFinalBookingStatusResponseObject
										.getTotalFare().getAmount(),
						paymentWallet, false,
						PreferenceManagerHelper.getInt(this.activity,
								PreferenceKey.COUNTRY_CODE_BIT, 1),
						this.activity.mNetworkManager.getConnectionType(),
						this.activity.mNetworkManager.getNetworkOperator(),
						UIUtilities.getCurrentLanguage(this.activity
								.getApplicationContext()), UIUtilities
								.getAndroidOsVersion());

				trackingBusConfirmOrder = new TrackBusConfirmOrder(
						PreferenceManagerHelper.getString(activity,
								PreferenceKey.SOURCE_CITY_EVENT_TRACKER, ""),
						PreferenceManagerHelper.getString(activity,
								PreferenceKey.DESTINATION_CITY_EVENT_TRACKER,
								""), dateFrom, dateTo,
						EnumFactory.PRODUCT_FLOW.BUSORDER.name(), fmnNumber, ""
								+ busFinalBookingStatusResponseObject
										.getTotalFare().getAmount(),
						paymentWallet, operatorName, false);

			} catch (Exception e) {

			}

			// Every branch replaces the raw enum text set above with a localised message.
			switch (orderStatus) {
			case CONFIRMED:
				// A confirmed order stops polling and the dialog, shows the share and rate
				// options, and hides the check-status button.
				if (isRunning) {
					cancelTimer();
				}
				tvTicketStatus.setText(activity.getResources().getString(
						R.string.ticket_confirmed));
				makeTicketInfoInvisible();
				activity.visibleShareAndRateUsOption();
				activity.toggleCheckStatusButton(false);

				try {
					TrackingEventHandler.trackEvent(activity,
							trackingChargedOrder.getEvent_primary_tracker(),
							trackingChargedOrder.getEventMap());
					TrackingEventHandler
							.trackEvent(
									activity,
									trackingBusConfirmOrder
											.getEvent_primary_tracker(),
									trackingBusConfirmOrder.getEventMap());
					EnhancedEcommerce.trackFinalBooking(activity);
				} catch (Exception e) {
					AdWordsConversionReporter.reportWithConversionId(
							activity,
							KeyValueDatabase.getValueFor(activity,
									GKeyValueDatabase.KEY.ADWORDS_CONVERSION_ID),
							KeyValueDatabase.getValueFor(activity,
									GKeyValueDatabase.KEY.ADWORDS_CONVERSION_LABEL),
							""
									+ busFinalBookingStatusResponseObject
											.getTotalFare().getAmount(), true);

				}
				break;

			// An aborted order triggers a payment-detail lookup handled by
			// BusAbortFinalStatusFunction, then stops polling.
			case ABORTED:

				tvTicketStatus.setText(activity.getResources().getString(
						R.string.ticket_not_confirmed));
				makeTicketInfoInvisible();
				new PaymentDetailListResponseListner(activity, fmnNumber,
						new BusAbortFinalStatusFunction(activity))
						.executeGetPaymentDetailRequest();
				cancelTimer();
				break;
			case CANCELLED:
				tvTicketStatus.setText(activity
						.getString(R.string.bus_ticket_cancled));
				makeTicketInfoInvisible();
				cancelTimer();
				break;

			// Payment still in progress: no cancelTimer here, so ticks keep polling and the dialog
			// stays up.
			case PAYMENTINPROGRESS:
				tvTicketStatus
						.setText(activity.getString(R.string.payment_in_progress));
				makeTicketInfoInvisible();
				break;
			// Under process: shows the mail reassurance text and requests payment details for
			// manual handling.
			case IN_PROGRESS:
				tvTicketStatus.setText(activity.getResources().getString(
						R.string.bus_ticket_under_process));
				tvStatusInfo.setText(UIUtilities.fromHtml(activity
						.getString(R.string.dont_worry_we_will_mail_message)
						+ activity.getString(R.string.you_can_check_order_status)));
				tvStatusInfo.setVisibility(View.VISIBLE);
				new PaymentDetailListResponseListner(activity, fmnNumber,
						new BusManualFinalStatusFunction(activity))
						.executeGetPaymentDetailRequest();
				// The check-status button is enabled only if the timer was still running, which
				// covers the case where the user refreshes manually.
				if (isRunning) {
					cancelTimer();
					activity.toggleCheckStatusButton(true);
				}

				try {
					TrackingEventHandler.trackEvent(activity,
							trackingConfirmOrder.getEvent_primary_tracker(),
							trackingConfirmOrder.getEventMap());
					TrackingEventHandler.trackEvent(activity,
							trackingChargedOrder.getEvent_primary_tracker(),
							trackingChargedOrder.getEventMap());
					TrackingEventHandler
							.trackEvent(
									activity,
									trackingBusConfirmOrder
											.getEvent_primary_tracker(),
									trackingBusConfirmOrder.getEventMap());

				} catch (Exception e) {
				}

				break;
			case PAYMENTNOTCOMPLETED:
				if (isRunning) {
					cancelTimer();
				}
				tvTicketStatus.setText(activity.getResources().getString(
						R.string.ticket_not_confirmed));
				makeTicketInfoInvisible();
				break;

			// Any other status shows "charging" and stops polling.
			default:
				tvTicketStatus.setText(activity.getString(R.string.charging));
				makeTicketInfoInvisible();
				cancelTimer();
				break;

			}

		}

	}

	private void makeTicketInfoInvisible() {
		tvStatusInfo.setText("");
		tvStatusInfo.setVisibility(View.GONE);
	}

	/**
	 * Shared stop path: dismisses the dialog, clears isRunning and releases the timer so runTaskE
	 * can start a new one.
	 */
	private void cancelTimer() {
		dismissDialog();

		isRunning = false;

		if (countDown != null) {
			countDown.cancel();
		}
		countDown = null;

	}

	/**
	 * An inner class so its callbacks can read and update the handler's fields and views directly.
	 */
	public class MyCountDownTimer extends CountDownTimer {
		private ViaBaseDefaultActivity activity;

		public MyCountDownTimer(long millisInFuture, long countDownInterval,
				ViaBaseDefaultActivity activity) {
			super(millisInFuture, countDownInterval);
			this.activity = activity;
		}

		/**
		 * Runs when the 45 seconds end without cancelTimer: it removes the dialog and redraws the
		 * last response, which may be null.
		 */
		@Override
		public void onFinish() {
			dismissDialog();
			setFlightStatusText(ticketStatus);
			displayBusItineary
					.displayItineraryInformation(busFinalBookingStatusResponseObject);

		}

		private void setFlightStatusText(String status) {
			tvTicketStatus.setVisibility(View.VISIBLE);

			// Text is set only when no status arrived; otherwise the text rendered from the last
			// response stays.
			if (StringUtil.isNullOrEmpty(status)) {
				tvTicketStatus
						.setText(activity.getResources().getString(
								R.string.ticket_not_confirmed));
			}
		}

		/**
		 * onTick starts a reload only when no request is pending. pollFlightStatus checks the same
		 * flag again.
		 */
		@Override
		public void onTick(long millisUntilFinished) {
			if (!isActive) {
				pollFlightStatus();
			}

		}

	}

	/**
	 * Builds the share text: the onward segment, the return segment when the map has more than one
	 * entry, onward passengers' first names, the formatted total fare, and for B2C apps a
	 * country-specific ticket URL.
	 */
	public void shareTicketAction(int shareType) {
		StringBuilder shareContent = new StringBuilder();
		Map<String, BusSegmentOrderItemsData> busSegmentOrderItemMap = busFinalBookingStatusResponseObject
				.getItemsData().getBusSegmentOrderItemsDataMap();

		shareSegmentDetail(BusJourneyType.ONEWAY.name(),
				busSegmentOrderItemMap, shareContent);
		if (busSegmentOrderItemMap.size() > 1) {
			shareSegmentDetail(BusJourneyType.RETURN.name(),
					busSegmentOrderItemMap, shareContent);
		}

		shareContent.append(activity.getString(R.string.passengers)
				+ " \n");
		// Passenger names come only from the onward segment.
		for (BusTravellersData passObj : busFinalBookingStatusResponseObject
				.getItemsData().getBusSegmentOrderItemsDataMap()
				.get(BusJourneyType.ONEWAY.name()).getBusTravellersData()) {

			shareContent.append(passObj.getFirstName() + "\n");
		}
		shareContent
				.append("\n");
		// Here the country code bit defaults to 0 for price formatting, while the tracking code
		// above defaults it to 1.
		shareContent
				.append(activity.getString(R.string.amount, " : "))
				.append(Util.formatPrice(busFinalBookingStatusResponseObject
						.getTotalFare().getAmount(),
						activity.getCurrencyObject(), PreferenceManagerHelper
								.getInt(activity,
										PreferenceKey.COUNTRY_CODE_BIT, 0)))
				.append("\n\n");
		String ticketUrl = "";
		// The application context is cast to B2CIndiaApp only after the B2C check has confirmed
		// the app type.
		if (AppTypeController.isB2CApp(activity)) {
			shareContent.append("Please find your ticket below: \n\n");
			B2CIndiaApp b2cApp = (B2CIndiaApp) this.activity
					.getApplicationContext();
			int countryBit = b2cApp.countryBit;
			ticketUrl = CountryWiseFeatureHandler.getTicketUrl(countryBit,
					fmnNumber);
		}

		ShareListner shareHandler = new ShareListner(activity,
				(shareContent.toString() + ticketUrl + "\n\n"),
				(activity.getString(R.string.your_ticket) + " : " + fmnNumber));
		shareHandler.share();
	}

	/**
	 * Appends one segment's block. segmentStatus is used both as the key into the order item map
	 * and as the key into the original search's segments, so both must hold that key.
	 */
	private void shareSegmentDetail(String segmentStatus,
			Map<String, BusSegmentOrderItemsData> map, StringBuilder shareContent) {

		shareContent.append(segmentStatus.toUpperCase() + "Bus Ticket:" + "\n");
		shareContent.append(map.get(segmentStatus).getBusData()
				.getOperatorName()
				+ "\n\n");

		SectorInfo sectorInfo = busFinalBookingStatusResponseObject
				.getGlobalSearchQuery().getBusSearchRequest().getSegments()
				.get(segmentStatus).getSectorInfo();
		shareContent.append(sectorInfo.getSource().getCity()).append(" - ")
				.append(sectorInfo.getDestination().getCity() + "\n");

		shareContent
				.append(map.get(segmentStatus).getBusData()
						.getDepartureTimeForDisplay()).append(" | ")
				.append(map.get(segmentStatus).getBusData().getArrivalTimeForDisplay())
				.append("\n");

		if (!StringUtil.isNullOrEmpty(busFinalBookingStatusResponseObject
				.getOrderId() + "")) {
			shareContent
					.append(activity
							.getString(R.string.ticket_no)
							+ busFinalBookingStatusResponseObject.getOrderId()
							+ "\n");
		}
		// Uses the first pickup stop of the segment for its name, time and landmark; a segment
		// with no pickup list would throw here.
		shareContent
				.append(activity.getString(R.string.pickup))
				.append(map.get(segmentStatus)
						.getBusData()
						.getBusStops()
						.get(BusStopType.PICKUP).get(0).getName())
				.append(activity.getString(R.string.at_with_space, "",
						""))
				.append(map.get(segmentStatus)
						.getBusData()
						.getBusStops()
						.get(BusStopType.PICKUP).get(0)
						.getTime())
				.append(","
						+ activity.getString(R.string.landmark))
				.append(map.get(segmentStatus)
						.getBusData()
						.getBusStops()
						.get(BusStopType.PICKUP).get(0)
						.getLandmark()).append("\n\n");

	}

}
