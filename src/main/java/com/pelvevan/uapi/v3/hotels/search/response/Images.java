/*
 * Holds a hotel's main image string and a list of ExtraImage entries; both start null and are read
 * and written only through plain accessors.
 */
package com.pelvevan.uapi.v3.hotels.search.response;

import java.util.List;

public class Images {
	
	private List<ExtraImage> extraImages;
	private String mainImage;
	
	public List<ExtraImage> getExtraImages() {
		return extraImages;
	}
	
	public String getMainImage() {
		return mainImage;
	}
	
	public void setExtraImages(List<ExtraImage> extraImages) {
		this.extraImages = extraImages;
	}
	
	public void setMainImage(String mainImage) {
		this.mainImage = mainImage;
	}

}
