/*
 * Fetches low-fare destinations for a source code and returns them as a list to the search box
 * activity. excecuteRequest builds an HttpRequestTask on the LOW_FARE_DESTINATION link with this
 * object as listener, fills its parameters from a FlightLowFareRequestObject built from the
 * source, and starts it. onEndParsingResponse parses the raw response string with Gson and passes
 * the result to showLowFlightSearchDestination.
 */
package app.zenvivel.activity.citiessearchbox;

import app.common.HttpLinks;
import app.common.response.GenericResponseObject;
import app.flight.searchbox.response.FlightLowFareDestination;
import app.flight.searchbox.response.FlightLowFareRequestObject;
import app.util.Util;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FlightLowFareDestinationSearch implements ResponseParserListener<GenericResponseObject> {

    FlightSourceDestinationSearchBoxActivity activity;
    private String source;
    public FlightLowFareDestinationSearch(FlightSourceDestinationSearchBoxActivity flightSourceDestinationSearchBoxActivity, String code) {
        activity = flightSourceDestinationSearchBoxActivity;
        this.source = code;
    }

    public void excecuteRequest(){
        HttpRequestTask<GenericResponseObject> destinationRequest = new HttpRequestTask<GenericResponseObject>(HttpLinks.LINK.LOW_FARE_DESTINATION,
                activity, this, true, "");
        FlightLowFareRequestObject lowFarerequestObject = new FlightLowFareRequestObject(source);
        destinationRequest.setNameValuePairListFromNetworkRequestObject(lowFarerequestObject);
        destinationRequest.startMyTask();
    }


    /**
     * Deserialises a JSON array into FlightLowFareDestination objects through a TypeToken, which
     * keeps the generic element type at runtime; any parse exception yields an empty list.
     */
    public List<FlightLowFareDestination> parseDestinations(String response) {
        try {
            Type collectionType = new TypeToken<List<FlightLowFareDestination>>(){}.getType();
            return Util.parseGson(response, collectionType);
        } catch (Exception e) {
        }

        return new ArrayList<FlightLowFareDestination>();
    }

    @Override
    public void onEndParsingResponse(GenericResponseObject bean) {
        // Copies into a fresh ArrayList, so the activity gets a non-null list it can sort in place
        // even when parsing gives null.
        ArrayList<FlightLowFareDestination> destinationList = new ArrayList<FlightLowFareDestination>();
        List<FlightLowFareDestination> responseList = null;
            responseList = parseDestinations(bean.getResponseString());
        if(responseList!=null){
            for(int i=0;i<responseList.size();i++){
                destinationList.add(responseList.get(i));
            }
        }
        activity.showLowFlightSearchDestination(destinationList);

    }
}
