/*
 * Drives account sign-in. executeLoginRequest remembers the login type, access token and role,
 * then posts a sign-in request. A parsed response arrives in onEndParsingResponse and a network
 * failure in onFailedResponse. A successful response stores the auth token and user id and passes
 * this handler to UserAccountDetailHandler. setUserAccountDetail turns an account response into
 * saved UserInformation, starts the referral, CleverTap and passenger follow-ups, and then closes
 * or redirects the activity. Every failure path resets LoginActivity's Google-login flag, and most
 * also record a login-failure event.
 */
package app.zenvivel.login;

import android.content.Intent;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackLoginFailure;
import app.common.eventtracker.TrackProfile;
import app.countrywise.AppTypeController;
import app.countrywise.CountryWiseFeatureHandler;
import app.user.additional.UserInformation;
import app.user.login.SignInResponseObject;
import app.util.NetworkLoggingUtils;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseFailedListener;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.categories.gift.UtilityHandler;
import app.zenvivel.login.saveuserinfo.SaveUserInfoCleverTapHandler;
import app.zenvivel.referral.ReferRankListner;
import app.zenvivel.referral.URLShort;
import app.zenvivel.referral.ViaViralityHandler;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.GetSavedPassengerDetail;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.login.SignInRequest;
import com.pelvevan.uapi.profile.AccountResponse;
import com.pelvevan.uapi.profile.Profile;

import java.util.HashMap;

public class LoginHandler implements ResponseParserListener<SignInResponseObject>, ResponseFailedListener {

	public BaseDefaultActivity activity;
	/**
	 * Null until setUserAccountDetail builds it; setupCleverTapUserAttributes reads it.
	 */
	public UserInformation ui;
	private UserInformation.LOGIN_TYPE mLOGINType;
	/**
	 * Kept from the request so the UserInformation built later carries the same token.
	 */
	private String accessToken;
	private String role;

	public LoginHandler(BaseDefaultActivity activity) {
		this.activity = activity;
	}

	/**
	 * Login type, token and role are stored first because the response callbacks read them later.
	 * For B2C apps the user id is also sent to CleverTap with country-specific credentials before
	 * the sign-in request is built.
	 */
	public void executeLoginRequest(UserInformation.LOGIN_TYPE lOGINType, String userId, String accessToken, String password, String otp, String role, String additionalInfo) {
		mLOGINType = lOGINType;
		this.accessToken = accessToken;
		this.role = role;
		if (AppTypeController.isB2CApp(activity)) {
			new SaveUserInfoCleverTapHandler(activity, userId, CountryWiseFeatureHandler.getCleverTapPassCode(activity, ((B2CIndiaApp) activity.getApplicationContext()).countryBit),
					CountryWiseFeatureHandler.getCleverTapAccountId(activity, ((B2CIndiaApp) activity.getApplicationContext()).countryBit)).execute();
		}
		SignInRequest request = new SignInRequest(accessToken, lOGINType.name(), userId, password, role, additionalInfo);
		request.setOtp(otp);
		// This handler is registered both as parser listener and as failure listener, so parsed
		// responses and failures both come back here.
		ViaOkHttpClient<SignInResponseObject> client = new ViaOkHttpClient<>(activity, HttpLinks.LINK.SIGN_IN, null, this, "", Util.getJSON(request), "", this);
		client.execute();
	}

