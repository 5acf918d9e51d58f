/*
 * Tracks a hotel booking after payment: it fetches the order by its booking reference, shows the
 * ticket status, and fires analytics and conversion events. loadFromPreferences sends the request
 * with this object as listener, so onEndParsingResponse receives the OrderDetail, stores it and
 * the status in shared fields, and then calls setOrderStatus(false) to update the screen. Some
 * statuses start a MyCountDownTimer whose ticks call loadFromPreferences again through
 * pollFlightStatus, so the fetch and status cycle repeats until the timer ends or is cancelled.
 * Share and pay-now actions read the stored orderDetail, so they need at least one successful
 * response first.
 */
package app.hotel.activity.hotelfinalbooking;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackChargedOrder;
import app.common.eventtracker.TrackConfirmOrder;
import app.common.eventtracker.TrackFinalBookingStatus;
import app.common.eventtracker.TrackHotelConfirmOrder;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.countrywise.CountryWiseFeatureHandler;
import app.util.CommonUtil;
import app.util.EnumFactory;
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
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.function.HotelAbortFinalStatusFunction;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.EnhancedEcommerce;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.ShareListner;
import app.zenvivel.util.UIUtilities;

import com.google.ads.conversiontracking.AdWordsConversionReporter;
import com.pelvevan.uapi.common.Traveller;
import com.pelvevan.uapi.flight.common.ConsolidatedFareType;
import com.pelvevan.uapi.order.OrderDetail;
import com.pelvevan.uapi.order.OrderStatus;
import com.pelvevan.uapi.order.RetrieveOrderDetailsRequest;
import com.pelvevan.uapi.v2.hotels.common.Room;
import com.pelvevan.uapi.v2.hotels.search.RoomResult;

import java.util.Date;

public class HotelFinalBookingHandler implements View.OnClickListener, ResponseParserListener<OrderDetail>{

	/**
	 * Progress dialog shared by the fetch, the status branches and the timer, so any of them can
	 * close it.
	 */
	private ProgressDialog pDialog;
	/**
	 * Created at most once by runTaskE and never reset to null, so after cancelTimer a later
	 * runTaskE starts nothing.
	 */
	private MyCountDownTimer countDown;
	private HotelFinalBookingActivity activity;
	private String fmnNumber;
	private TextView tvFMNNumber, tvTicketStatus, tvStatusInfo;
	/**
	 * Last non-empty status text from the server; MyCountDownTimer.onFinish reads it to decide
	 * whether to show the not-confirmed message.
	 */
	public String ticketStatus;
	private OrderDetail orderDetail;
	private TrackConfirmOrder tco;
	private TrackChargedOrder tcho;
	private TrackHotelConfirmOrder trackHotelConfirmOrder;
	/**
	 * Checked before each poll, and reset to false when a response arrives.
	 */
	private boolean isActive=false;
	/**
	 * Status enum that setOrderStatus switches on; it keeps its previous value when a response is
	 * rejected.
	 */
	private OrderStatus tcktStatus;
	private DisplayHotelItinaryHandler displayHotelItineary;

    /**
     * Leaves activity and all views unset, so the other methods need an object built with the
     * activity constructor.
     */
    public HotelFinalBookingHandler() {
    }

	public HotelFinalBookingHandler(HotelFinalBookingActivity param) {
		activity = param;
		
		tvTicketStatus = (TextView) param.findViewById(R.id.tvHotelTicketStatus);
		tvStatusInfo = (TextView) param.findViewById(R.id.tvStatusInfo);
		
		displayHotelItineary = new DisplayHotelItinaryHandler(param);
		
		
		// The booking reference is taken once here; the dialog text, tracking events and share
		// text use this copy, while the request reads activity.bookingRequestId again.
		fmnNumber = activity.bookingRequestId;
		
		
		
	}
	
	// Polls the order status every 10 seconds for 40 seconds.
	private void runTaskE() {

		if (countDown == null) {
			countDown = new MyCountDownTimer(40000L,
					10000L, activity);
			countDown.start();
		}
	}
	
	public void initializeUIElement() {
		// The reference TextView is looked up only here, not in the constructor, so call this
		// before the view is needed.
		tvFMNNumber = (TextView) activity.findViewById(R.id.tvHotelFMNNumber);
		tvFMNNumber.setText(fmnNumber);
	}
	
