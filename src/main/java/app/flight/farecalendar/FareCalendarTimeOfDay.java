/*
 * Pairs a time-of-day value with the id of the radio button that shows it; both public ints stay 0
 * when the empty constructor is used.
 */
package app.flight.farecalendar;

import app.common.response.BaseRObject;

public class FareCalendarTimeOfDay extends BaseRObject {
    public int timeOfDay;
    public int radioButtonId;

    public FareCalendarTimeOfDay() {

    }

    public FareCalendarTimeOfDay(int timeOfDay, int radioButtonId) {
        this.timeOfDay = timeOfDay;
        this.radioButtonId = radioButtonId;
    }
}
