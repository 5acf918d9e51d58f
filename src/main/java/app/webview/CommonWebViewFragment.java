/*
 * One page of CommonWebViewActivity's tabbed browser, owning a WebView and the tab it belongs to.
 * onCreateView inflates the layout, configures the WebView and loads url. When a page asks for a
 * new window, it is opened as another tab through the activity's loadTab instead. The activity
 * reads getWebView and getPosition for back handling and calls webViewDestroy when the tab closes.
 */
package app.webview;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util.Util;
import app.via.library.R;
import app.zenvivel.util.UIUtilities;

import com.google.android.material.tabs.TabLayout;

public class CommonWebViewFragment extends Fragment {

    private String url;
    private WebView webView;
    /**
     * Its position is read live, so it follows the removal of earlier tabs.
     */
    private final TabLayout.Tab tab;

    private CommonWebViewActivity getWebViewActivity() {
        return (CommonWebViewActivity) getActivity();
    }

    /**
     * Used by the system to rebuild the fragment after a rotation or restore. That copy has no
     * page or tab; the activity opens its page in a new tab and replaces it.
     */
    public CommonWebViewFragment() {
        this(null, null);
    }

    public CommonWebViewFragment(String url,  final TabLayout.Tab tab) {
        this.url = url;
        this.tab = tab;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_webview, container, false);
        webView = view.findViewById(R.id.webView);
        setWebViewSettings();
        return view;
    }

    private void setWebViewSettings() {
        UIUtilities.setCommonWebViewSettings(webView, new CommonWebViewClient(this));
         // WebView calls onCreateWindow only when multiple windows are enabled.
         webView.getSettings().setSupportMultipleWindows(true);
        webView.setWebChromeClient(
                new WebChromeClient() {
                    @Override
                    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                        WebView webView = view;
                        // requestFocusNodeHref fills this message's data with the focused link,
                        // and its address is read from the "url" key.
                        Message href = webView.getHandler().obtainMessage();
                        webView.requestFocusNodeHref(href);
                        String url = href.getData().getString("url");
                        if(Util.isDebugable()) {
                            UIUtilities.showToast(getWebViewActivity(), getWebViewActivity().getString(R.string.open_new_tab));
                        }
                        ((CommonWebViewActivity) getWebViewActivity()).loadTab(url);
                        // The default WebChromeClient implementation returns false, so no separate
                        // window is created.
                        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
                    }
                }
        );
        webView.getSettings().setUseWideViewPort(true);
        // Together with the wide viewport, an initial scale of 100 shows the page at 100 percent.
        webView.setInitialScale(100);
        webView.loadUrl(url);
    }

    /**
     * Writes the title into the tabTitle view of the tab's custom layout.
     */
    public void setTitle(String title) {
        ((TextView) tab.getCustomView().findViewById(R.id.tabTitle)).setText(title);
    }

    public void webViewDestroy() {
        webView.stopLoading();
        // Loading stops at once, but destroy runs five seconds later on the calling thread's
        // looper, and any exception it throws is ignored.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    webView.destroy();
                } catch (Exception ignored) {}
            }
        }, 5000);
    }

    public int getPosition() {
        return tab.getPosition();
    }


    public WebView getWebView() {
        return webView;
    }
}
