/*
 * Shows a web page in a WebView with screen recording disabled. On first creation the URL comes
 * from the launching intent's "web link" extra, and after recreation it comes from saved state,
 * which onSaveInstanceState writes. JavaScript, wide viewport and overview mode are enabled before
 * the page loads.
 */
package com.bravano.itzswipe;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravano.itzswipe.Utils.ItzUtilities;

public class KYCWebview extends AppCompatActivity {

    private WebView webview;
    String weblink;
    @SuppressLint("SetJavaScriptEnabled")
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before the layout is set.
        ItzUtilities.disableScreenRecording(this);
        setContentView(R.layout.activity_kycwebview);
        webview = findViewById(R.id.webview_kyc);

        // A null bundle means first creation, so the URL comes from the intent.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                weblink= null;
            } else {
                weblink= extras.getString("web link");
            }
        } else {
            // Restores the URL that onSaveInstanceState stored under the same key.
            weblink= (String) savedInstanceState.getSerializable("web link");
        }


        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.setPadding(0,0,0,0);
        webview.loadUrl(weblink);




    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a recreated activity reloads the same page.
        outState.putSerializable("web link", weblink);
    }
}
