/*
 * Builds and shows the support-contact dialogs for a category screen. contactWithUs puts together
 * a list of NavDrawerItem actions for one product flow, filtered by the app's countryBit, stored
 * key-value settings and app type. It shows that list in a list dialog, and a click runs the
 * chosen item's drawer action; selectProduct does the same for the list of products. alertFAQ and
 * alertChatAndFAQ store a support type and product flow in fields, then show an alert whose
 * buttons use the shared listeners. The continue listener reads those fields to route to callUs,
 * emailUs or a Helpshift chat, so one of the two alert methods must run before those listeners
 * fire.
 */
package app.zenvivel.categories;

import static app.util.StringUtil.parseBoolean;

import android.content.DialogInterface;

import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase.KEY;
import app.countrywise.AppTypeController;
import app.util.EnumFactory;
import app.util.EnumFactory.PRODUCT_FLOW;
import app.util.EnumFactory.SUPPORT_TYPE;
import app.util.FPair;
import app.util.HelpshiftUtils;
import app.util.NetworkLoggingUtils;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.categories.NavDrawerItem.DRAWER_ACTON;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.HelpShiftController;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import java.util.ArrayList;

public class ContactUsHandler {

	/**
	 * Used as the context for settings lookups and dialogs, and passed to each drawer action's run
	 * method.
	 */
	private CategoryActivity activity;
	/**
	 * Set only by alertFAQ and alertChatAndFAQ and read later by the chat and continue listeners,
	 * so it must be assigned before either listener fires.
	 */
	private EnumFactory.PRODUCT_FLOW productFlow;
	/**
	 * Set with productFlow; the continue listener compares against it, and a value other than
	 * CALL, EMAIL or CHAT makes that listener do nothing.
	 */
	private SUPPORT_TYPE supportType;

	public ContactUsHandler(CategoryActivity activity) {
		this.activity = activity;
	}

