/*
 * Describes one cancellation charge: its amount, how it is charged, a comment and the date span it
 * covers.
 */
package com.pelvevan.uapi.v2.hotels.common;

import com.pelvevan.uapi.v3.hotels.search.response.CancellationChargeType;

import java.util.Date;

public class CancellationPolicy {
	private String applicableOn;
	private Double charge;
	private CancellationChargeType chargeType;
	private String comment;
	private Date fromDate;
	private Date toDate;
}
