package app.zenvivel.util;

import android.webkit.WebViewClient;

/**
 * The app's base WebViewClient. Pages navigate inside the WebView; the screens' own clients extend
 * this one and add their progress and error handling.
 */
public class ViaWebViewClient extends WebViewClient {

    public ViaWebViewClient() {
        super();
    }
}
