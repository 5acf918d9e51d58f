/*
 * Declares the steps a booking-confirmation handler offers for a flight review response: flight,
 * pricing, promo and insurance sections, per-segment views, and shareable text.
 */
package app.zenvivel.activity.bookingConfirmation;

import android.view.View;

import com.pelvevan.uapi.flight.common.FareDetails;
import com.pelvevan.uapi.flight.common.FlightData;
import com.pelvevan.uapi.flight.common.MessageInfo;
import com.pelvevan.uapi.flight.review.FlightReviewResponse;

import java.util.ArrayList;

public interface IBookingConfirmationHandler {

	public void populateFlightsData(FlightReviewResponse mResponse);

	public void populatePricing(FareDetails fareDetials);

	/**
	 * Builds the view for one flight segment from that segment's notifications and a passenger
	 * count.
	 */
	public View getFlightsView(FlightData flightData,
			ArrayList<MessageInfo> segmentNotificationList,
			int NUMBER_OF_PAX);

	public void populatePromoLayout(FlightReviewResponse response);

	public void populateInsurance(FlightReviewResponse appResponse);

	/**
	 * Both share methods return text built from the response.
	 */
	public String populateShareData(FlightReviewResponse apResponse);

	public String populateSharePricing(FlightReviewResponse apResponse);

}
