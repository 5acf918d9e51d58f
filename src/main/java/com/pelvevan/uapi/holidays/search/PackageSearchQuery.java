/*
 * Holds rooms, check-in and check-out dates as strings, and total adult, child and infant counts,
 * each starting null.
 */
package com.pelvevan.uapi.holidays.search;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.List;

public class PackageSearchQuery extends BaseResponse{
	private List<PackageSearchQueryRoom> rooms= null;
	private String checkInDate=null;
	private String checkOutDate= null;
	private Integer numTotalAdult=null;
	private Integer numTotalChild=null;
	private Integer numTotalInfant=null;
}
