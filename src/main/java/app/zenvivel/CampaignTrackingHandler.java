/*
 * Reads the stored referrer JSON, defaulting to an empty string, and sends it as a campaign
 * request to the CALL_CAMPAIGN link. The response callback is empty, so nothing is done with the
 * reply.
 */
package app.zenvivel;

import android.content.Context;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.response.BaseResponseObject;
import app.user.request.CampaingnNetworkRequestObject;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.PreferenceManagerHelper;

public class CampaignTrackingHandler implements ResponseParserListener<BaseResponseObject> {

    private Context context;

    public CampaignTrackingHandler(Context context) {
        this.context = context;
    }

    public void execute() {
        String referral = PreferenceManagerHelper.getString(context, PreferenceKey.REFERRER_JSON, "");
        CampaingnNetworkRequestObject campaignRequest = new CampaingnNetworkRequestObject(referral);
        // The request runs through ViaOkHttpClientContext with the map built from the referrer;
        // this handler is not passed to it.
        new ViaOkHttpClientContext(context, HttpLinks.LINK.CALL_CAMPAIGN, campaignRequest.getRequestMap()).execute();
    }

    @Override
    public void onEndParsingResponse(BaseResponseObject responseObject) {

    }
}