	public void showDialog() {
		// Returning when a dialog is already showing stops each poll from opening another one over
		// it.
		if((pDialog != null) && (pDialog.isShowing()))
			return ;
		pDialog = new ProgressDialog(activity,
                ProgressDialog.THEME_TRADITIONAL);
		pDialog.setMessage("Your booking (" + fmnNumber  + ") is under process, please wait..");
        pDialog.setCancelable(true);
        UIUtilities.showDialog(pDialog);
	}
	
	public void dismissDialog() {
		if ((pDialog != null) && (pDialog.isShowing()))
			pDialog.dismiss();
	}

	/**
	 * Each call shows the dialog and starts a fresh request; the result comes back asynchronously
	 * through onEndParsingResponse.
	 */
	public void loadFromPreferences() {
		showDialog();

		RetrieveOrderDetailsRequest retrieveOrderDetailRequest = new RetrieveOrderDetailsRequest();
		retrieveOrderDetailRequest.setReferenceNo(activity.bookingRequestId);

		executeFinalBookingStatusTask(retrieveOrderDetailRequest);

	}


	private void executeFinalBookingStatusTask(
			final RetrieveOrderDetailsRequest request) {

		// The reference number is added to the order-detail path as its final segment, so a
		// reference of ABC123 requests ".../ABC123".
		ViaOkHttpClient client = new ViaOkHttpClient<OrderDetail>(activity,
				HttpLinks.LINK.FLIGHT_ORDER_DETAIL, null, this, "", "", "/"
						+ request.getReferenceNo());
		client.execute();
	}

	/**
	 * Timer ticks go through here, so a poll is skipped whenever isActive is true.
	 */
	private void pollFlightStatus() {
		if (!isActive)
			loadFromPreferences();
	}

	@Override
	public void onClick(View v) {

		killAllAndUploadHomeActivity();
	}
	
