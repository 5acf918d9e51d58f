/*
 * Asks the pay-through-access endpoint whether paying at an agent is allowed, then passes the
 * answer to the booking handler's executeBlockableRequest.
 */
package app.zenvivel.activity.paymentoption;

import app.common.HttpLinks;
import app.common.response.GenericResponseObject;
import app.util.CommonUtil;
import app.util.StringUtil;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;

/**
 * Checks whether pay through agent is allowed and passes the result to the payment handler
 */

public class PayThroughAgentAccessHandler implements ResponseParserListener<GenericResponseObject> {

    private BaseDefaultActivity activity;
    private boolean isPayAtAgent;
    private FlightBookingAndPaymentHandler paymentHandler;

    public PayThroughAgentAccessHandler(BaseDefaultActivity activity, FlightBookingAndPaymentHandler paymentHandler) {
        this.activity = activity;
        this.paymentHandler = paymentHandler;
    }

    public void executeAccessRequest() {
        HttpRequestTask<GenericResponseObject> pr = new HttpRequestTask<>(HttpLinks.LINK.PAY_THROUGH_ACCESS, activity, this, "");
        pr.startMyTask();
    }

    @Override
    public void onEndParsingResponse(GenericResponseObject result) {
        // A null result or empty body counts as allowed; otherwise the body is parsed as a boolean
        // with true as the fallback argument. Without a handler, the answer is dropped.
        if (result != null && !StringUtil.isNullOrEmpty(result.getResponseString())) {
            isPayAtAgent = CommonUtil.parseBoolean(result.getResponseString(), true);
        } else {
            isPayAtAgent = true;
        }
        if (paymentHandler != null) {
            paymentHandler.executeBlockableRequest(isPayAtAgent);
        }
    }
}
