/*
 * Keeps the app's chosen country in preferences and spreads it into language, currency symbol,
 * static server base URLs, analytics and logging settings. The country is held as a bit under
 * COUNTRY_CODE_BIT and a two-letter code under APP_COUNTRY_CODE. It can come from the device's
 * network, SIM or location, from a tap in the country dialog, or from a code passed in. Those
 * paths end in setServerLinksAndLocalization or its B2B and corporate counterparts, which copy the
 * stored bit into the application object and, in non-debuggable builds, overwrite the static
 * HttpLinks fields. Most getters read the stored bit and pass it to CountryWiseFeatureHandler, so
 * the bit must be written before they are called.
 */
package app.zenvivel.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackCountryChange;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.countrywise.CountryWiseFeatureHandler;
import app.user.additional.UserInformation;
import app.util.EnumFactory;
import app.util.NetworkLoggingUtils;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.CommonNetworkApis;
import app.zenvivel.GoogleLoginHandler;
import app.zenvivel.activity.GoogleApi.MyLocationHandler;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.login.FacebookHandler;
import app.zenvivel.tracker.TrackingEventHandler;

import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Locale;

/**
 * Holds only static state and methods; the mutable parts are the ITEMS array here and the shared
 * fields on B2CIndiaApp and HttpLinks.
 */
public class CountryWiseFeatureController
{


	/**
	 * Positions are 1-based: a dialog row at index i is handled as position i + 1, so row 0 is
	 * INDIA_POSITION and row 5 is PHILIPPINES_POSITION.
	 */
	private static final int INDIA_POSITION = 1;
	private static final int SINGAPORE_POSITION = 2;
	private static final int INDONESIA_POSITION = 3;
	private static final int UAE_POSITION = 4;
	private static final int THAILAND_POSITION = 5;
	private static final int PHILIPPINES_POSITION = 6;
	// change here the countries as per bits
	public static String ITEMS[] =  {" India        [\u20b9]", " Singapore [S$]", " Indonesia [Rp]", " UAE       [\u062f.\u0625]", " Thailand   [\u0e3f]",  " Others      [\u20b9]"};

	public static void setCountryCodeBit(CategoryActivity context)
	{
		// setCountryCode may return null or an empty code; the void overload then stores bit 0
		// instead of switching country.
		setCountryAndServerLinks(setCountryCode(context), context);

		PreferenceManagerHelper.getInt( context, PreferenceKey.COUNTRY_CODE_BIT, 0);
	}

