package app.hotel.hotelsearch.request;

/**
 * Contact block of the old hotel booking request (HotelBookingRequestObject); the app sets and
 * reads no field of it.
 */
public class HotelPassengerContactDetails {
}
