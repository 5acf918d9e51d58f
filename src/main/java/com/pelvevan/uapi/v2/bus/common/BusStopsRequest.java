/*
 * Request holding a single key string for a stops lookup.
 */
package com.pelvevan.uapi.v2.bus.common;

import com.pelvevan.uapi.base.BaseRequest;

public class BusStopsRequest extends BaseRequest {
    private String key;
}
