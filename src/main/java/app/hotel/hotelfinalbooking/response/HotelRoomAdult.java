package app.hotel.hotelfinalbooking.response;

/**
 * An adult guest of a booked room in the old final-booking answer; no field of it is read.
 */
public class HotelRoomAdult {
}
