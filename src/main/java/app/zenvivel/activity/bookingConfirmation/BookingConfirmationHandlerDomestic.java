/*
 * Builds the domestic booking confirmation screen from a flight review response.
 * populateFlightsData is the entry point: it stores the response and finds the index of the first
 * return segment, which getFlightsView and showFareRule then read. It then sorts segments into the
 * onward and return containers, inflating one detail view per segment through getFlightsView. Fare
 * rule controls are attached only to the first onward segment and the first return segment. Route
 * headers come from saved preferences rather than the response, while pricing and promo sections
 * come from activity.apResponse through base-class methods. populateShareData turns the same
 * segment list into plain text for sharing.
 */
package app.zenvivel.activity.bookingConfirmation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.flight.util.FlightSearchResultUtil;
import app.util.DateUtil;
import app.util.ListUtil;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.flightsearchresult.FareRuleHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;

import com.pelvevan.uapi.flight.common.FlightData;
import com.pelvevan.uapi.flight.common.MessageInfo;
import com.pelvevan.uapi.flight.common.MessageType;
import com.pelvevan.uapi.flight.review.FlightReviewResponse;
import com.pelvevan.uapi.flight.search.FareRules;

import java.util.ArrayList;
import java.util.List;

/**
 * Responsible to handles all bookings domestic class
 */
public class BookingConfirmationHandlerDomestic extends BookingConfirmationHandlerBase {

	/** Flight review response */
	private FlightReviewResponse flightReviewResponse;
	/** Flight return index */
	int returnFlightIndex;
	/** Connecting index */
	int connectingFlightIndex;

	/**
	 * Parameterized constructor
	 * @param activity
	 * @param handler
	 */
	public BookingConfirmationHandlerDomestic(BookingConfirmationActivity activity, BookingConfirmationHandler handler) {
		super(activity, handler);
	}

