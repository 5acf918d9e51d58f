/*
 * Fetches the signed-in account's details and sends the parsed AccountResponse to whichever
 * consumer the constructor set: a LoginHandler, a details pop-up, or a LogoutFragment.
 * executeLoginRequest sends the request with this object as the listener, so the result arrives in
 * onEndParsingResponse. That method handles a null response first, then details mode, then a
 * server error. After that it stores the login flags and fills in the logout screen's balance
 * rows. showDetailsPopUp builds an HTML message from the profile and shows it in an alert.
 */
package app.zenvivel.login;

import android.view.View;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.util.CommonUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.logout.LogoutFragment;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.ad.tracking.cpe.agent.ADTrackingAgent;
import com.pelvevan.uapi.common.StringKeyValuePair;
import com.pelvevan.uapi.profile.AccountResponse;
import com.pelvevan.uapi.profile.UserDetails;

/**
 * Parses user details.
 * 
 */

public class UserAccountDetailHandler implements ResponseParserListener<AccountResponse> {

	/**
	 * Used for the request, string resources, preferences, dialogs and the application's
	 * countryBit.
	 */
	private BaseDefaultActivity activity;
	private LoginHandler loginHandler;
	/**
	 * Set only by the second constructor. When true, every non-null response goes straight to
	 * showDetailsPopUp and skips the login and logout handling.
	 */
	private boolean showDetails;
	/**
	 * Non-null only through the third constructor. It turns on the deposit and cash-limit display
	 * and receives failure messages.
	 */
	private LogoutFragment logoutFragment = null;

	public UserAccountDetailHandler(BaseDefaultActivity activity, LoginHandler loginHandler) {
		this.activity = activity;
		this.loginHandler = loginHandler;
	}

	public UserAccountDetailHandler(BaseDefaultActivity activity, boolean showDetails) {
		this.activity = activity;
		this.showDetails = showDetails;
	}

	public UserAccountDetailHandler(BaseDefaultActivity activity, LogoutFragment logoutFragment) {
		this.activity = activity;
		this.logoutFragment = logoutFragment;
	}

	/**
	 * Passes this object as the listener, so the parsed response comes back through
	 * onEndParsingResponse.
	 */
	public void executeLoginRequest() {
		new ViaOkHttpClient<>(activity, HttpLinks.LINK.ACCOUNT_DETAILS, null, this, "" , "", "" ).execute();
	}

