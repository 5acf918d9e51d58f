/*
 * Rate plan settings: id, name, active flag, persons covered, child-fare flag with an age limit,
 * extra persons allowed and an extra-bed flag.
 */
package com.pelvevan.uapi.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

public class RatePlanDetail extends BaseResponse{
    private Integer id=null;
    private String name=null;
    private Boolean isActive=null;
    private Integer numPersons=null;
    private Boolean isChildFare=null;
    private Integer ageLimit=null;
    private Integer extraPersonsAllowed=null;
    private Boolean isExtraBed=null;
}
