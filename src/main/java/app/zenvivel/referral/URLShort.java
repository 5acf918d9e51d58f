/*
 * Fetches a shortened form of a long referral URL on a background thread and stores the returned
 * "id" field in preferences as the short share URL. The constructor appends the app's country to
 * the long URL before the request runs.
 */
package app.zenvivel.referral;

import android.app.Activity;
import android.os.AsyncTask;

import app.common.PreferenceKey;
import app.zenvivel.util.PreferenceManagerHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class URLShort extends AsyncTask<String, String, JSONObject> {
	private String shortUrl;
	public static String address = "https://www.googleapis.com/urlshortener/v1/url?key=YOUR_API_KEY";
	private String longUrl;
	private Activity activity;

	public URLShort(Activity activity, String longUrlInput) {
		this.activity = activity;
		this.longUrl = longUrlInput;
		// A missing country code yields the literal text "null", which is then appended to the
		// URL.
		String appCountry = PreferenceManagerHelper.getString(activity, PreferenceKey.APP_COUNTRY_CODE, "null");

		if (longUrl != null) {
			// The tag is added in percent-encoded form, as "%26utm_country%3D" followed by the
			// country, so it stays inside whatever encoded parameter the long URL ends with.
			longUrl = longUrl.concat("%26utm_country%3D").concat(appCountry);
		}

	}

	@Override
	protected JSONObject doInBackground(String... params) {
		URLShortener jParser = new URLShortener();
		// Getting JSON from URL
		JSONObject json = jParser.getJSONFromUrl(address, longUrl);
		return json;
	}

	@Override
	protected void onPostExecute(JSONObject json) {
		if (json != null) {
			try {
				// A response without an "id" throws JSONException, which is swallowed, so the
				// stored short URL stays as before.
				shortUrl = json.getString("id");
				PreferenceManagerHelper.putString(activity, PreferenceKey.SHARE_REFER_SHORT_URL, shortUrl);
			} catch (JSONException e) {
			}
		}
	}

	public void executeShortUrlRequest() {
		// An AsyncTask can run only once, so each shortening needs a new URLShort.
		this.execute();
	}

	/**
	 * Returns null until onPostExecute has stored a result.
	 */
	public String getShortUrl() {
		return shortUrl;
	}
}
