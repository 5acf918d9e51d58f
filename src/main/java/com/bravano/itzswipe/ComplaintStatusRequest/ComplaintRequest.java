/*
 * Request body for a complaint-status lookup, carrying a ticket number and user info as strings.
 */
package com.bravano.itzswipe.ComplaintStatusRequest;

import com.google.gson.annotations.SerializedName;

public class ComplaintRequest {



    /**
     * The JSON keys equal the field names, so these annotations keep the keys stable if the fields
     * are renamed.
     */
    @SerializedName("ticket_number")
   private String  ticket_number;
    @SerializedName("user_info")
   private String  user_info;

    public String getTicket_number() {
        return ticket_number;
    }

    public String getUser_info() {
        return user_info;
    }

    public void setTicket_number(String ticket_number) {
        this.ticket_number = ticket_number;
    }

    public void setUser_info(String user_info) {
        this.user_info = user_info;
    }
}
