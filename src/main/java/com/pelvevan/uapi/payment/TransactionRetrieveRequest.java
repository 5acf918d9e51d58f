/*
 * Request for a page of payment transactions, filtered by a time window, optional reference ids, a
 * payment mode and a product type. The constructor fills the paging, time-window and id fields.
 * Mode and order type are left null until their setters are called. Count and offset are stored as
 * Integer objects but read and written through int accessors.
 */
package com.pelvevan.uapi.payment;

import com.pelvevan.uapi.base.BaseRequest;
import com.pelvevan.uapi.common.ProductType;

import java.util.Calendar;
import java.util.List;

public class TransactionRetrieveRequest extends BaseRequest {
	private Integer count;
	private Integer offset;
	private Calendar startTime;
	private Calendar endTime;
	private PaymentMediumType mode;
	private List<String> referenceIds;
	private ProductType orderType;
	
	/**
	 * Neither mode nor orderType is set here, so a request built only through this constructor
	 * carries null for both.
	 */
	public TransactionRetrieveRequest(Integer count, Integer offset,
			Calendar startTime, Calendar endTime, List<String> referenceIds) {
		this.count = count;
		this.offset = offset;
		this.startTime = startTime;
		this.endTime = endTime;
		this.referenceIds = referenceIds;
	}
	
	/**
	 * The stored Integer is unboxed to int, so count must be non-null when this is read or a
	 * NullPointerException is thrown.
	 */
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	/**
	 * Same unboxing rule as getCount: offset must be non-null before it is read.
	 */
	public int getOffset() {
		return offset;
	}
	public void setOffset(int offset) {
		this.offset = offset;
	}
	public Calendar getEndTime() {
		return endTime;
	}
	public PaymentMediumType getMode() {
		return mode;
	}
	public ProductType getOrderType() {
		return orderType;
	}
	public List<String> getReferenceIds() {
		return referenceIds;
	}
	public Calendar getStartTime() {
		return startTime;
	}
	public void setEndTime(Calendar endTime) {
		this.endTime = endTime;
	}
	public void setMode(PaymentMediumType mode) {
		this.mode = mode;
	}
	public void setOrderType(ProductType orderType) {
		this.orderType = orderType;
	}
	public void setReferenceIds(List<String> referenceIds) {
		this.referenceIds = referenceIds;
	}
	public void setStartTime(Calendar startTime) {
		this.startTime = startTime;
	}
	
}
