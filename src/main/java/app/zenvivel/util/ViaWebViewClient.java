package app.zenvivel.util;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's base WebViewClient. Pages navigate inside the WebView; the screens' own clients extend
 * this one and add their progress and error handling.
 */
public class ViaWebViewClient extends WebViewClient {

    public ViaWebViewClient() {
        super();
    }

    /**
     * Request interception shared by the screens' clients: the WebView loads every resource
     * itself (no response is substituted).
     */
    protected WebResourceResponse interceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }
}
