/*
 * Response carrying a list of sector fares on top of the shared base response.
 */
package com.pelvevan.uapi.flight.common;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.List;

public class SectorFareInfos extends BaseResponse{

	private List<SectorFareInfo> sectorFareInfoList;
}
