/*
 * Booking detail holding a PNR, a GDS PNR, ticket and frequent flier numbers, a status, and SSR
 * information keyed by SSR type, which can be filled one entry at a time or replaced as a whole
 * map.
 */
package com.pelvevan.uapi.flight.book;

import com.pelvevan.uapi.flight.common.Status;
import com.pelvevan.uapi.flight.ssr.v2.AppSSRInformation;
import com.pelvevan.uapi.flight.ssr.v2.SSRTypeV2;

import java.util.HashMap;

public class PaxSegmentBookingDetail {

	private String pnr;
	private String ticketNumber;
	private String frequentFlierNumber;
	private Status status;
	private HashMap<SSRTypeV2, AppSSRInformation> ssrData;
	private String gdsPnr;

	/**
	 * Creates the map on the first call; a second put for the same SSR type replaces the earlier
	 * information, so each type keeps one entry.
	 */
	public void putSSRInformation(SSRTypeV2 ssrType, AppSSRInformation ssrInfo) {
		if (ssrData == null) {
			ssrData = new HashMap<SSRTypeV2, AppSSRInformation>();
		}
		ssrData.put(ssrType, ssrInfo);
	}

	public String getFrequentFlierNumber() {
		return frequentFlierNumber;
	}

	public String getGdsPnr() {
		return gdsPnr;
	}

	public String getPnr() {
		return pnr;
	}

	public HashMap<SSRTypeV2, AppSSRInformation> getSsrData() {
		return ssrData;
	}

	public Status getStatus() {
		return status;
	}

	public String getTicketNumber() {
		return ticketNumber;
	}

	public void setFrequentFlierNumber(String frequentFlierNumber) {
		this.frequentFlierNumber = frequentFlierNumber;
	}

	public void setGdsPnr(String gdsPnr) {
		this.gdsPnr = gdsPnr;
	}

	public void setPnr(String pnr) {
		this.pnr = pnr;
	}

	/**
	 * Replaces the whole map, discarding entries added through putSSRInformation; a map passed in
	 * here is later modified in place by further puts.
	 */
	public void setSsrData(HashMap<SSRTypeV2, AppSSRInformation> ssrData) {
		this.ssrData = ssrData;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public void setTicketNumber(String ticketNumber) {
		this.ticketNumber = ticketNumber;
	}
}
