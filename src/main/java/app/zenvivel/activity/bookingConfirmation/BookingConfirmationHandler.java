package app.zenvivel.activity.bookingConfirmation;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;

import app.util.EnumFactory;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.travelerinformation.TravelerInformationActivity;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.flight.review.FlightReviewResponse;
import com.pelvevan.uapi.flight.search.FareRules;

/**
 * Responsible to handles all UI Creation
 */
public class BookingConfirmationHandler implements View.OnClickListener {

	/**
	 * This stays null after the default constructor, so populate, populateInsurance and
	 * shareItinerary need the parameterized constructor.
	 */
	public IBookingConfirmationHandler handler = null;
	/** Activity reference */
	private BookingConfirmationActivity activity = null;
	/** Insurance entity */
	private boolean isInsurance = false;
	private String insuranceReturnDate = "";
	private double newTotalAmount = 0d;
	private double insuranceAmount = 0d;
	private double markUpAmount = 0d;
	private double addedMarkUpAmount = 0d;
	/** Flight review response */
	private FlightReviewResponse reviewResponse;

	/**
	 * Default constructor
	 */
	public BookingConfirmationHandler() {

	}

	/**
	 * Parameterized constructor
	 * @param activity
	 */
	public BookingConfirmationHandler(BookingConfirmationActivity activity) {
		this.activity = activity;
		// The domestic or international delegate is chosen once, here. isInternational must
		// already be set on the activity, and changing it later does not swap the delegate.
		if (activity.isInternational)
			handler = new BookingConfirmationHandlerIntl(activity, this);
		else
			handler = new BookingConfirmationHandlerDomestic(activity, this);
	}

	/**
	 * Populate entire booking confirmation ui
	 * @param response
	 */
	public void populate(FlightReviewResponse response) {
		// This is kept so setFlightRule can pass it to the fare rule dialog.
		this.reviewResponse = response;
		try {
			// Any failure while reading the block condition, including a missing link in the
			// chain, is swallowed. isFlightBlockingAllowed then keeps its earlier value and the
			// flights are still populated.
			activity.isFlightBlockingAllowed = response.getFlightReviewConditions().getBlock().getApplicable();
		} catch (Exception e) {
		}
		handler.populateFlightsData(response);
	}

	/**
	 * Populate insurance
	 * @param response
	 */
	public void populateInsurance(FlightReviewResponse response) {
		handler.populateInsurance(response);
	}

	@Override
	public void onClick(View view) {

		/** Terms and conditions */
		if (!activity.binding.cbTermsCond.isChecked()) {
			UIUtilities.showAlert(activity, activity.getString(R.string.error_message),
				activity.getString(R.string.not_accepted_terms), activity.getString(R.string.dialog_button_Ok), null);
			// The scroll is posted to the view's queue so it runs after the current layout pass.
			// It scrolls the itinerary to its bottom.
			activity.binding.svItinerary.post(new Runnable() {
				@Override
				public void run() {
					ScrollView bookingConfirmationScrollView = (ScrollView) activity.findViewById(R.id.svItinerary);
					bookingConfirmationScrollView.fullScroll(View.FOCUS_DOWN);
				}
			});
			// Returning here means tracking and navigation happen only after the terms box is
			// checked.
			return;
		}

		Tracker.send(activity, Tracker.PRIMARY.FLIGHT_FLOW, Tracker.SECONDORY.FLIGHT_REVIEW_ITINERARY_CONFIRMATION_BUTTON, EnumFactory.UTM_TRACK.FALSE);
		String importantMessage = Util.getImportantMessage(activity.apResponse.getMessageInfo());

		// When an important message exists, navigation waits for OK on that dialog. Otherwise it
		// goes straight to traveler information.
		if (!StringUtil.isNullOrEmpty(importantMessage))
			UIUtilities.showConfirmationAlert(activity, R.string.important, importantMessage, R.string.dialog_button_Ok, okclicklistener);
		else
			startTravelerInformationActivity();
	}

