/*
 * Wraps the gateway city entries of a search reply under key A; GBusSearchResponseObject holds
 * this list.
 */
package app.bus.searchbox.response;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GGetwayCitiesResponseObject extends ApiBaseResponseObject{

	/**
	 * Starts as an empty list, so reading it before any data arrives gives no entries. The setter
	 * can still replace it with null.
	 */
	@SerializedName("A")
	private ArrayList<GBusGetwayCityResponseObject> cityResponseObjects = new ArrayList<>();

	public ArrayList<GBusGetwayCityResponseObject> getCityResponseObjects() {
		return cityResponseObjects;
	}

	public void setCityResponseObjects(
			ArrayList<GBusGetwayCityResponseObject> cityResponseObjects) {
		this.cityResponseObjects = cityResponseObjects;
	}

}