	/**
	 * open select dialog while app is running
	 */
	public static void openCountrySelectDialog( final CategoryActivity context, boolean cancelable)
	{
		// The flag is read as text and parsed with false as the default, so a missing or
		// unparsable value keeps the full list unless the user is corporate.
		if(StringUtil.parseBoolean(KeyValueDatabase.getValueFor(context, GKeyValueDatabase.KEY.CONTROL_COUNTRY_RELEASE), false) ||UIUtilities.isUserCorporate(context)){
			// ITEMS is static, so after this replacement the one-entry list stays in place for
			// getCurrentCountry and for later dialogs in the same process.
			ITEMS = new String[]{" India        [\u20b9]"};
		}
		// Computed after ITEMS may have been shortened, so the index always refers to the list the
		// adapter shows.
		final int curSelPos = getCurrentCountry(context);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Select Your Country!");

		LayoutInflater inflater = LayoutInflater.from(context);

		View dialog_view = inflater.inflate(R.layout.select_country_dialog, null, false);
		// The dialog is built from a custom layout holding a ListView rather than from the
		// builder's own item list, so clicks are handled on the ListView below.
		builder.setView(dialog_view).setCancelable(cancelable);
		// The dialog is created before the listener is attached so the click handler can close
		// over it and dismiss it.
		final AlertDialog dialog = builder.create();

		ListView list = (ListView) dialog_view.findViewById(R.id.list);
		// curSelPos is the 0-based index from getCurrentCountry; 0 is returned both for the first
		// entry and when no entry matches.
		ChangeCountryAdapter adapter = new ChangeCountryAdapter(context, ITEMS, curSelPos);
		list.setAdapter(adapter);



		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Converts the 0-based row to the 1-based position constants; for example, the
				// third row (index 2) becomes 3, which is INDONESIA_POSITION.
				setCountryBitAndServerLinks(position + 1, context);

				// Rebuilds the drawer and country-dependent calls after the bit, links and locale
				// have been changed.
				context.initializeDrawerAndCountryWiseAPI(false);

				dialog.dismiss();

			}
		});
		dialog.show();
	}



	/**
	 * Offers a language list that depends on the in-memory country bit and applies the chosen one
	 * through setLanguage.
	 */
	public static void openChangeLanguageSelectDialog( final CategoryActivity context)
	{
		// Countries without their own case in the switch keep this English-only list.
		String[] items= new String[] {" English" };
		// Reads countryBit from the application object, not from preferences, so it reflects the
		// last time that field was copied from storage.
		switch (((B2CIndiaApp)context.getApplicationContext()).countryBit){
			case CountryWiseFeatureHandler.INDIA_BIT:{
				items = new String[] {" English" };
				break;
			}
			case CountryWiseFeatureHandler.THAILAND_BIT: {
				items = new String[] {" English", " ไทย" };
				break;
			}
			case CountryWiseFeatureHandler.INDONESIA_BIT: {
				items = new String[] {" English", " Bahasa" };
				break;
			}
		}


		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.change_language);

		LayoutInflater inflater = LayoutInflater.from(context);

		View dialog_view = inflater.inflate(R.layout.select_country_dialog, null, false);
		builder.setView(dialog_view).setCancelable(true);
		final AlertDialog dialog = builder.create();

		ListView list = (ListView) dialog_view.findViewById(R.id.list);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice,
				items);
		list.setAdapter(adapter);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Row index plus one gives 1 for English and 2 for the second language, the two
				// cases setLanguage handles.
				setLanguage(position + 1, context);
				context.initializeDrawerAndCountryWiseAPI(false);

				dialog.dismiss();

			}


		});
		dialog.show();
	}

	/**
	 * Position 1 and any value without its own case set English. Position 2 picks the language
	 * from the in-memory country bit. For India, and for any bit not listed, position 2 changes
	 * nothing.
	 */
	private static void setLanguage(int position, Activity context){
		switch (position){

			default:
				localization(context, "en");
				break;
			case 2:
				switch (((B2CIndiaApp)context.getApplicationContext()).countryBit){
					case CountryWiseFeatureHandler.INDIA_BIT: {
						break;
					}
					case CountryWiseFeatureHandler.THAILAND_BIT: {
						// Passes the application context; localization updates the application's
						// resources either way.
						localization(context.getApplicationContext(), "th");
						break;
					}
					case CountryWiseFeatureHandler.INDONESIA_BIT: {
						localization(context.getApplicationContext(), "in");
						break;
					}
				}
				break;
		}
	}

	/**
	 * @param context gets the current country selected for country to display on startup
	 * @return returns the current country
	 */
	public static int getCurrentCountry(CategoryActivity context)
	{
		// The name comes from CountryWiseFeatureHandler for the stored bit, which defaults to 0
		// when nothing is stored.
		String preSerlCountryName = getCountryName(context);

		for (int i = 0; i < ITEMS.length; i++)
		{
			if (ITEMS[i].contains(preSerlCountryName))
			{
				return i;
			}
		}
		return 0;

	}

	/**
	 * Switches the app to the country for a 1-based list position. It returns at once if the
	 * position maps to the bit already stored, so choosing the current country again does not log
	 * the user out or clear data. Otherwise it logs out a social login, clears cached data, stores
	 * the new bit, language and code, resets the CleverTap account and Firebase property,
	 * reapplies links and locale, and reinitialises the logger.
	 */
	public static void setCountryBitAndServerLinks(int position, BaseDefaultActivity activity) {
		// Positions outside 2 to 6, such as 0 or 7, map to the India bit here and also land in the
		// India branch of the switch below, so the two stay consistent.
		int countryBit = getCountryBitAccordingPosition(position);
		// Uses 0 as the default, so when no bit has been stored yet the comparison decides whether
		// the switch goes ahead.
		if (countryBit == PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)) {
			return;
		}
		// When there is no logged-in user, the logout step is skipped and the country change still
		// goes ahead.
		UserInformation userInformation = UIUtilities.getUserInformationByLoginStatus(activity);
		if (userInformation != null) {
			// Login types that do not parse fall back to NONE, which has no case below, so no
			// logout call is made.
			UserInformation.LOGIN_TYPE loginType =
					EnumFactory.getEnumParse(userInformation.getLoginType().toUpperCase(), UserInformation.LOGIN_TYPE.class, UserInformation.LOGIN_TYPE.NONE);
			switch (loginType) {
				case FACEBOOK:
					FacebookHandler.callFacebookLogout(activity);
					break;
				case GOOGLE:
					GoogleLoginHandler.callGoogleLogout(activity);
					break;
			}
		}
		// Runs before the new bit, language and country code are written, so clearing preferences
		// here cannot remove the values stored next.
		clearCacheOnCountryChange(activity);
		String value = "";
		switch (position) {
			case INDIA_POSITION:
			// Every position without its own case lands here and stores the India bit, "en" and
			// "IN".
			default:
				PreferenceManagerHelper.putInt(activity, PreferenceKey.COUNTRY_CODE_BIT, CountryWiseFeatureHandler.INDIA_BIT);
				// localization also stores the language code, so each branch records both the
				// country bit and the matching language.
				localization(activity, "en");
				value = "IN";
				break;
			case SINGAPORE_POSITION:
				PreferenceManagerHelper.putInt(activity, PreferenceKey.COUNTRY_CODE_BIT, CountryWiseFeatureHandler.SINGAPORE_BIT);
				localization(activity, "en");
				value = "SG";
				break;
			case INDONESIA_POSITION:
				PreferenceManagerHelper.putInt(activity, PreferenceKey.COUNTRY_CODE_BIT, CountryWiseFeatureHandler.INDONESIA_BIT);
				localization(activity, "in");
				value = "ID";
				break;
			case UAE_POSITION:
				PreferenceManagerHelper.putInt(activity, PreferenceKey.COUNTRY_CODE_BIT, CountryWiseFeatureHandler.UAE_BIT);
				localization(activity, "en");
				value = "AE";
				break;
			case THAILAND_POSITION:
				PreferenceManagerHelper.putInt(activity, PreferenceKey.COUNTRY_CODE_BIT, CountryWiseFeatureHandler.THAILAND_BIT);
				localization(activity, "th");
				value = "TH";
				break;
			case PHILIPPINES_POSITION:
				PreferenceManagerHelper.putInt(activity, PreferenceKey.COUNTRY_CODE_BIT, CountryWiseFeatureHandler.PHILIPPINES_BIT);
				localization(activity, "en");
				value = "PH";
				break;
		}
		// Called after the new bit is stored, so the call sees the new country in preferences.
		CommonNetworkApis.execute(activity);
		// Stores the uppercase code chosen in the switch; the default branch stores "IN".
		PreferenceManagerHelper.putString(activity, PreferenceKey.APP_COUNTRY_CODE, value);
		// The bit is read back from preferences instead of being reused from countryBit, so these
		// calls use exactly what the switch stored.
		changeCleverTapAccountAndSendUserAttribute(activity, PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0));
		setAnalyticsParameter(activity, PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0));
		// Copies the stored bit into the application object and reapplies the language. After
		// that, the logger is reinitialised so logging picks up the new country state.
		setServerLinksAndLocalization(activity);
		((B2CIndiaApp) activity.getApplicationContext()).initLogger();
	}

	/**
	 * Stores the language code, then sets the application resources' locale to its lowercase form;
	 * for example, "TH" becomes the locale "th". Because the application context's resources are
	 * updated, the new locale applies to resources read through that context afterwards.
	 */
	public static void localization(Context context, String language_code){
		PreferenceManagerHelper.putString(context, PreferenceKey.LANGUAGE_CODE, language_code);
		Resources res = context.getApplicationContext().getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.setLocale(new Locale(language_code.toLowerCase())); // API 17+ only.

		res.updateConfiguration(conf, dm);
	}

	/**
	 * Points the CleverTap SDK at the account for the given bit, re-registers lifecycle callbacks,
	 * and replaces the activity's CleverTap instance. The instance has to be assigned before
	 * setCountryAttributeInCleverTap, which uses it. Any exception skips the remaining steps
	 * silently.
	 */
	public static void changeCleverTapAccountAndSendUserAttribute(BaseDefaultActivity activity, int countryBit) {
		try {
			CleverTapAPI.changeCredentials(CountryWiseFeatureHandler.getCleverTapAccountId(activity, countryBit),
					CountryWiseFeatureHandler.getCleverTapAccountToken(activity, countryBit));
			ActivityLifecycleCallback.register(activity.getApplication());
			activity.cleverTapAPI = CleverTapAPI.getDefaultInstance(activity);
			setCountryAttributeInCleverTap(CountryWiseFeatureHandler.getCountryName(countryBit), activity);
		}
		catch (Exception ignored){}
	}

	/**
	 * Reapplies the stored language, then copies the stored bit (default INDIA_BIT) and its
	 * currency symbol into the application object. For B2C apps that are not debuggable, it also
	 * overwrites the static HttpLinks fields for that bit.
	 */
	public static void setServerLinksAndLocalization(Context context){
		// for setting up language, server links, country bit and currency symbol for the selected country
		String language_code = PreferenceManagerHelper.getString(context, PreferenceKey.LANGUAGE_CODE, "en");
		localization(context, language_code);
		((B2CIndiaApp)context.getApplicationContext()).countryBit = PreferenceManagerHelper.getInt(context, PreferenceKey.COUNTRY_CODE_BIT, CountryWiseFeatureHandler.INDIA_BIT);
		((B2CIndiaApp)context.getApplicationContext()).currentCurrencySymbol = getCountryWiseCurrencySymbol(context);

		// Non-B2C apps keep their links from setB2BServerLinks or setCorpServerLinks, but still
		// get the bit and currency symbol copied above.
		if (AppTypeController.isB2CApp(context) == false)
		{
			return;
		}

		// In debuggable builds HttpLinks is left as it is, so whatever values it already holds
		// stay in use.
		if (!Util.isDebugable())
		{
			// Reads the bit with a default of 0, unlike the copy into countryBit above, which
			// defaults to INDIA_BIT. With nothing stored, no case matches and the links are left
			// unchanged.
			switch (PreferenceManagerHelper.getInt(context, PreferenceKey.COUNTRY_CODE_BIT, 0))
			{
				case CountryWiseFeatureHandler.INDONESIA_BIT:
					HttpLinks.SERVER_IP = "https://www.travel-id.example";
					HttpLinks.SERVER_IP_ADDRESS = "https://www.travel-id.example";
					HttpLinks.SERVER_IP_DEBUG = "https://www.travel-id.example";
					HttpLinks.SERVER_IP_ADDRESS_DEBUG = "https://www.travel-id.example";
					HttpLinks.HOTEL_SERVER_IP = "https://www.travel-id.example";
					HttpLinks.HOTEL_SERVER_IP_ADDRESS = "https://www.travel-id.example";
					HttpLinks.HOTEL_SERVER_IP_DEBUG = "https://www.travel-id.example";
					HttpLinks.HOLIDAY_SERVER_IP = "";
					break;
				case CountryWiseFeatureHandler.SINGAPORE_BIT:
					HttpLinks.SERVER_IP = "https://sg.travel.example";
					HttpLinks.SERVER_IP_ADDRESS = "https://sg.travel.example";
					HttpLinks.SERVER_IP_DEBUG = "https://mobitestsg.travel.example";
					HttpLinks.SERVER_IP_ADDRESS_DEBUG = "https://mobitestsg.travel.example";
					HttpLinks.HOTEL_SERVER_IP = "https://sg.travel.example";
					HttpLinks.HOTEL_SERVER_IP_ADDRESS = "https://sg.travel.example";
					HttpLinks.HOTEL_SERVER_IP_DEBUG = "https://mobitestsg.travel.example";
					HttpLinks.HOLIDAY_SERVER_IP ="";
					break;

				case CountryWiseFeatureHandler.INDIA_BIT:
					HttpLinks.SERVER_IP = "https://mobi.travel.example";
					HttpLinks.SERVER_IP_ADDRESS = "https://mobi.travel.example";
					HttpLinks.SERVER_IP_DEBUG = "https://mobi.travel.example";
					HttpLinks.SERVER_IP_ADDRESS_DEBUG = "https://mobi.travel.example";
					HttpLinks.HOTEL_SERVER_IP = "https://api.agents.example";
					HttpLinks.HOTEL_SERVER_IP_ADDRESS = "https://api.agents.example";
					HttpLinks.HOTEL_SERVER_IP_DEBUG = "https://releaseb2c.travel.example";
					HttpLinks.HOLIDAY_SERVER_IP = "https://in.travel.example";
					break;

				case CountryWiseFeatureHandler.UAE_BIT:
					HttpLinks.SERVER_IP = "https://ae.travel.example";
					HttpLinks.SERVER_IP_ADDRESS = "https://ae.travel.example";
					HttpLinks.SERVER_IP_DEBUG = "https://mobitestae.travel.example";
					HttpLinks.SERVER_IP_ADDRESS_DEBUG = "https://mobitestae.travel.example";
					HttpLinks.HOTEL_SERVER_IP = "https://ae.travel.example";
					HttpLinks.HOTEL_SERVER_IP_ADDRESS = "https://ae.travel.example";
					HttpLinks.HOTEL_SERVER_IP_DEBUG = "https://ae.travel.example";
					HttpLinks.HOLIDAY_SERVER_IP = "";
					break;

				case CountryWiseFeatureHandler.THAILAND_BIT:
					HttpLinks.SERVER_IP = "https://th.travel.example";
					HttpLinks.SERVER_IP_ADDRESS = "https://th.travel.example";
					HttpLinks.SERVER_IP_DEBUG = "https://mobitestth.travel.example";
					HttpLinks.SERVER_IP_ADDRESS_DEBUG = "https://mobitestth.travel.example";
					HttpLinks.HOTEL_SERVER_IP = "https://th.travel.example";
					HttpLinks.HOTEL_SERVER_IP_ADDRESS = "https://th.travel.example";
					HttpLinks.HOTEL_SERVER_IP_DEBUG = "https://th.travel.example";
					HttpLinks.HOLIDAY_SERVER_IP = "";
					break;

				case CountryWiseFeatureHandler.PHILIPPINES_BIT:
					HttpLinks.SERVER_IP = "https://travel-ph.example";
					HttpLinks.SERVER_IP_ADDRESS = "https://travel-ph.example";
					HttpLinks.SERVER_IP_DEBUG = "https://mobitest.travel-ph.example";
					HttpLinks.SERVER_IP_ADDRESS_DEBUG = "https://mobitest.travel-ph.example";
					HttpLinks.HOTEL_SERVER_IP = "https://travel-ph.example";
					HttpLinks.HOTEL_SERVER_IP_ADDRESS = "https://travel-ph.example";
					HttpLinks.HOTEL_SERVER_IP_DEBUG = "https://travel-ph.example";
					HttpLinks.HOLIDAY_SERVER_IP = "";
					break;

				// Bits without a case, including 0, leave every HttpLinks field as it was.
				default:
					break;
			}
		}
	}

	/**
	 * Maps the stored bit to a currency symbol string. Bit 0, and any bit without a case, returns
	 * the same string as India.
	 */
	public static String getCountryWiseCurrencySymbol(Context context){
		switch ( PreferenceManagerHelper.getInt(context, PreferenceKey.COUNTRY_CODE_BIT, 0)){
			case CountryWiseFeatureHandler.INDIA_BIT: {
				return "\u20b9";
			}
			case CountryWiseFeatureHandler.INDONESIA_BIT:{
				return "Rp";
			}
			case CountryWiseFeatureHandler.SINGAPORE_BIT:{
				return "S$";
			}
			case CountryWiseFeatureHandler.THAILAND_BIT:{
				return "\u0e3f";
			}
			case CountryWiseFeatureHandler.UAE_BIT:{
				return "\u062f.\u0625";
			}
			case CountryWiseFeatureHandler.PHILIPPINES_BIT:{
				return "\u20b1";
			}
            case CountryWiseFeatureHandler.OMAN_BIT: {
                return "\ufdfc";
            }
		}

		return "\u20b9";
	}

	/**
	 * Inverse of the position constants: 2 to 6 map to their countries' bits, and everything else,
	 * including INDIA_POSITION, maps to INDIA_BIT.
	 */
	private static int getCountryBitAccordingPosition(int position) {
		if (position == INDONESIA_POSITION) {
			return CountryWiseFeatureHandler.INDONESIA_BIT;
		} else if (position == UAE_POSITION) {
			return CountryWiseFeatureHandler.UAE_BIT;
		} else if (position == THAILAND_POSITION) {
			return CountryWiseFeatureHandler.THAILAND_BIT;
		} else if (position == PHILIPPINES_POSITION) {
			return CountryWiseFeatureHandler.PHILIPPINES_BIT;
		} else if (position == SINGAPORE_POSITION) {
			return CountryWiseFeatureHandler.SINGAPORE_BIT;
		}
		return CountryWiseFeatureHandler.INDIA_BIT;
	}

	/**
	 * Finds a country code by trying the network operator's country, then the SIM's country, then
	 * a lookup from the device location, and stops at the first non-empty value. TelephonyManager
	 * returns lowercase ISO codes, which is why callers uppercase before matching. When all three
	 * are empty, it stores bit 0 and returns the empty or null value.
	 */
	public static String setCountryCode(BaseDefaultActivity context)
	{
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String countryCode = tm.getNetworkCountryIso();

		if (StringUtil.isNullOrEmpty(countryCode))
		{
			countryCode = tm.getSimCountryIso();

			if (StringUtil.isNullOrEmpty(countryCode))
			{
				countryCode = MyLocationHandler.getCountryCodeUsingLatLng(context);
			}
		}

		if (StringUtil.isNullOrEmpty(countryCode))
		{
			PreferenceManagerHelper.putInt(context, PreferenceKey.COUNTRY_CODE_BIT, 0);
		}

		return countryCode;
	}

	/**
	 * Sends the device identity and push opt-in to CleverTap, then adds the country name and the
	 * stored language as multi-value properties, and records a country-change tracking event. It
	 * needs activity.cleverTapAPI to be set first; any exception, including a missing instance, is
	 * swallowed and the remaining calls are skipped.
	 */
	public static void setCountryAttributeInCleverTap(String country, final BaseDefaultActivity activity)
	{
		try{
			HashMap<String, Object> profileUpdate = new HashMap<String, Object>();
			profileUpdate.put("Identity", NetworkLoggingUtils.getDeviceIdForTracking(activity));
			profileUpdate.put("MSG-push", true);        //  Enable push notifications
			activity.cleverTapAPI.pushProfile(profileUpdate);
			// addMultiValueForKey appends to the property rather than replacing it, so each
			// country change adds another value.
			activity.cleverTapAPI.addMultiValueForKey("COUNTRY_NAME", country);
			activity.cleverTapAPI.addMultiValueForKey("LANGUAGE", PreferenceManagerHelper.getString(activity, PreferenceKey.LANGUAGE_CODE, "en"));

            TrackCountryChange countryChange = new TrackCountryChange(country);
            TrackingEventHandler.trackEvent(activity, countryChange.getEvent_primary_tracker(), countryChange.getEventMap());
		}catch (Exception ignored){
		}
	}

	/**
	 * Applies a known two-letter code without logging out or clearing data, and returns true only
	 * when the code was recognised and the links were set. A null or empty code returns false with
	 * nothing stored. An unknown code such as "FR" still stores "FR" as the country code but keeps
	 * the old bit and returns false.
	 */
	public static boolean setCountryAndServerLinks(String countryCode, Context context)
	{
		if (StringUtil.isNullOrEmpty(countryCode))
		{
			return false;
		}
		boolean isSuccess = false;
		// The code is stored as given, before the case-insensitive match, so a lowercase code such
		// as "sg" is saved in lowercase.
		PreferenceManagerHelper.putString(context, PreferenceKey.APP_COUNTRY_CODE, countryCode);
		switch (countryCode.toUpperCase()){
			case "IN":
				PreferenceManagerHelper.putInt(context, PreferenceKey.COUNTRY_CODE_BIT, CountryWiseFeatureHandler.INDIA_BIT);
				isSuccess = true;
				break;
			case "SG":
				PreferenceManagerHelper.putInt(context, PreferenceKey.COUNTRY_CODE_BIT, CountryWiseFeatureHandler.SINGAPORE_BIT);
				isSuccess = true;
				break;
			case "ID":
				PreferenceManagerHelper.putInt(context, PreferenceKey.COUNTRY_CODE_BIT, CountryWiseFeatureHandler.INDONESIA_BIT);
				isSuccess = true;
				break;
			case "AE":
				PreferenceManagerHelper.putInt(context, PreferenceKey.COUNTRY_CODE_BIT, CountryWiseFeatureHandler.UAE_BIT);
				isSuccess = true;
				break;
			case "TH":
				PreferenceManagerHelper.putInt(context, PreferenceKey.COUNTRY_CODE_BIT, CountryWiseFeatureHandler.THAILAND_BIT);
				isSuccess = true;
				break;
			case "PH":
				PreferenceManagerHelper.putInt(context, PreferenceKey.COUNTRY_CODE_BIT, CountryWiseFeatureHandler.PHILIPPINES_BIT);
				isSuccess = true;
				break;
		}

		// Links and localization are reapplied only after a recognised code has stored a new bit.
		if (isSuccess)
		{
			setServerLinksAndLocalization(context);
		}

		return isSuccess;
	}

	// variant of setCountryAndServerLinks that maps the country code to a country list position
	public static void setCountryAndServerLinks(String countryCode, BaseDefaultActivity context)
	{
		PreferenceManagerHelper.putString(context, PreferenceKey.APP_COUNTRY_CODE, countryCode);
		// A null code is switched on as an empty string, because switching on a null String would
		// throw, so null goes to the default branch.
		switch (countryCode == null ? "" : countryCode.toUpperCase()){
			case "IN":
				setCountryBitAndServerLinks(INDIA_POSITION, context);
				break;
			case "SG":
				setCountryBitAndServerLinks(SINGAPORE_POSITION, context);
				break;
			case "ID":
				setCountryBitAndServerLinks(INDONESIA_POSITION, context);
				break;
			case "AE":
				setCountryBitAndServerLinks(UAE_POSITION, context);
				break;
			case "TH":
				setCountryBitAndServerLinks(THAILAND_POSITION, context);
				break;
			case "PH":
				setCountryBitAndServerLinks(PHILIPPINES_POSITION, context);
				break;
			default:
				// Unknown or missing codes reset the bit to 0, which the getters here treat as the
				// India or default value.
				PreferenceManagerHelper.putInt(context, PreferenceKey.COUNTRY_CODE_BIT, 0);
				break;
		}
	}

	public static String getCleverTapAccountId(Context context){
		return CountryWiseFeatureHandler.getCleverTapAccountId(context,
				PreferenceManagerHelper.getInt(context, PreferenceKey.COUNTRY_CODE_BIT, 0));
	}

	public static String getCleverTapAccountToken(Context context){
		return CountryWiseFeatureHandler.getCleverTapAccountToken(context,
				PreferenceManagerHelper.getInt(context, PreferenceKey.COUNTRY_CODE_BIT, 0));
	}

	public static String getCountryName(Context context){
		return CountryWiseFeatureHandler.getCountryName(
				PreferenceManagerHelper.getInt(context, PreferenceKey.COUNTRY_CODE_BIT, 0));
	}

	/**
	 * Uses 1 as the default bit when nothing is stored, unlike the neighbouring getters, which
	 * default to 0.
	 */
	public static String getGoogleTagContainerId(Context context){
		return CountryWiseFeatureHandler.getGoogleTagContainerId(
				PreferenceManagerHelper.getInt(context, PreferenceKey.COUNTRY_CODE_BIT, 1));
	}

	public static String getCountryWiseISDCode(Activity context) {
		return CountryWiseFeatureHandler.getCountryWiseISDCode(PreferenceManagerHelper.getInt(context, PreferenceKey.COUNTRY_CODE_BIT, 0));
	}

    public static int getCountryWiseISDCodeInt(Activity context) {
        return CountryWiseFeatureHandler.getCountryWiseISDCodeInt(PreferenceManagerHelper.getInt(context, PreferenceKey.COUNTRY_CODE_BIT, 0));
    }

    public static String getCountryWiseFBPage(Context context) {
		return CountryWiseFeatureHandler.getCountryWiseFBPage(PreferenceManagerHelper.getInt(context, PreferenceKey.COUNTRY_CODE_BIT, 0));
	}

	public static int getValidMobileNumberLength(Context context) {
		return CountryWiseFeatureHandler.getValidMobileNumberLength(PreferenceManagerHelper.getInt(context, PreferenceKey.COUNTRY_CODE_BIT, 0));
	}

	/**
	 * Prefers a token saved in KeyValueDatabase. If none is saved, it picks one for the in-memory
	 * country bit based on the app type. If the app is none of the three types, the empty or null
	 * saved value is returned.
	 */
	public static String getAccessToken(Context context){
		String token = KeyValueDatabase.getValueFor(context, GKeyValueDatabase.KEY.ANDROID_ACCESS_TOKEN);
		if(StringUtil.isNullOrEmpty(token)) {
			if (AppTypeController.isB2CApp(context)) {
				token = CountryWiseFeatureHandler.getAccessToken(((B2CIndiaApp) context.getApplicationContext()).countryBit);
			} else if (AppTypeController.isB2BApp(context)) {
				token = CountryWiseFeatureHandler.getB2BAccessToken(((B2CIndiaApp) context.getApplicationContext()).countryBit);
			} else if (AppTypeController.isCorpApp(context)) {
				token = CountryWiseFeatureHandler.getCorpAccessToken(((B2CIndiaApp) context.getApplicationContext()).countryBit);
			}
		}

		return token;
	}

	/**
	 * India and Philippines share the India container, and bit 0 or any unlisted bit also falls
	 * back to it.
	 */
	public static int getDefaultGTMContainer(Context context){
		switch (PreferenceManagerHelper.getInt(context, PreferenceKey.COUNTRY_CODE_BIT, 0)){
			case CountryWiseFeatureHandler.INDIA_BIT:
			case CountryWiseFeatureHandler.PHILIPPINES_BIT:
				return R.raw.container_india;
			case CountryWiseFeatureHandler.INDONESIA_BIT:
				return R.raw.container_indonesia;
			case CountryWiseFeatureHandler.SINGAPORE_BIT:
				return R.raw.container_singapore;
			case CountryWiseFeatureHandler.UAE_BIT:
				return R.raw.container_uae;
			case CountryWiseFeatureHandler.THAILAND_BIT:
				return R.raw.container_thailand;
			default:
				return R.raw.container_india;
		}
	}
	/**
	 * Singapore, Thailand and any unlisted bit return 0 rather than a resource id, so callers must
	 * treat 0 as "no bundled container".
	 */
	public static int getDefaultB2BGTMContainer(int bit){
		switch (bit){
			case CountryWiseFeatureHandler.INDIA_BIT:
				return R.raw.india_b2b;
			case CountryWiseFeatureHandler.INDONESIA_BIT:
				return R.raw.indonesia_b2b;
			case CountryWiseFeatureHandler.PHILIPPINES_BIT:
				return R.raw.philippines_b2b;
			case CountryWiseFeatureHandler.UAE_BIT:
				return R.raw.uae_b2b;
            case CountryWiseFeatureHandler.OMAN_BIT:
                return R.raw.oman_b2b;
			default:
				return 0;
		}
	}

	/**
	 * Has no cases, so it returns 0 for every bit.
	 */
	public static int getDefaultCorpGTMContainer(int bit){
		switch (bit){
			default:
				return 0;
		}
	}

	/**
	 * Every bit, listed or not, returns the same container.
	 */
	public static int getDefaultEbixContainer(Context context){
		switch (PreferenceManagerHelper.getInt(context, PreferenceKey.COUNTRY_CODE_BIT, 0)){
			case CountryWiseFeatureHandler.INDIA_BIT:
			case CountryWiseFeatureHandler.PHILIPPINES_BIT:
			case CountryWiseFeatureHandler.INDONESIA_BIT:
			case CountryWiseFeatureHandler.SINGAPORE_BIT:
			case CountryWiseFeatureHandler.UAE_BIT:
			case CountryWiseFeatureHandler.THAILAND_BIT:
			default:
				return R.raw.container_ebix;
		}
	}

	/**
	 * Defaults to bit 1 when nothing is stored. India has no case of its own and uses the default
	 * branch, which returns the Ebix token for Ebix app builds and the India token otherwise.
	 */
	public static String getLogentriesToken(Context context){
		switch (PreferenceManagerHelper.getInt(context, PreferenceKey.COUNTRY_CODE_BIT, 1)){
			case CountryWiseFeatureHandler.PHILIPPINES_BIT:
				return "<LOGENTRIES_TOKEN_PH>";
			case CountryWiseFeatureHandler.INDONESIA_BIT:
				return "<LOGENTRIES_TOKEN_ID>";
			case CountryWiseFeatureHandler.SINGAPORE_BIT:
				return "<LOGENTRIES_TOKEN_SG>";
			case CountryWiseFeatureHandler.UAE_BIT:
				return "<LOGENTRIES_TOKEN_AE>";
			case CountryWiseFeatureHandler.THAILAND_BIT:
				return "<LOGENTRIES_TOKEN_TH>";
			default:
				if(AppTypeController.isEbixCashApp(context)){
					return "<LOGENTRIES_TOKEN_EBIX>";
				}
				return "<LOGENTRIES_TOKEN_IN>";
		}
	}

	/**
	 * Thailand returns an empty string; India and any unlisted bit return the India token.
	 */
	public static String getB2BLogentriesToken(Context context){
		switch (PreferenceManagerHelper.getInt(context, PreferenceKey.COUNTRY_CODE_BIT, 1)){
			case CountryWiseFeatureHandler.INDIA_BIT:
				return "<B2B_LOGENTRIES_TOKEN_IN>";
			case CountryWiseFeatureHandler.PHILIPPINES_BIT:
				return "<B2B_LOGENTRIES_TOKEN_PH>";
			case CountryWiseFeatureHandler.INDONESIA_BIT:
				return "<B2B_LOGENTRIES_TOKEN_ID>";
			case CountryWiseFeatureHandler.SINGAPORE_BIT:
				return "<B2B_LOGENTRIES_TOKEN_SG>";
			case CountryWiseFeatureHandler.UAE_BIT:
				return "<B2B_LOGENTRIES_TOKEN_AE>";
			case CountryWiseFeatureHandler.THAILAND_BIT:
				return "";
            case CountryWiseFeatureHandler.OMAN_BIT:
                return "<B2B_LOGENTRIES_TOKEN_OM>";
			default:
				return "<B2B_LOGENTRIES_TOKEN_IN>";
		}
	}

	/**
	 * Only India and bits without a case, such as 0, get the India token; each other listed
	 * country returns an empty string.
	 */
	public static String getCorpLogentriesToken(Context context){
		switch (PreferenceManagerHelper.getInt(context, PreferenceKey.COUNTRY_CODE_BIT, 1)){
			case CountryWiseFeatureHandler.INDIA_BIT:
				return "<CORP_LOGENTRIES_TOKEN_IN>";
			case CountryWiseFeatureHandler.PHILIPPINES_BIT:
			case CountryWiseFeatureHandler.INDONESIA_BIT:
			case CountryWiseFeatureHandler.SINGAPORE_BIT:
			case CountryWiseFeatureHandler.UAE_BIT:
			case CountryWiseFeatureHandler.THAILAND_BIT:
            case CountryWiseFeatureHandler.OMAN_BIT:
                return "";
		}
		return "<CORP_LOGENTRIES_TOKEN_IN>";
	}

	/**
	 * Compares the application object's countryBit, so the result is current only after a method
	 * such as setServerLinksAndLocalization or setAppTypeServerLinks has copied the stored bit
	 * there.
	 */
	public static boolean isIndiaAppFlow(Context context){
		return ((B2CIndiaApp)context.getApplicationContext()).countryBit == CountryWiseFeatureHandler.INDIA_BIT;
	}

	public static boolean isIndonesiaAppFlow(Context context){
		return ((B2CIndiaApp)context.getApplicationContext()).countryBit == CountryWiseFeatureHandler.INDONESIA_BIT;
	}

	/**
	 * Sets B2B links from the in-memory bit, then refreshes the currency symbol from the stored
	 * bit; the two agree only if countryBit was copied from preferences first.
	 */
	public static void setB2BServerLinksAndBit(Context context){
		setB2BServerLinks(context, ((B2CIndiaApp)context.getApplicationContext()).countryBit);
		((B2CIndiaApp)context.getApplicationContext()).currentCurrencySymbol = getCountryWiseCurrencySymbol(context);
	}

	/**
	 * Does nothing unless the app is B2B and not debuggable. Otherwise it overwrites HttpLinks for
	 * the bit, stores the matching two-letter code, and reapplies the stored language.
	 */
	public static void setB2BServerLinks(Context context, int countryBit){
		// Stays as the text "null" when the bit has no case, and that text is what gets stored as
		// the country code.
		String COUNTRY_CODE_TEMP = "null";

		if(AppTypeController.isB2BApp(context) == false)
		{
			return;
		}

		if(Util.isDebugable() == false) {

				switch (countryBit)
				{
					case CountryWiseFeatureHandler.INDIA_BIT:
						HttpLinks.SERVER_IP = "https://www.agents.example";
						HttpLinks.SERVER_IP_ADDRESS = "https://www.agents.example";
						HttpLinks.SERVER_IP_DEBUG = "https://releaseb2b.travel.example";
						HttpLinks.SERVER_IP_ADDRESS_DEBUG = "https://mobitestfr.travel.example";
						HttpLinks.HOTEL_SERVER_IP = "https://api.agents.example";
						HttpLinks.HOTEL_SERVER_IP_ADDRESS = "https://api.agents.example";
						HttpLinks.HOTEL_SERVER_IP_DEBUG = "https://mobitestfr.travel.example";
						HttpLinks.HOLIDAY_SERVER_IP = "https://www.agents.example";

						COUNTRY_CODE_TEMP = "IN";
						break;

					case CountryWiseFeatureHandler.SINGAPORE_BIT:
						HttpLinks.SERVER_IP = "https://sgb2b.travel.example";
						HttpLinks.SERVER_IP_ADDRESS = "https://sgb2b.travel.example";
						HttpLinks.SERVER_IP_DEBUG = "https://stagingsgb2b.travel.example";
						HttpLinks.SERVER_IP_ADDRESS_DEBUG = "https://stagingsgb2b.travel.example";
						HttpLinks.HOTEL_SERVER_IP = "https://sgb2b.travel.example";
						HttpLinks.HOTEL_SERVER_IP_ADDRESS = "https://sgb2b.travel.example";
						HttpLinks.HOTEL_SERVER_IP_DEBUG = "https://sgb2b.travel.example";
						HttpLinks.HOLIDAY_SERVER_IP ="";

						COUNTRY_CODE_TEMP = "SG";
						break;
					case CountryWiseFeatureHandler.INDONESIA_BIT:
						HttpLinks.SERVER_IP = "https://id.travel.example";
						HttpLinks.SERVER_IP_ADDRESS = "https://id.travel.example";
						HttpLinks.SERVER_IP_DEBUG = "https://stagingid.travel.example";
						HttpLinks.SERVER_IP_ADDRESS_DEBUG = "https://stagingid.travel.example";
						HttpLinks.HOTEL_SERVER_IP = "https://id.travel.example";
						HttpLinks.HOTEL_SERVER_IP_ADDRESS = "https://id.travel.example";
						HttpLinks.HOTEL_SERVER_IP_DEBUG = "https://id.travel.example";
						HttpLinks.HOLIDAY_SERVER_IP ="";

						COUNTRY_CODE_TEMP = "ID";
						break;

					case CountryWiseFeatureHandler.UAE_BIT:
						HttpLinks.SERVER_IP = "https://aeb2b.travel.example";
						HttpLinks.SERVER_IP_ADDRESS = "https://aeb2b.travel.example";
						HttpLinks.SERVER_IP_DEBUG = "https://stagingaeb2b.travel.example";
						HttpLinks.SERVER_IP_ADDRESS_DEBUG = "https://stagingaeb2b.travel.example";
						HttpLinks.HOTEL_SERVER_IP = "https://aeb2b.travel.example";
						HttpLinks.HOTEL_SERVER_IP_ADDRESS = "https://aeb2b.travel.example";
						HttpLinks.HOTEL_SERVER_IP_DEBUG = "https://aeb2b.travel.example";
						HttpLinks.HOLIDAY_SERVER_IP ="";

						COUNTRY_CODE_TEMP = "AE";
						break;

					case CountryWiseFeatureHandler.THAILAND_BIT:
						// For Thailand the base URLs are set to just the scheme and the hotel and
						// holiday hosts to empty strings.
						HttpLinks.SERVER_IP = "https://";
						HttpLinks.SERVER_IP_ADDRESS = "https://";
						HttpLinks.SERVER_IP_DEBUG = "https://";
						HttpLinks.SERVER_IP_ADDRESS_DEBUG = "https://";
						HttpLinks.HOTEL_SERVER_IP = "";
						HttpLinks.HOTEL_SERVER_IP_ADDRESS = "";
						HttpLinks.HOTEL_SERVER_IP_DEBUG = "";
						HttpLinks.HOLIDAY_SERVER_IP ="";

						COUNTRY_CODE_TEMP = "TH";
						break;

					case CountryWiseFeatureHandler.PHILIPPINES_BIT:
						HttpLinks.SERVER_IP = "https://ph.travel.example";
						HttpLinks.SERVER_IP_ADDRESS = "https://ph.travel.example";
						HttpLinks.SERVER_IP_DEBUG = "https://stagingph.travel.example";
						HttpLinks.SERVER_IP_ADDRESS_DEBUG = "https://stagingph.travel.example";
						HttpLinks.HOTEL_SERVER_IP = "https://ph.travel.example";
						HttpLinks.HOTEL_SERVER_IP_ADDRESS = "https://ph.travel.example";
						HttpLinks.HOTEL_SERVER_IP_DEBUG = "https://ph.travel.example";
						HttpLinks.HOLIDAY_SERVER_IP ="";

						COUNTRY_CODE_TEMP = "PH";
						break;

                    case CountryWiseFeatureHandler.OMAN_BIT:
                        HttpLinks.SERVER_IP = "https://omb2b.travel.example";
                        HttpLinks.SERVER_IP_ADDRESS = "https://omb2b.travel.example";
                        HttpLinks.SERVER_IP_DEBUG = "https://stagingomb2b.travel.example";
                        HttpLinks.SERVER_IP_ADDRESS_DEBUG = "https://stagingomb2b.travel.example";
                        HttpLinks.HOTEL_SERVER_IP = "https://omb2b.travel.example";
                        HttpLinks.HOTEL_SERVER_IP_ADDRESS = "https://omb2b.travel.example";
                        HttpLinks.HOTEL_SERVER_IP_DEBUG = "https://omb2b.travel.example";
                        HttpLinks.HOLIDAY_SERVER_IP ="";

                        COUNTRY_CODE_TEMP = "OM";
                        break;

					// An unmatched bit leaves HttpLinks unchanged but still reaches the
					// country-code store below.
					default:
						break;
				}
			// Runs only in non-debuggable builds, because it is inside the isDebugable check.
			PreferenceManagerHelper.putString(context, PreferenceKey.APP_COUNTRY_CODE, COUNTRY_CODE_TEMP);
			String language_code = PreferenceManagerHelper.getString(context, PreferenceKey.LANGUAGE_CODE, "en");
			localization(context, language_code);
	}
	}

	/**
	 * Same as setB2BServerLinksAndBit but for corporate apps: links come from the in-memory bit
	 * and the currency symbol from the stored bit.
	 */
	public static void setCorpServerLinksAndBit(Context context){
		setCorpServerLinks(context, ((B2CIndiaApp)context.getApplicationContext()).countryBit);
		((B2CIndiaApp)context.getApplicationContext()).currentCurrencySymbol = getCountryWiseCurrencySymbol(context);
	}

	/**
	 * Only India and Thailand rewrite HttpLinks. Singapore, Indonesia, UAE, Philippines and Oman
	 * only record their country code and keep the current links, and an unmatched bit records
	 * "null". It does nothing for non-corporate apps or debuggable builds.
	 */
	public static void setCorpServerLinks(Context context, int countryBit){
		String COUNTRY_CODE_TEMP = "null";

		if(AppTypeController.isCorpApp(context) == false)
		{
			return;
		}

		if(Util.isDebugable() == false) {

			switch (countryBit)
			{
				case CountryWiseFeatureHandler.INDIA_BIT:
					HttpLinks.SERVER_IP = "https://corp.travel.example";
					HttpLinks.SERVER_IP_ADDRESS = "https://corp.travel.example";
					HttpLinks.SERVER_IP_DEBUG = "https://mobitestfr.travel.example";
					HttpLinks.SERVER_IP_ADDRESS_DEBUG = "https://mobitestfr.travel.example";
					HttpLinks.HOTEL_SERVER_IP = "https://api.agents.example";
					HttpLinks.HOTEL_SERVER_IP_ADDRESS = "https://api.agents.example";
					HttpLinks.HOTEL_SERVER_IP_DEBUG = "https://mobitestfr.travel.example";
					HttpLinks.HOLIDAY_SERVER_IP = "https://corp.travel.example";

					COUNTRY_CODE_TEMP = "IN";
					break;

				case CountryWiseFeatureHandler.SINGAPORE_BIT:
					COUNTRY_CODE_TEMP = "SG";
					break;

				case CountryWiseFeatureHandler.INDONESIA_BIT:
					COUNTRY_CODE_TEMP = "ID";
					break;

				case CountryWiseFeatureHandler.UAE_BIT:
					COUNTRY_CODE_TEMP = "AE";
					break;

				case CountryWiseFeatureHandler.THAILAND_BIT:
					HttpLinks.SERVER_IP = "https://";
					HttpLinks.SERVER_IP_ADDRESS = "https://";
					HttpLinks.SERVER_IP_DEBUG = "https://";
					HttpLinks.SERVER_IP_ADDRESS_DEBUG = "https://";
					HttpLinks.HOTEL_SERVER_IP = "";
					HttpLinks.HOTEL_SERVER_IP_ADDRESS = "";
					HttpLinks.HOTEL_SERVER_IP_DEBUG = "";
					HttpLinks.HOLIDAY_SERVER_IP ="";

					COUNTRY_CODE_TEMP = "TH";
					break;


				case CountryWiseFeatureHandler.PHILIPPINES_BIT:
					COUNTRY_CODE_TEMP = "PH";
					break;

				case CountryWiseFeatureHandler.OMAN_BIT:
					COUNTRY_CODE_TEMP = "OM";
					break;
			}
			PreferenceManagerHelper.putString(context, PreferenceKey.APP_COUNTRY_CODE, COUNTRY_CODE_TEMP);
			String language_code = PreferenceManagerHelper.getString(context, PreferenceKey.LANGUAGE_CODE, "en");
			localization(context, language_code);
		}
	}

	/**
	 * Copies the stored bit (default 0) into the application object first, because the B2B and
	 * corporate setters read that field. It then applies the links for the first matching app
	 * type, checking B2B before B2C before corporate.
	 */
	public static void setAppTypeServerLinks(Context context){
		((B2CIndiaApp)context.getApplicationContext()).countryBit = PreferenceManagerHelper.getInt(context, PreferenceKey.COUNTRY_CODE_BIT, 0);
		if(AppTypeController.isB2BApp(context)){
			setB2BServerLinksAndBit(context);
		}else if(AppTypeController.isB2CApp(context)){
			setServerLinksAndLocalization(context);
		}else if(AppTypeController.isCorpApp(context)){
			setCorpServerLinksAndBit(context);
		}
	}

	/**
	 * Clears shared preferences through PreferenceManagerHelper and blanks the saved recently
	 * viewed hotels entry in KeyValueDatabase.
	 */
	private static void clearCacheOnCountryChange(BaseDefaultActivity activity) {
		PreferenceManagerHelper.clearSharedPreferences();
		KeyValueDatabase.saveValueFor((Context) activity, "recently_viewed_hotels_v3", (String) null);
	}

	/**
	 * Sets the Firebase "country" user property to the name for the given bit; any exception from
	 * getting the instance or setting the property is ignored.
	 */
	private static void setAnalyticsParameter(Context context, int countryBit) {
		try {

			FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

			firebaseAnalytics.setUserProperty("country", CountryWiseFeatureHandler.getCountryName(countryBit));
		} catch (Exception e) {}
	}

	/**
	 * Checks a feature's country mask against a country bit. A zero country bit or a zero mask
	 * enables the feature for everyone; otherwise the bits must overlap. For example, mask 5
	 * (binary 101) with country bit 4 gives 5 & 4 = 4, so it is enabled, while country bit 2 gives
	 * 0, so it is not.
	 */
	public static boolean isFeatureEnabled(int featureCountryBits, int countryCodeBit) {
		return countryCodeBit == 0 || featureCountryBits == 0 || (featureCountryBits&countryCodeBit) > 0;
	}
}
