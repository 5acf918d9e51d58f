/*
 * A named point with coordinates, a list of bounds and an area id bound to the JSON key AI, read
 * through getters.
 */
package com.pelvevan.uapi.hotels.search;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.hotels.common.Bound;

import java.util.ArrayList;
import java.util.List;

public class Landmark {
    private String name;
    private Double lng;
    private Double lat;
    private List<Bound> bounds = new ArrayList<Bound>();
    @SerializedName("AI") private Integer areaId;

    public String getName() {
        return name;
    }

    /**
     * A boxed Double, so an absent position gives null, not 0.
     */
    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    /**
     * Returns the live list, so changes made by the caller alter this landmark.
     */
    public List<Bound> getBounds() {
        return bounds;
    }
}
