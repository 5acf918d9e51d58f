/*
 * Acts as the movement method of a terms-and-conditions TextView, so touching the text opens the
 * terms instead of moving a cursor or selection. A touch calls showTCAlert, which asks getTncUrl
 * for the address. A URL containing ".pdf" goes to another app through an ACTION_VIEW intent; any
 * other URL is loaded into a WebView inside a dialog. getWebView must run before loadUrl, because
 * it is what assigns the webView field that the load uses.
 */
package app.zenvivel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.method.MovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.Constants;
import app.via.library.R;
import app.zenvivel.activity.bookingConfirmation.TermsAndConditionWebViewClient;
import app.zenvivel.util.UIUtilities;

public class TermsCondition implements MovementMethod {
  private Activity activity;
  private Constants.FLOW flow;
  private WebView webView;
  /**
   * The last dialog built, checked so that a touch while it is still open does not stack a second
   * one.
   */
  private AlertDialog tncDialog;
  private AlertDialog.Builder tncDialogBuilder;

  public TermsCondition(Activity activity, Constants.FLOW flow) {
    this.activity = activity;
    this.flow = flow;
  }

  @Override
  public void initialize(TextView widget, Spannable text) {

  }

  @Override
  public boolean onKeyDown(TextView widget, Spannable text, int keyCode, KeyEvent event) {
    // Key events are not consumed, so the TextView's default key handling still sees them.
    return false;
  }

  @Override
  public boolean onKeyUp(TextView widget, Spannable text, int keyCode, KeyEvent event) {
    return false;
  }

  @Override
  public boolean onKeyOther(TextView view, Spannable text, KeyEvent event) {
    return false;
  }

  @Override
  public void onTakeFocus(TextView widget, Spannable text, int direction) {

  }

  @Override
  public boolean canSelectArbitrarily() {
    // Returning false tells the TextView that this method does not support arbitrary selection.
    return false;
  }

  @Override
  public boolean onTouchEvent(TextView widget, Spannable text, MotionEvent event) {
    // Every touch event reaches here, not only a completed tap, and returning true consumes it so
    // no other movement handling runs.
    showTCAlert();
    return true;
  }

  @Override
  public boolean onTrackballEvent(TextView widget, Spannable text, MotionEvent event) {
    return false;
  }

  @Override
  public boolean onGenericMotionEvent(TextView widget, Spannable text, MotionEvent event) {
    return false;
  }

  private void showTCAlert() {
    String termsUrl = getTncUrl();
    // A ".pdf" anywhere in the URL, not only at the end, sends it to an external viewer rather
    // than the WebView.
    if (termsUrl.contains(".pdf")) {
      Intent termsConditonIntnet = new Intent(Intent.ACTION_VIEW, Uri.parse(termsUrl));
      activity.startActivity(termsConditonIntnet);
    } else {
      if (tncDialogBuilder == null) {
        tncDialogBuilder = new AlertDialog.Builder(activity);
      }

      // A new dialog is built only when none exists yet or the previous one is no longer showing,
      // so the several touch events of one gesture open it once.
      if (tncDialogBuilder == null || tncDialog == null || !tncDialog.isShowing()) {
        View view = getWebView();
        tncDialogBuilder.setCancelable(true);
        // A null listener means the Close button just dismisses the dialog.
        tncDialogBuilder.setPositiveButton(activity.getResources().getString(R.string.close), null);
        tncDialogBuilder.setCustomTitle(UIUtilities.setCustomDialogTitle(activity,
          activity.getResources().getString(R.string.terms_and_conditions)));
        tncDialogBuilder.setView(view);
        tncDialog = tncDialogBuilder.create();
        UIUtilities.showDialogWithGreenDivider(activity, tncDialog);
        // The load happens after the dialog is shown, using the WebView that getWebView stored a
        // moment earlier.
        webView.loadUrl(termsUrl);
      }
    }
  }

  public String getTncUrl() {
    String termsUrl = "";
    // Each flow, including the default, resolves to the same string resource, so flow does not
    // change the result.
    switch (flow) {
      case FLIGHT:
        termsUrl=activity.getString(R.string.app_terms_conditions_url);
        break;

      case BUS:
        termsUrl=activity.getString(R.string.app_terms_conditions_url);
        break;

      case HOTEL:
        termsUrl=activity.getString(R.string.app_terms_conditions_url);
        break;

      case HOLIDAY:
        termsUrl=activity.getString(R.string.app_terms_conditions_url);
        break;

      default:
        termsUrl=activity.getString(R.string.app_terms_conditions_url);
        break;
    }

    return termsUrl;
  }

  private View getWebView() {

    LayoutInflater viewInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    // Inflating against a throwaway LinearLayout with attachToRoot false gives the view its layout
    // params without attaching it; the dialog becomes its parent.
    View viewItem = viewInflater.inflate(R.layout.terms_webview, new LinearLayout(activity), false);
    webView = (WebView) viewItem.findViewById(R.id.wbTerms);
    setWebViewSettings(viewItem);
    return viewItem;
  }

  private void setWebViewSettings(View view) {
    // The client gets the inflated root view as well as the activity.
    webView.setWebViewClient(new TermsAndConditionWebViewClient(activity, view));
    // Pages open zoomed out and fitted to the width through FAR density and overview mode, with
    // pinch and built-in zoom controls allowed.
    webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
    webView.getSettings().setBuiltInZoomControls(true);
    webView.getSettings().setDomStorageEnabled(true);
    webView.getSettings().setJavaScriptEnabled(false);
    webView.getSettings().setBuiltInZoomControls(true);
    webView.getSettings().setSupportZoom(true);
    final WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(false);
    settings.setSupportMultipleWindows(true);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    settings.setLoadWithOverviewMode(true);
    webView.setWebChromeClient(new WebChromeClient());
    webView.getSettings().setPluginState(WebSettings.PluginState.ON);
    webView.getSettings().setAllowFileAccess(true);
  }

}
