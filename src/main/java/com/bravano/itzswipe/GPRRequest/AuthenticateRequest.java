package com.bravano.itzswipe.GPRRequest;

/**
 * Body of the authenticate calls (user name and password, answered with a bearer token) and of
 * the GPR card-usage OTP (mobile). Null fields are left out of the JSON.
 */
public class AuthenticateRequest {

    private String username;

    private String password;

    private String mobile;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
