/*
 * Submits a voucher claim to the VIA_POINT_REDEEM endpoint and reports the server's answer in a
 * dialog. claimVoucher builds a RenviRixRequestObject from the gift, the saved user id, and the
 * optional name and email, then wraps its JSON for the request task and starts it with this object
 * as the listener. onEndParsingResponse then shows either a success alert or a failure alert with
 * contact-us options.
 */
package app.zenvivel.categories.gift;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.common.response.GenericResponseObject;
import app.renvirix.GiftObject;
import app.renvirix.RechargeUserObject;
import app.user.renviRix.request.RenviRixNetworkRequestObject;
import app.user.renviRix.request.RenviRixRequestObject;
import app.util.StringUtil;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

public class VoucherClaimHandler implements ResponseParserListener<GenericResponseObject> {
    private BaseDefaultActivity activity;

    public VoucherClaimHandler(BaseDefaultActivity activity) {
        this.activity = activity;
    }

    public void claimVoucher(GiftObject giftObject, RechargeUserObject userInfo) {

        // A null gift or null user info stops here with a toast, and no request is sent.
        if (giftObject == null || userInfo == null) {
            UIUtilities.showToast(activity, "Voucher can not be claimed right now, please try again later");
        } else {
            RenviRixRequestObject requestObject = new RenviRixRequestObject();
            requestObject.setGiftObject(giftObject);
            // An unsaved user id is sent as an empty string.
            requestObject.setViaUserId(PreferenceManagerHelper.getString(activity, PreferenceKey.VIA_USER_ID, ""));
            // Name and email are set only when non-empty, so blank values are left at whatever the
            // request object holds by default.
            if (!StringUtil.isNullOrEmpty(userInfo.getName())) {
                requestObject.setUserName(userInfo.getName());
            }
            if (!StringUtil.isNullOrEmpty(userInfo.getEmail())) {
                requestObject.setEmail(userInfo.getEmail());
            }

            RenviRixNetworkRequestObject networkRequestObject = new RenviRixNetworkRequestObject(requestObject.getJSON());
            HttpRequestTask<GenericResponseObject> httpReferRank = new HttpRequestTask<GenericResponseObject>(HttpLinks.LINK.VIA_POINT_REDEEM,
                    activity, this, null);
            httpReferRank.setNameValuePairListFromNetworkRequestObject(networkRequestObject);
            httpReferRank.startMyTask();
        }
    }

    @Override
    public void onEndParsingResponse(GenericResponseObject object) {
        // A null response shows nothing to the user.
        if (object != null) {
            if(object.isStatus()) {
                UIUtilities.showConfirmationAlert(activity,"SUCCESS",object.getResponseString(), "Ok", null);
            } else {
                // The failure dialog carries the voucher FAQ value from KeyValueDatabase and a
                // prefilled query text for contacting support.
                UIUtilities.showConfirmationAlertWithContactUs(null,activity,"FAILED",
                        getDisplayMessage(object) , "Ok", null, KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.VOUCHER_FAQ),"Issue during claim <type your query>",true);
            }
        }
    }

    /**
     * Never returns null: a null or empty response string yields an empty message.
     */
    private String getDisplayMessage(GenericResponseObject object) {
        String finalString = "";

        if(!StringUtil.isNullOrEmpty(object.getResponseString())) {
            finalString += object.getResponseString();
        }

        return finalString;
    }
}
