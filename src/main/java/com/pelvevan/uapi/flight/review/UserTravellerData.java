/*
 * Traveller-form settings for a user: a department list, Boolean flags keyed by TravellerFieldType
 * name, a missed-saving amount and an authorization flag. Each of the four enable methods reads
 * its flag from the map and returns the negation, or null when the map or entry is missing. So a
 * stored true yields false, and callers must handle three outcomes. FlightReviewResponse reads the
 * same map under REDEEM_POINT to decide point redemption.
 */
package com.pelvevan.uapi.flight.review;

import com.pelvevan.uapi.common.TravellerFieldType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class UserTravellerData implements Serializable {

    private ArrayList<String> deparments;
    /**
     * Keyed by constant name strings. A key mapped to null is treated the same as a missing key by
     * the enable methods.
     */
    private HashMap<String, Boolean> travellerField;
    private double missedSavingAmount;
    private boolean isAuthorizationEnabled;

    /**
     * Example: a map with BOOKING_REASON set to false returns true, set to true returns false, and
     * with no entry returns null. The same pattern holds for the other three methods.
     */
    public Boolean bookingReasonEnable() {
        return this.travellerField == null || this.travellerField.get(TravellerFieldType.BOOKING_REASON.name()) == null ? null :  !this.travellerField.get(TravellerFieldType.BOOKING_REASON.name());
    }

    public Boolean departmentEnable() {
        return this.travellerField == null || this.travellerField.get(TravellerFieldType.DEPARTMENT.name()) == null ? null :  !this.travellerField.get(TravellerFieldType.DEPARTMENT.name());
    }

    public Boolean employeeIdEnable() {
        return this.travellerField == null || this.travellerField.get(TravellerFieldType.EMPLOYEE_ID.name()) == null ? null :  !this.travellerField.get(TravellerFieldType.EMPLOYEE_ID.name());
    }

    public Boolean missedSavingReasonEnable() {
        return this.travellerField == null || this.travellerField.get(TravellerFieldType.MISSED_SAVING_REASON.name()) == null ? null :  !this.travellerField.get(TravellerFieldType.MISSED_SAVING_REASON.name());
    }

    /**
     * @return the deparments
     */
    public ArrayList<String> getDeparments() {
        return deparments;
    }

    /**
     * @return the missedSavingAmount
     */
    public double getMissedSavingAmount() {
        return missedSavingAmount;
    }

    /**
     * @return the travellerField
     */
    public HashMap<String, Boolean> getTravellerField() {
        return travellerField;
    }

    /**
     * @return the isAuthorizationEnabled
     */
    public boolean isAuthorizationEnabled() {
        return isAuthorizationEnabled;
    }

    /**
     * @param deparments the deparments to set
     */
    public void setDeparments(ArrayList<String> deparments) {
        this.deparments = deparments;
    }

    /**
     * @param isAuthorizationEnabled the isAuthorizationEnabled to set
     */
    public void setIsAuthorizationEnabled(boolean isAuthorizationEnabled) {
        this.isAuthorizationEnabled = isAuthorizationEnabled;
    }

    /**
     * @param missedSavingAmount the missedSavingAmount to set
     */
    public void setMissedSavingAmount(double missedSavingAmount) {
        this.missedSavingAmount = missedSavingAmount;
    }

    /**
     * @param travellerField the travellerField to set
     */
    public void setTravellerField(HashMap<String, Boolean> travellerField) {
        this.travellerField = travellerField;
    }

}
