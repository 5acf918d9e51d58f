package com.pelvevan.uapi.flight.ssr.v2;

/**
 * Uses - {@link AbstractRequestedSSRTypeData}
 */
public class MealDataV2 extends AbstractRequestedSSRTypeData{

}
