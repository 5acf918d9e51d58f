package app.zenvivel.referral;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Client of the URL-shortener REST API: posts {"longUrl": ...} to the API address and returns its
 * JSON answer (the short URL is its "id"). Runs on the caller's thread (URLShort's background
 * task).
 */
public class URLShortener {

	/**
	 * The answer as JSON, or null when the call fails or the answer is not a JSON object.
	 */
	public JSONObject getJSONFromUrl(String api, String longUrl) {
		HttpURLConnection connection = null;
		try {
			JSONObject request = new JSONObject();
			request.put("longUrl", longUrl);
			byte[] body = request.toString().getBytes("UTF-8");

			connection = (HttpURLConnection) new URL(api).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(30000);
			connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body);
			}
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) > 0) {
					answer.write(buffer, 0, n);
				}
			}
			return new JSONObject(answer.toString("UTF-8"));
		} catch (Exception e) {
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
