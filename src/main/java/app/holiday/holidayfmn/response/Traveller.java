package app.holiday.holidayfmn.response;

import app.holiday.holidayfmn.request.HolidayPassengerDetail;

/**
 * A guest of a booked holiday room as the ticket details return it: the same title, name and
 * lastName as the guest the booking request sent.
 */
public class Traveller extends HolidayPassengerDetail {

    public Traveller(String title, String type, String name, String lastName, String childType) {
        super(title, type, name, lastName, childType);
    }
}
