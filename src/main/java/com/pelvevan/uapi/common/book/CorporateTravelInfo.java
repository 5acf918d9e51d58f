package com.pelvevan.uapi.common.book;

/**
 * Has setters only. Both fields stay null until set, and nothing in this class reads them back.
 */
public class CorporateTravelInfo {

    private String bookingReason;
    private String departmentName;

	/**
	 * @param bookingReason the bookingReason to set
	 */
	public void setBookingReason(String bookingReason) {
		this.bookingReason = bookingReason;
	}

	/**
	 * @param departmentName the departmentName to set
	 */
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}
}
