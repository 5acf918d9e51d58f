package com.fenvenex.isdk;

import com.fenvenex.isdk.utils.WebServiceCallback;

/**
 * Interface to handle responses and outcomes of the SDK initialization process.
 * Extends {@code WebServiceCallback} to receive general web service events.
 */


interface InitResultListener extends WebServiceCallback {

    /**
     * Called only when the response opcode is "0000", with both preference values.
     */
    void onSetupSuccess(String imobilePref, String pocketsPref);

    /**
     * Called with any other opcode and the message from the response.
     */
    void onSetupFailure(String code, String msg);
}
