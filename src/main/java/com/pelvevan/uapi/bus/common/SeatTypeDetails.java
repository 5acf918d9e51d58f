/*
 * Seat type with integer id, name, single-character type and a code, each null until set.
 */
package com.pelvevan.uapi.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

public class SeatTypeDetails extends BaseResponse{
    private Integer id=null;
    private String name=null;
    private Character type=null;
    private String code=null;
}
