/*
 * Holds a cache supplier code, a cache UUID and a resultant city id for a result.
 */
package com.pelvevan.uapi.v2.hotels.search;

public class CacheData {
	private Integer cacheSupplier;
	private String cacheUuid;
	private Integer resultantHsqCityId;
}
