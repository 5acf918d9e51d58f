/*
 * Builds and shows a read-only flight review dialog by reusing the booking-confirmation layout and
 * hiding its toolbar, fare, insurance, deal and button sections. The constructor captures the
 * review response, flags and the route airport names saved in preferences. init then sets the OK
 * button and title, looks up the route views, fills one detail row per flight leg through
 * populateFlightsData, optionally lists travellers from the saved booking request, and shows the
 * dialog. populateFlightsData ends in populateStaticLayout, which writes to views that init looks
 * up first, so init must run before the dialog content is complete.
 */
package app.zenvivel.activity.travelerinformation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.flight.util.FlightSearchResultUtil;
import app.util.DateUtil;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ViaBaseDefaultActivity;
import app.zenvivel.activity.bookingConfirmation.BookingConfirmationHandlerBase;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;

import com.pelvevan.uapi.flight.book.FlightBookingRequest;
import com.pelvevan.uapi.flight.book.FlightTravellersData;
import com.pelvevan.uapi.flight.common.FareType;
import com.pelvevan.uapi.flight.common.FareValue;
import com.pelvevan.uapi.flight.common.FlightData;
import com.pelvevan.uapi.flight.review.FlightReviewResponse;

import java.util.List;

public class ReviewDetailsHandler
{
	
	/**
	 * Created in the constructor; init adds the button, title and view before the dialog is shown.
	 */
	public AlertDialog.Builder reviewBuilder;
	private View dialogLayout;
	private Activity activity;
	private FlightReviewResponse apResponse;
	
	private String onwardSourceName;
	private String onwardDestName;
	private String returnSourceName;
	private String returnDestName;
	
	IconTextView onwardRouteDestination;
	IconTextView returnRouteDestination;
	View tvRturnJournery;
	View tvRturnJournerytriangle;
	
	private boolean isInternational;
	private boolean showTravellers;
	
	private boolean isReturn;
	private double extraAmount;
	
	public ReviewDetailsHandler(ViaBaseDefaultActivity inputActivity,
			FlightReviewResponse inResponse, Boolean isTravellerNeeded,
			boolean isReturnInput, double extraTotal)
	{
		activity = inputActivity;
		apResponse = inResponse;
		
		// Route names come from preferences with an empty default, so a missing key leaves that
		// side of the route line blank.
		onwardSourceName = PreferenceManagerHelper.getString(activity, PreferenceKey.ONWARD_SOURCE_AIRPORT_NAME, "");
		onwardDestName = PreferenceManagerHelper.getString(activity, PreferenceKey.ONWARD_DESTINATION_AIRPORT_NAME, "");
		returnSourceName = PreferenceManagerHelper.getString(activity, PreferenceKey.RETURN_SOURCE_AIRPORT_NAME, "");
		returnDestName = PreferenceManagerHelper.getString(activity, PreferenceKey.RETURN_DESTINATION_AIRPORT_NAME, "");
		
		reviewBuilder = new AlertDialog.Builder(inputActivity);
		
		// The Boolean argument is unboxed here, so callers must pass a non-null value.
		showTravellers = isTravellerNeeded;
		isReturn = isReturnInput;
		extraAmount = extraTotal;
	}
	
	public void init()
	{
		// The only button just dismisses the dialog; the review has no other action.
		reviewBuilder.setPositiveButton(activity.getString(R.string.dialog_button_Ok), new DialogInterface.OnClickListener()
		{
			
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				
			}
		});
		
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent because the view is handed to the dialog later through
		// setView.
		dialogLayout = (View) inflater.inflate(
				R.layout.activity_flight_booking_confirmation, null);
		
		// The dialog supplies its own custom title, so the layout's toolbar is hidden.
		dialogLayout.findViewById(R.id.iToolBar).setVisibility(View.GONE);
		
		StringBuilder builder = new StringBuilder(activity.getString(R.string.review_details_dialog_title));
		// The NTA suffix appears only in the B2B app and only when the total fare detail holds a
		// positive NTA entry; the shown figure adds extraAmount, e.g. NTA 5000 with an extraTotal
		// of 250 is formatted as 5250.
		if (AppTypeController.isB2BApp(activity)
				&& apResponse.getFares().getTotalFareDetail().get(FareType.NTA.name()) != null && ((FareValue)apResponse.getFares().getTotalFareDetail().get(FareType.NTA.name())).getAmount() > 0) {
			builder.append("<small><small><font color=\"#292929\">   (NTA:" + Util.formatPrice((double)(((FareValue)apResponse.getFares().getTotalFareDetail().get(FareType.NTA.name())).getAmount()+extraAmount),null, ((B2CIndiaApp) activity.getApplicationContext()).countryBit) + ")</font></small></small>");
		}
		reviewBuilder.setCustomTitle(UIUtilities.setCustomDialogTitle(activity, UIUtilities.fromHtml(builder.toString())));
		
