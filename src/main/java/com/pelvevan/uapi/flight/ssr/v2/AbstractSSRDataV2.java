/*
 * Response base grouping SSR type entries by SSRTypeV2 under JSON key A. addToMap creates the map
 * on first use and replaces any list already stored for that key.
 */
package com.pelvevan.uapi.flight.ssr.v2;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractSSRDataV2 extends BaseResponse{
	@SerializedName(value="A")
	private Map<SSRTypeV2, List<AbstractSSRTypeData>> ssrHeap;

	public void addToMap(SSRTypeV2 key, List<AbstractSSRTypeData> value){
		if(this.ssrHeap == null)
			ssrHeap = new HashMap<>();
		ssrHeap.put(key, value);
	}
}
