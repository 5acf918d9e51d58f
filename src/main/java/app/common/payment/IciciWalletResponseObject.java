/*
 * Carries an order id, a currency and an order amount as public string fields.
 */
package app.common.payment;

import app.common.response.ApiBaseResponseObject;

public class IciciWalletResponseObject extends ApiBaseResponseObject {

	public String 	orderID;
	public String 	currency;
	public String 	orderAmt;
	
}
