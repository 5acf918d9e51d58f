// Stand-in for com.logentries.logger.AndroidLogger (Logentries remote logging): log lines go to
// Logentries' servers, which are out of reach, so nothing is recorded.
package com.logentries.logger;

import android.content.Context;

import java.io.IOException;

public class AndroidLogger {

    private AndroidLogger() {
    }

    public static synchronized AndroidLogger createInstance(Context context, boolean useHttpPost, boolean useSsl,
            boolean isUsingDataHub, String dataHubAddr, int dataHubPort, String token, boolean logHostName)
            throws IOException {
        return new AndroidLogger();
    }

    public void log(String message) {
    }
}
