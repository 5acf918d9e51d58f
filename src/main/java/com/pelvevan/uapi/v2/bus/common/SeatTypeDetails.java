/*
 * Seat type record with id, name, a one-character type and a code.
 */
package com.pelvevan.uapi.v2.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

public class SeatTypeDetails
  extends BaseResponse
{
  private Integer id = null;
  private String name = null;
  private Character type = null;
  private String code = null;
}
