/*
 * Couples one SectorInfo with a list of supplier ids.
 */
package com.pelvevan.uapi.v2.bus.common;

import java.util.ArrayList;

public class BusSegment {

	private SectorInfo sectorInfo;
	
	private ArrayList<Integer> supplierIds;

	/**
	 * Leaves supplierIds null; setSupplierIds can fill it later.
	 */
	public BusSegment(SectorInfo sectorInfo) {
		super();
		this.sectorInfo = sectorInfo;
		
	}

	/**
	 * Stores the caller's list reference itself, so later changes to that list show through here.
	 */
	public BusSegment(SectorInfo sectorInfo, ArrayList<Integer> supplierIds) {
		super();
		this.sectorInfo = sectorInfo;
		this.supplierIds = supplierIds;
	}
	
	public SectorInfo getSectorInfo() {
		return sectorInfo;
	}

	public void setSupplierIds(ArrayList<Integer> supplierIds) {
		this.supplierIds = supplierIds;
	}
	
}
