/*
 * Empty review status subtype with no fields of its own.
 */
package com.pelvevan.uapi.flight.review;

public class ScheduleChangeData extends ReviewStatusData {

}
