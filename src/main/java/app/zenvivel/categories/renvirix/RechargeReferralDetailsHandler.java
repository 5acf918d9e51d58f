/*
 * Fetches the referral entries for recharge and shows them as a list dialog, or shows a toast when
 * there are none. fetchRechargeReferralDetails starts an HttpRequestTask with this object as its
 * listener. The task later calls onEndParsingResponse, which parses the response string as a JSON
 * list of ReferralDetails and hands it to showReferredFriends. The activity given to the
 * constructor serves the request, the toasts and the dialog.
 */
package app.zenvivel.categories.renvirix;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.common.HttpLinks;
import app.common.response.GenericResponseObject;
import app.renvirix.ReferralDetails;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.UIUtilities;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class RechargeReferralDetailsHandler implements ResponseParserListener<GenericResponseObject> {
    private BaseDefaultActivity activity;

    public RechargeReferralDetailsHandler(BaseDefaultActivity activity) {
        this.activity = activity;
    }

    public void fetchRechargeReferralDetails() {
        HttpRequestTask<GenericResponseObject> httpRequestTask = new HttpRequestTask<>(HttpLinks.LINK.REFERRAL_ENTRIES_FOR_RECHARGE, activity, this, false, "");
        httpRequestTask.startMyTask();
    }

    @Override
    public void onEndParsingResponse(GenericResponseObject result) {
        // A null result and an empty body both count as "no invitations", so neither reaches the
        // parser.
        if (result == null || StringUtil.isNullOrEmpty(result.getResponseString())) {
            UIUtilities.showToast(activity, "You have not invited any of your friends, start now.");
        } else {
            // The anonymous TypeToken subclass keeps the generic List<ReferralDetails> type, so
            // Gson builds ReferralDetails elements rather than untyped maps.
            Type myItemTypes = new TypeToken<List<ReferralDetails>>() {
            }.getType();
            List<ReferralDetails> referralDetails = (List<ReferralDetails>) Util.parseGson(result.getResponseString(), myItemTypes);
            showReferredFriends(referralDetails);
        }
    }

    private void showReferredFriends(List<ReferralDetails> details) {
        // A body that parses to an empty list, such as "[]", gets the same toast as an empty body,
        // and no dialog is built.
        if (ListUtil.isEmpty(details)) {
            UIUtilities.showToast(activity, "You have not invited any of your friends, start now.");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        RechargeReferralAdapter adapter = new RechargeReferralAdapter(activity, R.layout.referred_friends_dialog, details);
        builder.setCustomTitle(UIUtilities.setCustomDialogTitle(activity, activity.getString(R.string.referred_friends)));
        // The listener has an empty body, so tapping a row does nothing beyond the dialog's own
        // handling.
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        UIUtilities.showDialogWithGreenDivider(activity, builder);
        builder.setCancelable(true);
    }
}
