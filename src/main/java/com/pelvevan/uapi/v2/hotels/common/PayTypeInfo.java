/*
 * Holds one payment option: the amount to charge, booking mode, display name, extra notes and
 * payment flow.
 */
package com.pelvevan.uapi.v2.hotels.common;

import java.util.List;

public class PayTypeInfo {
	private Double amountToCharge;
	private String bookingMode;
	private String displayName;
	private List<String> otherInfo;
	private  String paymentFlow;
}
