/*
 * Logs the user out by blanking the stored user id, removing the saved UserInformation object and
 * setting the stored auth token to empty, with the activity serving only as the context for those
 * stores.
 */
package app.zenvivel.categories;

import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.user.additional.UserInformation;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.util.PreferenceManagerHelper;

public class UserInformationHandler
{
	private BaseDefaultActivity activity;
	
	public UserInformationHandler(BaseDefaultActivity activity)
	{
		this.activity = activity; 
	}
	
	public void logoutUser()
	{
		PreferenceManagerHelper.putString(activity, PreferenceKey.VIA_USER_ID, "");
		PreferenceManagerHelper.removeValue(activity, PreferenceKey.USER_INFO_OBJECT, UserInformation.class);
		KeyValueDatabase.saveValueFor(activity, GKeyValueDatabase.KEY.USER_AUTH_TOKEN.name(), "");
	}
}
