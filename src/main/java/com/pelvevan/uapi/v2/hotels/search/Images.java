/*
 * Holds a main image and a list of extra images.
 */
package com.pelvevan.uapi.v2.hotels.search;

import java.util.List;

public class Images {
	private List<String> extraImages;
	private String mainImage;
}
