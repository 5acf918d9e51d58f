package app.holiday.holidayfmn.request;

/**
 * The booking whose ticket details the final-booking screen asks for.
 */
public class HolidayFinalBookingRequestObject {
    private String referenceId;

    public HolidayFinalBookingRequestObject(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getReferenceId() {
        return referenceId;
    }
}
