/*
 * Drives the payment WebView. Each page start is reported to the server through
 * StoreBankURLResponseListner, shows progress and the URL, and checks whether the page's host is
 * in hostsVia. When a later page is on such a host, startWaitingTime either redirects at once on a
 * failure, ticket or recharge-receipt URL, or starts a one-shot timer whose expiry calls
 * takeAction; moving to any other host cancels that timer. Redirects open the product's status
 * screen, or a result dialog for RECHARGE, and the no-argument redirect runs at most once. Load
 * and SSL errors are sent to the event tracker.
 */
package app.zenvivel.activity.paymentoption;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.bus.activity.busfinalbooking.BusFinalBookingActivity;
import app.common.eventtracker.TrackAccountRechargeStatus;
import app.common.eventtracker.TrackSSLError;
import app.common.eventtracker.TrackWebPaymentError;
import app.common.response.GKeyValueDatabase;
import app.holiday.activity.holidayfinalbooking.HolidayFinalBookingActivity;
import app.hotel.activity.hotelfinalbooking.HotelFinalBookingActivity;
import app.util.CommonUtil;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.finalbooking.FinalBookingStatusActivity;
import app.zenvivel.activity.finalpayment.WebViewPaymentActivity;
import app.zenvivel.activity.topup.TopUpFinalStatusActivity;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.util.ViaWebViewClient;

