package com.pelvevan.uapi.hotels.book;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.hotels.common.HotelSearchInfo;

/**
 * Booking api response wrapper pojo for mapping api result
 *
 */
public class HotelBookingResponse extends BaseResponse{
	/**
	 * Fields stay null when absent; paymentStatus is boxed, so null differs from any status code.
	 */
	private String referenceId;
	/*
	 * respective payment status
	 */
	private Integer paymentStatus;
	/*
	 * search info about the booking
	 */
	private HotelSearchInfo searchInfo;

}
