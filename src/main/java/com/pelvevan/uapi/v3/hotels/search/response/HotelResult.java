/*
 * Groups one hotel's HotelInfo with its LowestPriceData, room results, string-keyed special
 * requests and a voucher header; HotelSearchResponse holds a list of these entries. HotelInfo
 * declares its own lowestPriceData and roomResults, the two objects keep separate references, and
 * nothing here copies one into the other.
 */
package com.pelvevan.uapi.v3.hotels.search.response;

import java.util.List;
import java.util.Map;

public class HotelResult {
	
	private HotelInfo hotelInfo;
	private LowestPriceData lowestPriceData;
	private List<RoomResult> roomResults;
	private Map<String, String> specialRequests;
	private String voucherHeader;
	
	public HotelInfo getHotelInfo() {
		return hotelInfo;
	}
	
	public LowestPriceData getLowestPriceData() {
		return lowestPriceData;
	}
	public List<RoomResult> getRoomResults() {
		return roomResults;
	}
	
	public Map<String, String> getSpecialRequests() {
		return specialRequests;
	}
	
	public String getVoucherHeader() {
		return voucherHeader;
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
	
	public void setVoucherHeader(String voucherHeader) {
		this.voucherHeader = voucherHeader;
	}
	

}
