package com.pelvevan.uapi.flight.ssr.v2;

/**
 * Uses - {@link AbstractRequestedSSRTypeData}
 */
public class BaggageDataV2 extends AbstractRequestedSSRTypeData {

}
