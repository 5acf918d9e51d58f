/*
 * Holds an amendment's meal plan, read from the JSON key mealPlan.
 */
package com.pelvevan.uapi.hotels.ticket;

import com.google.gson.annotations.SerializedName;

public class Amendments {

	@SerializedName("mealPlan")
	private String mealPlan;

}
