/*
 * Puts the given JSON string under the data key of the request parameter map.
 */
package app.zenvivel.categories.billpayment;

import app.common.request.RequestParameterObject;

public class BillPaymentBookingNRO extends RequestParameterObject
{
    public BillPaymentBookingNRO(String jsonString)
    {
        super(null);
        requestMap.put("data", jsonString);
    }
}
