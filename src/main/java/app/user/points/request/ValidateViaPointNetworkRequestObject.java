/*
 * Puts points, amount to charge and order type into requestMap under "points", "amount_to_charge"
 * and "order_type". They stay strings, with no conversion or validation here.
 */
package app.user.points.request;

import app.common.request.RequestParameterObject;

public class ValidateViaPointNetworkRequestObject extends RequestParameterObject {

  public ValidateViaPointNetworkRequestObject(String points, String amountToCharge, String orderType) {

    super(null);
    requestMap.put("points", points);
    requestMap.put("amount_to_charge", amountToCharge);
    requestMap.put("order_type", orderType);
  }
}