			// Shown first and then made INVISIBLE for one-way trips, which keeps its space, while
			// the return section itself is removed with GONE.
			dialogLayout.findViewById(R.id.viewOnwardAndReturnFlightDivider).setVisibility(View.VISIBLE);
			
			// Kept in fields because populateStaticLayout writes to them after the flight rows are
			// added.
			onwardRouteDestination = (IconTextView) dialogLayout.findViewById(R.id.tvOnwardRouteDestination);
			returnRouteDestination = (IconTextView) dialogLayout.findViewById(R.id.tvReturnRouteDestination);
			tvRturnJournery=((View)dialogLayout.findViewById(R.id.tvRturnJournery));
			tvRturnJournerytriangle=((View)dialogLayout.findViewById(R.id.tvRturnJournerytriangle));
			
			if(!isReturn){
				dialogLayout.findViewById(R.id.returnFlightInformationLayout).setVisibility(View.GONE);
				dialogLayout.findViewById(R.id.viewOnwardAndReturnFlightDivider).setVisibility(View.INVISIBLE);
			}
		
		// Sections of the confirmation layout that do not apply to a review are hidden from here
		// down.
		dialogLayout.findViewById(R.id.fareBreakupLinearLayout).setVisibility(
				View.GONE);
		
		dialogLayout.findViewById(R.id.llTravellerInformation).setVisibility(
				View.GONE);
		
		dialogLayout.findViewById(R.id.llTravellerInsurance).setVisibility(
				View.GONE);
		
		dialogLayout.findViewById(R.id.dealFlag).setVisibility(View.GONE);
		dialogLayout.findViewById(R.id.llButtonLayout).setVisibility(View.GONE);
		dialogLayout.findViewById(R.id.llBookButton).setVisibility(View.GONE);
		
		// On a null or empty flight list this returns early and populateStaticLayout is skipped,
		// so the route headings keep their layout text.
		populateFlightsData(apResponse);
		
		if (showTravellers)
		{
			populateTravellers();
			
		}
		
