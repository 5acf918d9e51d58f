/*
 * Loads the user's total points into the activity's availableViaPoints once the USER_TOTAL_EARNING
 * request returns.
 */
package app.zenvivel.activity.paymentoption;

import app.common.HttpLinks;
import app.util.CommonUtil;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;

public class PaymentTotalViaPointHandler implements ResponseParserListener<app.common.response.GenericResponseObject>
{
    private BookingPaymentOptionActivity mActivity;

    public PaymentTotalViaPointHandler(BookingPaymentOptionActivity activity)
    {
        this.mActivity = activity;
    }

    public void executeGetViaPoints()
    {
        new HttpRequestTask<>(HttpLinks.LINK.USER_TOTAL_EARNING, mActivity, this, "").startMyTask();
    }

    @Override
	public void onEndParsingResponse(app.common.response.GenericResponseObject result)
    {
        String responseString = result.getResponseString();
        // A "-1" reply is stored as 0, and other replies are parsed with 0.0 as the fallback.
        if (responseString != null && responseString.equals("-1")) {
            responseString = "0";
        }
        this.mActivity.availableViaPoints = CommonUtil.parseDouble(responseString, 0.0);
    }
}
