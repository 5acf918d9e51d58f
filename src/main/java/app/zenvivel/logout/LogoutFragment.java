/*
 * Shows the signed-in user's profile page: details from stored user information, navigation
 * options picked by app type, country feature flags and saved preferences, an earnings summary,
 * and actions to edit the name, list saved passengers and sign out. onCreateView inflates and
 * binds the layout and builds the option list. onActivityCreated then starts the earnings or
 * account-details request, whose result arrives in onEndParsingResponse, and creates the
 * ChangeProfileInfoHandler used by the edit-name dialog. Sign-out clicks start a LogoutHandler
 * with this fragment, and logoutAccordingToAppType either sends partner and corporate users to
 * their login screen or runs the LOGOUT drawer action.
 */
package app.zenvivel.logout;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.CurrencyObject;
import app.common.HttpLinks;
import app.common.PassengerDetail;
import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.db.PassengerDetailDB;
import app.user.additional.UserInformation;
import app.user.points.ReferralSummaryListObject;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.GoogleLoginHandler;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.passengerdetails.PassengerDetailAdapter;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.categories.DefaultFragment;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.categories.UserInformationHandler;
import app.zenvivel.login.FacebookHandler;
import app.zenvivel.login.UserAccountDetailHandler;
import app.zenvivel.login.saveuserinfo.LogoutHandler;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.helpshift.support.Support;
import com.pelvevan.uapi.profile.Profile;

import java.util.ArrayList;
import java.util.List;

