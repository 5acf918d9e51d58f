/*
 * Runs the loading indicators and the error alerts for DesktopWebViewActivity's page. When a
 * navigation or page load starts, the activity's linear bar becomes indeterminate and, when
 * showTransparentDialog is set, the activity's progress dialog opens. On page finish, SSL error or
 * load error the bar leaves indeterminate mode and the dialog is stopped. A finished page whose
 * title isn't "mobileapp", or an error reported through onReceivedError, hides the WebView and
 * shows an alert whose button closes the activity.
 */
package app.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.via.library.R;
import app.zenvivel.util.CloseActivityOnClickListner;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.util.ViaWebViewClient;

public class DesktopWebViewClient extends ViaWebViewClient {
    private DesktopWebViewActivity activity;
    /**
     * True when the holidays flow hid the linear progress bar.
     */
    private boolean showTransparentDialog;

    public DesktopWebViewClient(DesktopWebViewActivity activity, boolean showTransparentDialog) {
        super();
        this.activity = activity;
        this.showTransparentDialog = showTransparentDialog;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        ProgressBar linearProgressBar = activity.findViewById(R.id.pbLinearProgressBar);
        linearProgressBar.setIndeterminate(true);
        startProgressDialog();
        // The superclass decides whether the navigation is overridden.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        ProgressBar linearProgressBar = (ProgressBar) activity.findViewById(R.id.pbLinearProgressBar);
        linearProgressBar.setIndeterminate(true);
        startProgressDialog();
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        ProgressBar linearProgressBar = (ProgressBar) activity.findViewById(R.id.pbLinearProgressBar);
        linearProgressBar.setIndeterminate(false);
        activity.stopProgressDialog();

        // The literal is the receiver of equals, so a null page title also counts as a mismatch.
        if(!"mobileapp".equals(view.getTitle())) {
            // page title is not the one the app expects
            activity.webView.setVisibility(View.GONE);

            UIUtilities.showConfirmationAlert(this.activity,
                    R.string.error
                    , R.string.internet_not_working, R.string.dialog_button_Ok,
                    new CloseActivityOnClickListner(activity));
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

        ProgressBar linearProgressBar = (ProgressBar) activity.findViewById(R.id.pbLinearProgressBar);
        linearProgressBar.setIndeterminate(false);
        activity.stopProgressDialog();
        super.onReceivedSslError(view, handler, error);
    }


	@Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) 
    {
        ProgressBar linearProgressBar = (ProgressBar) activity.findViewById(R.id.pbLinearProgressBar);
        linearProgressBar.setIndeterminate(false);
        activity.stopProgressDialog();

        activity.webView.setVisibility(View.GONE);

        // Chooses the message by connectivity: a server error when the internet works, the
        // connectivity message when it doesn't.
        if(activity.mNetworkManager.isInternetWorking())
            UIUtilities.showConfirmationAlert(this.activity  ,
                    R.string.error,
                    R.string.server_error_message,
                    R.string.dialog_button_Ok,
                    new CloseActivityOnClickListner(activity));
        else
            UIUtilities.showConfirmationAlert(this.activity  ,
                    R.string.error,
                    R.string.internet_not_working,
                   R.string.dialog_button_Ok,
                    new CloseActivityOnClickListner(activity));

         super.onReceivedError(view, errorCode, description, failingUrl);
    }

    public void startProgressDialog() {
        // Does nothing unless the client was built with showTransparentDialog true.
        if(!showTransparentDialog) {
            return;
        }
        this.activity.startProgressDialog(true);
    }

}
