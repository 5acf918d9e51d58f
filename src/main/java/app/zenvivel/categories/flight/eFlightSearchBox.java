/*
 * Handles the search button by validating the request held by the handler, saving it, and opening
 * the results screen. readFlightSearchRequest runs the passenger check first and then the route
 * check, and stops at the first failure. loadResultActivity records history, dates, journey type
 * and the senior-citizen flag in preferences. It then starts FlightSearchResultActivity with the
 * request as JSON and the non-stop flag.
 */
package app.zenvivel.categories.flight;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import app.common.PreferenceKey;
import app.util.DateUtil;
import app.util.EnumFactory;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.flightsearchresult.FlightSearchResultActivity;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.flight.search.FlightSearchRequest;

public class eFlightSearchBox implements View.OnClickListener {

	BaseDefaultActivity mActivity;
	/**
	 * Source of the request being searched, the round-trip flag and the non-stop choice.
	 */
	private FlightSearchBoxHandler mHandler;
	
	public EnumFactory.TASK_STATUS taskCompleted = EnumFactory.TASK_STATUS.NOT_COMPLETE;
	private FlightSearchRequest searchedRequest;
	private FlightSearchDiscounted fsbDiscounted = null;

	private int iAdult = 1;
	private int iChild = 0;
	private int iInfant = 0;

	public eFlightSearchBox(BaseDefaultActivity activity , FlightSearchBoxHandler handler) {
		mActivity = activity;
		mHandler = handler;
		
	}

	public void readFlightSearchRequest() {

		if (!FlightSearchUtil.isPassengercountValid(mHandler.getFlightSearchRequest())) {

			// Only the passenger check shows its error here; isRouteComplete shows its own alerts.
			UIUtilities.showErrorWithOkButton(mActivity,
					R.string.error_passengers_count);
			return;
		}

		if (!FlightSearchUtil.isRouteComplete(mActivity, mHandler.getFlightSearchRequest(),
				mHandler.isReturn)) {
			return;
		}

		mHandler.savePreferences(mActivity,mHandler.getFlightSearchRequest());
		loadResultActivity(mActivity, mHandler.getFlightSearchRequest(),mHandler.getCbNonStop());
	}

	

	@Override
	public void onClick(View v) {
		readFlightSearchRequest();
	}

	/**
	 * Sector 0 must exist and must have a date, because its time is read without a null check.
	 */
	public static void loadResultActivity(Activity activity,
			FlightSearchRequest flightSearchRequest, boolean cbNonStop) {
		PreferenceManagerHelper.putObjetToSet(activity,
				"savedHistory", flightSearchRequest,
				10);
		PreferenceManagerHelper.putBoolean(activity,
				flightSearchRequest.getPreferenceKey(), true);

		PreferenceManagerHelper.putString(activity,
				PreferenceKey.DEPARTURE_DATE_STRING,
				DateUtil.getDateFromDateTime(flightSearchRequest
						.getSectorInfoList().get(0).getDate().getTime()));

		boolean isRoundTrip = FlightSearchUtil.isRoundTrip(flightSearchRequest);

		// The return date is stored only for a two-sector request, so a one-way search leaves the
		// stored value unchanged.
		if (isRoundTrip) {
			PreferenceManagerHelper.putString(
					activity,
					PreferenceKey.RETURN_DATE_STRING,
					DateUtil.getDateFromDateTime(flightSearchRequest
							.getSectorInfoList().get(1).getDate().getTime()));
		}
		
		// Runs before Util.getJSON, so the flag set on the request is part of the JSON passed to
		// the results screen.
		setIsSeniorCitizen(activity, flightSearchRequest) ;

		PreferenceManagerHelper.putBoolean(activity,
				PreferenceKey.JOURNEY_TYPE, isRoundTrip);
		Intent intentToFlightResultActivity= new Intent(activity,
				FlightSearchResultActivity.class);
		
		// Clears any activities above an existing results screen in the back stack rather than
		// stacking another copy on top.
		intentToFlightResultActivity
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		intentToFlightResultActivity.putExtra("stopsFilter",cbNonStop);
		intentToFlightResultActivity.putExtra("flight_serch_request",
				Util.getJSON(flightSearchRequest));
		activity.startActivity(intentToFlightResultActivity);
	}

	/**
	 * Resets the flag to false first, so a missing or unchecked cbSeniorCitizen box leaves both
	 * the request and the preference false.
	 */
	private static void setIsSeniorCitizen(Activity activity, FlightSearchRequest flightSearchRequest) {

		flightSearchRequest.setIsSeniorCitizen(false);
		PreferenceManagerHelper.putBoolean(activity,
				PreferenceKey.SENIOR_CITIZEN, false);
		
		if (activity.findViewById(R.id.cbSeniorCitizen) != null) {
		
			if (((CheckBox) activity.findViewById(R.id.cbSeniorCitizen))
					.isChecked()) {
				flightSearchRequest.setIsSeniorCitizen(true);
				PreferenceManagerHelper.putBoolean(activity,
						PreferenceKey.SENIOR_CITIZEN, true);
			}
		}
		
	}

	public void setTravellerCounts(int iAdult,int iChild, int iInfant) {

		this.iAdult = iAdult;
		this.iChild = iChild;
		this.iInfant = iInfant;
	}
	

}
