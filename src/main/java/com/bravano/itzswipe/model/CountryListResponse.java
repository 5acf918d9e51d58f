/*
 * Holder for a status pair plus two lists, one of country_list items and one of industry_list
 * items; each field is null until its setter runs.
 */
package com.bravano.itzswipe.model;

import java.util.ArrayList;

public class CountryListResponse {
    /**
     * The field and its element type share the name country_list; Java keeps field and type names
     * apart, so both resolve.
     */
    private ArrayList<country_list> country_list;
    private ArrayList<industry_list> industry_list;
    private String status_code;
    private String status_desc;

    public ArrayList<country_list> getCountry_list() {
        return this.country_list;
    }

    public ArrayList<industry_list> getIndustry_list() {
        return this.industry_list;
    }

    public String getStatus_code() {
        return this.status_code;
    }

    public String getStatus_desc() {
        return this.status_desc;
    }

    /**
     * Setters keep the caller's list reference rather than a copy, so later changes to that list
     * show through the getters.
     */
    public void setCountry_list(ArrayList<country_list> countryList) {
        this.country_list = countryList;
    }

    public void setIndustry_list(ArrayList<industry_list> industryList) {
        this.industry_list = industryList;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }
}
