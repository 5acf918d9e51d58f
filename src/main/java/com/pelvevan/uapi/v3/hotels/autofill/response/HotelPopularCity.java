/*
 * Read-only code and name pair. The package-private constructor sets nothing, so both getters
 * return null unless the fields are written by other means.
 */
package com.pelvevan.uapi.v3.hotels.autofill.response;

public class HotelPopularCity {

    private String code;
    private String name;

    HotelPopularCity() {

    }

    // Getter Methods

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
