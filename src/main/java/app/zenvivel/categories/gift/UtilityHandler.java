/*
 * Fetches the user's referral count toward a recharge and saves it under
 * USER_REFERRAL_COUNT_FOR_RECHARGE. GiftListAdapter compares that preference with each gift's
 * requirement.
 */
package app.zenvivel.categories.gift;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.response.GenericResponseObject;
import app.util.CommonUtil;
import app.util.StringUtil;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.PreferenceManagerHelper;

public class UtilityHandler implements ResponseParserListener<GenericResponseObject> {
    private BaseDefaultActivity activity;

    public UtilityHandler(BaseDefaultActivity activity) {
        this.activity = activity;
    }

    public void getRemainingReferralsForRechrage() {
        HttpRequestTask<GenericResponseObject> httpReferRank = new HttpRequestTask<GenericResponseObject>(HttpLinks.LINK.REFERRAL_COUNT_FOR_RECHARGE,
                activity, this, true, "");
        httpReferRank.startMyTask();
    }

    @Override
    public void onEndParsingResponse(GenericResponseObject object) {
        // A null response or an empty body leaves the saved count untouched. Otherwise the text is
        // parsed with 0 passed as the fallback value, and the result replaces the stored count.
        if (object != null && !StringUtil.isNullOrEmpty(object.getResponseString())) {
            PreferenceManagerHelper.putInt(activity,
                    PreferenceKey.USER_REFERRAL_COUNT_FOR_RECHARGE,
                    CommonUtil.parseInt(object.getResponseString(), 0));
        }
    }
}
