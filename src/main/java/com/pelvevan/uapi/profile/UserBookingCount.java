/*
 * Booking counts split into upcoming, past, cancelled and all. Each is a Long that may be null
 * when unset, and the class does not check that "all" equals the sum of the others.
 */
package com.pelvevan.uapi.profile;

public class UserBookingCount {
	Long upcoming;
	Long past;
	Long all;
	Long cancelled;

	public Long getAll() {
		return all;
	}

	public Long getCancelled() {
		return cancelled;
	}

	public Long getPast() {
		return past;
	}

	public Long getUpcoming() {
		return upcoming;
	}

	public void setAll(Long all) {
		this.all = all;
	}

	public void setCancelled(Long cancelled) {
		this.cancelled = cancelled;
	}

	public void setPast(Long past) {
		this.past = past;
	}

	public void setUpcoming(Long upcoming) {
		this.upcoming = upcoming;
	}

}
