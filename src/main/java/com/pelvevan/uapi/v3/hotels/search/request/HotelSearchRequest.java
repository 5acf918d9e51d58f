/*
 * Collects the criteria of a hotel search: a stay window, region ids, rooms, coordinates and many
 * flags; unlike the other request types it does not extend BaseRequest. The date checks and
 * voucher strings read both dates, the guest counts sum over rooms, and setDefaultRoomConfig
 * replaces rooms with one standard room; these helpers throw NullPointerException when the dates
 * or rooms they read are null.
 */
package com.pelvevan.uapi.v3.hotels.search.request;

import com.pelvevan.uapi.hotels.common.PriceType;
import com.pelvevan.uapi.hotels.common.SortCriteria;
import com.pelvevan.uapi.v3.hotels.common.RoomConfig;
import com.pelvevan.uapi.v3.hotels.util.DateUtil;
import com.pelvevan.uapi.v3.hotels.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class HotelSearchRequest
{

	private String cacheId;
	private String category;
	private Date checkInDate;
	private Date checkOutDate;
	private Boolean cityAreaInfo;
	private String cityName;
	private String countryOfResidence;
	private List<Integer> hotelIds;
	private Boolean hotelStaticInfo;
	private Boolean includeRooms;
	private Boolean instantlyBookable;
	private Boolean liveOnly;
	private Boolean getRates = false;
	/**
	 * Field initializers run in declaration order, so getRooms receives getRates' value and starts
	 * as false.
	 */
	private Boolean getRooms = getRates;
	private String nationality;
	private PriceType priceType;
	private String query;
	private Double latitude;
	private Double longitude;
	private Double radius;
	private Integer resultCount;
	private List<String> regionIds;
	private List<RoomConfig> rooms;
	private Set<Integer> searcherIds;
	private String sessionId;
	private SortCriteria sortCriteria;
	private Integer timeout;
	
	
	public HotelSearchRequest()
	{}
	
	
	/**
	 * Copies only the dates, regionIds, rooms, latitude and longitude; other fields stay null, or
	 * false for getRates and getRooms. The Date and List objects are shared with the source, so
	 * mutating one through either request changes both.
	 */
	public HotelSearchRequest(HotelSearchRequest request)
	{
		this.checkInDate = request.getCheckInDate();
		this.checkOutDate = request.getCheckOutDate();
		this.regionIds = request.getRegionIds();
		this.rooms = request.getRooms();
		
		this.latitude = request.getLatitude();
		this.longitude = request.getLongitude();
	}
	
	public HotelSearchRequest(Date checkInDate, Date checkOutDate, List<String> regionIds) {
		this.checkInDate = checkInDate;
		this.checkOutDate = checkOutDate;
		this.regionIds = regionIds;
	}
	
	
	// Stay must be shorter than 30 days
	public boolean isValidCheckInCheckOutDates()
	{
		// 2592000000 ms is 30 × 86400000, so a 29-day stay (2505600000) passes while exactly 30
		// days fails because the comparison is strict; a check-out before check-in gives a
		// negative difference and also passes.
		return ((this.getCheckOutDate().getTime()-this.getCheckInDate().getTime()) < 2592000000L); 
	}
	
	// Stay must be at least one day
	public boolean isValidCheckInWithCheckoutDates()
	{
		// 86400000 ms is exactly 24 hours, so a check-out 23 hours after check-in fails and 24
		// hours passes; together with the check above this accepts stays from one day up to, but
		// not including, 30 days.
		return ((this.getCheckOutDate().getTime()-this.getCheckInDate().getTime()) >= 86400000L); 
	}
	
	public String getCheckInDateForVoucherValidation()
	{
		// Formats the check-in millisecond timestamp through DateUtil with a
		// day/month/four-digit-year pattern, the same one the check-out variant uses.
		return DateUtil.getDateStringFromTimeStamp(this.getCheckInDate().getTime(), "dd/MM/yyyy");
	}
	
	public String getCheckOutDateForVoucherValidation()
	{
		return DateUtil.getDateStringFromTimeStamp(this.getCheckOutDate().getTime(), "dd/MM/yyyy");
	}
	
	public String getCityName()
	{
		// Turns a null or empty cityName into "", so this getter never returns null, unlike the
		// others here.
		if (!StringUtil.isNullOrEmpty(cityName))
			return cityName;
		return "";
	}
	
	public int getNumberOfAdults()
	{
		int adultCount = 0;
		// Sums adults over every room, so rooms with 2 and 1 adults give 3; an empty list gives 0.
		for (RoomConfig r : rooms)
		{
			adultCount += r.getAdults();
		}
		return adultCount;
	}
	
	public int getNumberOfChildren()
	{
		int childCount = 0;
		// Same summation for children: rooms with 0 and 2 children give 2.
		for (RoomConfig r : rooms)
		{
			childCount += r.getChildren();
		}
		return childCount;
	}
	
	public void setDefaultRoomConfig()
	{
		// Discards any existing rooms and installs one room with two adults, no children and an
		// empty ages list, so getNumberOfAdults then returns 2.
		this.rooms = new ArrayList<RoomConfig>();
		RoomConfig r = new RoomConfig();
		r.setAdults(2);
		r.setChildren(0);
		r.setChildrenAges(new ArrayList<Integer>());
		this.rooms.add(r);
	}
	
	public String getCategory() {
		return category;
	}
	public Date getCheckInDate() {
		return checkInDate;
	}
	public Date getCheckOutDate() {
		return checkOutDate;
	}
	
	public Boolean getCityAreaInfo() {
		return cityAreaInfo;
	}
	public Boolean getGetRooms() {
		return getRooms;
	}
	public List<Integer> getHotelIds() {
		return hotelIds;
	}
	public Boolean getHotelStaticInfo() {
		return hotelStaticInfo;
	}
	
	public Double getLatitude() {
		return latitude;
	}
	public Double getLongitude() {
		return longitude;
	}
	public String getNationality() {
		return nationality;
	}
	public String getQuery() {
		return query;
	}
	public Double getRadius() {
		return radius;
	}
	public List<String> getRegionIds() {
		return regionIds;
	}
	public List<RoomConfig> getRooms() {
		return rooms;
	}

	public String getSessionId() {
		return sessionId;
	}
	public Integer getTimeout() {
		return timeout;
	}
	
	
	
	public void setCategory(String category) {
		this.category = category;
	}
	public void setCheckInDate(Date checkInDate) {
		this.checkInDate = checkInDate;
	}
	public void setCheckOutDate(Date checkOutDate) {
		this.checkOutDate = checkOutDate;
	}
	
	public void setCityAreaInfo(Boolean cityAreaInfo) {
		this.cityAreaInfo = cityAreaInfo;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setCountryOfResidence(String countryOfResidence) {
		this.countryOfResidence = countryOfResidence;
	}
	public void setGetRooms(Boolean getRooms) {
		this.getRooms = getRooms;
	}
	public void setHotelIds(List<Integer> hotelIds) {
		this.hotelIds = hotelIds;
	}
	public void setHotelStaticInfo(Boolean hotelStaticInfo) {
		this.hotelStaticInfo = hotelStaticInfo;
	}
	
	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}
	public void setNationality(String nationality) {
		this.nationality = nationality;
	}
	public void setQuery(String query) {
		this.query = query;
	}
	public void setRadius(Double radius) {
		this.radius = radius;
	}
	public void setRegionIds(List<String> regionIds) {
		this.regionIds = regionIds;
	}
	public void setRooms(List<RoomConfig> rooms) {
		this.rooms = rooms;
	}
	
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public void setTimeout(Integer timeout) {
		this.timeout = timeout;
	}
	
	
}
