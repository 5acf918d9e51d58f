/*
 * Opens one of a fixed set of pages chosen by the fromWhere extra, with a matching header title.
 * onCreate reads the extra, then findView sets the title, enables JavaScript and DOM storage,
 * shows a blocking loading dialog and loads the chosen address; the contact page is requested with
 * an extra header. Links stay inside the WebView, and back, whether from the device or the header
 * icon, goes back through page history before leaving.
 */
package app.webview;

import android.app.ProgressDialog;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.via.library.R;

import com.bravano.itzswipe.Utils.ItzUtilities;

import java.util.HashMap;
import java.util.Map;

public class WebActivity extends AppCompatActivity implements View.OnClickListener {
    private WebView webview;
    private String fromWhere = "";
    /**
     * Stays empty when fromWhere matches none of the five keys.
     */
    private String loadurl = "";
    private TextView txttitle_header;
    private ProgressDialog progressBar;
    private ImageView imgback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ItzUtilities.disableScreenRecording(this);
        setContentView(R.layout.activity_web);
        // The key has to be read before findView, which uses it for the title and the request.
        getDataFromIntent();
        findView();


    }

    private void getDataFromIntent() {
        fromWhere = getIntent().getStringExtra("fromWhere");

        // Keys are compared ignoring case, so "CABS" selects the same page as "Cabs".
        if (fromWhere.equalsIgnoreCase("Contact us")) {
            loadurl = "https://demob2c.portal.example/contact-us-mob/";
        } else if (fromWhere.equalsIgnoreCase("Cabs")) {
            loadurl = "https://www.citycabs.example/";
        } else if (fromWhere.equalsIgnoreCase("Gift Card")) {
            loadurl = "https://portal.example/consumer/prepaid-card/";
        } else if (fromWhere.equalsIgnoreCase("forex")) {
            loadurl = "https://currency.example/";
        } else if (fromWhere.equalsIgnoreCase("insurance")) {
            loadurl = "https://www.cover.example/";
        }


    }

    private void findView() {
        webview = (WebView) findViewById(R.id.webview);
        imgback = (ImageView) findViewById(com.bravano.itzswipe.R.id.imgback);
        ItzUtilities.setImageColor(this, imgback);
        txttitle_header = (TextView) findViewById(com.bravano.itzswipe.R.id.txttitle_header);
        // Uses the same keys as getDataFromIntent; a key that matches none leaves the header text
        // from the layout.
        if (fromWhere.equalsIgnoreCase("Contact us")) {
            txttitle_header.setText("Contact Us");
        }
        if (fromWhere.equalsIgnoreCase("Cabs")) {
            txttitle_header.setText("CITY CABS");
        }
        if (fromWhere.equalsIgnoreCase("Gift Card")) {
            txttitle_header.setText("Prepaid & Gift Cards");
        }
        if (fromWhere.equalsIgnoreCase("forex")) {
            txttitle_header.setText("Forex");
        }
        if (fromWhere.equalsIgnoreCase("insurance")) {
            txttitle_header.setText("Insurance");
        }
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.canGoBack();

        // The dialog can't be cancelled, so only onPageFinished dismisses it.
        progressBar = ProgressDialog.show(this, "", "Loading...");
        progressBar.setCancelable(false);

        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("webpage", "Processing webview url click...");
                // Loads the link in this same WebView and returns true, so the WebView does not
                // also handle it.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("webpage", "Finished loading URL: " + url);
                // The check is needed because onPageFinished also fires for later navigations,
                // after the dialog is gone.
                if (progressBar.isShowing()) {
                    progressBar.dismiss();
                }
                super.onPageFinished(view, url);
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Errors are only logged; the dialog stays up until some page finishes.
                Log.e("webpage", "Error: " + description);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                // the default handling cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error);
            }
        });
        if (fromWhere.equalsIgnoreCase("Contact us")) {
            Map<String, String> extraHeaders = new HashMap<>();
            // This header is sent only with the initial contact-page request.
            extraHeaders.put("X-Requested-From", "MyMobileApp");
            webview.loadUrl(loadurl, extraHeaders);
        } else {
            webview.loadUrl(loadurl);
        }
        imgback.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // History comes first; the activity finishes only when there is no page to go back to.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The header's back icon goes through onBackPressed, so it also goes back through page
        // history first.
        if (v.getId() == com.bravano.itzswipe.R.id.imgback) {
            onBackPressed();
        }
    }
}
