/*
 * Wraps the list of DisplayTypeResponse groups on top of the shared base response. The list is
 * fixed at construction and stays null with the no-argument constructor.
 */
package com.pelvevan.uapi.v3.hotels.autofill.response;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.List;

public class HotelRegionAutoFillResponse extends BaseResponse {

    private List<DisplayTypeResponse> suggestions = null;

    public HotelRegionAutoFillResponse() {
    }

    public HotelRegionAutoFillResponse(List<DisplayTypeResponse> suggestions) {
        this.suggestions = suggestions;
    }

    public List<DisplayTypeResponse> getSuggestions() {
        return suggestions;
    }


}
