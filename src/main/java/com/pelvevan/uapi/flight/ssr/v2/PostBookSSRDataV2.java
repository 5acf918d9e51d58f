package com.pelvevan.uapi.flight.ssr.v2;

/**
 * Uses - {@link AbstractSSRDataV2}
 */
public class PostBookSSRDataV2 extends AbstractSSRDataV2 {

}