	/**
	 * FLAG_ACTIVITY_CLEAR_TOP reuses CategoryActivity if it is already in the back stack and
	 * finishes the activities above it.
	 */
	public void killAllAndUploadHomeActivity() {
		Intent intent = new Intent(activity.getBaseContext(),
			   CategoryActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
			   
	}

	@Override
	public void onEndParsingResponse(OrderDetail response) {
		isActive=false;
		this.orderDetail = response;
		// A null order, a null status or an empty status text ends the method with no screen
		// update, and the dialog stays open until the timer or another response closes it.
		if(orderDetail == null || orderDetail.getStatus() == null
				|| StringUtil.isNullOrEmpty(orderDetail.getStatus()
						.ticketStatus))return;
		
		tcktStatus=orderDetail.getStatus();
		ticketStatus=tcktStatus.ticketStatus;
		tvTicketStatus.setText(ticketStatus);
		displayHotelItineary.displayItineraryInformation(orderDetail);
		
		// The final-status event is sent on every accepted response, polls included; the country
		// code defaults to 1 when no preference is stored.
		TrackFinalBookingStatus track = new TrackFinalBookingStatus(fmnNumber, tcktStatus.name(),
				EnumFactory.ORDER_TYPE.VIAHOTELORDER, 
				PreferenceManagerHelper
				.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 1));

		TrackingEventHandler.trackEvent(activity, track.getEvent_primary_tracker(), track.getEventMap());
		
		String paymentWalletType = PreferenceManagerHelper
				.getString(activity, PreferenceKey.PAYMENT_WALLET, "");
		
		
		// A missing start date (default 0) becomes the epoch date, while the end date below stays
		// null unless a positive value is stored.
		long longDate = PreferenceManagerHelper.getLong(activity,
				PreferenceKey.DATE_FROM_EVENT_TRACKER, 0L);
		Date date1 = new Date(longDate);
		longDate = PreferenceManagerHelper.getLong(activity,
				PreferenceKey.DATE_TO_EVENT_TRACKER, 0L);
		Date date2 = null;
		
		// Any exception while building the three trackers is swallowed, so tco, tcho or
		// trackHotelConfirmOrder can stay null or keep an earlier object; setOrderStatus wraps
		// their use in its own try block.
		try {
			if(longDate > 0)
			 date2 = new Date(longDate);
			
			tcho = new TrackChargedOrder(PreferenceManagerHelper
					.getString(activity,
							PreferenceKey.SOURCE_CITY_EVENT_TRACKER, ""),
							PreferenceManagerHelper
							.getString(activity,
									PreferenceKey.DESTINATION_CITY_EVENT_TRACKER, ""),

									date1,
									date2,
									EnumFactory.PRODUCT_FLOW.VIAHOTELORDER
									.name(), fmnNumber,
									orderDetail.getAmount("TOTAL").doubleValue() == -1 ? "N.A" :  orderDetail.getAmount("TOTAL").toString(), 
											PreferenceManagerHelper.getString(activity, PreferenceKey.PAYMENT_WALLET, ""), orderDetail.getItemsData().getHotelName(), false);
			
			tco = new TrackConfirmOrder(PreferenceManagerHelper
					.getString(activity,
							PreferenceKey.SOURCE_CITY_EVENT_TRACKER, ""),
							PreferenceManagerHelper
							.getString(activity,
									PreferenceKey.DESTINATION_CITY_EVENT_TRACKER, ""),

									date1,
									date2,
									EnumFactory.PRODUCT_FLOW.VIAHOTELORDER
									.name(),
									fmnNumber,
									orderDetail.getAmount("TOTAL").doubleValue() == -1 ? "N.A" : orderDetail.getAmount("TOTAL").toString(),
											paymentWalletType, false,
											PreferenceManagerHelper
											.getInt(activity,
													PreferenceKey.COUNTRY_CODE_BIT, 1),
													activity.mNetworkManager
													.getConnectionType(),
													activity.mNetworkManager
													.getNetworkOperator(), UIUtilities
													.getCurrentLanguage(activity
															.getApplicationContext()),
															UIUtilities.getAndroidOsVersion());
			
			trackHotelConfirmOrder = new TrackHotelConfirmOrder(PreferenceManagerHelper
					.getString(activity,
							PreferenceKey.SOURCE_CITY_EVENT_TRACKER, ""),
							PreferenceManagerHelper
							.getString(activity,
									PreferenceKey.DESTINATION_CITY_EVENT_TRACKER, ""),

									date1,
									date2,
									EnumFactory.PRODUCT_FLOW.VIAHOTELORDER.name(), fmnNumber,
									orderDetail.getAmount("TOTAL").doubleValue() == -1 ? "N.A" :  orderDetail.getAmount("TOTAL").toString(), 
											PreferenceManagerHelper.getString(activity, PreferenceKey.PAYMENT_WALLET, ""), orderDetail.getItemsData().getHotelName(), false);
			
		} catch (Exception e) {
		} 
		// This path always passes false, so a status fetched by a poll takes the first-response
		// branches of setOrderStatus.
		setOrderStatus(false);
	}
	
