/*
 * Holds a username, a deliverymode and a responseCode and responseDesc pair as public strings.
 * They start empty and change only through plain setters or direct assignment.
 */
package com.bravano.itzswipe.object;

public class ObjResetPassword {

    public String username = "", responseCode = "", responseDesc = "", deliverymode = "";


    public String getDeliverymode() {
        return deliverymode;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Stores the mode as given; no list of allowed values is checked here.
     */
    public void setDeliverymode(String deliverymode) {
        this.deliverymode = deliverymode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
