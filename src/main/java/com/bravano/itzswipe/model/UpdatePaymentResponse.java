/*
 * Holds the result of a payment update: amount, bank reference, order number, status code and
 * description, and time, all as Strings with plain accessors.
 */
package com.bravano.itzswipe.model;

public class UpdatePaymentResponse {
    /**
     * The fields have no access modifier, so any class in this package can read or change them
     * directly without going through the setters.
     */
    String amount;
    String bank_ref_no;
    String order_no;
    String status_code;
    String status_desc;
    String time;

    public String getAmount() {
        return amount;
    }

    public String getBank_ref_no() {
        return bank_ref_no;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public String getTime() {
        return time;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBank_ref_no(String bank_ref_no) {
        this.bank_ref_no = bank_ref_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
