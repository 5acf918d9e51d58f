/*
 * Fetches a user's saved passengers from the server and stores them locally.
 * executeGetPassengerRequest builds and starts an HttpRequestTask with this object as its
 * listener. The task later hands the parsed response to onEndParsingResponse, which writes the
 * passengers into PassengerDetailDB. The activity passed in serves both the network task and the
 * database call.
 */
package app.zenvivel.util;

import app.common.HttpLinks;
import app.common.PassengerDetail;
import app.common.passenger.GetPassegerDetailResponseObject;
import app.common.passenger.GetSavedPassengerDetailRequest;
import app.common.passenger.PassengerDetailList;
import app.common.passenger.request.GetPassengerNetworkRequestObject;
import app.db.PassengerDetailDB;
import app.util.Util;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;

public
class GetSavedPassengerDetail implements ResponseParserListener<GetPassegerDetailResponseObject> {

    private BaseDefaultActivity activity;

    public GetSavedPassengerDetail(BaseDefaultActivity activity) {
        this.activity = activity;
    }

    public void executeGetPassengerRequest(String MobileOrEmail) {
        HttpRequestTask<GetPassegerDetailResponseObject> getSavedTrainTravellerAsyncTask = new
                HttpRequestTask<>(HttpLinks.LINK.GET_PASSENGER, activity, this, "");

        // The same mobile-or-email value fills both constructor arguments.
        GetSavedPassengerDetailRequest getSavedPassengerDetailRequest =
                new GetSavedPassengerDetailRequest(MobileOrEmail, MobileOrEmail);

        // The request is serialized to JSON and wrapped with the FETCH_INFO type before it becomes
        // the task's name-value pairs.
        GetPassengerNetworkRequestObject getPassengerNetworkRequestObject = new
                GetPassengerNetworkRequestObject(PassengerDetail.REQUEST_INFO_TYPE.FETCH_INFO.toString(),
                Util.getJSON(getSavedPassengerDetailRequest));

        getSavedTrainTravellerAsyncTask.setNameValuePairListFromNetworkRequestObject(getPassengerNetworkRequestObject);

        getSavedTrainTravellerAsyncTask.startMyTask();
    }

    /**
     * Parses the list of PassengerDetail from the response and stores it.
     *
     * @param responseObject
     */
    @Override
    public void onEndParsingResponse(GetPassegerDetailResponseObject responseObject) {
        // Any failure here, such as a null response or a list field that Util.parseGson cannot
        // read, is dropped and the database is left unchanged.
        try {
            PassengerDetailList passengerDetailList = Util.parseGson(responseObject.getPassengerDetailList(), PassengerDetailList.class);
            PassengerDetailDB.addAll(activity, passengerDetailList.getPassengerDetails());
        } catch (Exception ignored) {
        }
    }
}
