/*
 * Builds the URL for the hotel city autocomplete endpoint and the URLs for amenity icon images.
 */
package app.hotel.validation;

import app.common.HttpLinks;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HotelValidationRules {

	private final String AUTO_COMPLETE_API_PREFIX = HttpLinks.HOTEL_SERVER_IP + "/bdo?";
	private final String AUTO_COMPLETE_API_SUFFIX = "action1=AJAX_HOTEL_CITY_AUTO_COMPLETE_ACTION&issa=true&gsjr=true&output=json&term=";
	private final String RESULT_LIMIT = "&limit=15";

	/**
	 * The term is form-encoded as UTF-8 and appended last, so "New Delhi" becomes "New+Delhi". If
	 * encoding throws, the raw term is appended instead.
	 */
	public String getAutoCompleteApiUrl(String searchString) {
		
		try {
			searchString = URLEncoder.encode(searchString, "UTF-8");
		} catch (UnsupportedEncodingException ex) {

		}
		
		return AUTO_COMPLETE_API_PREFIX + AUTO_COMPLETE_API_SUFFIX + searchString;
	}

	/**
	 * The suffix is used unencoded as the image file name, and .png is appended to it.
	 */
	public static String getAmenitiesUrl(String suffix) {
		return "http://in.hotelapp.example/static/img/mobileapp/hotels/" + suffix + ".png";
	}
}
