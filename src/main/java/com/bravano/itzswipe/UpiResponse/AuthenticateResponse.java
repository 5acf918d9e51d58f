package com.bravano.itzswipe.UpiResponse;

/**
 * Answer of the authenticate calls: the bearer token.
 */
public class AuthenticateResponse {

    private String token;

    public String getToken() {
        return token;
    }
}
