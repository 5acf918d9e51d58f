/*
 * City entry holding an integer id and a name, both null until filled.
 */
package com.pelvevan.uapi.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

public class BusCityItem extends BaseResponse{
    private Integer id=null;
    private String name=null;
}
