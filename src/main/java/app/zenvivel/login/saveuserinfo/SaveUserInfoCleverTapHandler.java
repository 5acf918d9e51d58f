/*
 * Sends the user's device ID, email, passCode and account ID to the save-user-info endpoint. It
 * does this only when the email is valid and the EMAIL_IN_CT setting allows it. The constructor
 * that was used decides whether name and mobile go too, because a non-empty name selects the full
 * request form. The server's reply is ignored.
 */
package app.zenvivel.login.saveuserinfo;

import app.common.HttpLinks;
import app.common.response.BaseResponseObject;
import app.common.response.GKeyValueDatabase;
import app.user.login.request.OtpGenerateNetworkRequestObject;
import app.util.NetworkLoggingUtils;
import app.util.StringUtil;
import app.util.Util;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;

public class SaveUserInfoCleverTapHandler implements ResponseParserListener<BaseResponseObject> {

	private BaseDefaultActivity activity;
	private String name;
	/**
	 * No constructor sets this field, so it is always sent as null.
	 */
	private String gender;
	private String mobileNumber;
	private String email;
	private String passCode;
	private String accountId;

	/**
	 * This form leaves name and mobile null, so execute builds the four-argument request.
	 */
	public SaveUserInfoCleverTapHandler(BaseDefaultActivity activity, String email, String passCode, String accountId) {
		this.activity = activity;
		this.email = email;
		this.passCode = passCode;
		this.accountId = accountId;
	}

	public SaveUserInfoCleverTapHandler(BaseDefaultActivity activity, String name, String email,
															 String mobileNumber, String passCode, String accountId) {
		this.activity = activity;
		this.email = email;
		this.passCode = passCode;
		this.accountId = accountId;

		this.name = name;
		this.mobileNumber = mobileNumber;
	}

	public void execute() {
		// EMAIL_IN_CT is parsed with true as the fallback, so a missing or unreadable value still
		// lets the request go out.
		if (Util.isEmailValid(email) && StringUtil.parseBoolean(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.EMAIL_IN_CT), true)) {
			HttpRequestTask saveUserLocationWebTask;
			SaveUserInfoRequest saveUserInfo;
			// Only a non-empty name selects the full form. Mobile is passed through as given, even
			// when it is null.
			if (!StringUtil.isNullOrEmpty(name)) {
				saveUserInfo = new SaveUserInfoRequest(NetworkLoggingUtils.getDeviceId(activity), name, mobileNumber, gender, email, passCode, accountId);
			} else {
				saveUserInfo = new SaveUserInfoRequest(NetworkLoggingUtils.getDeviceId(activity), email, passCode, accountId);
			}

			saveUserLocationWebTask = new HttpRequestTask(HttpLinks.LINK.SAVE_USER_INFO, activity, this, "");
			// The request object is turned into JSON with Util.getJSON and wrapped as the task's
			// name-value body.
			saveUserLocationWebTask.setNameValuePairListFromNetworkRequestObject(new OtpGenerateNetworkRequestObject(Util.getJSON(saveUserInfo)));
			saveUserLocationWebTask.startMyTask();
		}
	}

	/**
	 * Empty: the reply is not checked.
	 */
	@Override
	public void onEndParsingResponse(BaseResponseObject baseResponseObject) {
	}
}
