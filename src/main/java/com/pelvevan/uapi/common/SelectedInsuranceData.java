/*
 * Holds a selected insurance code and an optional return date; the one-argument constructor leaves
 * returnDate null.
 */
package com.pelvevan.uapi.common;

import java.util.Date;

public class SelectedInsuranceData {
    private String code;
    private Date returnDate;
    public SelectedInsuranceData(String code, Date returnDate) {
        this.code = code;
        this.returnDate = returnDate;
    }
    public SelectedInsuranceData(String code) {
        this.code = code;
    }
}
