/*
 * One booked leg of a bus order: order item id, bus display data, travellers and supplier PNR,
 * read back through getters.
 */
package com.pelvevan.uapi.v2.bus.common;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.v2.bus.book.BusTravellersData;

import java.util.List;

public class BusSegmentOrderItemsData {

    /**
     * Gson uses the single letters I, D, T and S as JSON names, so changing an annotation value
     * changes the payload format.
     */
    @SerializedName("I")
    private int orderItemId;

    @SerializedName("D")
    private BusUIData busData;

    @SerializedName("T")
    private List<BusTravellersData> busTravellersData;

    @SerializedName("S")
    private String supplierPNR;

	public BusUIData getBusData() {
		return busData;
	}

	public List<BusTravellersData> getBusTravellersData() {
		return busTravellersData;
	}

	public int getOrderItemId() {
		return orderItemId;
	}

	public String getSupplierPNR() {
		return supplierPNR;
	}

    
}
