/*
 * Holds the filters of a transaction history query: a card type, a mobile number, a date range and
 * a last_10 flag. @SerializedName fixes each JSON key to the field name.
 */
package com.bravano.itzswipe.model;

import com.google.gson.annotations.SerializedName;

public class TransactionHistoryRequest {
    @SerializedName("card_type")
    private String card_type;
    @SerializedName("from_date")
    private String from_date;
    /**
     * last_10 is a Boolean wrapper, so it may stay null; by default Gson leaves null fields out of
     * the JSON it writes.
     */
    @SerializedName("last_10")
    private Boolean last_10;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("to_date")
    private String to_date;

    public String getCard_type() {
        return card_type;
    }

    public String getFrom_date() {
        return from_date;
    }

    public Boolean getLast_10() {
        return last_10;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTo_date() {
        return to_date;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public void setLast_10(Boolean last_10) {
        this.last_10 = last_10;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

}
