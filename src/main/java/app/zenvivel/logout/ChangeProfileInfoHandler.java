/*
 * Updates the signed-in user's display name on the server and reflects the result on screen and in
 * stored preferences. executeEditNameRequest keeps the dialog and request profile and then starts
 * the request; onEndParsingResponse reads both, so it must run first.
 */
package app.zenvivel.logout;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.user.additional.UserInformation;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.profile.AccountResponse;
import com.pelvevan.uapi.profile.Profile;

/**
 * Response listener for one edit-name request at a time; each request overwrites the dialog and
 * profile held from the previous one.
 */
public class ChangeProfileInfoHandler implements
		ResponseParserListener<AccountResponse> {
	private BaseDefaultActivity activity;
	private Dialog mDialog;
	/**
	 * Profile last sent; the callback reads its name instead of the response, which may carry only
	 * a message.
	 */
	private Profile requestObject;
	/**
	 * Fragment root view holding the tvUserName label updated on success.
	 */
	private View mFragmentView;

	public ChangeProfileInfoHandler(BaseDefaultActivity activityRef,
			View fragmentView) {
		this.activity = activityRef;
		this.mFragmentView = fragmentView;

	}

	protected void executeEditNameRequest(BaseDefaultActivity activity,
			Profile requestObject, DialogInterface dialog) {
		this.mDialog = (Dialog) dialog;
		this.requestObject = requestObject;
		// Sends the profile as JSON to the edit-user-name link, with this handler receiving the
		// parsed AccountResponse.
		new ViaOkHttpClient<AccountResponse>(activity,
				HttpLinks.LINK.EDIT_USER_NAME, null, this, "",
				Util.getJSON(requestObject), "").execute();
	}

	@Override
	public void onEndParsingResponse(AccountResponse accountResponse) {
		// The dialog closes on every response, success or failure.
		if (mDialog != null)
			mDialog.dismiss();
		// Success if the response returns a profile with a non-empty name, or if its message
		// equals "success" in any case and the app's countryBit is not 1; otherwise the failure
		// toast shows.
		if ((accountResponse != null
				&& accountResponse.getProfile() != null && !StringUtil
				.isNullOrEmpty(accountResponse.getProfile().getName()))
				|| (accountResponse != null
						&& "success".equalsIgnoreCase(accountResponse
								.getMessageNewApi()) && ((B2CIndiaApp) activity
						.getApplicationContext()).countryBit != 1)) {
			UIUtilities.showToast(activity,
					activity.getString(R.string.username_updated));
			((TextView) mFragmentView.findViewById(R.id.tvUserName))
					.setText(requestObject.getName());

			// so that it is stored in shared preferences
			UserInformation userInformation = UIUtilities
					.getUserInformationByLoginStatus(activity);
			// Splits "first last" on spaces, e.g. "Ann Lee" gives first name "Ann" and last name
			// "Lee", then saves the updated user information under USER_INFO_OBJECT.
			String[] name = requestObject.getName().split(" ");
			userInformation.setFirstName(StringUtil.checkNullEmpty(name[0]));
			userInformation.setLastName(StringUtil.checkNullEmpty(name[1]));
			PreferenceManagerHelper.putObject(activity,
					PreferenceKey.USER_INFO_OBJECT, userInformation);
		} else {
			UIUtilities.showToast(activity,
					activity.getString(R.string.username_update_failed));
		}
	}
}
