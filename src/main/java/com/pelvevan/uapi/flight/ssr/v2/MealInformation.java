/*
 * Meal option adding a description under key C to the inherited code and amount.
 */
package com.pelvevan.uapi.flight.ssr.v2;

import com.google.gson.annotations.SerializedName;

public class MealInformation extends AbstractSSRInformation{
	@SerializedName(value="C")
	private String desc;
}
