/*
 * Builds the parameters for an EMI card payment by copying the shared PaymentNetworkRequestObject
 * map and adding the card details, the sub-type and the EMI term.
 */
package app.common.payment.request;

import app.common.request.RequestParameterObject;

public class EMIPaymentNetworkRequestObject extends RequestParameterObject {

	public EMIPaymentNetworkRequestObject(final String paramPaymentMode, final int paramPaymentSubType,
			final String paramPaymentTypeName, final String paramPaymentInfo, final String paramCreditCardNumber,
			final int paramCreditCardExpiryMonth, final int paramCreditCardExpiryYear, final String paramCreditCardHoldername,
			final int paramEmiTerm, final String paramCreditCardCvv, final PaymentNetworkRequestObject paymentNetworkRequestObject) {

		super(null);
		requestMap.putAll(paymentNetworkRequestObject.getRequestMap());
		requestMap.put("paymentMode", paramPaymentMode);
		requestMap.put("PaymentSubTypes", paramPaymentSubType);
		requestMap.put("payment_type_name", paramPaymentTypeName);
		requestMap.put("payment_info", paramPaymentInfo);
		requestMap.put("CC_number", paramCreditCardNumber);
		// Expiry month and year are put as given. Unlike CardOptionPaymentNetworkRequestObject, a
		// 0/0 expiry is sent as zeros, not null.
		requestMap.put("CC_expiryMonth", paramCreditCardExpiryMonth);
		requestMap.put("CC_expiryYear", paramCreditCardExpiryYear);
		requestMap.put("CC_holderName", paramCreditCardHoldername);
		requestMap.put("emiTerm", paramEmiTerm);
		requestMap.put("CC_cvv", paramCreditCardCvv);
	}
}
