/*
 * Web view client for the terms-and-conditions page that hides the page's progress bar when
 * loading finishes, fails or hits an SSL error, each time before passing the event on to
 * ViaWebViewClient.
 */
package app.zenvivel.activity.bookingConfirmation;

import android.app.Activity;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.via.library.R;
import app.zenvivel.util.ViaWebViewClient;

public class TermsAndConditionWebViewClient extends ViaWebViewClient {

	private ProgressBar pb;

	/**
	 * rootView must contain the pbWebView progress bar.
	 */
	public TermsAndConditionWebViewClient(Activity act, View rootView) {
		pb = (ProgressBar) rootView.findViewById(R.id.pbWebView);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		pb.setVisibility(View.GONE);
		super.onPageFinished(view, url);
		// After loading, runs a script that hides the first element with class bottomNavLinks on
		// the page.
		view.loadUrl("javascript:var x=(document.getElementsByClassName('bottomNavLinks')[0].style.display='none');");
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		pb.setVisibility(View.GONE);
		super.onReceivedError(view, errorCode, description, failingUrl);
	}
	
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,SslError error) {
		pb.setVisibility(View.GONE);
		super.onReceivedSslError(view, handler, error);
	}

}