	/**
	 * Shows the contact options (call, email, chat) available for the given product
	 */
	public void contactWithUs(PRODUCT_FLOW productFlow) {

		// The order of items here is the row order of the dialog; the click handler indexes this
		// same list by position, so it must not change after the dialog is shown.
		final ArrayList<NavDrawerItem> contactUsItems = new ArrayList<NavDrawerItem>();

		// Flight: when countryBit is not 1, it adds an international call entry only if a support
		// number is stored, then email, then chat if the Helpshift flag parses true. When
		// countryBit is 1, it adds the call entry if a number is stored, chat, cancellation chat
		// if VIA_BOT parses true, and email only outside the B2C app. Example: countryBit 1,
		// number set, VIA_BOT "true", B2C app gives FLIGHT_CALL, FLIGHT_CHAT,
		// FLIGHT_CANCELLATION_CHAT.
		if(productFlow == PRODUCT_FLOW.AIRORDER){
			if (((B2CIndiaApp)activity.getApplicationContext()).countryBit!= 1) {
				String callInter = KeyValueDatabase.getValueFor(activity, KEY.SUPPORT_CONTACT_NUMBER);
				if (!StringUtil.isNullOrEmpty(callInter)) {
					contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.FLIGHT_CALL_INTL.name()));
				}

				contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.FLIGHT_EMAIL.name()));
				// false is passed as the fallback value for parsing the flag.
				if (parseBoolean(KeyValueDatabase.getValueFor(activity, KEY.IS_HELPSHIFT_CHAT_ENABLE), false)) {
					contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.FLIGHT_CHAT.name()));
				}
			} else {
				String callInter = KeyValueDatabase.getValueFor(activity, KEY.SUPPORT_CONTACT_NUMBER);
				if (!StringUtil.isNullOrEmpty(callInter)) {
					contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.FLIGHT_CALL.name()));
				}
				contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.FLIGHT_CHAT.name()));
				boolean isviabot = parseBoolean(KeyValueDatabase.getValueFor(activity, KEY.VIA_BOT), false);
				if (isviabot) {
					contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.FLIGHT_CANCELLATION_CHAT.name()));
				}
				if (!AppTypeController.isB2CApp(activity)) {
					contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.FLIGHT_EMAIL.name()));
				}
			}
		}

		// Rail and top-up add entries only when countryBit is 4, so any other country gets an
		// empty dialog for them. Their call entry is added without checking a stored number.
		if(productFlow == PRODUCT_FLOW.RAIL_FLOW){
			if (((B2CIndiaApp)activity.getApplicationContext()).countryBit== 4) {
				contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.RAIL_CALL_INTL.name()));
				contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.RAIL_EMAIL.name()));
				if (parseBoolean(KeyValueDatabase.getValueFor(activity, KEY.IS_HELPSHIFT_CHAT_ENABLE), false)) {
					contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.RAIL_CHAT.name()));
				}
			}
		}

		if(productFlow == PRODUCT_FLOW.TOPUP_FLOW){
			if (((B2CIndiaApp)activity.getApplicationContext()).countryBit== 4) {
				contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.TOPUP_CALL_INTL.name()));
				contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.TOPUP_EMAIL.name()));
				if (parseBoolean(KeyValueDatabase.getValueFor(activity, KEY.IS_HELPSHIFT_CHAT_ENABLE), false)) {
					contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.TOPUP_CHAT.name()));
				}
			}
		}

		// Bus follows the flight branches with the bus number key but has no cancellation chat
		// entry.
		if(productFlow == PRODUCT_FLOW.BUSORDER){
			if (((B2CIndiaApp)activity.getApplicationContext()).countryBit!= 1) {
				String callInter = KeyValueDatabase.getValueFor(activity, KEY.BUS_SUPPORT_CONTACT_NUMBER);
				if (!StringUtil.isNullOrEmpty(callInter)) {
					contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.BUS_CALL_INTL.name()));
				}

				contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.BUS_EMAIL.name()));
				if (parseBoolean(KeyValueDatabase.getValueFor(activity, KEY.IS_HELPSHIFT_CHAT_ENABLE), false)) {
					contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.BUS_CHAT.name()));
				}
			} else {
				String callInter = KeyValueDatabase.getValueFor(activity, KEY.BUS_SUPPORT_CONTACT_NUMBER);
				if (!StringUtil.isNullOrEmpty(callInter)) {
					contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.BUS_CALL.name()));
				}
				contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.BUS_CHAT.name()));
				if (!AppTypeController.isB2CApp(activity)) {
					contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.BUS_EMAIL.name()));
				}
			}
		}

		// Hotel follows the same pattern as bus, keyed on the hotel support number.
		if(productFlow == PRODUCT_FLOW.VIAHOTELORDER){
			if (((B2CIndiaApp)activity.getApplicationContext()).countryBit!= 1) {
				String callInter = KeyValueDatabase.getValueFor(activity, KEY.HOTEL_SUPPORT_CONTACT_NUMBER);
				if (!StringUtil.isNullOrEmpty(callInter)) {
					contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.HOTEL_CALL_INTL.name()));
				}

				contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.HOTEL_EMAIL.name()));
				if (parseBoolean(KeyValueDatabase.getValueFor(activity, KEY.IS_HELPSHIFT_CHAT_ENABLE), false)) {
					contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.HOTEL_CHAT.name()));
				}
			} else {
				String callInter = KeyValueDatabase.getValueFor(activity, KEY.HOTEL_SUPPORT_CONTACT_NUMBER);
				if (!StringUtil.isNullOrEmpty(callInter)) {
					contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.HOTEL_CALL.name()));
				}
				contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.HOTEL_CHAT.name()));
				if (!AppTypeController.isB2CApp(activity)) {
					contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.HOTEL_EMAIL.name()));
				}
			}
		}
		// Holidays follows the same pattern, keyed on the holiday support number.
		if(productFlow == PRODUCT_FLOW.HOLIDAYS_FLOW){
			if (((B2CIndiaApp)activity.getApplicationContext()).countryBit!= 1) {
				String callInter = KeyValueDatabase.getValueFor(activity, KEY.HOLIDAY_SUPPORT_CONTACT_NUMBER);
				if (!StringUtil.isNullOrEmpty(callInter)) {
					contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.HOLIDAYS_CALL_INTL.name()));
				}

				contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.HOLIDAYS_EMAIL.name()));
				if (parseBoolean(KeyValueDatabase.getValueFor(activity, KEY.IS_HELPSHIFT_CHAT_ENABLE), false)) {
					contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.HOLIDAYS_CHAT.name()));
				}
			} else {
				String callInter = KeyValueDatabase.getValueFor(activity, KEY.HOLIDAY_SUPPORT_CONTACT_NUMBER);
				if (!StringUtil.isNullOrEmpty(callInter)) {
					contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.HOLIDAYS_CALL.name()));
				}
				contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.HOLIDAYS_CHAT.name()));
				if (!AppTypeController.isB2CApp(activity)) {
					contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.HOLIDAYS_EMAIL.name()));
				}
			}
		}

		// OTHER always adds call and chat and adds email only outside the B2C app; a flow matched
		// by none of these blocks leaves the list empty.
		if (productFlow == PRODUCT_FLOW.OTHER) {
			contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.OTHERS_CALL.name()));
			contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.OTHERS_CHAT.name()));
			if (!AppTypeController.isB2CApp(activity)) {
				contactUsItems.add(new NavDrawerItem(DRAWER_ACTON.OTHERS_EMAIL.name()));
			}
		}

		NavDrawerListAdapter adapter = new NavDrawerListAdapter(activity,contactUsItems);
		// Maps the clicked position to the same index in contactUsItems and runs that item's
		// action with the activity.
		DialogInterface.OnClickListener o = new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				contactUsItems.get(which).getDrawerAction().run(activity);
			}
		};

		UIUtilities.showListViewDialog(activity, activity.getString(R.string.select_option), adapter, o );
	}
	/**
	 * Select product
	 */
	public void selectProduct() {

		// Rows appear as flight, bus, hotel, holidays, rail, top-up, other, with the optional ones
		// skipped when their check fails.
		final ArrayList<NavDrawerItem> product = new ArrayList<NavDrawerItem>();

		product.add(new NavDrawerItem(DRAWER_ACTON.FLIGHT_SUPPORT.name()));

		// Bus is gated on the country code stored in preferences, with 0 when the preference is
		// missing, while rail below uses the application's countryBit field.
		if (CountryWiseFeatureController.isFeatureEnabled(activity.getResources().getInteger(R.integer.bus_support),
					PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0))) {
			product.add(new NavDrawerItem(DRAWER_ACTON.BUS_SUPPORT.name()));
		}

		product.add(new NavDrawerItem(DRAWER_ACTON.HOTEL_SUPPORT.name()));
		product.add(new NavDrawerItem(DRAWER_ACTON.HOLIDAYS_SUPPORT.name()));
		if (CountryWiseFeatureController.isFeatureEnabled(activity.getResources().getInteger(R.integer.rail_support), ((B2CIndiaApp) activity.getApplicationContext()).countryBit)) {
			product.add(new NavDrawerItem(DRAWER_ACTON.RAIL_SUPPORT.name()));
		}

		// Top-up support is offered only in the ID B2B app.
		if(AppTypeController.isIDB2BApp(activity)){
			product.add(new NavDrawerItem(DRAWER_ACTON.TOPUP_SUPPORT.name()));
		}

		// OTHER_SUPPORT uses the same bus_support feature and preference as bus, so the two are
		// always shown or hidden together.
		if (CountryWiseFeatureController.isFeatureEnabled(activity.getResources().getInteger(R.integer.bus_support),
				PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0))) {
			product.add(new NavDrawerItem(DRAWER_ACTON.OTHER_SUPPORT.name()));
		}

		NavDrawerListAdapter adapter = new NavDrawerListAdapter(activity,product);
		DialogInterface.OnClickListener o = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Runs the action of the product at the clicked position.
				product.get(which).getDrawerAction().run(activity);
			}
		};

		UIUtilities.showListViewDialog(activity, activity.getString(R.string.select_product), adapter, o );
	}

	/**
	 * Saves the type and flow for the continue listener, then shows a two-button alert with the
	 * stored FAQ message; the second label comes from the enum name, e.g. CALL gives "CALL Now".
	 */
	public void alertFAQ(SUPPORT_TYPE supportType, PRODUCT_FLOW productFlow){
		this.supportType=supportType;
		this.productFlow=productFlow;

		UIUtilities.showConfirmationAlert(activity, activity.getString(R.string.select_option),
				KeyValueDatabase.getValueFor(activity, KEY.SUPPORT_FAQ_ALERT),
				"FAQ's", supportType.name() + " Now", faqOnclickListner, continueOnclickListner, true);
	}

	/**
	 * Three-button variant whose message is the FAQ alert text and chat alert text joined by a
	 * space; the labels are FAQ's, Chat Now and the support-type button.
	 */
	public void alertChatAndFAQ(SUPPORT_TYPE supportType, PRODUCT_FLOW productFlow){
		this.supportType=supportType;
		this.productFlow=productFlow;

		UIUtilities.showConfirmationAlert(activity, "",
				KeyValueDatabase.getValueFor(activity, KEY.SUPPORT_FAQ_ALERT)+" "
						+KeyValueDatabase.getValueFor(activity, KEY.SUPPORT_CHAT_ALERT),
				"FAQ's", "Chat Now", supportType.name() + " Now", faqOnclickListner, chatOnclickListner, continueOnclickListner, true);
	}

	/**
	 * Opens the Helpshift FAQs and does not read the saved fields.
	 */
	DialogInterface.OnClickListener faqOnclickListner = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			HelpShiftController.showFAQs(activity);
		}
	};

	DialogInterface.OnClickListener chatOnclickListner = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Starts a chat tagged with the saved flow's tag and a PRODUCT key set to the flow's
			// name, so the saved productFlow must be non-null here.
			HelpshiftUtils.chatWithUs(activity, "", productFlow.tag.tag, new FPair<EnumFactory.HELPSHIFT_KEYS, String>(EnumFactory.HELPSHIFT_KEYS.PRODUCT, productFlow.name()));
		}
	};

	DialogInterface.OnClickListener continueOnclickListner = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {

			// The three checks are independent, but supportType matches at most one; the CHAT
			// branch makes the same call as chatOnclickListner.
			if (supportType == SUPPORT_TYPE.CALL)
				callUs(productFlow);
			if (supportType == SUPPORT_TYPE.EMAIL)
				emailUs(productFlow);
			if (supportType == SUPPORT_TYPE.CHAT)
				HelpshiftUtils.chatWithUs(activity, "", productFlow.tag.tag, new FPair<EnumFactory.HELPSHIFT_KEYS, String>(EnumFactory.HELPSHIFT_KEYS.PRODUCT, productFlow.name()));
		}
	};

	/**
	 * Opens the dialer with the support number of the product
	 */
	public void callUs(PRODUCT_FLOW productFlow){
		// Each flow dials its own stored number; OTHER reuses the flight key
		// SUPPORT_CONTACT_NUMBER, and a flow matched by no block does nothing.
		if(productFlow==PRODUCT_FLOW.AIRORDER){
			UIUtilities.showDialer(activity, KeyValueDatabase.getValueFor(activity, KEY.SUPPORT_CONTACT_NUMBER));
		}

		if(productFlow==PRODUCT_FLOW.RAIL_FLOW){
			UIUtilities.showDialer(activity, KeyValueDatabase.getValueFor(activity, KEY.RAIL_SUPPORT_CONTACT_NUMBER));
		}

		if(productFlow==PRODUCT_FLOW.TOPUP_FLOW){
			UIUtilities.showDialer(activity, KeyValueDatabase.getValueFor(activity, KEY.TOPUP_SUPPORT_CONTACT_NUMBER));
		}

		if(productFlow==PRODUCT_FLOW.BUSORDER){
			UIUtilities.showDialer(activity, KeyValueDatabase.getValueFor(activity, KEY.BUS_SUPPORT_CONTACT_NUMBER));
		}

		if(productFlow==PRODUCT_FLOW.HOLIDAYS_FLOW){
			UIUtilities.showDialer(activity, KeyValueDatabase.getValueFor(activity, KEY.HOLIDAY_SUPPORT_CONTACT_NUMBER));
		}

		if(productFlow==PRODUCT_FLOW.VIAHOTELORDER){
			UIUtilities.showDialer(activity, KeyValueDatabase.getValueFor(activity, KEY.HOTEL_SUPPORT_CONTACT_NUMBER));
		}
		if(productFlow==PRODUCT_FLOW.OTHER){
			UIUtilities.showDialer(activity, KeyValueDatabase.getValueFor(activity, KEY.SUPPORT_CONTACT_NUMBER));
		}

	}
	/**
	 * Opens an email to the support address of the product
	 */
	public void emailUs(PRODUCT_FLOW productFlow){

		// Each flow emails its own stored address with the subject "Query : " plus the device id
		// and empty strings for the last two arguments. OTHER reuses the flight SUPPORT_EMAIL_ID,
		// and a flow matched by no block sends nothing.
		if(productFlow==PRODUCT_FLOW.AIRORDER){

			UIUtilities.raiseEmailIntent(activity,
					KeyValueDatabase.getValueFor(activity,KEY.SUPPORT_EMAIL_ID),
					"Query : "+NetworkLoggingUtils.getDeviceId(activity),"","");
		}

		if(productFlow==PRODUCT_FLOW.RAIL_FLOW){

			UIUtilities.raiseEmailIntent(activity,
					KeyValueDatabase.getValueFor(activity,KEY.RAIL_SUPPORT_EMAIL_ID),
					"Query : "+NetworkLoggingUtils.getDeviceId(activity),"","");
		}

		if(productFlow==PRODUCT_FLOW.TOPUP_FLOW){

			UIUtilities.raiseEmailIntent(activity,
					KeyValueDatabase.getValueFor(activity,KEY.TOPUP_SUPPORT_EMAIL_ID),
					"Query : "+NetworkLoggingUtils.getDeviceId(activity),"","");
		}

		if(productFlow==PRODUCT_FLOW.BUSORDER){

			UIUtilities.raiseEmailIntent(activity,
					KeyValueDatabase.getValueFor(activity,KEY.BUS_SUPPORT_EMAIL_ID),
					"Query : "+NetworkLoggingUtils.getDeviceId(activity),"","");
		}

		if(productFlow==PRODUCT_FLOW.HOLIDAYS_FLOW){

			UIUtilities.raiseEmailIntent(activity,
					KeyValueDatabase.getValueFor(activity,KEY.HOLIDAY_SUPPORT_EMAIL_ID),"Query : "+NetworkLoggingUtils.getDeviceId(activity),"","");
		}

		if(productFlow==PRODUCT_FLOW.VIAHOTELORDER){

			UIUtilities.raiseEmailIntent(activity,
					KeyValueDatabase.getValueFor(activity,KEY.HOTEL_SUPPORT_EMAIL_ID),"Query : "+NetworkLoggingUtils.getDeviceId(activity),"","");
		}

		if(productFlow==PRODUCT_FLOW.OTHER){
			UIUtilities.raiseEmailIntent(activity, KeyValueDatabase.getValueFor(activity, KEY.SUPPORT_EMAIL_ID),
					"Query : " + NetworkLoggingUtils.getDeviceId(activity), "", "");
		}
	}
}
