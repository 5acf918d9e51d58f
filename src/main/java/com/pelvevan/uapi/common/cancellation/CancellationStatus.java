/*
 * Three states a cancellation can report: in progress, refund in progress, success.
 */
package com.pelvevan.uapi.common.cancellation;

public enum CancellationStatus {
	
	IN_PROGRESS , REFUND_IN_PROGRESS, SUCCESS

}