	/**
	 * Builds the CleverTap profile map and the profile tracking event. It relies on ui already
	 * being set; any exception, including one from a null ui, is swallowed.
	 */
	private void setupCleverTapUserAttributes(AccountResponse profileResponse) {
		try {
			HashMap<String, Object> user = new HashMap<>();
			// A missing last name leaves a trailing space, for example "Asha ".
			String name = ui.getFirstName() + " " + (ui.getLastName() == null ? "" : ui.getLastName());
			String emailId = ui.getEmailId();
			String deviceId = NetworkLoggingUtils.getDeviceIdForTracking(activity);
			user.put("Identity", deviceId);
			String mobileNumber = PreferenceManagerHelper.getString(activity, PreferenceKey.TRAVELLER_MOBILE_NUMBER, "");
			// Falls back from the traveller mobile number to the account mobile number when the
			// first is empty.
			if (StringUtil.isNullOrEmpty(mobileNumber))
				mobileNumber = PreferenceManagerHelper.getString(activity, PreferenceKey.MOBILE_NUMBER, "");
			user.put("MSG-push", true);

			TrackProfile trackProfile = new TrackProfile();
			String cleverTapPassCode = null;
			String cleverTapAccountId = null;
			// B2B and corporate apps use their own CleverTap credentials and the B2B profile
			// event. Every other app type uses the B2C credentials and an event built from the
			// device id alone.
			if (AppTypeController.isB2BApp(activity.getApplicationContext())) {
				cleverTapPassCode = CountryWiseFeatureHandler.getB2BCleverTapPassCode(((B2CIndiaApp) activity.getApplicationContext()).countryBit);
				cleverTapAccountId = CountryWiseFeatureHandler.getB2BCleverTapAccountId(((B2CIndiaApp) activity.getApplicationContext()).countryBit);
				trackProfile.trackB2BProfile(profileResponse, deviceId);
			} else if (AppTypeController.isCorpApp(activity)) {
				cleverTapPassCode = CountryWiseFeatureHandler.getCorpCleverTapPassCode(((B2CIndiaApp) activity.getApplicationContext()).countryBit);
				cleverTapAccountId = CountryWiseFeatureHandler.getCorpCleverTapAccountId(((B2CIndiaApp) activity.getApplicationContext()).countryBit);
				trackProfile.trackB2BProfile(profileResponse, deviceId);
			} else {
				cleverTapPassCode = CountryWiseFeatureHandler.getCleverTapPassCode(activity, ((B2CIndiaApp) activity.getApplicationContext()).countryBit);
				cleverTapAccountId = CountryWiseFeatureHandler.getCleverTapAccountId(activity, ((B2CIndiaApp) activity.getApplicationContext()).countryBit);
				trackProfile.trackB2CProfile(deviceId);
			}

			new SaveUserInfoCleverTapHandler(activity, name, emailId, mobileNumber, cleverTapPassCode, cleverTapAccountId).execute();
			TrackingEventHandler.trackEvent(activity, trackProfile.getEvent_primary_tracker(), trackProfile.getEventMap());
			// The pushed map holds only the identity and push flag; name, email and mobile go
			// through SaveUserInfoCleverTapHandler.
			activity.cleverTapAPI.pushProfile(user);
			TrackingEventHandler.trackWithLogEntriesOnly(activity, Util.getJSON(user));
		} catch (Exception e) {
		}
	}

	@Override
	public void onEndParsingResponse(SignInResponseObject response) {

		// Set before the response is inspected, so even a null or failed response stops
		// GoogleLoginTimer from retrying. The timer is also cancelled directly when the activity
		// is a LoginActivity.
		PreferenceManagerHelper.putBoolean(activity, PreferenceKey.GOOGLE_SIGN_IN_SUCCESSFULL, true);

		if (activity instanceof LoginActivity) {
			if (((LoginActivity) activity).googleTimer != null) {
				((LoginActivity) activity).googleTimer.cancel();
			}
		}


		// Checks run in order: null response, explicit error detail, success with a token in the
		// data field, and anything else as a generic failure.
		if (response == null) {
			setLoginStatus(activity);
			trackLoginFailure(mLOGINType, null);
			return;
		} else if (!StringUtil.isNullOrEmpty(response.getErrorDetail())) {
			UIUtilities.showSnackBar(activity, response.getErrorDetail());
			setLoginStatus(activity);
			trackLoginFailure(mLOGINType, response.getErrorDetail());
			return;
		} else if (response.getSuccessNewApi() && !StringUtil.isNullOrEmpty(response.getDataNewApi())) {
			// The data field carries the auth token, which is stored with the user id before the
			// account-detail request is sent. For example, a user id of 42 is stored as "42".
			UIUtilities.setUserAuthToken(activity, response.getDataNewApi());
			PreferenceManagerHelper.putString(activity, PreferenceKey.VIA_USER_ID, "" + response.getViaUserId());
			new UserAccountDetailHandler(activity, LoginHandler.this).executeLoginRequest();
		} else {
			UIUtilities.showToast(activity, activity.getString(R.string.login_failure));
			setLoginStatus(activity);
			trackLoginFailure(mLOGINType, "user-auth invalid");
			return;
		}


	}

	public void trackLoginFailure(UserInformation.LOGIN_TYPE LoginType, String errorMsg) {
		TrackLoginFailure trackLoginFailure = new TrackLoginFailure(LoginType.name(), errorMsg);
		TrackingEventHandler.trackEvent(activity, trackLoginFailure.getEvent_primary_tracker(), trackLoginFailure.getEventMap());
	}

