/*
 * Base for request payloads serialized with Gson, carrying user id, login email and device id
 * under snake_case JSON keys. When building a JSON string, it wraps the whole serialized object
 * under one action name.
 */
package app.common.request;

import app.common.response.BaseRObject;
import app.util.CommonUtil;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.helper.gson.GsonWrapper;

public abstract class BaseRequestObject extends BaseRObject {
	@SerializedName("user_id")
	private String user_id = "-1";

	@SerializedName("login_email")
	private String login_email;

	@SerializedName("device_id")
	private String device_id;

	public long getUser_id() {
		// Passes -1 as the fallback value to CommonUtil.parseLong.
		return CommonUtil.parseLong(user_id, -1l);
	}

	public void setUser_id(long userId) {
		// Stores the number as its decimal text, so 42 becomes "42".
		this.user_id = userId + "";
	}

	@Override
	public String getJSONExtractAction(String action) {

		Gson gson = GsonWrapper.buildGson();
		JsonElement jsonData = gson.toJsonTree(this);

		JsonObject finalJson = new JsonObject();
		finalJson.add(action, jsonData);
		return finalJson.toString();
	}

	@Override
	public String getJSON(String action) {
		Gson gson = GsonWrapper.buildGson();
		JsonElement jsonData = gson.toJsonTree(this);
		JsonObject finalJson = new JsonObject();
		finalJson.add(action, jsonData);
		return finalJson.toString();
	}

	public String getDevice_id() {
		return device_id;
	}

	public String getLogin_email() {
		return login_email;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	public void setLogin_email(String login_email) {
		this.login_email = login_email;
	}

}
