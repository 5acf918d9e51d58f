/*
 * Order record returned to clients as a BaseResponse, combining status, payment, search queries,
 * item data and linked orders. Fare lookups index paymentDetail's fare-detail map by a
 * ConsolidatedFareType name or a raw key string. The static date helpers derive epoch milliseconds
 * from whichever source fits the product type, fall back between sources, and return 0 when
 * nothing resolves. Display status strings come from the OrderStatus's ticketStatus, with an empty
 * string when no status is set.
 */
package com.pelvevan.uapi.order;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.common.CancellationDetails;
import com.pelvevan.uapi.common.GlobalSearchQuery;
import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.common.UserDetails;
import com.pelvevan.uapi.flight.book.DeliveryData;
import com.pelvevan.uapi.flight.common.ConsolidatedFareType;
import com.pelvevan.uapi.flight.common.FareValue;
import com.pelvevan.uapi.util.Pair;
import com.pelvevan.uapi.util.StringUtilAPI;

import java.util.Calendar;
import java.util.List;

public class OrderDetail extends BaseResponse {

	private String affiliateId;
	String authorizationStatus;
	private UserDetails bookedByUser;
	Calendar bookingDate;
	private CancellationDetails cancellations;
	/**
	 * Public field read from JSON key Z, typed as the flight subclass of the order conditions.
	 */
	@SerializedName("Z")
	public FlightOrderDetailConditions conditions;
	DeliveryData deliveryData;
	GlobalSearchQuery globalSearchQuery;
	private String govtReferenceId;
	private Boolean isUpcoming;
	NewBaseOrderItemData itemsData;
	/**
	 * Nested orders of the same type, exposed through getLinkedOrderDetail.
	 */
	List<OrderDetail> linkedOrders;
	Integer orderId;
	PaymentDetail paymentDetail;
	ProductType productType;
	String referenceId;
	private Integer refreshTimeInSeconds;
	/**
	 * Second date source, read when globalSearchQuery cannot supply a date.
	 */
	NewGlobalSearchQuery searchQuery;

	OrderStatus status;
	String statusMessage;
	private List<Pair> ticketPnrs;

	/**
	 * A null type is passed through as a null key. paymentDetail must be non-null here, whereas
	 * getTotalFare checks for it.
	 */
	public FareValue getFareDetail(ConsolidatedFareType type) {
		// Fare details are keyed by the fare type's name.
		return paymentDetail.getFareDetails().get(type == null ? null : type.name());
	}

	public FareValue getTotalFare() {
		// Returns null instead of throwing when no payment detail exists. A missing TOTAL entry
		// also gives null.
		if (paymentDetail == null)
			return null;

		return paymentDetail.getFareDetails().get(ConsolidatedFareType.TOTAL.name());
	}

	/**
	 * Tries the global search query first; any exception there moves to the fallback sources.
	 * Example: a flight order with an empty sector list throws on get(0), so the first booked
	 * flight's departure time is used instead.
	 */
	public static long getDepartureDate(OrderDetail order) {
		try {
			// A null product type makes this switch throw. The catch then throws again on the same
			// switch, and the method returns 0.
			switch (order.getProductType()) {
				case FLIGHT:
					return order.getGlobalSearchQuery().getFlightSearchRequest().getSectorInfoList().get(0).getDate().getTime();
				case HOTEL:
					return order.getGlobalSearchQuery().getHotelSearchRequest().getCheckInDate().getTime();
				case HOLIDAYS:
					// Holiday dates are a Calendar, hence getTimeInMillis, and holidays have no
					// fallback below.
					return order.getGlobalSearchQuery().getHolidayTicketDetailsResponse().getJourneyDetails().getCheckInDate().getTimeInMillis();
				// Other product types leave the try without an exception, so they skip the
				// fallback and return 0.
				default:
					break;
			}
		} catch (Exception e) {
			try {
				switch (order.getProductType()) {
					case FLIGHT:
						return order.getItemsData().getFlights().get(0).getDepartureDetail().getTime().getTimeInMillis();
					case HOTEL:
						return order.getSearchQuery().getCheckInDate().getTime();
					default:
						break;
				}
			} catch (Exception e2) {
				// Fail silently.
			}
		}
		// 0 stands for "no date found", so callers must treat it as unknown rather than as the
		// epoch.
		return 0;
	}

