/*
 * Base for v2 SSR requests, mapping each SSR type to a list of segment strings. The constructor
 * creates that map empty, and the getter returns that same instance, so callers fill it in place.
 */
package com.pelvevan.uapi.flight.ssr.v2;

import java.util.HashMap;
import java.util.List;

public abstract class AbstractSSRRequest {
	private String currency;
	private HashMap<SSRTypeV2, List<String>> ssrTypeSegMap;
	
	public AbstractSSRRequest(){
		this.ssrTypeSegMap = new HashMap<>();
		
	}
	
	/**
	 * @return HashMap<SSRTypeV2, List<String>>
	 */

	public HashMap<SSRTypeV2, List<String>> getSsrTypeSegMap() {
		return ssrTypeSegMap;
	}
	
}
