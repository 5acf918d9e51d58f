/*
 * Holds the token string that PayloadSimbinding carries as its data.
 */
package com.bravano.itzswipe.SimBinding;

public class DataSimbinding {
    String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
