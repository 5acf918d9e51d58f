/*
 * Describes where a hotel sits: nearby landmarks, distance from the city centre and an
 * outside-city flag. Unlike Adult, getOutsideCity returns the boxed flag as is, so callers must
 * handle null before unboxing.
 */
package com.pelvevan.uapi.v3.hotels.common;

import java.util.List;

public class Location {

    private List<Landmark> landmarks;
    private Double distanceFromCityCentre;
    private Boolean outsideCity;

    public Double getDistanceFromCityCentre() {
        return distanceFromCityCentre;
    }

    public List<Landmark> getLandmarks() {
        return landmarks;
    }

    public Boolean getOutsideCity() {
        return outsideCity;
    }

    public void setDistanceFromCityCentre(Double distanceFromCityCentre) {
        this.distanceFromCityCentre = distanceFromCityCentre;
    }

    public void setLandmarks(List<Landmark> landmarks) {
        this.landmarks = landmarks;
    }

    public void setOutsideCity(Boolean outsideCity) {
        this.outsideCity = outsideCity;
    }
}
