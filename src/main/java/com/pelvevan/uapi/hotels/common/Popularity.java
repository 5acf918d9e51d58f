/*
 * Popularity figures: a view count, the last booking date and a score.
 */
package com.pelvevan.uapi.hotels.common;

import java.util.Date;

public class Popularity {
	
	private Integer numberOfViews;
	
	private Date lastBooked;
	
	private Integer score;

}
