package app.hotel.hotelfinalbooking.response;

/**
 * A child guest of a booked room in the old final-booking answer; no field of it is read.
 */
public class HotelRoomChild {
}
