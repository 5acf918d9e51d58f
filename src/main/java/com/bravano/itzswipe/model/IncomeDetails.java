package com.bravano.itzswipe.model;

/**
 * Income part of the video-KYC details: income type, occupation and annual income.
 */
public class IncomeDetails {

    private String type;

    private String occupation;

    private String annualIncome;

    public void setType(String type) {
        this.type = type;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setAnnualIncome(String annualIncome) {
        this.annualIncome = annualIncome;
    }
}
