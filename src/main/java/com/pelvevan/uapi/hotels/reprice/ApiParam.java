/*
 * Holds one parameter as a plain name and value pair of strings.
 */
package com.pelvevan.uapi.hotels.reprice;

public class ApiParam {
    private String paramName;
    private String paramValue;
}
