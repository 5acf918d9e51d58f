/*
 * Logs the user out. In B2B apps it also sends a logout request to the server. For every app type
 * it then runs the fragment's local logout and records a logout tracking event. The server
 * response is ignored.
 */
package app.zenvivel.login.saveuserinfo;

import app.common.HttpLinks;
import app.common.eventtracker.TrackLogOutEvent;
import app.countrywise.AppTypeController;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.logout.LogoutFragment;
import app.zenvivel.tracker.TrackingEventHandler;

import com.pelvevan.uapi.base.BaseResponse;

public class LogoutHandler implements ResponseParserListener<BaseResponse> {

	private CategoryActivity activity;
	private LogoutFragment logoutFragment;

	public LogoutHandler(CategoryActivity activity, LogoutFragment logoutFragment) {
		this.activity = activity;
		this.logoutFragment = logoutFragment;
	}

	public void execute() {
		if (AppTypeController.isB2BApp(activity)) {
			new ViaOkHttpClient<>(activity, HttpLinks.LINK.LOGOUT,
			        null, this, "" , "", "").execute();
		}

		// Runs for every app type, not only B2B, and does not depend on the server response.
		logoutFragment.logoutAccordingToAppType(activity);
		TrackLogOutEvent logOutEvent = new TrackLogOutEvent();
		TrackingEventHandler.trackEvent(activity, logOutEvent.getEvent_primary_tracker(), logOutEvent.getEventMap());
	}

	/**
	 * Empty, because the logout result is not used.
	 */
	@Override
    public void onEndParsingResponse(final BaseResponse baseResponse) {
	}
}
