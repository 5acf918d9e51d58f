/*
 * Holds one entry of the grouped autofill result. An entry may carry a group name and image with a
 * list of matches, a single match, or both. toString turns a single-match entry into a readable
 * label.
 */
package com.pelvevan.uapi.v3.hotels.autofill.response;

import java.util.List;

public class DisplayTypeResponse{

    private String name = null;

    private String imageUrl = null;

    private List<HotelRegionAutofillItem> suggestions = null;

    /**
     * Separate from suggestions. The one-argument constructor sets only this, leaving name,
     * imageUrl and suggestions null.
     */
    private HotelRegionAutofillItem suggestion = null;

    public DisplayTypeResponse(String name, String imageUrl, List<HotelRegionAutofillItem> suggestions, HotelRegionAutofillItem suggestion) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.suggestions = suggestions;
        this.suggestion = suggestion;
    }


    public DisplayTypeResponse(HotelRegionAutofillItem suggestion){
        this.suggestion = suggestion;
    }


    public DisplayTypeResponse() {
    }


    /**
     * Returns the single suggestion's name when both the suggestion and its name are non-null.
     * Otherwise it falls back to Object's identity string, because the class extends nothing else.
     * For example, an entry built from a match named "Goa" prints "Goa".
     */
    @Override
    public String toString() {
        if(suggestion!=null && suggestion.getName()!=null){
            return suggestion.getName();
        }
        else {
            return super.toString();
        }
    }


    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public HotelRegionAutofillItem getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(HotelRegionAutofillItem suggestion) {
        this.suggestion = suggestion;
    }

    public List<HotelRegionAutofillItem> getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(List<HotelRegionAutofillItem> suggestions) {
        this.suggestions = suggestions;
    }

}
