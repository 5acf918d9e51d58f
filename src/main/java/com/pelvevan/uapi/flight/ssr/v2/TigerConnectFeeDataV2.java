/*
 * Subtype of AbstractRequestedSSRTypeData that adds no fields or behaviour of its own.
 */
package com.pelvevan.uapi.flight.ssr.v2;

public class TigerConnectFeeDataV2 extends AbstractRequestedSSRTypeData{
	
}
