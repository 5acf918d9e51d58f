/*
 * Runs the first step of a flight search. It posts the search request to the airline-list
 * endpoint, with this object as the response listener. When the reply names at least one carrier,
 * it hands that reply to the flight search handler to fetch fares; otherwise it shows the
 * no-result view on the result screen.
 */
package app.zenvivel.categories.flight;

import android.view.View;

import app.common.HttpLinks;
import app.flight.search.request.FlightSearchNetworkRequestObject;
import app.util.ListUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.flightsearchresult.FlightSearchResultActivity;

import com.pelvevan.uapi.flight.search.AjaxSearchAirlineListResponse;
import com.pelvevan.uapi.flight.search.FlightSearchRequest;

public class AirlinesListSearchHandler implements ResponseParserListener<AjaxSearchAirlineListResponse> {

	private FlightSearchResultActivity	activity;
	private FlightSearchHandler			flightSearchHandler;
	private FlightSearchRequest			flightSearchRequest;
	

	public AirlinesListSearchHandler(FlightSearchResultActivity activity, FlightSearchHandler flightSearchHandler,
	        FlightSearchRequest flightSearchRequest) {
		super();
		this.activity = activity;
		this.flightSearchHandler = flightSearchHandler;
		this.flightSearchRequest = flightSearchRequest;
	}

	public void executeAirlineSearchList() {
		activity.setProgressDialogMsg(FlightSearchUtil.getProgressDialogString(activity, flightSearchRequest));
		// The preferred airline and offline flag are cleared on the caller's request object itself
		// before it is serialized to JSON, so they stay cleared for any later use of that same
		// request.
		flightSearchRequest.setPreferredAirline(null);
		flightSearchRequest.setIsOfflineSearch(null);
		FlightSearchNetworkRequestObject requestObject = new FlightSearchNetworkRequestObject(
		        Util.getJSON(flightSearchRequest));

		ViaOkHttpClient<AjaxSearchAirlineListResponse> client = new ViaOkHttpClient<AjaxSearchAirlineListResponse>(
		        activity, HttpLinks.LINK.SEARCH_AIRLINE_LIST, requestObject.getRequestMap(), this, "", "", "");
		client.execute();
	}

	@Override
	public void onEndParsingResponse(AjaxSearchAirlineListResponse result) {
		// A null response and an empty carrier list both end at the no-result view.
		if (null != result && !ListUtil.isEmpty(result.getCarrierSearchList())) {
			flightSearchHandler.executeAirFareSearchResultRequest(result);
		}
		else {
			activity.findViewById(R.id.tvNoResult).setVisibility(View.VISIBLE);
		}

	}
}
