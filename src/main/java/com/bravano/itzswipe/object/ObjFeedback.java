package com.bravano.itzswipe.object;

/**
 * Feedback request (title, text, device OS, device name, app version) and the server's response
 * code and description.
 */
public class ObjFeedback {

    public String title = "", feedback = "", deviceOS = "", deviceName = "", version = "",
            responseCode = "", responseDesc = "";
}
