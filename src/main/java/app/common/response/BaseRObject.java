/*
 * Re-declares BaseObject's getJSON with the same empty-string fallback behaviour.
 */
package app.common.response;

import app.util.Util;

public class BaseRObject extends BaseObject {

	@Override
	public String getJSON() {
		try {
			return Util.getJSON(this);
		} catch (Exception e) {
			return "";
		}
	}

}