	/**
	 * Dialog interface OK click listener
	 */
	DialogInterface.OnClickListener okclicklistener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			startTravelerInformationActivity();
		}
	};

	/**
	 * Dialog interface Cancel click listener
	 */
	DialogInterface.OnClickListener negativeClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			activity.finish();
		}
	};

	/**
	 * Navigate to Traveler information activity
	 */
	private void startTravelerInformationActivity() {
		Intent intent = new Intent(activity, TravelerInformationActivity.class);
		// These extra keys must match what TravelerInformationActivity reads. Insurance and markup
		// values are the last ones set through the setters, or the field defaults: false, "" and
		// 0.
		intent.putExtra("flightRepricingResult", Util.getJSON(activity.apResponse));
		intent.putExtra("IS_RETURN", activity.isReturn);
		intent.putExtra("IS_INTERNATIONAL", activity.isInternational);
		intent.putExtra("IS_INSURANCE", isInsurance);
		intent.putExtra("INSURANCE_RETURN_DATE", insuranceReturnDate);
		intent.putExtra("INSURANCE_AMOUNT", insuranceAmount);
		intent.putExtra("markup_amount", markUpAmount);
		intent.putExtra("added_markup_amount", addedMarkUpAmount);
		intent.putExtra("isblockable", activity.isBlockAllowed);
		intent.putExtra("isFlightBlockEnabled", activity.isFlightBlockingAllowed);
		// With SINGLE_TOP, an existing TravelerInformationActivity at the top of the task receives
		// onNewIntent instead of a new instance.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("isSeniorCitizenDocReq", activity.isSeniorCitizenDocRequired);
		activity.startActivity(intent);
	}

	/**
	 * Build itinerary text to share
	 * @param response data
	 * @return itinerary text
	 */
	public String shareItinerary(FlightReviewResponse response) {
		return handler.populateShareData(response);
	}

	/**
	 * Call this method to show Manual Connection dialog
	 */
	@SuppressWarnings("unused")
	private void showManualConnectionDialog() {
		// OK continues to traveler information, and Cancel finishes the activity.
		UIUtilities.showConfirmationAlert(activity, R.string.dialog_title_alert1, R.string.manual_alert_message, R.string.dialog_button_Ok, R.string.dialog_button_Cancel,
			positiveClickListener, negativeClickListener);
	}

	/**
	 * Dialog interface positive click listener
	 */
	DialogInterface.OnClickListener positiveClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			startTravelerInformationActivity();
		}
	};

	/**
	 * Call this method to show fare rules screen
	 * @param fareRules fare rule data
	 * @param isReturn on-ward or return trip
	 */
	public void setFlightRule(FareRules fareRules, boolean isReturn) {
		// Null rules are ignored. The cast requires the delegate to extend
		// BookingConfirmationHandlerBase, and reviewResponse is null until populate runs.
		if (fareRules != null)
			((BookingConfirmationHandlerBase)handler).openFareRuleDialog(fareRules, reviewResponse, isReturn);
	}

	/**
	 * Set added markup amount
	 * @param addedMarkUpAmount amount
	 */
	public void setAddedMarkUpAmount(double addedMarkUpAmount) {
		this.addedMarkUpAmount = addedMarkUpAmount;
	}

	/**
	 * Set insurance amount
	 * @param insuranceAmount amount
	 */
	public void setInsuranceAmount(double insuranceAmount) {
		this.insuranceAmount = insuranceAmount;
	}

	/**
	 * Set insurance return date
	 * @param insuranceReturnDate
	 */
	public void setInsuranceReturnDate(String insuranceReturnDate) {
		this.insuranceReturnDate = insuranceReturnDate;
	}

	/**
	 * Set is insurance added or not
	 * @param isInsurance
	 */
	public void setIsInsurance(boolean isInsurance) {
		this.isInsurance = isInsurance;
	}

	/**
	 * Set mark up amount
	 * @param markUpAmount
	 */
	public void setMarkUpAmount(double markUpAmount) {
		this.markUpAmount = markUpAmount;
	}

	/**
	 * Set new total amount
	 * @param newTotalAmount
	 */
	public void setNewTotalAmount(double newTotalAmount) {
		this.newTotalAmount = newTotalAmount;
	}

}
