package com.pelvevan.uapi.v3.hotels.book;

import com.pelvevan.uapi.flight.book.BookingResponse;

/**
 * Answer of /apiv3/hotel/book: the booking reference, payment link and gateway data of the shared
 * BookingResponse (bus booking answers the same way).
 */
public class HotelBookingResponse extends BookingResponse {
}
