package app.webview;

import android.webkit.WebView;

import app.zenvivel.util.ViaWebViewClient;

/**
 * Keeps pages inside their tab and shows each loaded page's title on the tab of its fragment.
 */
public class CommonWebViewClient extends ViaWebViewClient {

    private final CommonWebViewFragment fragment;

    public CommonWebViewClient(CommonWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        String title = view.getTitle();
        fragment.setTitle(title == null || title.isEmpty() ? url : title);
    }
}
