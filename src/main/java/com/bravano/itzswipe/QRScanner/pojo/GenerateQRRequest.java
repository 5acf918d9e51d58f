/*
 * Request body for QR generation that carries one mobile value, kept in a lazily created shared
 * instance. createGenerateQRRequestObject fetches that instance and overwrites its mobile, so
 * every holder of the object sees the latest number.
 */
package com.bravano.itzswipe.QRScanner.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerateQRRequest {

    /**
     * Because this field is static, Gson's default exclusion of static fields keeps it out of the
     * JSON.
     */
    private static GenerateQRRequest generateQRRequest;
    @SerializedName("mobile")
    @Expose
    private String mobile;

    public static GenerateQRRequest getGenerateQRRequestObject() {
        if (generateQRRequest == null) {
            generateQRRequest = new GenerateQRRequest();
        }
        return generateQRRequest;
    }

    public static void createGenerateQRRequestObject(String mobile) {
        generateQRRequest = getGenerateQRRequestObject();
        generateQRRequest.setMobile(mobile);
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
