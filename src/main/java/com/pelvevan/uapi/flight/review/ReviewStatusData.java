/*
 * Empty abstract base that lets the status detail subtypes share one field type.
 */
package com.pelvevan.uapi.flight.review;

public abstract class ReviewStatusData {

}
