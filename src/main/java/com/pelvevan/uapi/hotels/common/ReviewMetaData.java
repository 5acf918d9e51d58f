package com.pelvevan.uapi.hotels.common;

import java.util.Map;

/**
 * Review meta data of the hotel content: the rating image (URL) to show for each rating score.
 */
public class ReviewMetaData {
	private Map<Double, String> images;

	public Map<Double, String> getImages() {
		return images;
	}
}
