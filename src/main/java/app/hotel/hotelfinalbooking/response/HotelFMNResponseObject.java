package app.hotel.hotelfinalbooking.response;

import app.common.response.ApiBaseResponseObject;

/**
 * Answer of the old HOTEL_FMN_NUMBER link, which nothing calls; only the common response fields.
 */
public class HotelFMNResponseObject extends ApiBaseResponseObject {
}
