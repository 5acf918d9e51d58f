/*
 * Finishes the flight review step of the booking confirmation screen once the review response in
 * activity.apResponse has arrived. onEndResponse stores keys and conditions from that response in
 * preferences and starts payment configuration. It then either shows a price-change alert or calls
 * initialize straight away; the alert's OK button also calls initialize. initialize saves the
 * response, sends selection tracking and fills the screen through a fresh
 * BookingConfirmationHandler, which must exist before the booking button's listener is set. On
 * qualifying international trips a send-enquiry dialog collects an enquiry and a phone number.
 */
package app.zenvivel.activity.bookingConfirmation;

import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.common.PreferenceKey;
import app.common.eventtracker.TrackSearchedFlightSelected;
import app.common.response.GKeyValueDatabase;
import app.controller.GoogleTagManagerController;
import app.flight.util.FlightSearchResultUtil;
import app.util.CommonUtil;
import app.util.EnumFactory;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.paymentoption.PaymentConfigurationHandler;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.flight.common.FlightData;
import com.pelvevan.uapi.flight.review.AppReviewStatusData;
import com.pelvevan.uapi.flight.review.ReviewStatus;

public class FlightReviewCommonHandler {

	/**
	 * Shared OK handler for the price-change alert: accepting the new fare runs the same setup
	 * that runs when the fare is unchanged.
	 */
	DialogInterface.OnClickListener okClickListener=new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			initialize();

		}
	};
	;
	/**
	 * Screen whose binding, response and flags every method here reads and writes; apResponse must
	 * be set before any method runs.
	 */
	private final BookingConfirmationActivity activity;

	public FlightReviewCommonHandler(BookingConfirmationActivity activity) {
		this.activity = activity;
	}

	public void onEndResponse() {

		// Keys are written first, so trackFlightData later reads the itinerary and review keys of
		// this response and not of an earlier one.
		PreferenceManagerHelper.putString(activity, PreferenceKey.ITIN_KEY,
				activity.apResponse.getItineraryKey());
		PreferenceManagerHelper.putBoolean(activity,
				PreferenceKey.HIT_BLOCKING,
				activity.apResponse.isBlockAllowed());
		// getRepriceTime() must be non-null, since it is unboxed here; its long value is narrowed
		// to int before storage.
		PreferenceManagerHelper.putInt(activity,
				PreferenceKey.REPRICING_TIME, (int) activity.apResponse
						.getRepriceTime().longValue());
		PreferenceManagerHelper.putString(activity,
				PreferenceKey.REVIEW_KEY, activity.apResponse.getReviewKey());

		// Voucher, insurance and traveller-condition entries are cleared up front so that values
		// from an earlier review don't survive; they are written again below only when this
		// response carries them.
		PreferenceManagerHelper
				.removeValue(activity, PreferenceKey.IS_VOUCHER_APPLICABLE);

		PreferenceManagerHelper.removeValue(activity, PreferenceKey.INSURANCE_CODE);
		PreferenceManagerHelper.removeValue(activity, PreferenceKey.TRAVELLER_CONDITIONS);

		// Payment configuration is started for this itinerary key before the fare check.
		new PaymentConfigurationHandler(activity, ProductType.FLIGHT)
				.execute(activity.apResponse.getItineraryKey());


		if (activity.apResponse.getFlightReviewConditions() != null) {
			if (activity.apResponse.getFlightReviewConditions()
					.getSeniorCitizenUploadDocumentRequired() != null) {
				activity.isSeniorCitizenDocRequired = activity.apResponse
						.getFlightReviewConditions()
						.getSeniorCitizenUploadDocumentRequired();
			}
			if (activity.apResponse.getFlightReviewConditions().getVoucherApplicable() != null) {
				PreferenceManagerHelper.putBoolean(activity,
						PreferenceKey.IS_VOUCHER_APPLICABLE,
						activity.apResponse.getFlightReviewConditions()
								.getVoucherApplicable());
			}
		}
		if (activity.apResponse.getTravellerItineraryConditions() != null) {
			PreferenceManagerHelper.putObject(activity,
					PreferenceKey.TRAVELLER_CONDITIONS,
					activity.apResponse.getTravellerItineraryConditions());
		}
		// A FARE_CHANGE status goes through the price-change check; without one the screen is set
		// up at once.
		if (activity.apResponse
				.getReviewStatusData(ReviewStatus.FARE_CHANGE) != null)
			activity.flightReviewCommonHandler.fareJumpDialog(activity.apResponse
					.getReviewStatusData(ReviewStatus.FARE_CHANGE));
		else
			activity.flightReviewCommonHandler.initialize();

	}

	public void fareJumpDialog(AppReviewStatusData appreviewStatusData) {
		// COUNTRY_CODE_BIT defaults to 1 here, and 1 selects the India rule; any other value uses
		// the international rule. When a rule shows the alert, setup waits for its OK button
		// instead of running now.
		if (PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 1) != 1) {
			if (internationalAppFareJump(appreviewStatusData))
				return;
		} else if (indiaFareJump(appreviewStatusData))
			return;

		initialize();
	}

	/**
	 * Returns true and shows the alert only when the fare rose by more than 2; drops and rises of
	 * up to 2 return false. For example, 5000 to 5100 is a jump of 100, which is alerted and
	 * tracked, while 5000 to 5001.5 is ignored.
	 */
	public boolean indiaFareJump(AppReviewStatusData appReviewStatusData) {
		double oldFare = appReviewStatusData.oldFare;
		double newFare = appReviewStatusData.newFare;
		double fareJump = newFare - oldFare;
		if (fareJump > 2) {
			// The extra tracker event is sent only for rises between 2 and 200, both exclusive; a
			// rise of 250 shows the alert without it.
			if (fareJump < 200) {
				Tracker.send(activity, Tracker.PRIMARY.FLIGHT_FLOW, Tracker.SECONDORY.FLIGHT_FIRST_REPRICING_GREATER_THAN_100,EnumFactory.UTM_TRACK.FALSE);
			}
			showFareAlertDialog(oldFare, newFare);
			return true;
		}
		return false;
	}

	/**
	 * Unlike the India rule, any nonzero difference, including a fare drop, shows the alert; only
	 * an exact match returns false.
	 */
	public boolean internationalAppFareJump(
			AppReviewStatusData appReviewStatusData) {
		Double oldFare = appReviewStatusData.oldFare;
		Double newFare = appReviewStatusData.newFare;
		Double fareJump = newFare - oldFare;
		if (fareJump == 0) {
			return false;
		}
		showFareAlertDialog(oldFare, newFare);
		return true;
	}

	public void initialize() {
		activity.binding.confirmationProgress.hideNow();
		activity.binding.llConfirmationProgressBar.setVisibility(View.GONE);

		// The full review response and its itinerary key are persisted before tracking and UI
		// setup.
		KeyValueDatabase.saveObject(activity, GKeyValueDatabase.KEY.AIR_PRICE_RESPONSE,
				activity.apResponse);

		KeyValueDatabase.saveValueFor(activity,
				"FLIGHT_REPRICE_KEY",
				activity.apResponse.getItineraryKey());

		// Tracking runs before the UI is built; exceptions from building and sending the tracking
		// event are discarded inside trackFlightData, so they don't stop the setup below.
		trackFlightData();
		initializeUiElement();
		activity.setTermAndConditionText();
	}

	/**
	 * Sends the end-repricing event, vibrates, then shows a one-button alert with both fares
	 * formatted in the activity's currency; for formatting, COUNTRY_CODE_BIT defaults to 0 here.
	 */
	private void showFareAlertDialog(double oldFare, double newFare) {
		Tracker.send(activity, Tracker.PRIMARY.FLIGHT_FLOW, Tracker.SECONDORY.FLIGHT_END_REPRICING,EnumFactory.UTM_TRACK.FALSE);
		UIUtilities.vibrate(activity);
		UIUtilities.showConfirmationAlert(activity,
				R.string.dialog_title_price, activity.getString(R.string.price_changed)
						+ " "
						+ Util.formatPrice(oldFare,
								activity.getCurrencyObject(),
								PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0))
						+ " " + activity.getString(R.string.to)
						+ " "
						+ Util.formatPrice(newFare,
								activity.getCurrencyObject(),
								PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0))
						+ " .",
				R.string.dialog_button_Ok, okClickListener, false);
	}

	private void initializeUiElement() {
		UIUtilities.setActionBarTitle(activity,R.string.confirm_booking);
		// A new BookingConfirmationHandler is made on every call. It must exist before
		// checkOnClickListeners runs, because that method installs it as the booking button's
		// listener.
		activity.bookingConfirmationHandler = new BookingConfirmationHandler(
				activity);
		
		// One-way trips hide both return sections.
		if (!activity.isReturn) {
			activity.binding.returnFlightInformationLayout.setVisibility(View.GONE);
			activity.binding.returnRouteDestinationLayout.setVisibility(View.GONE);
		}

		activity.bookingConfirmationHandler.populate(activity.apResponse);
		activity.bookingConfirmationHandler
				.populateInsurance(activity.apResponse);
		
	
		checkOnClickListeners();
		showPaymentAndFlightsSeperator();
		// Clears the stored MNB entry once the screen is filled.
		KeyValueDatabase.saveObject(activity, GKeyValueDatabase.KEY.MNB, null);

	}

	private void checkOnClickListeners() {
		Button bFlightBookingBC = activity.binding.bFlightBookingBC;
		bFlightBookingBC.setOnClickListener(activity.bookingConfirmationHandler);
		Button sendEnquiry = activity.binding.sendEnquiry;

		double totalFare = FlightSearchResultUtil
				.getTotalFare(activity.apResponse.getFares());

		// The threshold is read from the key-value store, with 30000 passed to parseDouble as the
		// fallback.
		double sendEnquiryAmount = CommonUtil.parseDouble((KeyValueDatabase
				.getValueFor(activity, GKeyValueDatabase.KEY.SEND_ENQUIRY_AMOUNT)), 30000);

		// Enquiry is offered only on international trips whose total fare is zero or at least the
		// threshold. With a 30000 threshold, a 45000 fare shows it and a 20000 fare hides it; a
		// domestic trip always hides it.
		boolean showSendEnquiry = (activity.isInternational && (totalFare == 0 || !(totalFare < sendEnquiryAmount)));
		if (showSendEnquiry) {
			sendEnquiry.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					askMobileAndEnquiry();
				}
			});
		} else {
			// Without the enquiry option, the booking button gets text size 18 and the
			// continue-booking label.
			sendEnquiry.setVisibility(View.GONE);
			activity.binding.llsendEnquiry.setVisibility(View.GONE);
			bFlightBookingBC.setTextSize(18);
			bFlightBookingBC.setText(activity.getString(R.string.continue_booking));
		}
	}

	/**
	 * Shows the two separators; any exception from the binding is ignored.
	 */
	private void showPaymentAndFlightsSeperator() {
		try {
            activity.binding.viewFlightInformationAndPayment.setVisibility(View.VISIBLE);
            activity.binding.viewPaymentAndBookingButton.setVisibility(View.VISIBLE);
        } catch (Exception e) {
		}
	}

	private void trackFlightData() {
		// Each segment becomes "carrier name-carrier code-flight number," and is appended to the
		// all-sectors text and to either the onward or the return text. Two onward segments give,
		// for example, "NameA-AA-101,NameB-BB-202," in allSector and onwardSector, with
		// returnSector left empty.
		StringBuilder allSector = new StringBuilder();
		StringBuilder onwardSector = new StringBuilder();
		StringBuilder returnSector = new StringBuilder();
		// Starts true and turns false only when a segment is explicitly non-refundable; a null
		// refundable flag leaves it true.
		boolean isSegRefundable = true;
		for (FlightData flightData : activity.apResponse.getFlightDetails()) {
			String sector = flightData.getCarrier().getName() + "-"
					+ flightData.getCarrier().getCode() + "-"
					+ flightData.getFlightNumber() + ",";
			if (flightData.getIsRefundable() != null && !flightData.getIsRefundable())
				isSegRefundable = false;
			if (flightData.isReturn())
				returnSector.append(sector);
			else
				onwardSector.append(sector);
			allSector.append(sector);
		}
		try {
			// When no itinerary or review key was stored, "Nothing" is sent in its place.
			TrackSearchedFlightSelected searchedFlightSelected = new TrackSearchedFlightSelected(
					activity.apResponse.searchQuery, isSegRefundable,
					allSector.toString(), onwardSector.toString(),
					returnSector.toString(), FlightSearchResultUtil
							.getTotalFare(activity.apResponse.getFares()),
					PreferenceManagerHelper.getString(activity,
							PreferenceKey.ITIN_KEY, "Nothing"),
					PreferenceManagerHelper.getString(activity,
							PreferenceKey.REVIEW_KEY, "Nothing"), UIUtilities.getAndroidOsVersion(), 
							activity.mNetworkManager.getConnectionType(), 
							activity.mNetworkManager.getNetworkOperator(),UIUtilities.getCurrentLanguage(activity.getApplicationContext()));
			
			TrackingEventHandler.trackEvent(activity, searchedFlightSelected.getEvent_primary_tracker(),searchedFlightSelected.getEventMap());
			GoogleTagManagerController.pushSelectedDataLayer(activity, activity.apResponse.getFares(),activity.apResponse.searchQuery);
		} catch (Exception e) {
		}
	}

	/**
	 * Builds a vertical layout with an enquiry field and a phone-type contact field, and shows it
	 * in an OK/Cancel dialog titled with the enter-enquiry text.
	 */
	private void askMobileAndEnquiry() {
		final EditText enquiryEditText = new EditText(activity);
		enquiryEditText.setHint(R.string.enquiry);
		enquiryEditText
		.setTextColor(activity.getResources().getColor(R.color.new_bottle_green));
		
		final EditText mobileEditText = new EditText(activity);
		mobileEditText.setHint(R.string.contact_number);
		mobileEditText
				.setTextColor(activity.getResources().getColor(R.color.new_bottle_green));
		mobileEditText.setInputType(InputType.TYPE_CLASS_PHONE);

		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(enquiryEditText);
		layout.addView(mobileEditText);
		

		// Local listener, separate from the field of the same name. An empty enquiry or empty
		// number shows a toast and stops; otherwise both are joined into one text for sendEnquiry.
		DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				String enquiry = enquiryEditText.getEditableText().toString();
				if (StringUtil.isNullOrEmpty(enquiry)) {
					UIUtilities.showToast(activity, activity.getString(R.string.enter_enquiry), true);
					return;
				}
				String number = mobileEditText.getEditableText().toString();
				if (StringUtil.isNullOrEmpty(number)) {
					UIUtilities.showToast(activity, activity.getString(R.string.enter_contact_number), true);
					return;
				}
				sendEnquiry("Enquiry : " + enquiry + "\n Contact Number: "
						+ number);

			}
		};
		
		String message=activity.getString(R.string.enter_enquiry);
		UIUtilities.showDialogWithLayoutView(activity, message, layout,
				activity.getString(R.string.dialog_button_Ok), okClickListener,
				activity.getString(R.string.dialog_button_Cancel), null, null,
				null);
	}

	/**
	 * Records the SEND_ENQURIY UI tracker event.
	 */
	private void sendEnquiry(String string) {
		String body = activity.getString(R.string.enquiry_regarding_booking)+" \n";
		Tracker.send(activity, Tracker.PRIMARY.UI, Tracker.SECONDORY.SEND_ENQURIY,EnumFactory.UTM_TRACK.FALSE);
	}

}
