/*
 * Holds the parts of one banner as nine strings: image path, city, amount, message, currency, alt
 * text, a link target and its label, and a separate href. Every field is a plain String, so the
 * amount and currency are stored as given and are not parsed or checked here.
 */
package com.pelvevan.uapi.common;

/**
 * The warning suppression covers the whole class, including every field and accessor below.
 */
@SuppressWarnings("unused")
public class BannerData {
    private String path;
    private String city;
    private String amount;
    private String message;
    private String currency;
    private String alt;
    private String linkHref;
    private String linkText;
    private String href;

    /**
     * All nine arguments are positional Strings in the order path, city, amount, message,
     * currency, alt, linkHref, linkText, href. Swapping two of them still compiles and silently
     * stores each value in the wrong field.
     */
    public BannerData(String path, String city, String amount, String message, String currency, String alt, String linkHref, String linkText, String href) {
        this.path = path;
        this.city = city;
        this.amount = amount;
        this.message = message;
        this.currency = currency;
        this.alt = alt;
        this.linkHref = linkHref;
        this.linkText = linkText;
        this.href = href;
    }

    /**
     * Leaves every field null. Each getter then returns null until its setter is called.
     */
    public BannerData() {
    }

    public String getAlt() {
        return alt;
    }


    public String getAmount() {
        return amount;
    }


    public String getCity() {
        return city;
    }


    public String getCurrency() {
        return currency;
    }


    public String getHref() {
        return href;
    }


    public String getLinkHref() {
        return linkHref;
    }


    public String getLinkText() {
        return linkText;
    }


    public String getMessage() {
        return message;
    }


    public String getPath() {
        return path;
    }

    public void setAlt(String alt) {
        this.alt = alt;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setLinkHref(String linkHref) {
        this.linkHref = linkHref;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
