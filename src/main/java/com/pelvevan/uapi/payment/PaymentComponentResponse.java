/*
 * Response holding Gson-mapped lists of PaymentComponent under the JSON key "A", keyed by
 * PaymentComponentType constant names. Each getter looks up one list.
 */
package com.pelvevan.uapi.payment;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class PaymentComponentResponse extends BaseResponse {
	@SerializedName(value = "A")
	HashMap<String, ArrayList<PaymentComponent>> componentMap;

	/**
	 * Looks up the key "PAYMENT_FEE" from name(); a missing key returns null, and a null map
	 * throws NullPointerException.
	 */
	public ArrayList<PaymentComponent> getPaymentFeeComponent() {
		return componentMap.get(PaymentComponentType.PAYMENT_FEE.name());
	}

	/**
	 * Reads the VALIDATE_DATA list, the same one getValidateDataComponent returns.
	 */
	public ArrayList<PaymentComponent> getDepositComponent() {
		return componentMap.get(PaymentComponentType.VALIDATE_DATA.name());
	}

	public ArrayList<PaymentComponent> getValidateDataComponent() {
		return componentMap.get(PaymentComponentType.VALIDATE_DATA.name());
	}

	public HashMap<String, ArrayList<PaymentComponent>> getComponentMap() {
		return componentMap;
	}
}
