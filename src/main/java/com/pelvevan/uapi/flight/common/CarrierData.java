/*
 * Holds carrier descriptions split into domestic and international maps keyed by integer.
 */
package com.pelvevan.uapi.flight.common;

import java.util.HashMap;

public class CarrierData {
	HashMap<Integer, DetailedCarrierDesc> domesticCarriers = null;
	HashMap<Integer, DetailedCarrierDesc> internationalCarriers = null;

}
