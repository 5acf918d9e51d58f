/*
 * One room of a package search query: adult and child counts plus a list of child strings.
 */
package com.pelvevan.uapi.holidays.search;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.List;

public class PackageSearchQueryRoom extends BaseResponse{
	private Integer numAdults = null;
	private Integer numChild = null;
	private List<String> child = null;
	
}
