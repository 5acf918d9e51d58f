/*
 * List of a user's orders together with a total booking count.
 */
package com.pelvevan.uapi.profile;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.order.OrderDetail;

import java.util.List;

public class GetBookingsResponse extends BaseResponse {
	List<OrderDetail> orderDetailList;
	/**
	 * Kept separate from the list, so it can differ from the list's size.
	 */
	int totalBooking;

	public List<OrderDetail> getOrderDetailList() {
		return orderDetailList;
	}

	public int getTotalBooking() {
		return totalBooking;
	}

}
