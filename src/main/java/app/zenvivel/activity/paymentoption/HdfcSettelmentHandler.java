/*
 * Sends one settlement request for a wallet payment the moment it is constructed. The constructor
 * stores the activity, the gateway request and the result code, then calls excuteRequest, which
 * sends a fixed action and gateway label, the booking request id, the gateway request serialized
 * to JSON and the remaining amount from the activity. The parsed response is not acted on.
 */
package app.zenvivel.activity.paymentoption;

import app.common.HttpLinks;
import app.common.payment.request.HDFCSettelmentNetworkRequestObject;
import app.common.payment.request.HdfcSelletmentRequest;
import app.common.response.BaseResponseObject;
import app.util.Util;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;

public class HdfcSettelmentHandler implements ResponseParserListener<BaseResponseObject>
{
    private BookingPaymentOptionActivity activity;
    private HdfcSelletmentRequest hdfcSelletmentRequest;
    private int resultCode;
    public HdfcSettelmentHandler(BookingPaymentOptionActivity activity, HdfcSelletmentRequest hdfcSelletmentRequest, int resultCode)
    {
        this.activity = activity;
        this.hdfcSelletmentRequest = hdfcSelletmentRequest;
        this.resultCode = resultCode;
        // Called after the fields are set, because excuteRequest reads all three of them.
        excuteRequest();
    }

    private void excuteRequest()
    {
        HttpRequestTask requestTask = new HttpRequestTask(HttpLinks.LINK.HDFC_WALLET_SETTELMENT, this.activity, this, "");
        requestTask.setNameValuePairListFromNetworkRequestObject(new HDFCSettelmentNetworkRequestObject("gateway_redirect_data_action", "HDFC_WALLET", resultCode, activity.bookingRequestId,   Util.getJSON(hdfcSelletmentRequest), activity.remainingAmount));
        requestTask.startMyTask();
    }

    @Override
    public void onEndParsingResponse(BaseResponseObject response) {

    }
}
