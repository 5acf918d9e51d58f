/*
 * One room of a search: adult and child counts, each child's age, inclusions text, room name and
 * sharing.
 */
package com.pelvevan.uapi.hotels.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Room {

	private Integer adults;

	private List<Integer> childAges;

	private Integer children;

	/**
	 * Gson reads this field from the capitalised key Inclusions.
	 */
	@SerializedName("Inclusions")
	private String inclusions;

	private String roomName;

	private String sharing;

}
