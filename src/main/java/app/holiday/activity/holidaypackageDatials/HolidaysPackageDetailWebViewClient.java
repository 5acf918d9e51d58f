/*
 * WebView client for the package detail page. It shows the activity's progress dialog while a page
 * loads and hides it when loading ends or fails. On a load error, it shows an alert whose message
 * depends on whether the activity's network manager reports working internet. Each callback does
 * its own work first and then defers to ViaWebViewClient.
 */
package app.holiday.activity.holidaypackageDatials;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import app.via.library.R;
import app.zenvivel.util.CloseActivityOnClickListner;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.util.ViaWebViewClient;

public class HolidaysPackageDetailWebViewClient extends ViaWebViewClient {
    private HolidaysPackageDetailActivity activity;
    /**
     * When false, startProgressDialog returns early, so loads show no dialog. Stopping is still
     * called on the activity.
     */
    private boolean showTransparentDialog = false;

    public HolidaysPackageDetailWebViewClient(HolidaysPackageDetailActivity activity, boolean showTransparentDialog) {
        this.activity = activity;
        this.showTransparentDialog = showTransparentDialog;
    }

    
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The dialog is requested on both a URL override and a page start, so one navigation can
        // request it twice.
        startProgressDialog();
        return super.shouldOverrideUrlLoading(view, url);
    }

    
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        startProgressDialog();
        super.onPageStarted(view, url, favicon);

    }

    
    public void onPageFinished(WebView view, String url) {
        activity.stopProgressDialog();
        super.onPageFinished(view, url);
    }

    
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
        activity.stopProgressDialog();
        super.onReceivedSslError(view, handler, error);
    }

    
    public void onReceivedError(WebView view, int errorCode,
                                String description, final String failingUrl) {
        activity.stopProgressDialog();
        // Chooses the server-error text when the internet is working and the no-internet text
        // otherwise. Both alerts use a CloseActivityOnClickListner for the OK button.
        if(activity.mNetworkManager.isInternetWorking())
            UIUtilities.showConfirmationAlert(activity, R.string.error, R.string.server_error_message, R.string.dialog_button_Ok, new CloseActivityOnClickListner(activity));
        else
            UIUtilities.showConfirmationAlert(activity, R.string.error, R.string.internet_not_working, R.string.dialog_button_Ok, new CloseActivityOnClickListner(activity));

        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    public void startProgressDialog() {
        if (!showTransparentDialog) {
            return;
        }
        activity.startProgressDialog(true);
    }

}
