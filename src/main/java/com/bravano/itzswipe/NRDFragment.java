/*
 * Shows, in a WebView, a web page whose address is saved in the settings under "nrdLink", and
 * closes the screen on the back key. onCreateView inflates rootView, and onActivityCreated then
 * runs initView, which looks up the WebView in rootView and so depends on that order. initView
 * sets the toolbar title, configures the WebView, loads the stored link, and puts a key listener
 * on the focused root view.
 */
package com.bravano.itzswipe;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.Utils.Constants;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.base.MasterFragment;

public class NRDFragment extends MasterFragment {
    WebView webView;
    View rootView;
    String nrdLink = "";
    Context myContext;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.getActivity().getWindow().setSoftInputMode(16);
        rootView = inflater.inflate(R.layout.icw_locator_frag, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        myContext = getContext();
        initView();
    }

    private void initView() {
        // The default passed here is null, so nrdLink may be null after this call.
        nrdLink = SettingPreferences.getValueFromPref(myContext, "nrdLink", null);
        try {
            setToolBarTitle(Constants.strNRDLabel);
        } catch (Exception ex) {
            ExceptionUtils.logException(ex);
        }
        // rootView was inflated in onCreateView, which runs before onActivityCreated.
        webView = rootView.findViewById(R.id.icwlocater_webview);
        //Accelerating hardware rendering the web view
        try {
            // Render priority and the hardware layer sit in their own try, so a failure here is
            // only logged and the settings and the page load below still run.
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } catch (Exception ex) {
            ExceptionUtils.logException(ex);
        }

        webView.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript stays off, so scripts on the loaded page do not run.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebChromeClient(new WebChromeClient());

        try {
            // A page loads only for a non-empty link; any exception from the checks or the load is
            // only logged and leaves the view blank.
            if (!nrdLink.equals("")) {
                if (nrdLink != null) {
                    webView.loadUrl(nrdLink);
                }
            }
        } catch (Exception ex) {
            ExceptionUtils.logException(ex);
        }
        // The root view must be focusable and focused to receive key events; otherwise the
        // listener below never sees the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // The pop happens only while the fragment in the content frame is an
                    // NRDFragment, so a back press pops just this screen.
                    Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.contentFrame);
                    {
                        if (fragment instanceof NRDFragment) {
                            try {
                                getActivity().getSupportFragmentManager().popBackStackImmediate();
                            } catch (Exception e) {
                                ExceptionUtils.logException(e);
                            }
                        }
                    }
                }
                // Only the back key is consumed, down and up; it acts once, on release. Other keys
                // (volume) go on as usual.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }
}
