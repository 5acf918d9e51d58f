package com.pelvevan.uapi.hotels.search;

import com.google.gson.annotations.SerializedName;

/**
 * One offer entry; priority and offerName bind to the capitalised JSON keys Priority and
 * OfferName.
 */
public class HotelOffersMap {
	private Integer id;
	private String desc;
	@SerializedName("Priority")
	private Boolean priority;
	@SerializedName("OfferName")
	private String offerName;

}
