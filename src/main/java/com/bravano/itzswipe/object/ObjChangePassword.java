package com.bravano.itzswipe.object;

/**
 * Change-password result: the user it was for and the server's response code and description.
 */
public class ObjChangePassword {

    public String username = "", responseCode = "", responseDesc = "";

    public void setUsername(String username) {
        this.username = username;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }
}
