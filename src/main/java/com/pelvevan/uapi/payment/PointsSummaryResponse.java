/*
 * Returns a list of PointsSummary entries in a package-private field.
 */
package com.pelvevan.uapi.payment;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.List;

public class PointsSummaryResponse extends BaseResponse{

	List<PointsSummary> pointsSummary;
}
