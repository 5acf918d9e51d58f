/*
 * Builds typed response objects from raw response text according to the request type. JSON is
 * parsed by Gson. MAP turns a flat JSON object into a string map set on a new instance. XML and
 * STRING store the raw text on a new instance. Every path returns null on failure instead of
 * throwing, and the MAP and string paths need a no-argument constructor on the response type.
 */
package app.zenvivel.activity.base;

import app.util.EnumFactory;
import app.util.StringUtil;
import app.util.Util;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.pelvevan.uapi.base.BaseResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ReflectionParser<T extends BaseResponse> {

	public T getResponseObject(Class<T> responseType, String responseStr, EnumFactory.REQUEST_TYPE requestType) {

		switch (requestType) {

		case JSON:
			return getResponseObjectJson(responseType, responseStr);
		case MAP:
			return getResponseMap(responseType, responseStr);
		case XML:
		case STRING:
			// XML is not parsed: it shares the STRING path and keeps the raw text.
			return getResponseString(responseType, responseStr);
		default:
			break;
		}
		return null;
	}

	private T getResponseString(Class<T> responseType, String responseStr) {
		try {
			// newInstance needs an accessible no-argument constructor. Otherwise it throws, and
			// the method returns null.
			T responseObj = responseType.newInstance();
			responseObj.setDataNewApi(responseStr);
			return responseObj;
		} catch (Exception e) {

		}
		return null;

	}

	public T getResponseObjectJson(Class<T> responseType, InputStream inputResponse) {

		JsonReader reader = null;
		try {
			// Reads the stream as UTF-8 and parses it without buffering it into a string. Closing
			// the reader in finally also closes the given stream.
			reader = new JsonReader(new InputStreamReader(inputResponse, "UTF-8"));
			Gson gson = new Gson();
			T response = gson.fromJson(reader, responseType);
			return response;
		} catch (Exception e) {

			return null;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e1) {

				}
			}
		}
	}

	public T getResponseObjectJson(Class<T> responseType, String responseStr) {
		try {
			return Util.parseGson(responseType, responseStr);
		} catch (Exception e) {

			return null;
		}
	}

	public T getResponseMap(Class<T> responseType, String responseStr) {
		HashMap<String, String> responseMap = new HashMap<String, String>();
		try {
			JSONObject jsonObject = new JSONObject(responseStr);
			Iterator<?> keysItr = jsonObject.keys();
			while (keysItr.hasNext()) {
				String key = (String) keysItr.next();
				// Android's getString coerces non-string values, so a number becomes its text and
				// a nested object becomes its JSON text. Entries with empty keys are skipped.
				String value = jsonObject.getString(key);
				if (!StringUtil.isNullOrEmpty(key)) {
					responseMap.put(key, value);
				}
			}
			T baseResponse = responseType.newInstance();
			baseResponse.setMap(responseMap);
			return baseResponse;
		} catch (Exception e) {

			return null;
		}
	}

}
