/*
 * One autofill match: a name, a location id and a hotel count. It is filled through the
 * three-argument constructor or through the setters, and DisplayTypeResponse.toString reads its
 * name.
 */
package com.pelvevan.uapi.v3.hotels.autofill.response;

public class HotelRegionAutofillItem {

    private String name;
    private String locationId;
    /**
     * Boxed, so an unknown count stays null rather than reading as zero.
     */
    private Integer hotelCount;

    public HotelRegionAutofillItem(String name, String locationId, Integer hotelCount) {
        this.name = name;
        this.locationId = locationId;
        this.hotelCount = hotelCount;
    }

    public HotelRegionAutofillItem() {

    }


    public Integer getHotelCount() {
        return hotelCount;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getName() {
        return name;
    }

    public void setHotelCount(Integer hotelCount) {
        this.hotelCount = hotelCount;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setName(String name) {
        this.name = name;
    }

}
