/*
 * Wraps one request setup (link, owning activity, result listener and tracking text) and hands it
 * to a new ViaOkHttpClient each time a start method is called. The setup can therefore be run more
 * than once. Request parameters reach the client only through the no-argument start method. They
 * must be set with setNameValuePairListFromNetworkRequestObject before that call.
 */
package app.zenvivel.activity.base;

import app.common.HttpLinks;
import app.common.request.RequestParameterObject;
import app.zenvivel.ViaOkHttpClient;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.HashMap;

public class HttpRequestTask<T extends BaseResponse> {

	private final String TAG = HttpRequestTask.class.getSimpleName();

	private BaseDefaultActivity activity;
	private HttpLinks.LINK urlLink = null;
	private ResponseParserListener<T> mResponseParserListner;
	private boolean hideProgressDialog;
	private String trackData = "";
	private RequestParameterObject requestParameterObject;

	public HttpRequestTask(HttpLinks.LINK urlLink, BaseDefaultActivity activity, ResponseParserListener<T> mResponseParserListner, String track) {
		super();
		commonConstructor(activity, urlLink, mResponseParserListner, track);
	}

	public HttpRequestTask(HttpLinks.LINK urlLink, BaseDefaultActivity activity, ResponseParserListener<T> mResponseParserListner, boolean popProgress, String track) {
		super();
		commonConstructor(activity, urlLink, mResponseParserListner, track);
		// This must come after commonConstructor, which first sets the flag from the link's own
		// hideProgress value; the explicit argument then overrides it.
		this.hideProgressDialog = popProgress;
	}

	public void commonConstructor(BaseDefaultActivity activity, HttpLinks.LINK urlLink,
			ResponseParserListener<T> mResponseParserListner, String track) {

		this.activity = activity;
		this.urlLink = urlLink;
		this.mResponseParserListner = mResponseParserListner;
		hideProgressDialog = urlLink.hideProgress.value;
		// A null track becomes an empty string, so the client never receives null tracking data.
		trackData = track == null ? "" : track;
	}
	 

	/**
	 * Sends no request map (null), and passes the given track as an extra argument next to the
	 * stored tracking data.
	 */
	public void startMyTask(String track) {
		ViaOkHttpClient<T> httpClient = new ViaOkHttpClient<T>(activity, urlLink,
				null, mResponseParserListner, trackData, track, "");
		httpClient.execute(hideProgressDialog);
	}

	public void startMyTask() {

		// Without a parameter object the client gets an empty map, not null.
		ViaOkHttpClient<T> httpClient = new ViaOkHttpClient<T>(activity, urlLink, 
				requestParameterObject != null ? requestParameterObject.getRequestMap() : new HashMap<String, Object>(),
				mResponseParserListner, trackData, "", "");
		httpClient.execute(hideProgressDialog);
	}

	


	public void setNameValuePairListFromNetworkRequestObject(RequestParameterObject rpo) {
		requestParameterObject = rpo;

	}

}