	/**
	 * Airport names are read from preferences with an empty default, so a missing key yields a
	 * route line holding only the separator glyph.
	 */
	void populateStaticLayout() {
		// Airports
		String onwardSource = PreferenceManagerHelper.getString(activity, PreferenceKey.ONWARD_SOURCE_AIRPORT_NAME, "");
		String onwardDest = PreferenceManagerHelper.getString(activity, PreferenceKey.ONWARD_DESTINATION_AIRPORT_NAME, "");
		String returnSource = PreferenceManagerHelper.getString(activity, PreferenceKey.RETURN_SOURCE_AIRPORT_NAME, "");
		String returnDest = PreferenceManagerHelper.getString(activity, PreferenceKey.RETURN_DESTINATION_AIRPORT_NAME, "");

		IconTextView tvOnRouteDescription = activity.binding.tvOnwardRouteDestination;

		String onwardRoute = onwardSource + " \ue622 " + onwardDest;
		tvOnRouteDescription.setText(onwardRoute);

		// The return header and route are only made visible here, so on a one-way trip they keep
		// whatever visibility the layout declares.
		if (activity.isReturn) {
			String returnRoute = returnSource + " \ue622 " + returnDest;
			IconTextView tvReturnRouteDescription = activity.binding.tvReturnRouteDestination;

			activity.binding.tvRturnJournery.setVisibility(View.VISIBLE);
			activity.binding.tvRturnJournerytriangle.setVisibility(View.VISIBLE);

			tvReturnRouteDescription.setText(returnRoute);
			tvReturnRouteDescription.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void populateFlightsData(FlightReviewResponse flightreviewResponse) {
		// On null or empty input the method returns before clearing anything, so views from an
		// earlier call stay on screen.
		if (flightreviewResponse == null || ListUtil.isEmpty(flightreviewResponse.getFlightDetails()))
			return;
		((LinearLayout) activity.findViewById(R.id.onwardFlightInformationLinearLayout)).removeAllViews();
		((LinearLayout) activity.findViewById(R.id.returnFlightInformationLayout)).removeAllViews();

		// Kept in a field because showFareRule, which is reached from getFlightsView, passes it on
		// to populateFareRule.
		flightReviewResponse = flightreviewResponse;
		List<FlightData> flightDetails = flightreviewResponse.getFlightDetails();
		boolean returnFlag = false;
		connectingFlightIndex = 0;
		// Each segment is routed by FlightSearchResultUtil.isReturn, so onward and return segments
		// can arrive in any order and still land in the right container.
		for (int iterator = 0, size = flightDetails.size(); iterator < size; iterator++) {
			FlightData flightData = flightDetails.get(iterator);
			// returnFlag makes sure only the first return segment is recorded; for segments
			// [onward, onward, return, return] returnFlightIndex becomes 2. It is set before
			// getFlightsView runs on the same iteration, so that segment's view already sees the
			// index. It is left unchanged when no return segment exists.
			if ((FlightSearchResultUtil.isReturn(flightData)) && !returnFlag) {
				returnFlightIndex = iterator;
				returnFlag = true;
			}
			if (!FlightSearchResultUtil.isReturn(flightData)) {
				View view = getFlightsView(flightData, flightreviewResponse.getMessageInfo(), iterator);
				activity.binding.onwardFlightInformationLinearLayout.addView(view);
				// For layover segments the freshly inflated view and its layover time are handed
				// to the base getTransitTime.
				if (flightData.isLayover())
					getTransitTime(activity, view,flightData.getLayoverTime());
			} else {
				View view = getFlightsView(flightData, flightreviewResponse.getMessageInfo(), iterator);
				activity.binding.returnFlightInformationLayout.addView(view);
				if (flightData.isLayover())
					getTransitTime(activity, view,flightData.getLayoverTime());
			}
		}
		// Runs after the segment loop. Pricing uses the fares from activity.apResponse, not the
		// review response passed in.
		populateStaticLayout();
		populatePricing(activity.apResponse.getFares());

		populatePromoLayout(activity.apResponse);
	}

	/**
	 * Holds the child views of one inflated segment layout. A new holder is created per view, so
	 * each lookup happens once per segment.
	 */
	class FlightViewHolder {
		ImageView imgView;
		TextView tvFlightNumberBC;
		TextView tvWarning;
		TextView tvFlightRefundable;
		TextView tvFlightNameBC;
		TextView tvSourceBC;
		TextView tvDepartureTimeDateBC;
		TextView tvDepartureDateBC;
		TextView tvDestinationBC;
		TextView tvArrivalTimeDateBC;
		TextView tvArrivalDateBC;
		TextView tvDurationBC;
		TextView tvSourceFullName;
		TextView tvStops;
		TextView tvDestinationNameFull;
		TextView tvTimingBC;
		TextView tvSourceTerminal;
		TextView tvDestinationTerminal;
		TextView tvFareRule;
		View tvFlightWarning;

		public FlightViewHolder(View view) {
			bindView(view);
		}

		private void bindView(View view) {
			tvFlightWarning = view.findViewById(R.id.tvFlightWarning);
			imgView  = (ImageView) view.findViewById(R.id.ivFlightLogo);
			tvFlightNumberBC = (TextView) view.findViewById(R.id.tvFlightNumberBC);
			tvWarning = (TextView) view.findViewById(R.id.tvWarning);
			tvFlightRefundable = (TextView) view.findViewById(R.id.tvFlightRefundable);
			tvFlightNameBC = (TextView) view.findViewById(R.id.tvFlightNameBC);
			tvSourceFullName = (TextView) view.findViewById(R.id.tvSourceFullName);
			tvDestinationNameFull = (TextView) view.findViewById(R.id.tvDestinationNameFull);
			tvSourceBC = (TextView) view.findViewById(R.id.tvSourceBC);
			tvDepartureTimeDateBC = (TextView) view.findViewById(R.id.tvDepartureTimeDateBC);
			tvDepartureDateBC = (TextView) view.findViewById(R.id.tvDepartureDateBC);
			tvArrivalDateBC = (TextView) view.findViewById(R.id.tvArrivalDateBC);
			tvDestinationBC = (TextView) view.findViewById(R.id.tvDestinationBC);
			tvArrivalTimeDateBC = (TextView) view.findViewById(R.id.tvArrivalTimeDateBC);
			tvDurationBC = (TextView) view.findViewById(R.id.tvDurationBC);
			tvTimingBC = (TextView) view.findViewById(R.id.tvTimingsBC);
			tvStops = (TextView) view.findViewById(R.id.tvStops);
			tvSourceTerminal = (TextView) view.findViewById(R.id.tvSourceTerminal);
			tvDestinationTerminal = (TextView) view.findViewById(R.id.tvDestinationTerminal);
			tvFareRule = (TextView) view.findViewById(R.id.tvFareRule);
		}
	}

	@Override
	public String populateShareData(FlightReviewResponse flightreviewResponse) {
		if (flightreviewResponse == null || ListUtil.isEmpty(flightreviewResponse.getFlightDetails()))
			return "";
		StringBuilder itenaryData = new StringBuilder();
		List<FlightData> flightDetails = flightreviewResponse.getFlightDetails();
		for (int i = 0, size = flightDetails.size(); i < size; i++) {
			FlightData flightData = flightDetails.get(i);
			StringBuilder itenary = new StringBuilder();
			itenary.append(flightData.getCarrier().getCode()).append(" ").append(flightData.getFlightNumber()).append(" | ");
			itenary.append(flightData.getCarrier().getName()).append(" | ");
			itenary.append(DateUtil.formattedTimeString(flightData.getDepartureDetail().getTime())).append(" ");
			itenary.append(DateUtil.getDateStringFromTimeStamp(flightData.getDepartureDetail().getTime(), "EEE, dd MMM")).append(" | ");
			itenary.append(DateUtil.formattedTimeString(flightData.getArrivalDetail().getTime())).append(" ");
			itenary.append(DateUtil.getDateStringFromTimeStamp(flightData.getArrivalDetail().getTime(), "EEE, dd MMM")).append(" | ");
			itenary.append(flightData.getDepartureDetail().getName()).append(" - ").append(flightData.getArrivalDetail().getName()).append("\n\n");
			itenaryData.append(itenary);
		}
		return itenaryData.toString();
	}

	@Override
	public View getFlightsView(FlightData flightData, ArrayList<MessageInfo> messageInfo, int iterator) {
		LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent means the root layout_* attributes of this layout are
		// ignored; the caller's addView supplies default layout params.
		View convertView = layoutInflater.inflate(R.layout.activity_component_flight_detail_booking_confirmation, null);

		FlightViewHolder holder = new FlightViewHolder(convertView);

		String flightNo = flightData.getCarrier().getCode() + " " + flightData.getFlightNumber();

		// The logo URL depends on the carrier code and on the COUNTRY_CODE_BIT preference (default
		// 0). It is requested only when the carrier code is non-empty.
		if (!StringUtil.isNullOrEmpty(flightData.getCarrier().getCode()))
			UIUtilities.setImageUsingGlide(HttpLinks.getFlightIconUrl(flightData.getCarrier().getCode(), PreferenceManagerHelper.
							getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)),
					holder.imgView);

		holder.tvFlightWarning.setVisibility(View.VISIBLE);
		holder.tvFlightNumberBC.setText(flightNo);
		holder.tvWarning.setText("");

		// The message starts with the segment's GENERAL message and falls back to OPERATED_BY when
		// that is empty. A space and the MOBILE_APP message are then always appended.
		StringBuilder flightMsg = new StringBuilder(FlightSearchResultUtil.getMessage(messageInfo, MessageType.GENERAL, flightData.getKey()));
		if (StringUtil.isNullOrEmpty(flightMsg.toString()))
			flightMsg.append(FlightSearchResultUtil.getMessage(messageInfo, MessageType.OPERATED_BY, flightData.getKey()));
		flightMsg.append(" ").append(FlightSearchResultUtil.getMessage(messageInfo, MessageType.MOBILE_APP, flightData.getKey()));
		if (!StringUtil.isNullOrEmpty(flightMsg.toString())) {
			holder.tvWarning.setVisibility(View.VISIBLE);
			holder.tvWarning.setText(flightMsg);
		}

		/* Flight Rule */
		FareRules fareRules = null;
		// Only segment 0 and the first return segment get fare rules; the return one is also
		// skipped when activity.isGDSRT is set. All other segments leave fareRules null.
		if (iterator == 0) {
			fareRules = new FareRuleHandler(activity).getFlightRule("ONWARD");
			showFareRule(fareRules, holder.tvFareRule, holder.tvFlightRefundable, "ONWARD");
		} else if (returnFlightIndex == iterator && !activity.isGDSRT) {
			fareRules = new FareRuleHandler(activity).getFlightRule("RETURN");
			showFareRule(fareRules, holder.tvFareRule, holder.tvFlightRefundable, "RETURN");
		}

		// Builds a tracker tag such as "AB 123 NRF": "RF" or "NRF" when isRefundable gives a
		// value, and "FP-NA" when there are no fare rules or isRefundable returns null. This means
		// every segment without fare rules is tagged "FP-NA".
		String flightRefundableText = flightNo + " " + (fareRules != null && FlightSearchResultUtil.isRefundable(fareRules) != null ? (FlightSearchResultUtil.isRefundable(fareRules) ?
				"RF" :
				"NRF") : "FP-NA");
		activity.addToUITracker(flightRefundableText);

		// setPadding takes raw pixels, so this spacing does not scale with screen density.
		holder.tvFlightRefundable.setPadding(20, 5, 20, 5);
		holder.tvFareRule.setPadding(20, 5, 20, 5);

		holder.tvFlightNameBC.setText(flightData.getCarrier().getName());
		holder.tvSourceFullName.setText(flightData.getDepartureDetail().getName());
		holder.tvDestinationNameFull.setText(flightData.getArrivalDetail().getName());
		holder.tvSourceBC.setText("(" + flightData.getDepartureDetail().getCode() + ") ");
		holder.tvDepartureTimeDateBC.setText(DateUtil.formattedTimeString(flightData.getDepartureDetail().getTime()));
		activity.addToUITracker(DateUtil.formattedTimeString(flightData.getDepartureDetail().getTime()));
		holder.tvDepartureDateBC.setText(DateUtil.getDateStringFromTimeStamp(flightData.getDepartureDetail().getTime(), "EEE, dd MMM"));
		activity.addToUITracker(DateUtil.getDateStringFromTimeStamp(flightData.getDepartureDetail().getTime(), "EEE, dd MMM"));
		holder.tvArrivalDateBC.setText(DateUtil.getDateStringFromTimeStamp(flightData.getArrivalDetail().getTime(), "EEE, dd MMM"));
		// Flight time is cast to int before formatting, and the same duration string fills both
		// the timing and duration views.
		holder.tvTimingBC.setText(DateUtil.getDurationString((int) flightData.getFlightTime()));
		holder.tvDurationBC.setText(DateUtil.getDurationString((int) flightData.getFlightTime()));
		holder.tvArrivalTimeDateBC.setText(DateUtil.formattedTimeString(flightData.getArrivalDetail().getTime()));
		holder.tvDestinationBC.setText(" (" + flightData.getArrivalDetail().getCode() + ")");

		// The stops line is shown only for segments with at least one stop. It joins the
		// pluralised count with the stop airport codes.
		if (flightData.getNoOfStops() > 0) {
			holder.tvStops.setVisibility(View.VISIBLE);
			holder.tvStops.setText(activity.getResources().getQuantityString(R.plurals.number_of_stops, flightData.getNoOfStops(), flightData.getNoOfStops())
					+ flightData.getNoOfStopsWithAirportCode());
		}

		// Terminal labels stay hidden unless the response supplies a non-empty terminal.
		if (!StringUtil.isNullOrEmpty(flightData.getDepartureDetail().getTerminal())) {
			holder.tvSourceTerminal.setVisibility(View.VISIBLE);
			holder.tvSourceTerminal.setText(activity.getString(R.string.terminal, flightData.getDepartureDetail().getTerminal()));
		}

		if (!StringUtil.isNullOrEmpty(flightData.getArrivalDetail().getTerminal())) {
			holder.tvDestinationTerminal.setVisibility(View.VISIBLE);
			holder.tvDestinationTerminal.setText(activity.getString(R.string.terminal, flightData.getArrivalDetail().getTerminal()));
		}

		return convertView;
	}

	/**
	 * Show fare rules data
	 * @param fareRules
	 * @param tvFareRule
	 * @param tvFlightRefundable
	 * @param journeyType on-ward or return
	 */
	private void showFareRule(final FareRules fareRules, TextView tvFareRule, TextView tvFlightRefundable, final String journeyType) {
		// With rules available, the journey type becomes the boolean return flag for
		// populateFareRule: false for "ONWARD" and true for anything else.
		if (fareRules != null) {
			if (journeyType.equals("ONWARD")) {
				populateFareRule(fareRules, flightReviewResponse, tvFareRule, tvFlightRefundable, false);
			} else
				populateFareRule(fareRules, flightReviewResponse, tvFareRule, tvFlightRefundable, true);
		} else {
			// Without rules, the label becomes a "fare rule" link instead. Each tap creates a new
			// FareRuleHandler and runs it with the saved itinerary key, an empty string if none
			// was saved, and the journey type captured from this call.
			tvFareRule.setText(R.string.fare_rule);
			tvFareRule.setVisibility(View.VISIBLE);
			tvFareRule.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					FareRuleHandler fareRuleHandler = new FareRuleHandler(activity, false);
					fareRuleHandler.execute(PreferenceManagerHelper.getString(activity, PreferenceKey.ITIN_KEY, ""), journeyType);
				}
			});
		}
	}

}
