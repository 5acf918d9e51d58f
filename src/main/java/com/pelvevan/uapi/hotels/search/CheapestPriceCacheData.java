/*
 * Cache details for a cheapest price, bound by Gson to the short keys cs, rhc and cu.
 */
package com.pelvevan.uapi.hotels.search;

import com.google.gson.annotations.SerializedName;

public class CheapestPriceCacheData {
	@SerializedName("cs")
	private Integer cacheSupplier;
	@SerializedName("rhc")
	private Integer resultantHsqCityId;
	@SerializedName("cu")
	private String  cacheUuid;

}
