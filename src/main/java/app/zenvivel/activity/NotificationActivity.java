package app.zenvivel.activity;

import android.os.Bundle;

import app.common.PreferenceKey;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

/**
 * <p>Purpose: opens the app URL in the browser and turns off the rating notification.</p>
 */
public class NotificationActivity extends BaseDefaultActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UIUtilities.redirectToBrowser(this, UIUtilities.getAppUrl(this, ""));
		PreferenceManagerHelper.putBoolean(this, PreferenceKey.SHOW_RATING_NOTIFICATION, false);
		// No UI of its own: the activity closes as soon as the browser is opened and the flag is
		// cleared.
		finish();
	}
}
