/*
 * Request naming one booking by its reference id in order to fetch its details.
 */
package com.pelvevan.uapi.erecharge.ticket;

import com.pelvevan.uapi.base.BaseRequest;

public class ERechargeTicketDetailRequest extends BaseRequest {
	private String referenceId;
}
