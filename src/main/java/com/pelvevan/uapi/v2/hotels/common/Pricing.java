/*
 * Gathers a price breakdown, per room night and in total, with taxes, extra charges, agent pricing
 * and any deal; Lombok generates a getter and a setter for every field.
 */
package com.pelvevan.uapi.v2.hotels.common;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Pricing {
	private AgentPricing agentPricing;
	private Deal deal;
	private Double roomNightExtraCharges;
	private Double roomNightOriginalPrice;
	private Double roomNightSellPrice;
	private Double roomNightTaxes;
	private Double totalExtraCharges;
	private Double totalSellPrice;
	private Double totalServiceTax;
	private Double totalTaxes;
}
