/*
 * Requests a points summary between startDate and endDate, held in package-private fields.
 */
package com.pelvevan.uapi.payment;

import com.pelvevan.uapi.base.BaseRequest;

import java.util.Date;

public class PointsSummaryRequest extends BaseRequest{

	Date startDate;
	Date endDate;
}
