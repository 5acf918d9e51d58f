/*
 * Displays a PDF inside a WebView by loading it through the Google Docs viewer; the PDF's address
 * arrives in the fragment arguments under "PDFLINK". onCreate stores the link, then onCreateView
 * inflates the layout, binds the views, and configures and loads the WebView, swapping between a
 * progress bar and the page while it loads.
 */
package com.bravano.itzswipe.QRScanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.bravano.itzswipe.R;

public class AppWebViewFragment extends Fragment {

    private WebView webView;
    private ProgressBar progressBar;
    private Context mContext;
    private String pdfLink = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Runs before onCreateView, so the link is ready when initializations builds the
            // viewer URL.
            pdfLink = getArguments().getString("PDFLINK");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_web_view, container, false);
        mContext = getActivity();
        initView(view);
        initializations();
        return view;
    }

    private void initView(View view) {
        webView = view.findViewById(R.id.webView);
        webView.setBackgroundColor(Color.WHITE);
        progressBar = view.findViewById(R.id.progressBar);
    }

    private void initializations() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);  // enable zoom in/zoom out
        webView.getSettings().setDisplayZoomControls(false); // remove buttons
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Setting a WebViewClient keeps navigation inside this WebView; its callbacks hide the
        // page and show the spinner when a load starts, and reverse that when it finishes.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                webView.setVisibility(View.INVISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                super.onPageFinished(view, url);
            }
        });

        // The PDF address is appended as the url query parameter of the embedded viewer.
        String googleDocsUrl = "https://docs.google.com/gview?embedded=true&url=" + pdfLink;
        webView.loadUrl(googleDocsUrl);
    }
}
