/*
 * Wraps the list of saved cards that a response carries under the key expressCheckOutDetails.
 */
package app.common.payment;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExpressCheckOutList extends ApiBaseResponseObject {

	/**
	 * Starts as an empty list, so the getter gives an empty list rather than null until the field
	 * is replaced.
	 */
	@SerializedName("expressCheckOutDetails")
	private ArrayList<ExpressCheckOutDetailsResponseObject> savedCardsList = new ArrayList<ExpressCheckOutDetailsResponseObject>();

	public ArrayList<ExpressCheckOutDetailsResponseObject> getSavedCardsList() {
		return savedCardsList;
	}

	public void setSavedCardsList(ArrayList<ExpressCheckOutDetailsResponseObject> savedCardsList) {
		this.savedCardsList = savedCardsList;
	}

}
