/*
 * Callback for a failed response, told whether the page should close.
 */
package app.zenvivel.activity.base;

public interface ResponseFailedListener {

	public void onFailedResponse(boolean closePage);

}
