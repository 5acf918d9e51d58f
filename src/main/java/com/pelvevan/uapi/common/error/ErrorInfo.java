package com.pelvevan.uapi.common.error;

/**
 * Will store the error info
 *
 */
public class ErrorInfo {
	
	/**
	 * There are no accessors, so only code in this package can touch these fields.
	 */
	String field;
	String message;

}
