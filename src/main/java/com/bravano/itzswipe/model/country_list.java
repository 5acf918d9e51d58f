package com.bravano.itzswipe.model;

/**
 * A country of the contact form's country list.
 */
public class country_list {

    private String country;

    public String getCountry() {
        return country;
    }
}
