/*
 * Carries an autofill lookup for hotel regions: a search term plus an optional display-type
 * filter. The other filters keep their field defaults, since no setters here change them.
 */
package com.pelvevan.uapi.v3.hotels.autofill.request;

import com.pelvevan.uapi.base.BaseRequest;

import java.util.List;

public class HotelRegionAutoFillRequest extends BaseRequest {

    private String term;

    private List<Integer> displayTypes = null;

    private Boolean deactivatedRequired = false;

    /**
     * Defaults to five results per group unless another value is written.
     */
    private Integer resultPerGroup = 5;

    private Boolean groupedResults = false;

    private List<Integer> starRatings = null;

    private String cityId = null;



    public HotelRegionAutoFillRequest(String term) {
        this.term = term;
    }

    public HotelRegionAutoFillRequest(String term, List<Integer> displayTypes) {
        this.term = term;
        this.displayTypes = displayTypes;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }
}
