package com.pelvevan.uapi.v3.hotels.search.response;

import com.pelvevan.uapi.hotels.search.Filter;
import com.pelvevan.uapi.v3.hotels.common.HotelSearchInfo;
import com.pelvevan.uapi.v3.hotels.common.HotelStaticResponse;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The Class HotelSearchResponse.
 */
public class HotelSearchResponse extends HotelStaticResponse {
	
	/** The currency. */
	private String currency;	
	
	/** The filters. */
	private List<Filter> filters;
	
	/** The hotel results. */
	private List<HotelResult> hotelResults;
	
	/** The more results available. */
	private Boolean moreResultsAvailable;
	
	/** The search id. */
	private String searchId;
	
	/** The search info. */
	private HotelSearchInfo searchInfo;	
	
	/** The searcher ids. */
	private Set<Integer> searcherIds;
	
	
	/**
	 * Gets the searcher ids.
	 *
	 * @return the searcher ids, or an empty set if none are set
	 */
	public Set<Integer> getSearcherIds(){
		// When unset, each call returns a fresh empty set that is not stored, so anything added to
		// it is lost. Call setSearcherIds to keep ids.
		return searcherIds == null ? new HashSet<Integer>():searcherIds;
	}
	
	/**
	 * Gets the currency.
	 *
	 * @return the currency
	 */
	public String getCurrency() {
		return currency;
	}
		
	/**
	 * Gets the filters.
	 *
	 * @return the filters
	 */
	public List<Filter> getFilters() {
		return filters;
	}
	
	/**
	 * Gets the hotel results.
	 *
	 * @return the hotel results
	 */
	public List<HotelResult> getHotelResults() {
		// Returns the stored list itself, or null when unset. Unlike getSearcherIds, there is no
		// empty fallback.
		return hotelResults;
	}

	/**
	 * Gets the moreResultsAvailable.
	 *
	 * @return the moreResultsAvailable
	 */
	public Boolean getMoreResultsAvailable() {
		// Boxed Boolean: null means the flag was never set, which is distinct from false.
		return moreResultsAvailable;
	}
	
	/**
	 * Gets the search id.
	 *
	 * @return the search id
	 */
	public String getSearchId() {
		return searchId;
	}

	/**
	 * Gets the search info.
	 *
	 * @return the search info
	 */
	public HotelSearchInfo getSearchInfo() {
		return searchInfo;
	}

	/**
	 * Sets the currency.
	 *
	 * @param currency the new currency
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	
	/**
	 * Sets the filters.
	 *
	 * @param filters the new filters
	 */
	public void setFilters(List<Filter> filters) {
		this.filters = filters;
	}

	/**
	 * Sets the hotel results.
	 *
	 * @param hotelResults the new hotel results
	 */
	public void setHotelResults(List<HotelResult> hotelResults) {
		// The list is kept by reference, so later changes by the caller show up in this response.
		this.hotelResults = hotelResults;
	}
	
	/**
	 * Sets more results available.
	 *
	 * @param moreResultsAvailable the more results available
	 */
	public void setMoreResultsAvailable(Boolean moreResultsAvailable) {
		this.moreResultsAvailable = moreResultsAvailable;
	}
	
	/**
	 * Sets the search id.
	 *
	 * @param searchId the new search id
	 */
	public void setSearchId(String searchId) {
		this.searchId = searchId;
	}
	
	/**
	 * Sets the search info.
	 *
	 * @param searchInfo the new search info
	 */
	public void setSearchInfo(HotelSearchInfo searchInfo) {
		this.searchInfo = searchInfo;
	}
	
	/**
	 * Sets the searcher ids.
	 *
	 * @param searcherIds the new searcher ids
	 */
	public void setSearcherIds(Set<Integer> searcherIds) {
		// Storing null brings back the empty-set fallback in getSearcherIds.
		this.searcherIds = searcherIds;
	}
}
