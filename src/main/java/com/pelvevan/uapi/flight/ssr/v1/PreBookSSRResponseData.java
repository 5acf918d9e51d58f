/*
 * Pre-booking SSR response data; adds nothing to the inherited counts and segment map.
 */
package com.pelvevan.uapi.flight.ssr.v1;

public class PreBookSSRResponseData extends AbstractSSRResponseData {
}
