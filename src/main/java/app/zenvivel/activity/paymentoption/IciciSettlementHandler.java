/*
 * Reports the outcome of a wallet SDK payment to the settlement endpoint. Constructing an instance
 * stores the activity and starts the request at once, so creating one is the whole call.
 */
package app.zenvivel.activity.paymentoption;

import app.common.HttpLinks;
import app.common.response.ApiBaseResponseObject;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;

public class IciciSettlementHandler implements ResponseParserListener<ApiBaseResponseObject>
{
    public BookingPaymentOptionActivity activity;

    public IciciSettlementHandler(BookingPaymentOptionActivity activity, boolean status, String orderId, String gateway, int errorCode,
                           String timeStamp, String transId, String paymentType)
    {
        this.activity = activity;
        HttpRequestTask requestTask = new HttpRequestTask(HttpLinks.LINK.ICICI_WALLET_SETTELMENT, activity, this, "");
        requestTask.setNameValuePairListFromNetworkRequestObject(
                new IciciNetworkRequestObject(status, orderId, gateway, errorCode, timeStamp, transId, paymentType));
        requestTask.startMyTask();
    }

    @Override
    public void onEndParsingResponse(ApiBaseResponseObject response)
    {
        activity.redirectToBookingStatusActivity();
    }
}
