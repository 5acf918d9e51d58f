/*
 * Request holding the source and destination strings for station autocomplete.
 */
package com.pelvevan.uapi.v2.bus.common;

import com.pelvevan.uapi.base.BaseRequest;

public class BusStationAutoCompleteRequest extends BaseRequest {

    private String source;
    private String destination;
}
