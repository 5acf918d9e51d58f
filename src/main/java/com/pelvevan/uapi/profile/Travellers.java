/*
 * Co-traveller list response with an optional count.
 */
package com.pelvevan.uapi.profile;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.common.Traveller;

import java.util.List;

public class Travellers extends BaseResponse {
	List<Traveller> coTravellers;
	Integer withCount;
}
