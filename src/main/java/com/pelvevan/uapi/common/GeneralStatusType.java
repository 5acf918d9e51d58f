/*
 * Two-valued outcome flag: SUCCESS or FAILURE.
 */
package com.pelvevan.uapi.common;

public enum GeneralStatusType {
	SUCCESS, FAILURE
}
