/*
 * Builds the request parameter map for a card payment. Each constructor first copies every entry
 * of the shared PaymentNetworkRequestObject map and then adds card-specific keys. Because the card
 * keys are put afterwards, any of them that matches a key from the shared map replaces that entry.
 */
package app.common.payment.request;

import app.common.request.RequestParameterObject;

public class CardOptionPaymentNetworkRequestObject extends RequestParameterObject {

	/**
	 * Used when the card details are entered. It sends the number, expiry, holder name, CVV, a
	 * save flag and a numeric card type along with the payment mode fields.
	 */
	public CardOptionPaymentNetworkRequestObject(final String paramPaymentTypeName, final int paramPaymentSubTypes,
			final String paramPaymentMode, final String paramPaymentInfo, final String paramCreditCardNumber,
			final int paramCreditCardExpiryMonth, final int paramCreditCardExpiryYear, final String paramCreditCardHoldername,
			final String paramCreditCardCvv, final boolean paramSaveCC, final int paramCardType,
			final PaymentNetworkRequestObject paymentNetworkRequestObject) {

		super(null);
		requestMap.putAll(paymentNetworkRequestObject.getRequestMap());
		requestMap.put("payment_type_name", paramPaymentTypeName);
		requestMap.put("paymentMode", paramPaymentMode);
		requestMap.put("PaymentSubTypes", paramPaymentSubTypes);
		// Only the pair 0/0 is sent as null for both expiry keys. A zero month with a nonzero year
		// is sent as the two numbers.
		if (paramCreditCardExpiryMonth == 0 && paramCreditCardExpiryYear == 0) {
			requestMap.put("CC_expiryMonth", null);
			requestMap.put("CC_expiryYear", null);
		} else {
			requestMap.put("CC_expiryMonth", paramCreditCardExpiryMonth);
			requestMap.put("CC_expiryYear", paramCreditCardExpiryYear);
		}
		requestMap.put("payment_info", paramPaymentInfo);
		requestMap.put("CC_number", paramCreditCardNumber);
		requestMap.put("CC_holderName", paramCreditCardHoldername);
		requestMap.put("CC_cvv", paramCreditCardCvv);
		requestMap.put("saveccinfocheck", paramSaveCC);
		requestMap.put("CC_type", paramCardType);
	}

	/**
	 * Used for a card-info action carrying a single hashed value. PaymentSubTypes is sent as a
	 * String here, while the other constructor sends an int.
	 */
	public CardOptionPaymentNetworkRequestObject(final String paramPaymentTypeName, final String paramPaymentSubTypes,
			final String paramPaymentMode, final String paramActionName, final String paramHashKey, final String paramHashValue,
			final PaymentNetworkRequestObject paymentNetworkRequestObject) {
		
		super(null);
		requestMap.putAll(paymentNetworkRequestObject.getRequestMap());
		requestMap.put("payment_type_name", paramPaymentTypeName);
		requestMap.put("paymentMode", paramPaymentMode);
		requestMap.put("PaymentSubTypes", paramPaymentSubTypes);
		requestMap.put("cardInfo", paramActionName);
		// paramHashKey becomes the map key itself. Because this put is last, a key equal to an
		// earlier one, such as "paymentMode", replaces that value.
		requestMap.put(paramHashKey, paramHashValue);

	}

}