public class LogoutFragment extends DefaultFragment implements
		ResponseParserListener<ReferralSummaryListObject> {

	private ListView mListView;
	private LinearLayout mbackPress;
	private LinearLayout mSignout;
	private Button bReferAndEarn;
	/**
	 * Bound in bindViews; null until onCreateView has run.
	 */
	private TextView tvUserName, tvUserId, tvUserEmail, tvMobileNumber;
	private ImageView ivUserProfilePicture;
	private View mView;
	private List<PassengerDetail> passengerList;
	public ImageView ivOtherDetails;
	public LinearLayout llViaDepositText;
	public TextView tvViaDeposit;
	private TextView tvViaCash;
	public TextView tvViaCashLimit, tvViaCashLimitText;
	private RelativeLayout rlNewUser;
	private TextView tvNoPointsWhy;
	private TextView tvEditUserName;

	/**
	 * Created in onActivityCreated, after onCreateView has set mView, so it can update the name
	 * label in this view.
	 */
	private ChangeProfileInfoHandler mHandler;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The request is sent each time the fragment's activity is created, so the earnings panel
		// is refreshed on every return to this screen.
		executeRequest();
		mHandler = new ChangeProfileInfoHandler(getBaseDefaultActivity(), mView);
	}

	private void executeRequest() {
		// fetch user earning details
		if (AppTypeController.isB2CApp(getBaseDefaultActivity())
				&& !CountryWiseFeatureController
						.isIndonesiaAppFlow(getBaseDefaultActivity())) {
			// B2C apps outside the Indonesia flow fetch referral earnings; every other app type or
			// country asks UserAccountDetailHandler for account details, with this fragment as
			// listener in both cases.
			new HttpRequestTask<ReferralSummaryListObject>(
					HttpLinks.LINK.USER_EARNING_DETAILS,
					getBaseDefaultActivity(), this, "").startMyTask();
		} else {
			new UserAccountDetailHandler(getBaseDefaultActivity(), this)
					.executeLoginRequest();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.activity_logout, container, false);
		bindViews(mView);

		// Assumes the host is a CategoryActivity; drawer actions and fragment reloads are run on
		// it.
		final CategoryActivity activity = (CategoryActivity) getBaseDefaultActivity();
		final ArrayList<NavDrawerItem> options = new ArrayList<NavDrawerItem>();

		setUserInfo(activity);
		setViewActions(activity);
		// Shows the new-user panel until the earnings response arrives and says otherwise.
		toggleView(true);
		// MY_TRIPS is always the first option; the rest are appended in a fixed order that the
		// click listener relies on.
		options.add(new NavDrawerItem(
				NavDrawerItem.DRAWER_ACTON.MY_TRIPS.name()));

		// Referral options appear only for B2C apps where the refer-and-earn feature is on for the
		// stored country bit; CLAIM_REFER is also hidden once REFER_CLAIMED is true.
		if (CountryWiseFeatureController.isFeatureEnabled(activity
				.getResources().getInteger(R.integer.refer_and_earn_widget),
				PreferenceManagerHelper.getInt(activity,
						PreferenceKey.COUNTRY_CODE_BIT, 0))
				&& AppTypeController.isB2CApp(activity)) {
			options.add(new NavDrawerItem(
					NavDrawerItem.DRAWER_ACTON.REFERRALS_AND_EARNINGS.name()));
			if (!PreferenceManagerHelper.getBoolean(activity,
					PreferenceKey.REFER_CLAIMED, false)) {
				options.add(new NavDrawerItem(
						NavDrawerItem.DRAWER_ACTON.CLAIM_REFER.name()));
			}
		}

		if (AppTypeController.isB2CApp(activity)
				&& CountryWiseFeatureController.isFeatureEnabled(activity
						.getResources().getInteger(R.integer.saved_cards),
						PreferenceManagerHelper.getInt(activity,
								PreferenceKey.COUNTRY_CODE_BIT, 0))) {
			options.add(new NavDrawerItem(
					NavDrawerItem.DRAWER_ACTON.SAVED_CARDS.name()));
		}

		// Non-B2C apps in the India flow, when not a desk login, get account options: saved cards
		// if enabled, deposits and recharge, plus transactions for B2B and authorize and point
		// transactions for corporate apps.
		if (!AppTypeController.isB2CApp(activity)
				&& CountryWiseFeatureController.isIndiaAppFlow(activity)
				&& !PreferenceManagerHelper.getBoolean(activity,
						PreferenceKey.IS_DESK, false)) {

			if (CountryWiseFeatureController.isFeatureEnabled(activity
					.getResources().getInteger(R.integer.saved_cards),
					PreferenceManagerHelper.getInt(activity,
							PreferenceKey.COUNTRY_CODE_BIT, 0))) {
				options.add(new NavDrawerItem(
						NavDrawerItem.DRAWER_ACTON.SAVED_CARDS.name()));
			}

			options.add(new NavDrawerItem(
					NavDrawerItem.DRAWER_ACTON.DEPOSITS.name()));
			options.add(new NavDrawerItem(
					NavDrawerItem.DRAWER_ACTON.ERECHARGE.name()));

			if (AppTypeController.isB2BApp(activity.getApplicationContext())) {
				options.add(new NavDrawerItem(
						NavDrawerItem.DRAWER_ACTON.TRANSACTION.name()));
			}

			if (AppTypeController.isCorpApp(activity.getApplicationContext())) {
				options.add(new NavDrawerItem(
						NavDrawerItem.DRAWER_ACTON.AUTHORIZE.name()));

				options.add(new NavDrawerItem(
						NavDrawerItem.DRAWER_ACTON.POINT_TRANSACTION.name()));
			}
		}
		// GST registration is offered only when a GST form id is stored in the key-value database.
		if (!StringUtil.isNullOrEmpty(KeyValueDatabase.getValueFor(activity,
				GKeyValueDatabase.KEY.GST_FORM_ID))) {

			options.add(new NavDrawerItem(
					NavDrawerItem.DRAWER_ACTON.GST_REGISTRATION.name()));
		}

		final ProfilePageNavigationAdapter adapter = new ProfilePageNavigationAdapter(
				getBaseDefaultActivity(), options);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The clicked position indexes options directly, because the adapter shows the
				// same list in the same order.
				setListViewAction(options.get(position).getDrawerAction(),
						activity);
			}
		});
		mListView.setAdapter(adapter);
		return mView;
	}

	private void setUserInfo(CategoryActivity activity) {
		UserInformation userInformation = UIUtilities
				.getUserInformationByLoginStatus(activity);
		// With no user information the labels keep their layout defaults.
		if (userInformation != null) {
			tvUserName.setText(userInformation.getFullName());
			tvUserId.setText(userInformation.getUserCode());
			tvUserEmail.setText(userInformation.getEmailId());
			tvMobileNumber.setText(userInformation.getMobile_number());
			UIUtilities.setImageUsingGlide(userInformation.getPhotoUrl(),
					ivUserProfilePicture);
		}
	}

	private void setListViewAction(NavDrawerItem.DRAWER_ACTON displayNavDrawer,
			CategoryActivity activity) {
		// currentDrawerAction is set to LOGOUT before any chosen action runs, so the host treats
		// this profile page as the current screen; LOGOUT also reloads the host fragment
		// afterwards.
		activity.currentDrawerAction = NavDrawerItem.DRAWER_ACTON.LOGOUT;
		switch (displayNavDrawer) {
		case LOGOUT:
			displayNavDrawer.run(activity);
			activity.reloadFragment(null);
			break;

		default:
			displayNavDrawer.run(activity);
			break;
		}
	}

	private void setViewActions(final CategoryActivity activity) {
		mbackPress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Back reloads the host's fragment, leaving the profile page.
				activity.reloadFragment(null);
			}
		});
		mSignout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new LogoutHandler(activity, LogoutFragment.this).execute();
			}
		});
	}

	/**
	 * Partner (B2B) and corporate apps clear the session, open their own login screen and finish
	 * this activity; other apps run the LOGOUT drawer action, switch to MAIN and reload, landing
	 * on the main screen.
	 */
	public void logoutAccordingToAppType(CategoryActivity activity) {
		if (AppTypeController.isB2BApp(activity.getApplicationContext())
				|| AppTypeController.isCorpApp(activity.getApplicationContext())) {

			logoutUser();
			startPartnerLoginActivity(activity);

			getBaseDefaultActivity().finish();

		} else {
			NavDrawerItem.DRAWER_ACTON.LOGOUT.run(activity);

			activity.currentDrawerAction = NavDrawerItem.DRAWER_ACTON.MAIN;
			activity.reloadFragment(null);
		}
	}

	private void logoutUser() {
		UserInformation userInfo = PreferenceManagerHelper.getObject(
				getBaseDefaultActivity(), PreferenceKey.USER_INFO_OBJECT,
				UserInformation.class);

		// Without stored user information nothing is cleared and no snackbar is shown.
		if (userInfo == null)
			return;

		// The stored login type is uppercased and mapped to LOGIN_TYPE, falling back to NONE for
		// unknown text, e.g. "google" becomes GOOGLE.
		UserInformation.LOGIN_TYPE loginType = EnumFactory.getEnumParse(userInfo
				.getLoginType().toUpperCase(), UserInformation.LOGIN_TYPE.class,
				UserInformation.LOGIN_TYPE.NONE);

		// Session data is cleared first; then only Google and Facebook logins also sign out of
		// their SDK.
		new UserInformationHandler(getBaseDefaultActivity()).logoutUser();

		// destroy SDK
		switch (loginType) {
		case GOOGLE:
			GoogleLoginHandler.callGoogleLogout(getBaseDefaultActivity());
			break;

		case FACEBOOK:
			FacebookHandler.callFacebookLogout(getBaseDefaultActivity());
			break;

		default:
			break;
		}

		// reset prefs keys
		PreferenceManagerHelper.putInt(getBaseDefaultActivity(),
				PreferenceKey.USER_REFERRAL_COUNT_FOR_RECHARGE, 0);
		PreferenceManagerHelper.putInt(getBaseDefaultActivity(),
				PreferenceKey.REFER_RANK, 0);
		// Referral count, rank and auth token are reset so the next user starts from empty values.
		UIUtilities.setUserAuthToken(getBaseDefaultActivity(), "");

		UIUtilities.showSnackBar(getBaseDefaultActivity(),
				R.string.logout_successful);
	}

	/**
	 * Starts the default partner login action, but B2B apps with countryBit 1 open the India login
	 * and corporate apps open the corporate screen instead; B2B is checked first. CLEAR_TOP
	 * removes activities above the target if it is already in the task.
	 */
	public static void startPartnerLoginActivity(BaseDefaultActivity activity) {
		Intent i = new Intent("via.partner.action.startPartnerLoginActivity");
		i.addCategory("via.partner");
		if (AppTypeController.isB2BApp(activity)
				&& ((B2CIndiaApp) activity.getApplicationContext()).countryBit == 1) {
			i = new Intent("via.partner.action.startIndiaLoginActivity");
			i.addCategory("via.partner.in");
		} else if (AppTypeController.isCorpApp(activity)) {
			i = new Intent("via.partner.action.startCorporateActivity");
			i.addCategory("via.corp");
		}
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(i);
	}

	@Override
	public BaseDefaultActivity getBaseDefaultActivity() {
		// Returns null once the fragment is detached, which the response callback checks.
		return (BaseDefaultActivity) getActivity();
	}

	private void bindViews(View view) {
		mListView = (ListView) view.findViewById(R.id.lvServices);
		mbackPress = (LinearLayout) view.findViewById(R.id.llBackPress);
		mSignout = (LinearLayout) view.findViewById(R.id.llLogoutUser);
		bReferAndEarn = (Button) view.findViewById(R.id.bReferAndEarn);

		tvUserName = (TextView) view.findViewById(R.id.tvUserName);
		tvUserId = (TextView) view.findViewById(R.id.tvUserId);
		tvUserEmail = (TextView) view.findViewById(R.id.tvUserEmail);
		tvMobileNumber = (TextView) view.findViewById(R.id.tvMobileNumber);

		ivUserProfilePicture = (ImageView) view.findViewById(R.id.ivUserImage);
		ivOtherDetails = (ImageView) view.findViewById(R.id.ivOtherDetails);
		tvViaCash = (TextView) view.findViewById(R.id.tvViaCash);
		llViaDepositText = (LinearLayout) view
				.findViewById(R.id.llViaDepositText);
		tvViaDeposit = (TextView) view.findViewById(R.id.tvViaDeposit);
		tvViaCashLimit = (TextView) view.findViewById(R.id.tvViaCashLimit);
		rlNewUser = (RelativeLayout) view.findViewById(R.id.llNewUserMsg);
		tvNoPointsWhy = (TextView) view.findViewById(R.id.tvNoPointsWhy);
		tvEditUserName = (TextView) view.findViewById(R.id.tvEditUserName);

		// Desk logins in the India flow cannot edit their name, so the link is hidden.
		if (PreferenceManagerHelper.getBoolean(getBaseDefaultActivity(),
				PreferenceKey.IS_DESK, false)
				&& CountryWiseFeatureController
						.isIndiaAppFlow(getBaseDefaultActivity())) {
			tvEditUserName.setVisibility(View.GONE);
		}
		tvEditUserName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showEditNameDialog(getBaseDefaultActivity());
			}
		});
		tvViaCashLimitText = (TextView) view
				.findViewById(R.id.tvViaCashLimitText);
		bReferAndEarn.setOnClickListener(referAndearnListner);
		// Opens the Help FAQ whose id is read from the key-value database under WHY_NO_POINTS_ID.
		tvNoPointsWhy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Support.showSingleFAQ(getBaseDefaultActivity(),
						KeyValueDatabase.getValueFor(
								getBaseDefaultActivity(),
								GKeyValueDatabase.KEY.WHY_NO_POINTS_ID));
			}
		});
	}

	private void showEditNameDialog(
			final BaseDefaultActivity baseDefaultActivity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				baseDefaultActivity);
		builder.setCancelable(true);

		LayoutInflater inflater = (LayoutInflater) baseDefaultActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View view = inflater.inflate(R.layout.edit_username_layout, null);
		builder.setView(view);

		// Builder listeners are null and replaced after the dialog is shown, so a failed check
		// returns without closing it; the dialog closes when ChangeProfileInfoHandler gets the
		// response.
		builder.setPositiveButton(getString(R.string.save), null);
		builder.setNegativeButton(R.string.dialog_button_Cancel, null);

		final AlertDialog dialog = builder.create();
		UIUtilities.showDialogWithGreenDivider(baseDefaultActivity, dialog);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Appending "" turns the field's text into a String.
						String firstname = ((EditText) (view
								.findViewById(R.id.etFirstName))).getText() + "";
						String lastname = ((EditText) (view
								.findViewById(R.id.etLastName))).getText() + "";

						// check for firstname validation

						if (StringUtil.isNullOrEmpty(firstname.trim())) {
							UIUtilities
									.setDefaultEditTextError(
											baseDefaultActivity,
											R.string.empty_first_name,
											((EditText) (view
													.findViewById(R.id.etFirstName))));
							return;
						}

						// check for lastname validation
						if (StringUtil.isNullOrEmpty(lastname.trim())) {

							UIUtilities
									.setDefaultEditTextError(
											baseDefaultActivity,
											R.string.empty_last_name,
											((EditText) (view
													.findViewById(R.id.etLastName))));
							return;
						}

						Profile requestObject = new Profile();
						// First and last names are joined with one space, which the handler splits
						// again on success.
						requestObject.setName(firstname + " " + lastname);

						// Execute Edit Name Request
						mHandler.executeEditNameRequest(baseDefaultActivity,
								requestObject, dialog);
					}
				});

		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

	}

	private View.OnClickListener referAndearnListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Starts the activity's refer flow, tagged with "NavDrawerItem" as its source.
			getBaseDefaultActivity().startReferAction("NavDrawerItem");
		}
	};

	@Override
	public NavDrawerItem.DRAWER_ACTON getDisplayNavDrawer() {
		return NavDrawerItem.DRAWER_ACTON.LOGOUT;
	}

	@Override
	public void onEndParsingResponse(
			ReferralSummaryListObject referralSummaryList) {
		// The response can arrive after the fragment is detached; it is then dropped.
		if (getBaseDefaultActivity() == null)
			return;
		// A total of zero or less keeps the new-user panel; a positive total hides it and shows
		// the amount formatted with the INR currency object and the stored country bit, followed
		// by " *".
		if (referralSummaryList.getTotalAmount() <= 0) {
			// no points earned yet
			toggleView(true);
			return;
		}
		toggleView(false);

		String totalAmountString = Util
				.formatPrice(
						referralSummaryList.getTotalAmount(),
						CurrencyObject.getINRCurrencyObject(),
						PreferenceManagerHelper.getInt(
								getBaseDefaultActivity(),
								PreferenceKey.COUNTRY_CODE_BIT, 0))
				+ " *";
		tvViaCash.setText(totalAmountString);
	}

	private void toggleView(boolean flag) {
		// The new-user panel is toggled only in B2C apps; other app types leave it as laid out.
		if (!AppTypeController.isB2CApp(getBaseDefaultActivity()))
			return;

		if (flag) {
			rlNewUser.setVisibility(View.VISIBLE);
		} else {
			rlNewUser.setVisibility(View.GONE);
		}

	}

	/**
	 * Lists saved passengers from the local database in a dialog; with none saved, one row says so
	 * and its delete icon is hidden.
	 */
	public void showPassengers(final CategoryActivity activity) {
		passengerList = PassengerDetailDB.all(activity);

		AlertDialog.Builder passengerDialog = setEmptyListDialog(activity);
		if (ListUtil.isEmpty(passengerList)) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.passenger_detail_item, null);
			((TextView) view.findViewById(R.id.tvPassengerName))
					.setText(activity.getString(R.string.no_passenger_saved_yet));
			((ImageView) view.findViewById(R.id.ivDeletePassengerDetail))
					.setVisibility(View.GONE);
			passengerDialog.setView(view);

		} else {
			passengerDialog.setAdapter(new PassengerDetailAdapter(activity,
					R.layout.passenger_detail_item, passengerList),
					new DialogInterface.OnClickListener() {
						// Tapping a passenger row does nothing beyond the list's default
						// behaviour.
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
		}
		UIUtilities.showDialogWithGreenDivider(activity, passengerDialog);
	}

	/**
	 * Builds the shared dialog frame used for both the empty and the filled passenger list: custom
	 * title, cancelable, and a close button.
	 */
	private AlertDialog.Builder setEmptyListDialog(Activity context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setCustomTitle(setCustomDialogTitle(context));
		builder.setCancelable(true);

		builder.setNegativeButton(context.getString(R.string.close),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		return builder;
	}

	private View setCustomDialogTitle(Activity activity) {

		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(
				R.layout.select_saved_passenger_dialog_title, null);
		return view;
	}

	/**
	 * Any exception while showing the toast, such as getActivity() returning null after detach, is
	 * ignored and no toast appears.
	 */
	public void setFailureResponse(String message) {
		try {
			UIUtilities.showToast(getActivity().getApplicationContext(),
					message);
		} catch (Exception e) {

		}
	}
}
