/*
 * Wraps the city id found under the "data" key of a source or destination entry.
 */
package app.bus.searchbox;

import app.common.response.BaseResponseObject;
import app.util.StringUtil;

import com.google.gson.annotations.SerializedName;

public class BusCityCode extends BaseResponseObject {

	@SerializedName("id")
	private String id;

	public BusCityCode() {
	}

	public BusCityCode(String id) {
		super();
		this.id = id;
	}

	public String getId() {
		// Returns an empty string rather than null when the id is null or empty, so callers can
		// use it directly.
		return StringUtil.isNullOrEmpty(id) ? "" : id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
