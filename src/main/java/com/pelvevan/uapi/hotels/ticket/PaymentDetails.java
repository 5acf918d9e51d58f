/*
 * Total price of a hotel ticket plus its itemised entries, initially empty.
 */
package com.pelvevan.uapi.hotels.ticket;

import java.util.ArrayList;
import java.util.List;

public class PaymentDetails {

	private Double totalPrice;
	private List<PriceInfo> priceInfo = new ArrayList<PriceInfo>();

}
