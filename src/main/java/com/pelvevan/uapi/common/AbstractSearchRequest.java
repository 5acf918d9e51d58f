/*
 * Empty class that BusSearchRequest extends, giving search requests a common supertype.
 */
package com.pelvevan.uapi.common;

public class AbstractSearchRequest {
}
