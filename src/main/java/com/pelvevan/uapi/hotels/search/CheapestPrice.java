/*
 * Holds a hotel's lowest price figures and deal flags for Gson. Each annotated field binds to the
 * short JSON key in its SerializedName rather than to its own name.
 */
package com.pelvevan.uapi.hotels.search;

import com.google.gson.annotations.SerializedName;

public class CheapestPrice {
	private Double sellPrice;
	private Double netPrice;
	@SerializedName("rc")
	private Double resellerCommission;
	@SerializedName("dsp")
	private Double dealSellPrice;
	@SerializedName("DA")
	private Boolean dealAvailable;
	@SerializedName("cp")
	private Double comparablePrice;
	@SerializedName("dlogo")
	private String dealLogo;
	@SerializedName("dtxt")
	private String dealText;
	@SerializedName("bl")
	private Boolean blockable;
	@SerializedName("rf")
	private Boolean refundable;
	/**
	 * A nested object whose own fields use short keys too.
	 */
	@SerializedName("cpcd")
	private CheapestPriceCacheData cheapestPriceCacheData;
	/**
	 * Unannotated and capitalised, so under Gson's default naming its JSON key is Supplier as
	 * written.
	 */
	private Integer Supplier;

	/**
	 * The only accessor shown.
	 */
	public String getDealText() {
		return dealText;
	}
}
