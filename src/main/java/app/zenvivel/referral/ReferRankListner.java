/*
 * Asks the server for the user's referral rank and stores the rank and install count in
 * preferences. The object is both the request starter and the response listener, because it passes
 * itself to HttpRequestTask.
 */
package app.zenvivel.referral;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.response.ReferRankObject;
import app.user.additional.UserInformation;
import app.user.referral.request.ReferRankNetworkRequestObject;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.PreferenceManagerHelper;

public class ReferRankListner implements ResponseParserListener<ReferRankObject> {
    BaseDefaultActivity activity;
    public ReferRankListner(BaseDefaultActivity activity){
        this.activity = activity;
    }

    public void executeReferRankRequest(UserInformation ui) {
        // Without user information no request is sent and the stored rank stays as it was.
        if(ui == null) return;
        HttpRequestTask<ReferRankObject> task = new HttpRequestTask<ReferRankObject>(HttpLinks.LINK.GET_REFER_DETAILS, activity, this, "");
        // Only the user's email identifies them in the request.
        ReferRankNetworkRequestObject requestObject = new ReferRankNetworkRequestObject(ui.getEmailId());
        task.setNameValuePairListFromNetworkRequestObject(requestObject);
        task.startMyTask();
        return;
    }

    @Override
    public void onEndParsingResponse(ReferRankObject referRankObject) {
        // A null response leaves the previously stored rank and install count untouched.
        if(referRankObject != null) {
            PreferenceManagerHelper.putInt(activity, PreferenceKey.REFER_RANK, referRankObject.getReferRank());
            PreferenceManagerHelper.putInt(activity, PreferenceKey.REFER_INSTALL, referRankObject.getNumberOfInstalls());
        }
    }
}
