/*
 * Booking result that adds error texts, a reference id, a confirmation flag and an amount to
 * charge to the inherited BaseResponse status fields.
 */
package com.pelvevan.uapi.bus.book;

import com.pelvevan.uapi.base.BaseResponse;

public class BusBookingResponse extends BaseResponse{
    private String errorMsg=null;
    private String paymentErrorMsg=null;
    private String referenceId=null;
    private Boolean isBookingConfirmed=null;
    /**
     * Boxed Double that stays null until a value is set.
     */
    private Double amountToCharge=null;
}
