/*
 * Filters for which orders to fetch, by time or booking state.
 */
package com.pelvevan.uapi.order;

public enum OrderRetrieveType {
    ALL, PAST, UPCOMING, BLOCKED, CANCELLED, UNCONFIRMED;
}
