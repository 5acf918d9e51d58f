package com.pelvevan.uapi.v3.hotels.search.response;

/**
 * One more photo of a hotel: its URL (relative to the content's image base URL) and caption.
 */
public class ExtraImage {
	private String caption;
	private String url;

	public ExtraImage(String caption, String url) {
		this.caption = caption;
		this.url = url;
	}

	public String getCaption() {
		return caption;
	}

	public String getUrl() {
		return url;
	}
}
