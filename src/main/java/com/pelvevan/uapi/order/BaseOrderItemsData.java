/*
 * Empty abstract supertype, extended here by the money-transfer transaction details.
 */
package com.pelvevan.uapi.order;

public abstract class BaseOrderItemsData {

}
