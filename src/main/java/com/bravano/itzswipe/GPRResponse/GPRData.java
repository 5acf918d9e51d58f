/*
 * Card record returned inside GPRPayload. It holds crn, last_four, expiry_date, status and
 * created_at as strings, a balance, the card limits through CardLimit and Domestic, and a nested
 * GPRUser. It also has its own status_code, message, errors and req_id. Values arrive as strings
 * without conversion, so any numeric or date use needs parsing by the caller.
 */
package com.bravano.itzswipe.GPRResponse;

public class GPRData {

    /**
     * balance is a string, so arithmetic on it needs an explicit parse, and this class does not
     * check that it holds a number.
     */
    private String balance;
    private CardLimit card_limit;
    private String status_code;
    private String last_four;
    /**
     * errors is a single string rather than a list, so only a textual value fits this field.
     */
    private String errors;
    private String expiry_date;
    private String status;
    private String cvv;
    /**
     * user and card_limit are nested objects, so either can be null even when the record itself is
     * present. Check each before chaining getters, for example before
     * getCard_limit().getDomestic().
     */
    private GPRUser user;
    private String crn;
    private String created_at;
    private String req_id;
    private String message;

    public GPRData() {
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public CardLimit getCard_limit() {
        return card_limit;
    }

    public void setCard_limit(CardLimit card_limit) {
        this.card_limit = card_limit;
    }

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public String getLast_four() {
        return last_four;
    }

    public void setLast_four(String last_four) {
        this.last_four = last_four;
    }

    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public GPRUser getUser() {
        return user;
    }

    public void setUser(GPRUser user) {
        this.user = user;
    }

    public String getCrn() {
        return crn;
    }

    public void setCrn(String crn) {
        this.crn = crn;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getReq_id() {
        return req_id;
    }

    public void setReq_id(String req_id) {
        this.req_id = req_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
