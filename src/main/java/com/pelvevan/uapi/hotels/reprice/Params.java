/*
 * Names what is booked (flow, product, sku, hotel and room ids), plus extra ApiParam entries and a
 * cache key.
 */
package com.pelvevan.uapi.hotels.reprice;

import java.util.List;

public class Params {
    private Integer bookingFlow;
    private Integer productId;
    private String skuCode;
    private Integer hotelId;
    private String roomId;
    /**
     * No initializer, so null until assigned.
     */
    private List<ApiParam> apiParams;
    private String paramsCacheKey;
}
