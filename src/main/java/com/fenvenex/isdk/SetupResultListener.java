package com.fenvenex.isdk;

import com.fenvenex.isdk.utils.WebServiceCallback;

/**
 * Listener interface for handling the setup result from the web service.
 * Extends {@code WebServiceCallback} to reuse common callback methods.
 */
interface SetupResultListener extends WebServiceCallback {

    /**
     * Called when the setup is completed successfully.
     *
     * @param first  first result value
     * @param second second result value
     */
    void onComplete(String first, String second);

    /**
     * Called when an error occurs during setup.
     */
    void onError();
}
