/*
 * A mutable bean for one way of paying: an amount to charge, extra info lines, a payment flow
 * string and a one-character booking mode, each with a plain getter and setter.
 */
package com.pelvevan.uapi.hotels.search;

import java.util.List;

public class HotelPayType {

    /**
     * Null until set, so the getter can return null rather than 0.
     */
    private Double amountToCharge = null;

    /**
     * The setter keeps the caller's list by reference, so later changes to that list show here.
     */
    private List<String> otherInfo = null;

    private String paymentFlow = null;

    /**
     * Defaults to 'U' when never set; as a primitive char it can never be null.
     */
    private char bookingMode = 'U';

    /**
     *
     * @return
     * The amountToCharge
     */
    public Double getAmountToCharge() {
        return amountToCharge;
    }


    /**
     *
     * @return
     * The otherInfo
     */
    public List<String> getOtherInfo() {
        return otherInfo;
    }


    /**
     *
     * @return
     * The paymentFlow
     */
    public String getPaymentFlow() {
        return paymentFlow;
    }

    public char getBookingMode(){
        return bookingMode;
    }

    /**
     *
     * @param amountToCharge
     * The amountToCharge
     */
    public void setAmountToCharge(Double amountToCharge) {
        this.amountToCharge = amountToCharge;
    }

    /**
     * Accepts any char; nothing here limits which modes are allowed.
     */
    public void setBookingMode(char bookingMode){
        this.bookingMode = bookingMode;
    }

    /**
     *
     * @param otherInfo
     * The otherInfo
     */
    public void setOtherInfo(List<String> otherInfo) {
        this.otherInfo = otherInfo;
    }


    /**
     *
     * @param paymentFlow
     * The paymentFlow
     */
    public void setPaymentFlow(String paymentFlow) {

        this.paymentFlow = paymentFlow;
    }
}
