/*
 * Carrier description extended with a list of class letters and a passenger cap.
 */
package com.pelvevan.uapi.flight.common;

import java.util.List;

public class DetailedCarrierDesc extends CarrierDesc {
	List<Character>	classesForCarrier;
	Short maxNumPassengers;
}
