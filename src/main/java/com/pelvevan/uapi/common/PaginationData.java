/*
 * Holds an int limit and offset, both 0 by default, with no accessors.
 */
package com.pelvevan.uapi.common;

public class PaginationData {
	private int limit;
	private int offset;
}
