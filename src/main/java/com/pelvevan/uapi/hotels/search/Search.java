/*
 * A search payload: city, conversion rates, hotels, offers, supplier names, landmarks and supplier
 * ids. The capitalised fields become JSON keys as written under Gson's default naming, and sn and
 * s are mapped by annotation.
 */
package com.pelvevan.uapi.hotels.search;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.hotels.common.City;
import com.pelvevan.uapi.hotels.common.ConversionRate;

import java.util.ArrayList;
import java.util.List;

public class Search {
    private City city;
    /**
     * Lists start empty rather than null; city has no initializer.
     */
    private List<ConversionRate> ConversionRates = new ArrayList<ConversionRate>();
    private List<HotelResult> HotelList = new ArrayList<HotelResult>();
    private List<HotelOffersMap> HotelOffersMap = new ArrayList<HotelOffersMap>();
    @SerializedName("sn") private SupplierNames supplierNames;
    private List<Landmark> landmarks = new ArrayList<Landmark>();
    @SerializedName("s") private List<Integer> suppliers = new ArrayList<Integer>();
}
