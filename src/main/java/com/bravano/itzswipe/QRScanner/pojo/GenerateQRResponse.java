/*
 * Reply from QR generation. @SerializedName maps the snake_case JSON keys pdf_link, png_link,
 * status_code and status_desc onto the camel-case fields.
 */
package com.bravano.itzswipe.QRScanner.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerateQRResponse {

    @SerializedName("pdf_link")
    @Expose
    private String pdfLink;
    @SerializedName("png_link")
    @Expose
    private String pngLink;
    /**
     * The status code is kept as a String, so compare it as text, not as a number.
     */
    @SerializedName("status_code")
    @Expose
    private String statusCode;
    @SerializedName("status_desc")
    @Expose
    private String statusDesc;

    public String getPdfLink() {
        return pdfLink;
    }

    public void setPdfLink(String pdfLink) {
        this.pdfLink = pdfLink;
    }

    public String getPngLink() {
        return pngLink;
    }

    public void setPngLink(String pngLink) {
        this.pngLink = pngLink;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

}
