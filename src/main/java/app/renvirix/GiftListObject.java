/*
 * Response wrapper holding the list of gift entries read from the "gifts" key.
 */
package app.renvirix;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GiftListObject extends ApiBaseResponseObject {

	/**
	 * The field starts as an empty list, so a response without a "gifts" key still yields a list
	 * rather than null.
	 */
	@SerializedName("gifts")
	public ArrayList<GiftObject>	gifts	= new ArrayList<GiftObject>();

	public ArrayList<GiftObject> getGifts() {
		return this.gifts;
	}

	public void setGifts(ArrayList<GiftObject> gifts) {
		this.gifts = gifts;
	}
}
