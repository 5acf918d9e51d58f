/*
 * Maps each request type key to its options and info.
 */
package com.pelvevan.uapi.hotels.reprice;

import java.util.Map;

public class SpecialRequests {
    private Map<String , SpecialRequestData> requestTypes;
}
