/*
 * Bundles one hotel in a search result: its info, lowest price data, deal, room results, special
 * requests, terms and voucher header. Room results can be built up one at a time through
 * addRoomResult or replaced as a whole through setRoomResults.
 */
package com.pelvevan.uapi.v2.hotels.search;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Brief Represent the hotel result.
 */
public class HotelResult {
	private Deal deal;
	private HotelInfo hotelInfo;
	private LowestPriceData lowestPriceData;
	private List<RoomResult> roomResults;
	private Map<String, String> specialRequests;
	private String termsAndCondition;
	private String voucherHeader;

	/**
	 * Creates the list on the first add, so getRoomResults returns null until a result is added or
	 * a list is set. After setRoomResults, adding goes into the caller's list, and an unmodifiable
	 * list there makes add throw. A null argument is stored as a null element.
	 */
	public void addRoomResult(RoomResult result) {
		if (roomResults == null)
			roomResults = new ArrayList<RoomResult>();
		roomResults.add(result);
	}

	public Deal getDeal() {
		return deal;
	}

	public HotelInfo getHotelInfo() {
		return hotelInfo;
	}

	public LowestPriceData getLowestPriceData() {
		return lowestPriceData;
	}

	/**
	 * Returns the live list, so callers can append to it once it exists, but they get null before
	 * any room result has been added or set.
	 */
	public List<RoomResult> getRoomResults() {
		return roomResults;
	}

	public Map<String, String> getSpecialRequests() {
		return specialRequests;
	}

	public String getTermsAndCondition() {
		return termsAndCondition;
	}

	public String getVoucherHeader() {
		return voucherHeader;
	}

	public void setDeal(Deal deal) {
		this.deal = deal;
	}

	public void setHotelInfo(HotelInfo hotelInfo) {
		this.hotelInfo = hotelInfo;
	}

	public void setLowestPriceData(LowestPriceData lowestPriceData) {
		this.lowestPriceData = lowestPriceData;
	}

	public void setRoomResults(List<RoomResult> roomResults) {
		this.roomResults = roomResults;
	}

	public void setSpecialRequests(Map<String, String> specialRequests) {
		this.specialRequests = specialRequests;
	}

	public void setTermsAndCondition(String termsAndCondition) {
		this.termsAndCondition = termsAndCondition;
	}

	public void setVoucherHeader(String voucherHeader) {
		this.voucherHeader = voucherHeader;
	}

}