	@Override
	public void onEndParsingResponse(final AccountResponse accountResponse) {
		// A null response is reported to the login handler or the logout fragment, whichever is
		// set. In details mode nothing is shown.
		if (accountResponse == null) {
			if (loginHandler != null) {
				loginHandler.setLoginStatus(activity);
				loginHandler.trackLoginFailure(loginHandler.getLoginType(),
						activity.getString(R.string.details_failed));
			} else if (logoutFragment != null) {
				logoutFragment.setFailureResponse(activity.getString(R.string.details_failed));
			}
			return;
		}

		// Runs before the error-detail check because showDetailsPopUp handles a server error
		// itself, through the logout dialog.
		if (showDetails) {
			showDetailsPopUp(accountResponse);
			return;
		}

		// A non-empty error detail is shown as a snackbar and a logout dialog, then reported as a
		// failure. Nothing is stored for that response.
		if (!StringUtil.isNullOrEmpty(accountResponse.getErrorDetail())) {
			UIUtilities.showSnackBar(activity, accountResponse.getErrorDetail());
			activity.showLogoutDialog(accountResponse.getErrorDetail());
			if (loginHandler != null) {
				loginHandler.setLoginStatus(activity);
				loginHandler.trackLoginFailure(loginHandler.getLoginType(), accountResponse.getErrorDetail());
			} else if (logoutFragment != null) {
				logoutFragment.setFailureResponse(accountResponse.getErrorDetail());
			}

			return;
		}

		// Login flow: hands the account to the login handler and saves the desk, point-redeem and
		// incentive flags.
		if (loginHandler != null) {
			loginHandler.setUserAccountDetail(accountResponse);

			PreferenceManagerHelper.putBoolean(activity, PreferenceKey.IS_DESK, accountResponse.isDeskUser());
			PreferenceManagerHelper.putBoolean(activity, PreferenceKey.IS_POINT_REDEEM_APPLICABLE, accountResponse.isPointApplicable(AppTypeController.isB2BApp(activity)));
			PreferenceManagerHelper.putBoolean(activity, PreferenceKey.IS_SHOW_INCENTIVE_ENABLED, accountResponse.isShowIncentiveEnabled());

			// Any exception from the Indonesia tracking step is swallowed, so the code after it
			// still runs.
			try {
				// CASHTREE_ENABLE is parsed with false as the fallback, so a missing or unreadable
				// value skips the tracking call.
				if (CountryWiseFeatureController.isIndonesiaAppFlow(activity) && UIUtilities
				        .parseBoolean(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.CASHTREE_ENABLE),
												false)) {
					ADTrackingAgent.completed(activity, KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.CASHTREE_MERCH_ID),
					        KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.CASHTREE_AD_ID), Util.isDebugable());
				}
			} catch (Exception e) {
			}
		}

		// The balance rows are filled only in the Indonesia flow or in non-B2C apps. In the login
		// flow logoutFragment is null, so this block is skipped.
		if (logoutFragment != null && (CountryWiseFeatureController.isIndonesiaAppFlow(activity) || !AppTypeController.isB2CApp(activity))) {
			// The deposit is saved to preferences whether or not its text row is made visible.
			String depositBalance = accountResponse.getDepositBalance();
			PreferenceManagerHelper.putString(activity, PreferenceKey.DEPOSIT_AMOUNT, depositBalance);
			if (CountryWiseFeatureController.isIndonesiaAppFlow(activity)) {
				logoutFragment.llViaDepositText.setVisibility(View.VISIBLE);
			}

			logoutFragment.tvViaDeposit.setText(Util.formatPrice(depositBalance,
					((B2CIndiaApp) activity.getApplicationContext()).countryBit));

			if (!AppTypeController.isB2CApp(activity)) {
				// A negative cash limit leaves the cash-limit row's visibility as it was. For
				// example, -1.0 shows nothing, while 0.0 shows a formatted zero.
				Double cashLimit = accountResponse.getCashLimit();

				if (cashLimit >= 0.0) {
					logoutFragment.tvViaCashLimitText.setVisibility(View.VISIBLE);
					logoutFragment.tvViaCashLimit.setText(Util.formatPrice(cashLimit,
							((B2CIndiaApp) activity.getApplicationContext()).countryBit));
				}

				// The credit must be non-empty and parse above 0.0. Text that fails to parse falls
				// back to 0.0 and is skipped. When both values qualify, the distributor label and
				// amount replace the cash-limit ones written above.
				if (!StringUtil.isNullOrEmpty(accountResponse.getDistributorCredit())
						&& CommonUtil.parseDouble(accountResponse.getDistributorCredit(), 0.0d) > 0.0d) {
					logoutFragment.tvViaCashLimitText.setVisibility(View.VISIBLE);
					logoutFragment.tvViaCashLimitText.setText(R.string.distributor);
					logoutFragment.tvViaCashLimit.setText(Util.formatPrice(accountResponse.getDistributorCredit(),
							((B2CIndiaApp) activity.getApplicationContext()).countryBit));
				}

				// The logout flow saves the desk and point-redeem flags here because the login
				// block above did not run. The incentive flag is not saved in this path.
				PreferenceManagerHelper.putBoolean(activity, PreferenceKey.IS_DESK, accountResponse.isDeskUser());
				PreferenceManagerHelper.putBoolean(activity, PreferenceKey.IS_POINT_REDEEM_APPLICABLE, accountResponse.isPointApplicable(AppTypeController.isB2BApp(activity)));

				// The click listener keeps the final accountResponse and opens the pop-up only
				// when a profile is present.
				logoutFragment.ivOtherDetails.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (accountResponse.getProfile() != null) {
							showDetailsPopUp(accountResponse);
						}
					}
				});
			}
		}
	}

	/**
	 * Lines are bold HTML labels joined by double breaks, and the last other-details entry gets no
	 * trailing break. Each key is passed through capitalizeEveryWord with "_" as the separator.
	 */
	private void showDetailsPopUp(AccountResponse accountResponse) {
		if (!StringUtil.isNullOrEmpty(accountResponse.getErrorDetail())) {
			activity.showLogoutDialog(accountResponse.getErrorDetail());
		} else {
			UserDetails userDetails;
			StringBuilder messageToBeShown = new StringBuilder();
			try {
				// These two lines read the profile without null checks. If the profile, user
				// details or balance is absent, the outer catch adds the fallback text after
				// whatever was already built.
				messageToBeShown.append("<b>" + activity.getString(R.string.current_balance) + "</b>: " + accountResponse.getProfile().getUserDetails().getDepositBalance().toString() + "<br><br>");
				messageToBeShown.append("<b>" + activity.getString(R.string.frag_id) + "</b>: " + accountResponse.getProfile().getUserDetails().getUserId() + "<br><br>");
				if (accountResponse.getProfile() != null) {
					userDetails = accountResponse.getProfile().getUserDetails();
					if (userDetails != null) {
						if (userDetails.getOtherDetails() != null) {
							for (int i = 0; i < userDetails.getOtherDetails().size(); i++) {
								try {
									StringKeyValuePair stringKeyValuePair = userDetails.getOtherDetails().get(i);
									// The last index ends the message, so no break follows it.
									if (i == (userDetails.getOtherDetails().size() - 1)) {
										messageToBeShown.append("<b>" + StringUtil.capitalizeEveryWord(stringKeyValuePair.getKey(), "_") + ":</b> " + stringKeyValuePair.getValue());
									} else {
										messageToBeShown.append("<b>" + StringUtil.capitalizeEveryWord(stringKeyValuePair.getKey(), "_") + ":</b> " + stringKeyValuePair.getValue() + "<br><br>");
									}
								} catch (Exception e) {
									// The fallback text is added and the loop stops. Entries
									// already appended stay in the message.
									messageToBeShown.append(activity.getString(R.string.unable_to_fetch_balance));
									break;
								}
							}
						}
					}
				}
			} catch (Exception e) {
				messageToBeShown.append(activity.getString(R.string.unable_to_fetch_balance));
			}

			// The alert is shown in every branch that has no error detail, including when only the
			// fallback text was built.
			UIUtilities.showConfirmationAlert(activity, activity.getString(R.string.agent_details), messageToBeShown.toString(), activity.getString(R.string.dialog_button_Ok), null, true);
		}
	}

}
