/*
 * Response carrying room results grouped in a map from an Integer key to a list of RoomResult,
 * together with the search id and HotelSearchInfo they belong to.
 */
package com.pelvevan.uapi.v3.hotels.search.response;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.v3.hotels.common.HotelSearchInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Class HotelRoomsResponse.
 */
public class HotelRoomsResponse extends BaseResponse {
  
  /**
   * The constructor starts this as an empty HashMap, so callers can put entries straight into
   * getRooms(). Only setRooms can replace the map, and it accepts null as well.
   */
  private Map<Integer, List<RoomResult>> rooms;

  /** The search info. */
  private HotelSearchInfo searchInfo;
  
  /** The search id. */
  private String searchId;

  /**
   * Instantiates a new hotel rooms response.
   */
  public HotelRoomsResponse() {
    rooms = new HashMap<Integer, List<RoomResult>>();
  }
  
  public Map<Integer, List<RoomResult>> getRooms() {
    return this.rooms;
  }

  public String getSearchId() {
    return searchId;
  }

  public HotelSearchInfo getSearchInfo() {
    return searchInfo;
  }

  public void setRooms(Map<Integer, List<RoomResult>> rooms) {
    this.rooms = rooms;
  }

  public void setSearchId(String searchId) {
    this.searchId = searchId;
  }

  public void setSearchInfo(HotelSearchInfo searchInfo) {
    this.searchInfo = searchInfo;
  }

}
