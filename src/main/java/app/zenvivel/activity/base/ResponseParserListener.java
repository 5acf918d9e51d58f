/*
 * Callback receiving the typed response after parsing finishes.
 */
package app.zenvivel.activity.base;

import com.pelvevan.uapi.base.BaseResponse;

public interface ResponseParserListener<T extends BaseResponse> {

	public void onEndParsingResponse(T response);

}
