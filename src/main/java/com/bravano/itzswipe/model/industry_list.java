package com.bravano.itzswipe.model;

/**
 * An industry of the contact form's industry list.
 */
public class industry_list {

    private String industry;

    public String getIndustry() {
        return industry;
    }
}
