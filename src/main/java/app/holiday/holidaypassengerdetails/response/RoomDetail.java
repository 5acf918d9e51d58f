package app.holiday.holidaypassengerdetails.response;

import app.common.response.ApiBaseResponseObject;

/**
 * The price lines of one room of a holiday booking; the app only counts the rooms and reads no
 * field of it.
 */
public class RoomDetail extends ApiBaseResponseObject {
}
