package com.pelvevan.uapi.v2.hotels.search;

import com.pelvevan.uapi.common.AbstractSearchRequest;
import com.pelvevan.uapi.hotels.common.PriceType;
import com.pelvevan.uapi.hotels.common.SortCriteria;
import com.pelvevan.uapi.v2.hotels.common.Room;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * This extends and defines hotel search request object.
 */
public class HotelSearchRequest extends AbstractSearchRequest {
	private Date checkInDate;
	private Date checkOutDate;
	private String countryOfResidence;
	private String sessionId;
	private Integer resultCount;
	private Integer timeout;
	private PriceType priceType;
	private String nationality;
	private Boolean liveOnly;
	private Boolean includeRooms;
	private Boolean instantlyBookable;
	private Boolean cityAreaInfo;
	private Boolean hotelStaticInfo;
	private SortCriteria sortCriteria;
	private Double latitude;
	private Double longitude;
	private Double radius;
	private String query;
	private List<String> regionIds;
	private List<Integer> hotelIds;
	/**
	 * Uses hotels.common.Room, the same type found in a RoomResult's roomAllocation.
	 */
	private List<Room> rooms;
	private String cacheId;
	/**
	 * This is a Set, so repeated searcher ids collapse to one. regionIds and hotelIds are lists
	 * and keep duplicates.
	 */
	private Set<Integer> searcherIds;

	// Lazily creates the list so callers can add to it directly
	public List<String> getRegionIds() {
		// Because the getter allocates, just reading an unset field turns null into an empty list.
		if (regionIds == null)
			regionIds = new ArrayList<String>();
		return regionIds;
	}

	// Lazily creates the list so callers can add to it directly
	public List<Integer> getHotelIds() {
		if (hotelIds == null)
			hotelIds = new ArrayList<Integer>();
		return hotelIds;
	}
}
