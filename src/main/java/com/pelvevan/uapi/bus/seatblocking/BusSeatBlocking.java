/*
 * Seat-blocking response holding a status, the blocked ids as one string, and a message.
 */
package com.pelvevan.uapi.bus.seatblocking;

import com.pelvevan.uapi.base.BaseResponse;

public class BusSeatBlocking extends BaseResponse {

    private String status =null;

    private String blockedIds =null;

    private String message=null;

}
