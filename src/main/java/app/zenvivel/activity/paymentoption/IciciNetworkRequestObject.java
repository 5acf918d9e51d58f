/*
 * Packs the outcome of a wallet SDK payment into the inherited request map under the fixed keys
 * the settlement call sends: gateway, error code, order id, status, timestamp, transaction number
 * and payment type.
 */
package app.zenvivel.activity.paymentoption;

import app.common.request.RequestParameterObject;

class IciciNetworkRequestObject extends RequestParameterObject
{

    public IciciNetworkRequestObject(boolean status, String orderId, String gateway, int errorCode, String timeStamp, String transId, String paymentType)
    {
        super(null);
        requestMap.put("gateway", gateway);
        requestMap.put("errorCode", errorCode);
        requestMap.put("orderId", orderId);
        requestMap.put("status", status);
        requestMap.put("txnTimestamp", timeStamp);
        requestMap.put("txnNumber", transId);
        requestMap.put("paymentType", paymentType);

    }
}