	/**
	 * tcktStatus must be set before this runs, because a switch on a null enum throws
	 * NullPointerException; statuses with no case leave the screen and the timer unchanged.
	 */
	public void setOrderStatus(boolean isPolling){
		switch (tcktStatus) {
		case CONFIRMED:
			tvTicketStatus.setText(activity.getResources().getString(R.string.ticket_confirmed));
			
			makeTicketInfoInvisible();
			activity.visibleShareAndRateUsOption();
			TextView tvViewWebTicket = (TextView) activity.findViewById(R.id.tvHotelETicket);
			tvViewWebTicket.setVisibility(View.GONE);
			tvViewWebTicket.setVisibility(View.VISIBLE);
			tvViewWebTicket.setText(UIUtilities.fromHtml(activity
					.getString(R.string.web_ticket)));
			tvViewWebTicket
			.setOnClickListener(new WebTicketOnClickListener(
					activity, activity.bookingRequestId));
			
			// Tracking and AdWords failures are ignored so that the confirmation screen still
			// shows; the conversion value is "1.00" when the total is -1, otherwise the total
			// itself.
			try {
				TrackingEventHandler.trackEvent(activity, tco.getEvent_primary_tracker(), tco.getEventMap());
				TrackingEventHandler.trackEvent(activity, tcho.getEvent_primary_tracker(), tcho.getEventMap());
				TrackingEventHandler.trackEvent(activity, trackHotelConfirmOrder.getEvent_primary_tracker(), trackHotelConfirmOrder.getEventMap());
				EnhancedEcommerce.trackFinalBooking(activity);
				AdWordsConversionReporter.reportWithConversionId(activity,
						KeyValueDatabase.getValueFor(
								activity, GKeyValueDatabase.KEY.ADWORDS_CONVERSION_ID),
								KeyValueDatabase.getValueFor(
										activity, GKeyValueDatabase.KEY.ADWORDS_CONVERSION_LABEL), 
										orderDetail.getAmount("TOTAL").doubleValue() == -1 ? "1.00" : "" + orderDetail.getAmount("TOTAL"),
												true);
			} catch (Exception e) {
			}
			
			// Stops further polls and closes the dialog once the booking is confirmed.
			cancelTimer();
			break;
		case PAYMENTINPROGRESS:
			tvTicketStatus
			.setText(activity.getResources().getString(
					R.string.bus_ticket_under_process));
			tvStatusInfo.setText(UIUtilities.fromHtml(activity
					.getString(R.string.dont_worry_we_will_mail_message)
					+ activity.getString(R.string.you_can_check_order_status)));
			tvStatusInfo.setVisibility(View.VISIBLE);
			
			// On a first response this starts the polling timer; when polling it only resends the
			// three tracking events and lets the timer keep running.
			if(!isPolling)
			runTaskE();
			else {
				try {
					TrackingEventHandler.trackEvent(activity, tco.getEvent_primary_tracker(), tco.getEventMap());
					TrackingEventHandler.trackEvent(activity, tcho.getEvent_primary_tracker(), tcho.getEventMap());
					TrackingEventHandler.trackEvent(activity, trackHotelConfirmOrder.getEvent_primary_tracker(), trackHotelConfirmOrder.getEventMap());
					
				} catch (Exception e) {
				}
			}
			break;

		case BLOCKED:
			tvTicketStatus
			.setText(UIUtilities.fromHtml(activity
					.getString(R.string.status_blocked)
					+ " <span><font color='red'><small>" + orderDetail.getStatusMessage() + "</small></font></span>"));

			makeTicketInfoInvisible();
			cancelTimer();
			break;
		
		case CANCELLED:
		case PAYMENTNOTCOMPLETED:
			// When polling, payment failure or cancellation keeps the timer going, since runTaskE
			// only starts one if none exists. Otherwise the not-confirmed text is shown and the
			// dialog closed, but the timer is not cancelled.
			if(isPolling){
				runTaskE();
			}
			else{
				tvTicketStatus.setText(activity.getResources().getString(R.string.ticket_not_confirmed));
				makeTicketInfoInvisible();
				dismissDialog();
			}
			break;
			
		case ABORTED:
			// Payment details are fetched and handed to HotelAbortFinalStatusFunction, which
			// handles the aborted screen; polling stops here.
			PaymentDetailListResponseListner listner = new PaymentDetailListResponseListner(activity, fmnNumber, new HotelAbortFinalStatusFunction(activity));
			listner.executeGetPaymentDetailRequest();
			cancelTimer();
			break;
		}
	}
	
	private void showBookingButton() {

		// When the config value is absent or cannot be parsed, the default true shows the button.
		boolean isBookingEnable = CommonUtil.parseBoolean(KeyValueDatabase
				.getValueFor(activity,
						GKeyValueDatabase.KEY.HOTEL_BLOCKED_BOOK_ENABLED), true);
		if (isBookingEnable) {
			final TextView tvPayNow = (TextView) activity
					.findViewById(R.id.tvPayNow);
			tvPayNow.setText(R.string.pay_now);
			tvPayNow.setVisibility(View.VISIBLE);
			tvPayNow.setOnClickListener(payNowOnClickListener);
		}
	}
	

