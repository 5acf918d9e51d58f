package com.bravano.itzswipe.object;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The user-type check of the login: the user name it was asked for and, as its description, the
 * kind of user ("B2C User" before the wallet is activated, "Wallet User" after). Stored as JSON
 * under "POJO_CHECK_USER_TYPE"; read from the server's checkuserResponse XML.
 */
@Root(strict = false)
public class ObjCheckUserTypeResponse {

    @Element(required = false)
    private String username = "";
    @Element(required = false)
    private String responseCode = "";
    @Element(required = false)
    private String responseDesc = "";

    public String getUsername() {
        return username;
    }


    public String getResponseCode() {
        return responseCode;
    }


    public String getResponseDesc() {
        return responseDesc;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }
}
