/*
 * Response base that turns itself into JSON. getJSON and getStringData delegate to Util.getJSON
 * and return an empty string on any exception, while the action variants wrap the Gson tree under
 * a single key.
 */
package app.common.response;

import app.util.Util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.helper.gson.GsonWrapper;

public class BaseObject extends BaseResponse {

	public String getStringData() {
		return getJSON();
	}

	public String getJSON() {
		try {
			return Util.getJSON(this);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * With action "result", the output has the shape {"result":{...fields...}}.
	 */
	public String getJSONExtractAction(String action) {

		Gson gson = GsonWrapper.getGson();
		JsonElement jsonData = gson.toJsonTree(this);

		JsonObject finalJson = new JsonObject();
		finalJson.add(action, jsonData);
		return finalJson.toString();
	}

	public String getJSON(String action) {
		Gson gson = GsonWrapper.getGson();
		JsonElement jsonData = gson.toJsonTree(this);
		JsonObject finalJson = new JsonObject();
		finalJson.add(action, jsonData);
		return finalJson.toString();
	}

	public String getJsonFromXml(String xml) {
		return null;
	}

	public String getXmlFromJson(String json) {
		return null;
	}

}
