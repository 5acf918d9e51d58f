/*
 * Holds fixed error texts and shows a given message as a long Toast.
 */
package com.bravano.itzswipe.Utils;

import android.content.Context;
import android.widget.Toast;

public class ErrorCode {

    public static final String NETWORK_CONNECTION_ERROR = "Network Connection Failure!";
    public static final String SERVER_NOT_FOUND = "Error Connecting to Server";
    /**
     * Text fragments found in HTML error pages, not messages meant for the user.
     */
    public static final String SERVER_ERROR = "DOCTYPE HTML PUBLIC";
    public static final String SERVER_ERROR_2 = "Apache Tomcat";

    public static void errorToastWithMessage(Context context, String errorMessgae) {
            Toast.makeText(context, errorMessgae, Toast.LENGTH_LONG).show();
    }
}
