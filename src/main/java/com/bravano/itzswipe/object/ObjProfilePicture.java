/*
 * Holds a username and an image URL alongside requestType, responseCode and responseDesc, all as
 * public strings with plain getters and setters.
 */
package com.bravano.itzswipe.object;

public class ObjProfilePicture {

    /**
     * Each field starts as an empty string, so unset values read as "", though the setters may
     * later replace them with null.
     */
    public String imageUrl = "", requestType = "", responseCode = "", responseDesc = "", username = "";

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRequestType() {
        return requestType;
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

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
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
