/*
 * Request for a VAT receipt, identified by a single reference PNR string.
 */
package com.pelvevan.uapi.erecharge.vat;

import com.pelvevan.uapi.base.BaseRequest;

public class ERechargeVATReceiptRequest extends BaseRequest {
	private String referencePnr;
}
