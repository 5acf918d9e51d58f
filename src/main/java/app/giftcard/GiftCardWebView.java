/*
 * Loads a web page, whose address arrives in the launching intent's "loadUrl" extra, into an
 * in-app WebView under a fixed header title. onCreate reads the extra before findView, since
 * findView uses loadurl both for the viewport check and for the final load. A non-cancellable
 * progress dialog appears before loading and is dismissed by the WebViewClient when a page
 * finishes. Back presses, from the header image or the system, first step back through the
 * WebView's history and only then leave the activity.
 */
package app.giftcard;

import android.app.ProgressDialog;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.via.library.R;

public class GiftCardWebView extends AppCompatActivity implements View.OnClickListener {
    private String loadurl = "";
    private WebView webview;
    private ProgressDialog progressBar;
    private ImageView imgback;
    private TextView txttitle_header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_card_web_view);
        getDataFromIntent();
        findView();
    }

    private void getDataFromIntent() {
        // The caller must supply this extra: when it is missing getStringExtra returns null, and
        // findView then calls equalsIgnoreCase on it.
        loadurl = getIntent().getStringExtra("loadUrl");
    }

    private void findView() {
        webview = findViewById(R.id.webview);
        imgback = findViewById(com.bravano.itzswipe.R.id.imgback);
        txttitle_header = findViewById(com.bravano.itzswipe.R.id.txttitle_header);
        txttitle_header.setText("Prepaid & Gift Cards");
        webview.getSettings();
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.canGoBack();
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setSupportMultipleWindows(true);
        // Only for this login-frame address is the page laid out at its wide viewport width and
        // zoomed out to fit the screen; every other address keeps the default layout.
        if (loadurl.equalsIgnoreCase("https://freedomcard.example/freedomcard/html/LoginFrame.html")) {
            webview.getSettings().setUseWideViewPort(true);
            webview.getSettings().setLoadWithOverviewMode(true);
        }

        // The dialog is shown before any load starts, and with setCancelable(false) the user
        // cannot dismiss it with back, so it goes away only in onPageFinished.
        progressBar = ProgressDialog.show(this, "", "Loading...");
        progressBar.setCancelable(false);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each navigation is loaded into this same WebView, so followed links stay inside
                // the app and join its back history.
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can fire more than once, for example after redirects, so the
                // isShowing check keeps later calls from dismissing an already closed dialog.
                if (progressBar.isShowing()) {
                    progressBar.dismiss();
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });
        webview.loadUrl(loadurl);
        imgback.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.bravano.itzswipe.R.id.imgback) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Walks back through pages visited inside the WebView; only when there is no earlier page
        // does the activity itself close.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