import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommonWebViewPaymentClient extends ViaWebViewClient {

	/**
	 * Handler and task of the pending wait timer, kept so onPageStarted can cancel it when the
	 * WebView moves to a host outside hostsVia.
	 */
	private Handler mHandler;
	private Runnable runnable;

	private WebViewPaymentActivity activity;
	/**
	 * Only the first page start opens the progress dialog; onPageStarted clears this afterwards.
	 */
	private boolean showProgressBar = true;
	/**
	 * True until the first page start has been handled, so the first page never starts the wait
	 * timer, even on a hostsVia host.
	 */
	private boolean showViaUrl = true;
	private EnumFactory.PRODUCT_FLOW productFlow;
	/**
	 * Set while a timer is pending; it blocks a second timer and tells onPageStarted there is one
	 * to cancel.
	 */
	private boolean isWaitingTime = false;
	/**
	 * Starts with two defaults, extended by the WEBVIEW_HOSTS values. Entries are matched as
	 * substrings of the host, so "pelvevan.com" also matches "m.pelvevan.com".
	 */
	private List<String> hostsVia = new ArrayList<>(Arrays.asList("pelvevan.com","via.id"));
	/**
	 * Guards the no-argument redirect so the timer and an immediate redirect cannot both open a
	 * status screen and finish the activity.
	 */
	private boolean isAlreayExited = false;

	public CommonWebViewPaymentClient(WebViewPaymentActivity activity, EnumFactory.PRODUCT_FLOW productFlow) {
		super();
		this.activity = activity;
		this.productFlow = productFlow;
		// Extra hosts from the key-value store are appended after the two defaults; an empty list
		// leaves only the defaults.
		List<String> valuesList = KeyValueDatabase.getValuesList(activity, GKeyValueDatabase.KEY.WEBVIEW_HOSTS);
		if (!ListUtil.isEmpty(valuesList))
			hostsVia.addAll(valuesList);
	}

	/** builds a map of parameters **/
	private static Map<String, String> splitQuery(String query) {
		// Splits on '&' and URL-decodes each side of the first '=', keeping insertion order; a
		// repeated key keeps its last value. For example "a=1&b=x%20y" gives {a=1, b=x y}. Empty
		// input returns null, which isPaymentFailed checks.
		Map<String, String> query_pairs = new LinkedHashMap<>();
		try {
			if (StringUtil.isNullOrEmpty(query)) return null;
			String[] pairs = query.split("&");

			for (String pair : pairs) {
				int idx = pair.indexOf("=");
				// A pair without '=' has idx -1: the value becomes the whole pair, and
				// substring(0, -1) for the key throws, so the catch returns only the pairs decoded
				// before it.
				String value = (pair.length() > idx) ? pair.substring(idx + 1) : "";
				query_pairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(value, "UTF-8"));
			}
		} catch (Exception e) {
			// No need to do anything
		}
		return query_pairs;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		try {
			// Clears captured password text on each new page and records the URL without its
			// query. lastUrl changes only when enteredPassword exists, but it is reported on every
			// page start.
			if (activity.enteredPassword != null) {
				activity.enteredPassword.setLength(0);
				activity.lastUrl = url.split("\\?")[0];
			}
			new StoreBankURLResponseListner(activity, activity.lastUrl,
					activity.bookingReqId).executeStoreBankURLRequest();
		} catch (Exception ignored) {
			// Nothing to do
		}
		activity.toggleProgressBar(true);
		activity.binding.tvUrl.setText(url);
		if (showProgressBar) {
			activity.startProgressDialog();
			showProgressBar = false;
		}
		URI uri;
		// A URL that URI cannot parse skips the host check, leaves showViaUrl unchanged and shows
		// no toast.
		try {
			uri = new URI(url);
			// A hostsVia host on any page after the first goes to startWaitingTime; any other host
			// cancels a pending timer and reports the stop to the server.
			if (ishostVia(uri.getHost())) {
				if (!showViaUrl) {
					startWaitingTime(uri);
				}
			} else {
				if (isWaitingTime && mHandler != null && runnable != null) {
					new StoreBankURLResponseListner(activity, "Timer Stopped from new block",
							activity.bookingReqId).executeStoreBankURLRequest();
					isWaitingTime = false;
					mHandler.removeCallbacks(runnable);
				}
			}
			showViaUrl = false;
			UIUtilities.showToast(activity, activity.getString(R.string.pageslow));
		} catch (Exception e) {
		}
	}

	private void startWaitingTime(final URI uri) {
		try {
			String urlString = uri.toURL().toString();
			// Failure, ticket, itinerary, "bdo" and recharge receipt or account URLs redirect at
			// once without a timer.
			if (urlString != null &&
					(StringUtil.isNullOrEmpty(urlString)
							|| isPaymentFailed(urlString)
							|| (urlString.contains("TICKET_DETAILS")
							|| urlString.contains("ticket_details")
							|| urlString.contains("itinerary")
							|| urlString.contains("bdo"))
							|| (urlString.contains("CC_RECHARGE_RECEIPT_ACTION"))
							|| (urlString.contains("VIEW_SSL_RECHARGE_ACCOUNT_PAGE_ACTION")))) {
				redirectToBookingStatusActivity(urlString);
				return;
			}
		} catch (Exception ignored) {
			//
		}
		// Only one timer runs at a time; later hostsVia pages do nothing more while it is pending.
		if (isWaitingTime) return;
		new StoreBankURLResponseListner(activity, "Timer Started", activity.bookingReqId).executeStoreBankURLRequest();
		isWaitingTime = true;
		// The delay in milliseconds comes from the WAIT_AT_WEBVIEW_FOR_10_SECONDS value, with
		// 10000 passed to parseLong as its fallback. When it expires, the stop is reported and
		// takeAction runs.
		mHandler = new Handler();
		runnable = new Runnable() {
			@Override
			public void run() {
				new StoreBankURLResponseListner(activity, "Timer Stopped After Completion",
						activity.bookingReqId).executeStoreBankURLRequest();
				takeAction(uri);
			}
		};
		/* fire the handler */
		mHandler.postDelayed(runnable, CommonUtil.parseLong(KeyValueDatabase.
				getValueFor(activity, GKeyValueDatabase.KEY.WAIT_AT_WEBVIEW_FOR_10_SECONDS), 10000));
	}


	/**
	 * Runs when the wait timer expires. This version ignores uri and redirects; subclasses may
	 * override it to act on the URL.
	 */
	protected void takeAction(URI uri) {
		redirectToBookingStatusActivity();
	}

	private boolean isPaymentFailed(String urlToLoad) {
		// If the URL has no '?', indexOf returns -1, so the whole URL is parsed. For example
		// "...?PAYMENT_STATUS=false" gives true, while a missing key or a value parsed as true
		// gives false.
		boolean paymentStatus = false;
		// Only the query part holds the parameters.
		Map<String, String> map = splitQuery(urlToLoad.substring(urlToLoad.indexOf('?') + 1));
		if (map != null && map.containsKey("PAYMENT_STATUS")) {
			paymentStatus = !StringUtil.parseBoolean(map.get("PAYMENT_STATUS"), true);
		}
		return paymentStatus;
	}

	private boolean ishostVia(String host) {
		// Matching is by substring, so any host containing a listed entry counts.
		if (StringUtil.isNullOrEmpty(host)) return false;
		for (String hostVia : hostsVia) {
			if (host.contains(hostVia)) return true;
		}
		return false;
	}

	public void redirectToBookingStatusActivity(String url) {
		// RECHARGE shows a result dialog instead of leaving for a status screen; other flows
		// ignore url.
		switch (productFlow) {
			case RECHARGE:
				openAlertDialogWithStatus(url);
				break;
			default:
				redirectToBookingStatusActivity();
				break;
		}
	}

	private void openAlertDialogWithStatus(String url) {
		activity.stopProgressDialog();
		activity.stopWebViewLoading();
		StringBuilder message = new StringBuilder();
		// A URL that matches neither action keeps the default alert title, an empty message and a
		// false status.
		int alertType = R.string.dialog_title_alert;
		Boolean accountRechargeStatus  = false;
		if (url.contains("VIEW_SSL_RECHARGE_ACCOUNT_PAGE_ACTION")) {
			alertType = R.string.failed;
			message.append(KeyValueDatabase.
					getValueFor(activity, GKeyValueDatabase.KEY.ACCOUNT_RECHARGE_FAILED));
		} else if (url.contains("CC_RECHARGE_RECEIPT_ACTION")) {
			alertType = R.string.success;
			accountRechargeStatus = true;
			message.append(KeyValueDatabase.
					getValueFor(activity, GKeyValueDatabase.KEY.ACCOUNT_RECHARGE_SUCCESS));
		}

		// Both dialog buttons share this listener, so either one just finishes the activity.
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
                activity.finish();
			}
		};

		UIUtilities.showConfirmationAlert(activity,
				alertType, message.toString(),
				R.string.dialog_button_Ok,
				R.string.dialog_button_Cancel, // Ok click for Both
				click, click,
				false);
		try {
			TrackAccountRechargeStatus tracker = new TrackAccountRechargeStatus(
					accountRechargeStatus, activity.bookingReqId, productFlow);
			TrackingEventHandler.trackEvent(activity,
					tracker.getEvent_primary_tracker(),
					tracker.getEventMap());
		} catch (Exception ignored) {
			//
		}
	}

	public void redirectToBookingStatusActivity() {
		if (isAlreayExited){
			return;
		}
		// The flag is set before the switch, so a flow with no case here, such as RECHARGE, stops
		// progress and loading, then returns without opening a screen, and any later call does
		// nothing.
		isAlreayExited = true;
		activity.stopProgressDialog();
		activity.stopWebViewLoading();
		Intent intent = null;
		switch (productFlow) {
			case AIRORDER:
				intent = new Intent(activity, FinalBookingStatusActivity.class);
				break;
			case BUSORDER:
				intent = new Intent(activity, BusFinalBookingActivity.class);
				break;
			case VIAHOTELORDER:
				intent = new Intent(activity, HotelFinalBookingActivity.class);
				break;
			case HOLIDAYS_FLOW:
				intent = new Intent(activity, HolidayFinalBookingActivity.class);
				break;
			case DTH_FLOW:
			case TOPUP_FLOW:
				intent = new Intent(activity, TopUpFinalStatusActivity.class);
				break;

		}
		if (intent == null) return;
		// Each status screen receives the booking request id under "bookingRequestId".
		intent.putExtra("bookingRequestId", activity.bookingReqId);
		activity.startActivity(intent);
		activity.finish();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.toggleProgressBar(false);
		activity.stopProgressDialog();
		// Resets the activity's horizontal scroll offset once a page has loaded.
		activity.pixelToScrollHorizantal = 0;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		try {
			TrackWebPaymentError tracker = new TrackWebPaymentError(productFlow,
					activity.bookingReqId, errorCode, description, failingUrl);
			TrackingEventHandler.trackEvent(activity,
					tracker.getEvent_primary_tracker(),
					tracker.getEventMap());
		} catch (Exception ignored) {
			//
		}
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public void onReceivedSslError(WebView view,
			SslErrorHandler handler, SslError error) {
		try {
			TrackSSLError tracker = new TrackSSLError(error.toString());
			TrackingEventHandler.trackEvent(activity,
					tracker.getEvent_primary_tracker(),
					tracker.getEventMap());
		} catch (Exception ignored) {
			//
		}
		super.onReceivedSslError(view, handler, error);
		// Cancelling after the tracking and the superclass call aborts the load of any page with a
		// certificate error.
		handler.cancel();
	}

	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		// Resource requests are handled by interceptRequest from ViaWebViewClient.
		return super.interceptRequest(view, url);
	}
}
