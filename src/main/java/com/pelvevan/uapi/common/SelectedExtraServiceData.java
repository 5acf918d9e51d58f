/*
 * Records the chosen insurance, set through setInsuranceData, and a forex opt-in flag that starts
 * false.
 */
package com.pelvevan.uapi.common;

public class SelectedExtraServiceData {
    private SelectedInsuranceData insuranceData;
    private Boolean isForexOpted = false;
    public void setInsuranceData(SelectedInsuranceData insuranceData) {
        this.insuranceData = insuranceData;
    }
}
