/*
 * Gathers what a client needs to show a booked hotel ticket, as a BaseResponse: stay details,
 * hotel and rooms, payment breakdown, statuses, passengers, cancellation policy and payment
 * configuration. The list fields start as empty lists, so they read as empty rather than null
 * until replaced. specialRequests, paymentHandlerInfo and the single-object fields start null.
 */
package com.pelvevan.uapi.hotels.ticket;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.hotels.common.HotelDetails;
import com.pelvevan.uapi.hotels.common.Passenger;
import com.pelvevan.uapi.hotels.common.ResponseStatus;
import com.pelvevan.uapi.hotels.common.Room;
import com.pelvevan.uapi.payment.PaymentConfigurationResponse;
import com.pelvevan.uapi.payment.PaymentHandlerInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HotelTicketDetails extends BaseResponse {

	private Amendments amendments;
	private String bookingDate;
	private BookingDetails bookingDetails;
	private String bookingId;
	private String confirmationNumber;
	private String customerSupportNumber;
	private HotelDetails hotelDetails;
	private List<Room> rooms = new ArrayList<Room>();
	private String payBydate;
	private PaymentDetails paymentDetails;
	private String supplierLogo;
	private ResponseStatus status;
	private String ticketStatus;
	/**
	 * Outer list of inner passenger lists, so each group of passengers is kept separate rather
	 * than flattened.
	 */
	private List<List<Passenger>> passengers = new ArrayList<List<Passenger>>();
	private List<String> cancellationPolicy = new ArrayList<String>();
	private PaymentConfigurationResponse paymentInfo;
	private PaymentHandlerInfo paymentHandlerInfo = null;
	private Map<String, String> specialRequests;
	private List<String> impInfo = new ArrayList<String>();

}