	/**
	 * Only hotel orders yield an arrival date: the check-out time from searchQuery. Any other
	 * type, or a null along the way, gives 0.
	 */
	public static long getArrivalDate(OrderDetail order) {
		try {
			switch (order.getProductType()) {
				case HOTEL:
					return order.getSearchQuery().getCheckOutDate().getTime();
				default:
					break;
			}
		} catch (Exception e) {
			// Fail silently.
		}
		return 0;
	}

	public String getStatusForUI() {
		if (status == null)
			return "";
		else
			return status.ticketStatus;
	}

	/**
	 * With bookingConfirm set, a BLOCKED order reads as "Booked"; otherwise this matches the
	 * no-argument version.
	 */
	public String getStatusForUI(boolean bookingConfirm) {
		if (status == null)
			return "";
		else if (bookingConfirm && status == OrderStatus.BLOCKED)
			return "Booked";
		else
			return status.ticketStatus;
	}

	/**
	 * Returns -1 for a missing payment detail, a missing map or an absent key. For example, a key
	 * not in the map gives -1.0.
	 */
	public Double getAmount(String type) {
		if (paymentDetail == null || paymentDetail.getFareDetails() == null)
			return -1d;

		if (paymentDetail.getFareDetails().containsKey(type))
			return paymentDetail.getFareDetails().get(type).getAmount();

		return -1d;
	}

	public String getBookedUserDisplayData() {
		// Always starts with a line break and adds the Name and Email lines only when they pass
		// the emptiness check. With no booking user the result is just "<br>".
		StringBuilder result = new StringBuilder();
		result.append("<br>");
		if (null != bookedByUser) {
			if (!StringUtilAPI.isNullOrEmpty(bookedByUser.getName()))
				result.append("Name:" + bookedByUser.getName() + "<br>");

			if (!StringUtilAPI.isNullOrEmpty(bookedByUser.getEmail()))
				result.append("Email:" + bookedByUser.getEmail() + "<br>");
		}

		return result.toString();
	}

	public boolean isDocRequired() {
		// paymentDetail must be non-null, as it is dereferenced unguarded.
		return paymentDetail.getIsDocumentRequired();
	}

	@Override
	public String toString() {
		// The reference id serves as the text form, and it is null when unset.
		return getReferenceId();
	}

	public String getAffiliateId() {
		return affiliateId;
	}

	public String getAuthorizationStatus() {
		return authorizationStatus;
	}

	public Calendar getBookingDate() {
		return bookingDate;
	}

	public CancellationDetails getCancellations() {
		return cancellations;
	}

	public GlobalSearchQuery getGlobalSearchQuery() {
		return globalSearchQuery;
	}

	public String getGovtReferenceId() {
		return govtReferenceId;
	}

	public Boolean getIsUpcoming() {
		return isUpcoming;
	}

	public NewBaseOrderItemData getItemsData() {
		return itemsData;
	}

	public List<OrderDetail> getLinkedOrderDetail() {
		return linkedOrders;
	}

	public Integer getOrderId() {
		return orderId;
	}

	public PaymentDetail getPaymentDetail() {
		return paymentDetail;
	}

	public ProductType getProductType() {
		return productType;
	}

	public String getReferenceId() {
		return referenceId;
	}

	public Integer getRefreshTimeInSeconds() {
		return refreshTimeInSeconds;
	}

	public NewGlobalSearchQuery getSearchQuery() {
		return searchQuery;
	}

	public OrderStatus getStatus() {
		return status;
	}

	public String getStatusMessage() {
		// Never null: an unset message reads as an empty string.
		return statusMessage == null ? "" : statusMessage;
	}

	public List<Pair> getTicketPnrs() {
		return ticketPnrs;
	}

	public void setProductType(ProductType productType) {
		this.productType = productType;
	}

	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}

	public void setStatus(OrderStatus status) {
		this.status = status;
	}

	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}

	public void setTicketPnrs(List<Pair> ticketPnrs) {
		this.ticketPnrs = ticketPnrs;
	}

}
