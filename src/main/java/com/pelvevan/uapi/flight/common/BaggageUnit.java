/*
 * Units in which a baggage allowance is counted: weight or pieces.
 */
package com.pelvevan.uapi.flight.common;

import java.io.Serializable;

public enum BaggageUnit implements Serializable{
	KG,
	PCS,;
}