	/**
	 * Clearing isGoogleLogin marks the attempt as over; activities other than LoginActivity are
	 * left untouched.
	 */
	public void setLoginStatus(BaseDefaultActivity activity) {
		if (activity instanceof LoginActivity) {
			((LoginActivity) activity).isGoogleLogin = false;
		}
	}

	public void setUserAccountDetail(AccountResponse response) {
		// A profile needs an email or a contact number; with both empty the login is rejected with
		// the email error.
		if (response.getProfile() == null || (StringUtil.isNullOrEmpty(response.getProfile().getEmailId()) && StringUtil.isNullOrEmpty(response.getProfile().getContactNumber()))) {

			setLoginStatus(activity);
			trackLoginFailure(mLOGINType, activity.getString(R.string.login_email_error));

			UIUtilities.showSnackBar(activity, R.string.login_email_error);
			return;
		} else if (!StringUtil.isNullOrEmpty(response.getMessageNewApi())) {
			setLoginStatus(activity);
			UIUtilities.showSnackBar(activity, response.getMessageNewApi());
			trackLoginFailure(mLOGINType, response.getMessageNewApi());
			return;
		}
		// Stores an empty string instead of null when the profile has only a contact number.
		PreferenceManagerHelper.putString(activity, PreferenceKey.USER_EMAIL_ID, StringUtil.isNullOrEmpty(response.getProfile().getEmailId()) ? "" : response.getProfile().getEmailId());

		PreferenceManagerHelper.putBoolean(activity, PreferenceKey.LOGIN_MESSAGE, true);

		// Building the profile also saves it, stores the mobile number and sets the activity
		// result. Null means the profile was missing or building it threw.
		ui = getViaUserProfileInformation(response);

		if (ui != null) {
			setUserName(response, ui);
			new ReferRankListner(activity).executeReferRankRequest(ui);
			if (KeyValueDatabase.isCleverTapEnable(activity)) {
				setupCleverTapUserAttributes(response);
			}

			// Clears the referrer, stores the user's own referral code, then requests a short
			// share link for it.
			PreferenceManagerHelper.putString(activity, PreferenceKey.REFERRER, "");
			PreferenceManagerHelper.putString(activity, PreferenceKey.REFERRAL_CODE, response.getProfile().getReferralCode());
			shareReferShortUrl(response.getProfile().getReferralCode());
			new UtilityHandler(activity).getRemainingReferralsForRechrage();
			// B2B and corporate logins save the current country bit and open CategoryActivity. B2C
			// logins stay on LoginActivity to show the invitee referral layout when a referrer
			// code exists and has not been claimed; otherwise they finish.
			if (AppTypeController.isB2BApp(activity) || AppTypeController.isCorpApp(activity)) {
				PreferenceManagerHelper.putInt(activity, PreferenceKey.SELECTED_COUNTRY_CODE_BIT, ((B2CIndiaApp) activity.getApplicationContext()).countryBit);
				startCategoryActivity();
			} else {
				// If user has referred code + refer claimed is false then show refer layout and dont finish activity.
				if (!StringUtil.isNullOrEmpty(PreferenceManagerHelper.getString(activity, PreferenceKey.REFERRER_CODE, "")) && !PreferenceManagerHelper.getBoolean(activity, PreferenceKey.REFER_CLAIMED, false)) {
					if (activity instanceof LoginActivity) {
						((LoginActivity) activity).inviteeReferLayout();
					}
				} else {
					activity.finish();
				}
			}

			if (AppTypeController.isB2BApp(activity)) {
				// Deposit balance is saved as text, defaulting to "0.0" when the profile has no
				// user details.
				PreferenceManagerHelper.putString(activity, PreferenceKey.DEPOSIT_AMOUNT, (response.getProfile().getUserDetails() == null) ? "0.0" : "" + response.getProfile().getUserDetails().getDepositBalance());
			}

		} else {
			setLoginStatus(activity);
			trackLoginFailure(mLOGINType, "User info not available");
			UIUtilities.showToast(activity, activity.getString(R.string.login_failure), true);
		}
	}