		reviewBuilder.setView(dialogLayout);
		UIUtilities.showDialogWithGreenDivider(activity, reviewBuilder);
	}
	
	/**
	 * Reads the booking request saved under AIR_BOOKING_REQUEST_OBJECT; without one the traveller
	 * section stays hidden.
	 */
	private void populateTravellers()
	{
		FlightBookingRequest flightBookingRequest = (FlightBookingRequest) KeyValueDatabase.getObject((FlightBookingRequest.class), activity, GKeyValueDatabase.KEY.AIR_BOOKING_REQUEST_OBJECT);
		
		if(flightBookingRequest==null)
			return;
		
		List<FlightTravellersData> travellerList = flightBookingRequest
				.getFlightTravellersData();
		
		LinearLayout travellerlayout = (LinearLayout) dialogLayout
				.findViewById(R.id.travellerReviewLayout);
		// The traveller section is made visible only here, after a saved request was found.
		travellerlayout.setVisibility(View.VISIBLE);
		
		LinearLayout singleTravellerDetailsLayout;
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// One row per traveller, in list order, showing "<title>. <first name> <last name>".
		for (FlightTravellersData traveller : travellerList)
		{
			singleTravellerDetailsLayout = (LinearLayout) inflater.inflate(
					R.layout.traveller_review_item, null);
			
			TextView tvTravellerName = (TextView) singleTravellerDetailsLayout
					.findViewById(R.id.tvTravellerName);
			String name = traveller.getTitle() + ". "
					+ traveller.getFirstName() + " " + traveller.getLastName();
			tvTravellerName.setText(name);
			travellerlayout.addView(singleTravellerDetailsLayout);
			
		}
		
	}
	
	/**
	 * Inflates one detail view per flight leg, fills it from the FlightData and appends it to the
	 * onward or return container; calling it again appends a second set of rows.
	 */
	public void populateFlightsData(FlightReviewResponse reviewFlightDetailsResponse) {
		if (reviewFlightDetailsResponse == null || ListUtil.isEmpty((List<?>) reviewFlightDetailsResponse.getFlightDetails()))
			return;

		List<FlightData> flightDataList = (List<FlightData>) reviewFlightDetailsResponse.getFlightDetails();
		int flightDataListSize = flightDataList.size();

		String flightNumber;
		for (int i = 0; i < flightDataListSize; i++) {
			FlightData flightData = (FlightData) flightDataList.get(i);
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.activity_component_flight_detail_booking_confirmation, null);

			// Carrier code and number joined by a space, e.g. code XY and number 101 give "XY
			// 101".
			flightNumber = flightData.getCarrier().getCode() + " " + flightData.getFlightNumber();
			// The logo is loaded only for a non-empty carrier code; its URL also depends on the
			// stored country bit, default 0.
			if (!StringUtil.isNullOrEmpty(flightData.getCarrier().getCode())) {
				UIUtilities.setImageUsingGlide(
						HttpLinks.getFlightIconUrl(flightData.getCarrier().getCode(),
								PreferenceManagerHelper.getInt(activity,
										PreferenceKey.COUNTRY_CODE_BIT, 0)),
						((ImageView) view.findViewById(R.id.ivFlightLogo)));
			}

			((TextView) view.findViewById(R.id.tvFlightNumberBC)).setText(flightNumber);
			((TextView) view.findViewById(R.id.tvFlightNameBC)).setText(flightData.getCarrier().getName());
			((TextView) view.findViewById(R.id.tvSourceBC)).setText(flightData.getDepartureDetail().getCode());
			((TextView) view.findViewById(R.id.tvDepartureTimeDateBC)).setText(DateUtil.formattedTimeString(flightData.getDepartureDetail().getTime()));
			((TextView) view.findViewById(R.id.tvDepartureDateBC)).setText(DateUtil.getDateStringFromTimeStamp(flightData.getDepartureDetail().getTime(), "EEE, dd MMM"));
			((TextView) view.findViewById(R.id.tvArrivalDateBC)).setText(DateUtil.getDateStringFromTimeStamp(flightData.getArrivalDetail().getTime(), "EEE, dd MMM"));
			((TextView) view.findViewById(R.id.tvTimingsBC)).setText(DateUtil.getDurationString((int) flightData.getFlightTime()));
			((TextView) view.findViewById(R.id.tvDurationBC)).setText(DateUtil.getDurationString((int) flightData.getFlightTime()));
			((TextView) view.findViewById(R.id.tvArrivalTimeDateBC)).setText(DateUtil.formattedTimeString(flightData.getArrivalDetail().getTime()));
			((TextView) view.findViewById(R.id.tvDestinationBC)).setText(flightData.getArrivalDetail().getCode());
			((TextView) view.findViewById(R.id.tvSourceFullName)).setText(flightData.getDepartureDetail().getName());
			((TextView) view.findViewById(R.id.tvDestinationNameFull)).setText(flightData.getArrivalDetail().getName());

			// FlightSearchResultUtil.isReturn decides the container, so legs land under the onward
			// or return heading in list order.
			LinearLayout flightDetailsLayout = ((LinearLayout) dialogLayout.findViewById(FlightSearchResultUtil.isReturn(flightData)?R.id.returnFlightInformationLayout:R.id.onwardFlightInformationLinearLayout));
			flightDetailsLayout.addView(view);
			// Layover legs get their transit time filled into the same leg view.
			if (flightData.isLayover()) {
				BookingConfirmationHandlerBase.getTransitTime(activity, view, flightData.getLayoverTime());
			}
		}

		// Runs once after all legs are added, using the route names read in the constructor.
		populateStaticLayout();
	}
	
	private void populateStaticLayout(){
		// The two airport names are joined by a glyph character that the IconTextView draws
		// between them.
		String onwardLineText = onwardSourceName + " \ue622 " + onwardDestName;
		onwardRouteDestination.setText(onwardLineText);
		
		// The return heading, its markers and its route line are shown only for return trips;
		// otherwise they keep their layout visibility.
		if(isReturn){
			String returnLineText = returnSourceName + " \ue622 " + returnDestName;
			tvRturnJournery.setVisibility(View.VISIBLE);
			tvRturnJournerytriangle.setVisibility(View.VISIBLE);
			returnRouteDestination.setText(returnLineText);
			returnRouteDestination.setVisibility(View.VISIBLE);
		}
	}
	
}
