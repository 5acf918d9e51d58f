/*
 * Shows a web page in a fragment. getInstance stores the URL and the JavaScript flag as fragment
 * arguments. onCreateView reads the flag, sets up the WebView client, the progress bar and
 * pull-to-refresh, and then calls load. load handles both the first load and every refresh.
 */
package app.util;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.zenvivel.Connectivity;

import base.network.R;

/**
 * Shows a web page (FAQ, terms, privacy policy ...) inside the app. Pull down reloads it; a bar
 * runs while it loads. Offline, a message asks to check the connection instead.
 */
public class ViaWebViewFragment extends Fragment {

    /**
     * Argument keys. Android keeps the arguments when it recreates the fragment, so an instance
     * needs them from getInstance.
     */
    private static final String ARG_URL = "url";
    private static final String ARG_JAVASCRIPT = "javascript_enabled";

    private WebView webView;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeContainer;

    /**
     * @param javaScriptEnabled whether the page may run JavaScript
     * @param url               the page to show
     */
    public static ViaWebViewFragment getInstance(boolean javaScriptEnabled, String url) {
        ViaWebViewFragment fragment = new ViaWebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putBoolean(ARG_JAVASCRIPT, javaScriptEnabled);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        webView = view.findViewById(R.id.webview);
        progressBar = view.findViewById(R.id.progress_bar);
        swipeContainer = view.findViewById(R.id.swipeContainer);

        WebSettings settings = webView.getSettings();
        // Without arguments, JavaScript stays off.
        settings.setJavaScriptEnabled(getArguments() != null && getArguments().getBoolean(ARG_JAVASCRIPT));
        // DOM storage is on whether or not JavaScript is.
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Clears both the bar and a pull-to-refresh spinner, whichever started the load.
                progressBar.setVisibility(View.GONE);
                swipeContainer.setRefreshing(false);
                super.onPageFinished(view, url);
            }
        });
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load();
            }
        });
        load();
        return view;
    }

    private void load() {
        if (!Connectivity.isConnected(requireContext())) {
            // No page event will follow when offline, so the pull spinner is stopped here or it
            // would keep turning.
            swipeContainer.setRefreshing(false);
            SimplePrompts.showToast(requireContext(), getString(R.string.check_internet));
            return;
        }
        // getUrl is null before the first load. The first call opens the argument URL; later calls
        // reload the current page, which can be one the user navigated to.
        if (webView.getUrl() != null) {
            webView.reload();
        } else {
            webView.loadUrl(getArguments().getString(ARG_URL));
        }
    }
}