	/**
	 * Opens the category screen with the drawer open and empty action and deeplink extras.
	 * FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing CategoryActivity, and the login
	 * activity then finishes.
	 */
	protected void startCategoryActivity() {
		Intent i = new Intent(activity, CategoryActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("open_drawer", true);
		i.putExtra("drawer_action", "");
		i.putExtra("deeplink_data", "");
		activity.startActivity(i);
		activity.finish();
	}

	private void setUserName(AccountResponse response, UserInformation uInfo) {
		// Only Facebook and Google logins overwrite the first name with the profile name and save
		// the user info again.
		if (mLOGINType == UserInformation.LOGIN_TYPE.FACEBOOK || mLOGINType == UserInformation.LOGIN_TYPE.GOOGLE) {
			if (response.getProfile().getName() != null)
				uInfo.setFirstName(response.getProfile().getName());
			UIUtilities.setUserInfoObject(activity, uInfo);
		}
	}

	public void shareReferShortUrl(String referralCode) {
		ViaViralityHandler handler = new ViaViralityHandler(activity);
		String url = handler.getShareUrl(referralCode);
		URLShort urlShort = new URLShort(activity, url);
		urlShort.executeShortUrlRequest();
	}

	/**
	 * Returns null with a failure toast when the response or its profile is missing, and returns
	 * null without a toast if anything throws.
	 */
	private UserInformation getViaUserProfileInformation(AccountResponse viaAccountResponse) {

		try {
			if (viaAccountResponse != null && viaAccountResponse.getProfile() != null) {
				Profile userProfile = viaAccountResponse.getProfile();
				// B2C apps take the profile picture URL as it is. Other apps prefix the
				// user-details logo with SERVER_IP, so a logo "/l.png" becomes SERVER_IP +
				// "/l.png", or use an empty string when the details or logo are missing.
				UserInformation userInfo = new UserInformation(userProfile.getName(), "", userProfile.getEmailId(), AppTypeController.isB2CApp(activity) ? userProfile.getProfilePicUrl() : (userProfile.getUserDetails() == null || StringUtil.isNullOrEmpty(userProfile.getUserDetails().getLogo())) ? "" : HttpLinks.SERVER_IP + userProfile.getUserDetails().getLogo(), "", "", mLOGINType, NetworkLoggingUtils.getDeviceId(activity), PreferenceManagerHelper.getString(activity, PreferenceKey.UTM_SOURCE, ""), getMobileNumber(userProfile), PreferenceManagerHelper.getString(activity, PreferenceKey.OTP_NUMBER, ""), role);
				userInfo.setAccessToken(accessToken);
				userInfo.setExpressCheckoutCardDetails(viaAccountResponse.getExpressCheckoutCardDetails());

				// User code and desk-login flag are copied only when the profile has user details.
				if (userProfile.getUserDetails() != null) {
					userInfo.setUserCode(userProfile.getUserDetails().getUserCode());
					userInfo.setDeskLoggedIn(viaAccountResponse.isDeskUser());
				}

				PreferenceManagerHelper.putString(activity, PreferenceKey.MOBILE_NUMBER, getMobileNumber(userProfile));
				UIUtilities.setUserInfoObject(activity, userInfo);
				new GetSavedPassengerDetail(activity).executeGetPassengerRequest(userProfile.getEmailId());

				Intent intent = new Intent();
				// Reports result code 200 with an empty intent to the activity that started this
				// one.
				activity.setResult(200, intent);
				return userInfo;
			} else {
				UIUtilities.showToast(activity, activity.getString(R.string.login_failure), true);
				return null;
			}
		} catch (Exception e) {
			return null;
		}
	}

	private String getMobileNumber(Profile userProfile) {
		return StringUtil.isNullOrEmpty(userProfile.getContactNumber()) ? "" : userProfile.getContactNumber();
	}

	@Override
	public void onFailedResponse(boolean isIntentionalFailure) {
		// Resets the Google-login flag first. A cancelled request or an intentional failure
		// returns silently, so the alert and the timer cancellation below happen only for other
		// failures.
		setLoginStatus(activity);

		if (activity.isCancelOkHttpRequest() || isIntentionalFailure) {
			return;
		}

		else
		{
			activity.showAlert(null);
		}

		if (activity instanceof LoginActivity) {
			if (((LoginActivity) activity).googleTimer != null) {
				((LoginActivity) activity).googleTimer.cancel();
			}
		}
	}

	/**
	 * Null until executeLoginRequest has run.
	 */
	public UserInformation.LOGIN_TYPE getLoginType() {
		return mLOGINType;
	}
}
