package com.bravano.itzswipe.SimBinding;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.Utils.ItzUtilities;

/**
 * Shows the page of the "url" extra (the SIM binding's terms and conditions) in the wallet's web
 * view screen.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ItzUtilities.disableScreenRecording(this);
        setContentView(R.layout.activity_kycwebview);
        WebView webView = findViewById(R.id.webview_kyc);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
