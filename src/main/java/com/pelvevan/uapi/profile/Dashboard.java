/*
 * Dashboard response combining the user's profile, traveller list, bookings response and points.
 */
package com.pelvevan.uapi.profile;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.common.Traveller;

import java.util.List;

public class Dashboard extends BaseResponse {
	Profile profile;
	List<Traveller> travellerList;
	GetBookingsResponse bookingDetailWrapper;
	Point point;	
}
