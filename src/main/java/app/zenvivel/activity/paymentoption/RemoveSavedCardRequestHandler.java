/*
 * Asks the server to delete one saved express-checkout card, identified by the card detail's key.
 * The response is received but not acted on here.
 */
package app.zenvivel.activity.paymentoption;

import app.common.HttpLinks;
import app.common.payment.RemoveExpressCheckOutResponseObject;
import app.common.payment.request.DeleteSavedCardNetworkRequestObject;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;

import com.pelvevan.uapi.payment.ExpressCheckoutCardDetail;

public class RemoveSavedCardRequestHandler implements ResponseParserListener<RemoveExpressCheckOutResponseObject> {

    BaseDefaultActivity activity;
    ExpressCheckoutCardDetail expressCheckoutCardDetail;
    public RemoveSavedCardRequestHandler(BaseDefaultActivity activity, ExpressCheckoutCardDetail expressCheckoutCardDetail) {
        this.activity = activity;
        this.expressCheckoutCardDetail = expressCheckoutCardDetail;

    }
    public void executeRemoveSavedCardRequest() {
        // The progress dialog message is set before the task starts.
        activity.setProgressDialogMsg(activity.getResources().getString(R.string.remove_saved_card_message));
        HttpRequestTask httpRequestTask = new HttpRequestTask<>(HttpLinks.LINK.REMOVE_SAVED_CARDS, activity, this, "");
        // The request carries a fixed action name and the card key as name-value pairs.
        httpRequestTask.setNameValuePairListFromNetworkRequestObject(new DeleteSavedCardNetworkRequestObject("DELETE_EXPRCO_AJAX_ACTION", expressCheckoutCardDetail.getKey()));
        httpRequestTask.startMyTask();
    }

    /**
     * The deletion result is ignored here, so no list refresh or message follows it.
     */
    @Override
    public void onEndParsingResponse(RemoveExpressCheckOutResponseObject result) {
    }
}
