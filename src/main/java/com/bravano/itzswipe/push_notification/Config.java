package com.bravano.itzswipe.push_notification;

/**
 * Push-notification constants, shared as compile-time values by any class that implements this
 * interface.
 */
public interface Config {

    // Server url used to register the device
    public static final String APP_SERVER_URL = "";

    // Google project id
    public static final String GOOGLE_PROJECT_ID = "YOUR_GOOGLE_PROJECT_ID"; // Place here your google project id

    // Broadcast receiver intent filter constants
    public static final String MESSAGE_KEY = "message";

}
