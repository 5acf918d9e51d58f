/*
 * Response item holding a city id and a name, each null until set.
 */
package com.pelvevan.uapi.v2.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

public class BusCityItem extends BaseResponse {

	private Integer id = null;
	private String name = null;

}
