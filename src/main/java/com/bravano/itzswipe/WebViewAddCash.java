/*
 * Hosts a WebView that loads the add-cash page with a data value taken from the arguments, exposes
 * a JsHandler to page scripts under the name "Android", and keeps navigation on https pages of the
 * site's own domain while sending other links to the external browser. Page alerts appear as
 * native dialogs. exitActions, overriding the MasterFragment hook, only shows a confirmation
 * dialog; confirming sets Constants.isComeFromWebview and pops the whole back stack.
 */
package com.bravano.itzswipe;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import app.util.CommonIntents;
import app.util.ExceptionUtils;

import com.bravano.itzswipe.Utils.Constants;
import com.bravano.itzswipe.Utils.JsHandler;
import com.bravano.itzswipe.base.MasterFragment;

public class WebViewAddCash extends MasterFragment {

    /**
     * Argument key for the data value appended, unchanged, to the page address in initView.
     */
    public static String URL_PARAMETER = "URL_PARAMETER";
    Context mContext;
    View mView;
    public WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; kept in mView so initView can find the WebView.
        View view = mView = inflater.inflate(R.layout.webview_layout, null);
        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mContext = getActivity();

        initView();
    }

    @Override
    public boolean exitActions() {
        alertTransactionExitMessage(getActivity(), "Acme Pay", "Pressing back will cancel your transaction.Do you want to cancel?");
        // The dialog does the leaving: its Yes button pops the back stack, its No button just
        // closes it.
        return false;
    }

    void initView() {
        // isComeFromWebview is cleared here and set again only by the exit dialog's Yes button.
        Constants.isWebViewVisible = true;
        Constants.isComeFromWebview = false;
        webView = (WebView) mView.findViewById(R.id.webview);

        webView.setWebViewClient(new MyBrowser());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // The handler receives both the context and the WebView; page scripts reach it as the
        // global object Android, and on current Android only its methods marked
        // @JavascriptInterface are callable.
        JsHandler jsHandler = new JsHandler(mContext, webView);

        webView.addJavascriptInterface(jsHandler, "Android");

        webView.setWebChromeClient(new WebChromeClient());
        // This second call replaces the client set on the line above, so MyWebChromeClient is the
        // one in use.
        webView.setWebChromeClient(new MyWebChromeClient());

        // The value is concatenated as is, so it must already be URL-encoded; a missing argument
        // puts the text "null" into the query.
        String encodedUrl = getArguments().getString(URL_PARAMETER, null);
        webView.loadUrl("https://myaccount.acmepay.example/easy/servlet/MWalletReloadServlet?data=" + encodedUrl);

        setToolBarTitle("Add Cash");

    }

    /**
     * Keeps exit dialogs from stacking: set when one is shown, cleared by either button.
     */
    boolean is_show = false;


    public class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The terms page is matched by exact address and always opens in the external browser,
            // even though its host would pass isTrustedUrl.
            if (url.equals("https://www.acmepay.example/user/jsp/terms.jsp")) {
                CommonIntents.startUrlInBrowser(getActivity(), url);
                return true;
            } else if (isTrustedUrl(url)) {
                // Returning false lets the WebView load the page itself.
                return false;
            } else {
                CommonIntents.startUrlInBrowser(getActivity(), url);
                return true;
            }
        }

        private boolean isTrustedUrl(String url) {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            // Requires the https scheme and a host equal to the domain or ending in a dot followed
            // by it; a host with the domain followed by another suffix, or any http link, goes to
            // the external browser.
            return "https".equals(uri.getScheme()) && host != null
                    && (host.equals("acmepay.example") || host.endsWith(".acmepay.example"));
        }
    }


    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

            // The message shows in a cancelable dialog while the JsResult is confirmed at once, so
            // the page script continues without waiting for the user.
            new AlertDialog.Builder(view.getContext()).setMessage(message).setCancelable(true).show();
            result.confirm();
            return true;
        }
    }

    public void alertTransactionExitMessage(Context con, String alertHeading, String alertMsg) {

        try {

            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(con);
            String title = alertHeading;

            String msg = alertMsg;

            alertDialogBuilder.setTitle(title);

            String message = msg;

            alertDialogBuilder.setMessage(message);

            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setPositiveButton(Html.fromHtml("<font color='#1d83e9'>Yes </font>"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    try {
                        Constants.isComeFromWebview = true;
                        is_show = false;

                        FragmentManager fMgr=getActivity().getSupportFragmentManager();
                        //close screen
                        if(fMgr.getBackStackEntryCount()>0) { fMgr.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);}
                    } catch (Exception e) {
                        ExceptionUtils.logException(e);
                    }
                }
            });


            alertDialogBuilder.setNegativeButton(Html.fromHtml("<font color='#1d83e9'>No </font>"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    is_show = false;
                    dialog.cancel();
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();

            // Shown only when no exit dialog is already up; the message view is looked up after
            // show(), once the dialog's content exists, to left-align the text.
            if(alertDialog!=null){
                if(is_show==false) {
                    alertDialog.show();
                    is_show = true;
                    TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
                    textView.setGravity(Gravity.LEFT);
                }
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
    }
}
