/*
 * Post-booking SSR request adding a reference identifier, with no accessor.
 */
package com.pelvevan.uapi.flight.ssr.v2;

/**
 * Extends {@link AbstractSSRRequest}
 *
 */
public class PostBookSSRRequest extends AbstractSSRRequest{
	private String referenceId;
}
