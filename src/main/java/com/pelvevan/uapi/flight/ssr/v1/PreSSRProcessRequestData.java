/*
 * Pre-booking SSR process request; adds nothing to the inherited currency and map.
 */
package com.pelvevan.uapi.flight.ssr.v1;

public class PreSSRProcessRequestData extends AbstractSSRProcessRequestData{
}
