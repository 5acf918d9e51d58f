/*
 * Response carrying a user's recent activities. The constructor starts the list empty rather than
 * null, so code that adds entries needs no null check.
 */
package com.pelvevan.uapi.recentactivity;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class UserRecentActivityResponse extends BaseResponse {

	List<UserRecentActivity> userRecentActivityList;

	public UserRecentActivityResponse() {
		userRecentActivityList = new ArrayList<UserRecentActivity>();
	}
}
