/*
 * Holds agent commission and net price, each per room night and in total.
 */
package com.pelvevan.uapi.v2.hotels.common;

public class AgentPricing {
	private Double roomNightCommission;
	private Double roomNightNetPrice;
	private Double totalCommission;
	private Double totalNetPrice;
}
