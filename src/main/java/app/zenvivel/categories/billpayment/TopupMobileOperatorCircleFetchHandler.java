/*
 * Looks up the operator and circle for a mobile number and reports them to the activity. execute
 * does nothing when offline; otherwise it sends the request JSON as an encrypted "data" parameter,
 * and the activity is called back only for a non-null response with no null fields.
 */
package app.zenvivel.categories.billpayment;

import app.common.HttpLinks;
import app.renvirix.TopupMobileOperatorCircleRequestObject;
import app.renvirix.TopupMobileOperatorCircleResponseObject;
import app.zenvivel.Connectivity;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;

public class TopupMobileOperatorCircleFetchHandler implements ResponseParserListener<TopupMobileOperatorCircleResponseObject>
{
    private final PrepaidMobileRechargeActivity activity;
    TopupMobileOperatorCircleRequestObject topupMobileOperatorCircleRequestObject;


    public TopupMobileOperatorCircleFetchHandler(PrepaidMobileRechargeActivity activity, TopupMobileOperatorCircleRequestObject requestObject) {
        this.activity = activity;
        this.topupMobileOperatorCircleRequestObject = requestObject;
    }

    public void execute() {
        // With no connection the lookup is skipped silently and the activity is never called back.
        if (!Connectivity.isConnected(activity))
            return;

        String requestJson = topupMobileOperatorCircleRequestObject.getJSON();
        TopupMobileOperatorCircleNetworkRequestObject prepaidPayNetworkRequestObject = new TopupMobileOperatorCircleNetworkRequestObject(requestJson);
        ViaOkHttpClient<TopupMobileOperatorCircleResponseObject> lVarCompletedClient = new ViaOkHttpClient<TopupMobileOperatorCircleResponseObject>(activity, HttpLinks.LINK.OPERATOR_AND_CIRCLE_FROM_NUMBER, prepaidPayNetworkRequestObject.getRequestMap(), this, "", "","");
        lVarCompletedClient.execute(true);
    }

    @Override
    public void onEndParsingResponse(TopupMobileOperatorCircleResponseObject item) {
        if (item != null) {
            // A response with any null field is dropped, so the activity only receives complete
            // operator and circle data.
            if (!item.hasNullFields()) {
                activity.onGetOperatorAndCircleCompleted(item);
            }
        }
    }

}
