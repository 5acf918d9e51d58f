/*
 * Direction of a cab transfer in CabDetail: FROM or TO.
 */
package com.pelvevan.uapi.flight.book;

public enum TransferType {
	FROM, TO
}