	View.OnClickListener payNowOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {

			// Reads orderDetail, so it is only usable after a response has been stored; a negative
			// remaining amount shows an error toast instead of opening the payment screen.
			double bookingAmountToCharge = orderDetail
					.getAmount(ConsolidatedFareType.REMAINING_AMOUNT_TO_CHARGE
							.name());
			
			if (bookingAmountToCharge < 0){
				UIUtilities.showToast(activity, activity.getResources()
						.getString(R.string.something_went_worng));
				return;
			}
			Intent intent = new Intent(activity,
					BookingPaymentOptionActivity.class);
			// CLEAR_TOP together with SINGLE_TOP reuses an existing BookingPaymentOptionActivity
			// instead of stacking a new one.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);

			intent.putExtra("product_flow",
					EnumFactory.PRODUCT_FLOW.VIAHOTELORDER.toString());

			intent.putExtra(
					"paymentFlow",
					Util.getJSON(KeyValueDatabase
							.getHotelPaymentConfigurationResponse(activity,
									GKeyValueDatabase.KEY.PAYMENT_HOTEL_ATTR)));
			intent.putExtra("amountToCharge",
					bookingAmountToCharge + "");
			intent.putExtra("bookingId", orderDetail.getReferenceId());

			// Marks this payment as a post-booking payment for an order that already exists,
			// identified by bookingId.
			intent.putExtra("IS_POST_PAYMENT",
					true);
			// The payment screen is started for a result with request code 1.
			activity.startActivityForResult(intent, 1);
		}

	};
	
	
	private void makeTicketInfoInvisible(){
		tvStatusInfo.setText("");
		tvStatusInfo.setVisibility(View.GONE);
	}
	
	/**
	 * Only cancels the timer; countDown is not cleared, so runTaskE will not start a new one.
	 */
	private void cancelTimer() {
		dismissDialog();
		if(countDown != null){
			countDown.cancel();
		}
	}
	
	/**
	 * Needs a stored orderDetail, and the proFlow argument is not read.
	 */
	public void shareTicketAction(int proFlow){
		StringBuilder shareTicket = new StringBuilder();
		
		shareTicket.append( orderDetail.getItemsData().getHotelName() + "\n\n");
		shareTicket.append(orderDetail.getItemsData().getHotelAddress() + " - " + OrderDetail.getDepartureDate(orderDetail) + "\n");
		shareTicket.append(OrderDetail.getArrivalDate(orderDetail) + " | ");
		shareTicket.append("Guests : " +"\n");
		// Rooms without an allocation and allocations without guest lists are skipped, so the
		// guest list can be empty.
		for (RoomResult roomResult : orderDetail.getItemsData().getHotelRoomResults()) {
			if(roomResult.getRoomAllocation() == null)
				continue;
			for (Room room : roomResult.getRoomAllocation()) {
				if(room.getPaxInfo() == null)
					continue;
				for (Traveller t : room.getPaxInfo()) {
					shareTicket.append(t.getTitle() + " " + t.getFirstName() + " " + t.getLastName() + "\n");
				}
			}
		}
		
		shareTicket.append("\n");
		// A total of -1 is shown as "N.A". Otherwise it is formatted with the activity's currency,
		// and the country code here defaults to 0, unlike the 1 used for tracking.
		shareTicket.append("Amount : " 
				+ (orderDetail.getAmount("TOTAL").doubleValue() == -1 ? "N.A" :  Util.formatPrice( orderDetail.getAmount("TOTAL").toString(),  
						activity.getCurrencyObject(), 
						PreferenceManagerHelper
						.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0))) + "\n\n");


        String ticketBody =new String("");
        // Only B2C apps add the ticket link, built from the app's country bit and the booking
        // reference.
        if(AppTypeController.isB2CApp(activity)) {
            shareTicket.append("Please find your ticket below: \n\n");
            ticketBody = CountryWiseFeatureHandler.getTicketUrl(((B2CIndiaApp) activity.getApplicationContext()).countryBit, fmnNumber);
        }
		new ShareListner(activity, shareTicket.toString() + ticketBody + "\n\n", "Your ticket : " + fmnNumber).share();
	}
	
/**
 * Inner class, so its callbacks read and change the handler's dialog, ticketStatus and TextViews
 * directly.
 */
public class MyCountDownTimer extends CountDownTimer {
	private ViaBaseDefaultActivity activity;

	public MyCountDownTimer(long millisInFuture, long countDownInterval,
			ViaBaseDefaultActivity context) {
		super(millisInFuture, countDownInterval);
		activity = context;
	}

	@Override
	public void onFinish() {
		// When the timer runs out without being cancelled, the dialog is closed and, if no status
		// text was ever received, "not confirmed" is shown.
		dismissDialog();
		setHotelStatusText(ticketStatus);
	}
	
	private void setHotelStatusText(String ticketStatus) {
		tvTicketStatus.setVisibility(View.VISIBLE);
		// A status that was received leaves the existing text in place; only an empty one is
		// replaced.
		if (StringUtil.isNullOrEmpty(ticketStatus)) {
			tvTicketStatus.setText(activity.getResources().getString(
					R.string.ticket_not_confirmed));
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Each tick polls again, so the order is fetched several times over the 40 seconds.
		if (!isActive) {
			pollFlightStatus();
		}
	}

}

}
