/*
 * Shows a bus cancellation policy, either as HTML in a web view or, when the message is null or
 * empty, as tappable text asking the user to call support. showCancellationPolicyDialog puts the
 * chosen view in an alert with an OK button. getCancellationPolicyFragmentView returns the same
 * view for embedding elsewhere. The web view path casts the context to Activity, so it needs one.
 */
package app.bus.activity.confirmbooking;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.response.GKeyValueDatabase;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.bookingConfirmation.TermsAndConditionWebViewClient;
import app.zenvivel.util.UIUtilities;

public class CancellationPolicyDialog {

    private Context activity;
    private String message;

    /**
     * Tapping the fallback text opens the dialer with the stored bus support contact number.
     */
    View.OnClickListener callBusService = new View.OnClickListener() {
        public void onClick(View v) {
            UIUtilities.showDialer(activity, KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.BUS_SUPPORT_CONTACT_NUMBER));
        }
    };

    public CancellationPolicyDialog(Context activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public void showCancellationPolicyDialog() {
        AlertDialog.Builder busCancelPolicyAlert = new AlertDialog.Builder(activity);
        busCancelPolicyAlert.setCustomTitle(UIUtilities.setCustomDialogTitle(activity, activity.getString(R.string.fare_policy_bus)));
        // A null or empty message shows the fallback text instead of an empty web view.
        if (StringUtil.isNullOrEmpty(message)) {
            busCancelPolicyAlert.setView(getCancellationErrorMessage());
        } else {
            busCancelPolicyAlert.setView(getWebView());
        }
        busCancelPolicyAlert.setPositiveButton(R.string.dialog_button_Ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        UIUtilities.showDialogWithGreenDivider(activity, busCancelPolicyAlert);
    }

    public View getCancellationPolicyFragmentView() {
        if (StringUtil.isNullOrEmpty(message)) {
            return getCancellationErrorMessage();
        } else {
            return getWebView();
        }
    }

    private void setWebViewSettings(WebView mWebView, View v) {
        // The cast throws ClassCastException if this was built with a Context that is not an
        // Activity.
        TermsAndConditionWebViewClient termsAndConditionWebViewClient = new TermsAndConditionWebViewClient((Activity) activity, v);
        mWebView.setWebViewClient(termsAndConditionWebViewClient);
        mWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setSupportZoom(true);
        WebSettings settings = mWebView.getSettings();
        // JavaScript is turned off, so the policy HTML renders as static markup.
        settings.setJavaScriptEnabled(false);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        settings.setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setAllowFileAccess(true);
    }

    private View getWebView() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A temporary LinearLayout supplies layout params, and attach is false, so the view has no
        // parent until the dialog or caller places it.
        View v = inflater.inflate(R.layout.terms_webview, new LinearLayout(activity), false);
        WebView mWebView = (WebView) v.findViewById(R.id.wbTerms);
        setWebViewSettings(mWebView, v);
        // The message is loaded directly as UTF-8 HTML content, not as a URL.
        mWebView.loadData(message, "text/html", "UTF-8");
        return v;
    }

    private View getCancellationErrorMessage() {
        TextView cancelPolicyError = new TextView(activity);
        // The number sits in an anchor so fromHtml renders it as a link. The tap itself is handled
        // by the click listener on the whole TextView.
        cancelPolicyError.setText(UIUtilities.fromHtml(activity.getString(R.string.please_call) + " " + "<a href=\"\">" +
                KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.SUPPORT_CONTACT_NUMBER)
                + "</a>" + " " + activity.getString(R.string.to_know_cancellation_policy)));
        // The padding is in pixels, and the single-argument setTextSize uses scaled sp units.
        cancelPolicyError.setPadding(10, 10, 10, 0);
        cancelPolicyError.setTextSize(20f);
        cancelPolicyError.setOnClickListener(callBusService);
        return cancelPolicyError;
    }
}
