/*
 * Holds the date and link shared by recent-activity payloads. The fields are package-private, so
 * only this package reads them.
 */
package com.pelvevan.uapi.recentactivity;

import java.util.Calendar;

public class AbstractRecentActivityData {

	Calendar activityDate;
	String link;
}
