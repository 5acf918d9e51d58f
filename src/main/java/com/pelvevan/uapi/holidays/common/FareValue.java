/*
 * An amount with the dates strt and end and a desc text.
 */
package com.pelvevan.uapi.holidays.common;

import java.util.Date;

public class FareValue {
	Date strt;
	Date end;
	Double amount;
	String desc;

}
