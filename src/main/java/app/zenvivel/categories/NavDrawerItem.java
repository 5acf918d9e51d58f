/*
 * Models one navigation drawer entry and, through the nested enum, the action that entry performs
 * on a CategoryActivity. An item is built from an action name, which is parsed into an enum
 * constant, and it copies that constant's title, icon and icon color resource ids. Each constant
 * holds its display data and overrides run, which loads a fragment into the activity, starts
 * another activity, or opens a dialog or a support flow. Many run bodies set the activity's
 * currentDrawerAction and displayedDrawerAction before loading content, and a few leave
 * currentDrawerAction alone while it is LOGOUT.
 */
package app.zenvivel.categories;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.common.PreferenceKey;
import app.common.eventtracker.TrackRateUs;
import app.common.response.GKeyValueDatabase;
import app.dynamicform.UpdateDepositFragment;
import app.materialdesign.NotificationsFragment;
import app.user.additional.UserInformation;
import app.util.CommonIntents;
import app.util.EnumFactory;
import app.util.FPair;
import app.util.HelpshiftUtils;
import app.util.StringUtil;
import app.util.TrackingKeys;
import app.via.library.R;
import app.zenvivel.ComplaintStatusActivity;
import app.zenvivel.CurrencyRateHandler;
import app.zenvivel.GPR.GPRUtilities;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.paymentoption.SavedCardRequestHandler;
import app.zenvivel.categories.billpayment.AccountRechargeFragment;
import app.zenvivel.categories.billpayment.BillPaymentFragmentHandler;
import app.zenvivel.categories.controlpanel.ControlPanelPushPullActivity;
import app.zenvivel.categories.flight.FlightFragment;
import app.zenvivel.categories.gift.UtilityActivity;
import app.zenvivel.categories.holidays.HolidaysFragment;
import app.zenvivel.categories.main.HomePageHandler;
import app.zenvivel.categories.orders.OrdersFragment;
import app.zenvivel.login.LoginActivity;
import app.zenvivel.logout.LogoutFragment;
import app.zenvivel.logout.ReferralsAndEarningsFragment;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.HelpShiftController;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;
import app.webview.WebActivity;

import com.bravano.itzswipe.Fastag.FastagActivity.BuyFastagActivity;
import com.bravano.itzswipe.ProfileFragment;
import com.bravano.itzswipe.TransactionHistory;
import com.bravano.itzswipe.UPI.addUPI.AddUpiActivity;
import com.bravano.itzswipe.UPI.pay.UpiPaymentActivity;
import com.bravano.itzswipe.Utils.ConnectionDetector;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.WelcomeActivity;
import com.bravano.itzswipe.agent.SearchAgentActivity;
import com.bravano.itzswipe.beneficiary.AddBeneficiaryActivity;
import com.bravano.itzswipe.kyc.KYCActivity;
import com.bravano.itzswipe.object.ObjWallet;
import com.helpshift.support.Support;

import java.util.ArrayList;

/**
 * Mutable holder for one drawer row. The constructor copies every display field from the parsed
 * constant, but each setter changes only its own field. After a setter call, title, icon and color
 * can therefore differ from what drawerAction itself declares.
 */
public class NavDrawerItem {
    /**
     * String resource id of the row label, copied from the constant's title.
     */
    private int title;
    /**
     * Resource id of the row icon. Depending on the constant this is a string resource or a
     * drawable. A value of zero or below makes isHeader report the row as a header.
     */
    private int icon;
    /**
     * Public as well as reachable through the getter and setter, so callers can replace it
     * directly without touching title, icon or iconColor.
     */
    public DRAWER_ACTON drawerAction;
    /**
     * Color resource id for the icon. It is R.color.black for any constant built with the
     * three-argument enum constructor, because that constructor never overrides the field's
     * initial value.
     */
    private int iconColor;


    /**
     * Builds an item from an action name such as "FLIGHT" by resolving it to a constant and
     * copying that constant's public title and icon and its private iconColor. The enum is nested
     * in this class, so its private field is readable here.
     */
    public NavDrawerItem(String action) {
        // FLIGHT is passed to the parser as the default constant. What the parser does with a null
        // or unknown name is decided inside EnumFactory.
        DRAWER_ACTON parsedAction = EnumFactory.getEnumParse(action, DRAWER_ACTON.class, DRAWER_ACTON.FLIGHT);
        title=parsedAction.title;
        this.drawerAction = parsedAction;
        this.icon = parsedAction.icon;
        this.iconColor = parsedAction.iconColor;
    }

    public DRAWER_ACTON getDrawerAction() {
        return drawerAction;
    }

    public int getIcon() {
        return icon;
    }

    public int getIconColor() {
        return iconColor;
    }

    public int getTitle() {
        return title;
    }

    /**
     * Header rows are told apart only by the icon id. SUPPORT, BOOKINGS, DEPOSIT, REFER_AND_EARN,
     * OTHERS and LOGIN are declared with -1, so they give true. A constant with a real resource
     * id, such as FLIGHT, gives false because generated resource ids are positive.
     */
    public boolean isHeader() {
        return (icon <= 0);
    }

    /**
     * Changes only the action. Title, icon and iconColor keep the values copied from the constant
     * given at construction.
     */
    public void setDrawerAction(DRAWER_ACTON drawerAction) {
        this.drawerAction = drawerAction;

    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIconColor(int iconColor) {
        this.iconColor = iconColor;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    /**
     * Each constant is an anonymous subclass that supplies its own run. The constant's name is
     * what NavDrawerItem's constructor parses, so renaming a constant changes which action names
     * resolve to it. Constants that take a CategoryActivity rely on that activity's
     * package-visible fields and helper methods.
     */
    public enum DRAWER_ACTON {

        /**
         * Home entry. The toolbar's recent-search and help items are hidden here and shown again
         * by the travel search entries below.
         */
        MAIN(R.string.defaults, R.string.icon_via_logo, true) {
            @Override
            public void run(CategoryActivity activity) {
                activity.currentDrawerAction = this;
                activity.displayedDrawerAction = this;
                // Both menu items are toggled together, but only recentSearches is null-checked.
                // This block runs only after the options menu holding recentSearches has been
                // created.
                if (activity.recentSearches != null) {
                    activity.recentSearches.setVisible(false);
                    activity.helpIcon.setVisible(false);
                }
                // A new HomePageHandler is created on every run instead of reusing the old one.
                // LOGOUT later depends on this field being non-null to log the user out.
                activity.homePageHandler = new HomePageHandler(activity);
                activity.hideActionButtonSearch(false);
                // Called after the handler is replaced, so the reload works with the new handler.
                activity.reloadHomePage();


            }
        },
        /**
         * Flight search. Unlike BUS and HOTEL, it creates a new FlightFragment on every run, so no
         * state from an earlier flight search screen carries over.
         */
        FLIGHT(R.string.flight, R.string.icon_flight_up, true) {
            @Override
            public void run(CategoryActivity activity) {
                activity.currentDrawerAction = this;
                activity.displayedDrawerAction = this;
                if (activity.recentSearches != null) {
                    activity.recentSearches.setVisible(true);
                    activity.helpIcon.setVisible(true);
                }
                // A fresh fragment replaces any earlier instance held by the activity.
                activity.flightFragment = new FlightFragment();
                activity.hideActionButtonSearch(false);
                activity.reloadFragment(activity.flightFragment);
            }
        },
        /**
         * Bus search entry. It follows the same pattern as FLIGHT but reuses the cached fragment.
         */
        BUS(R.string.bus, R.string.icon_bus, true) {
            @Override
            public void run(CategoryActivity activity) {
                activity.currentDrawerAction = this;
                activity.displayedDrawerAction = this;
                if (activity.recentSearches != null) {
                    activity.recentSearches.setVisible(true);
                    activity.helpIcon.setVisible(true);
                }
                // The bus fragment is created once and kept on the activity. Later runs reload the
                // same instance along with whatever state it holds.
                if (activity.busFragment == null) {
                    activity.busFragment = new BusFragment();
                }
                activity.hideActionButtonSearch(false);
                activity.reloadFragment(activity.busFragment);
            }
        },
        /**
         * Hotel search entry. It reuses a cached fragment and also sets the permissions array for
         * location access.
         */
        HOTEL(R.string.hotel, R.string.icon_hotel, true) {
            @Override
            public void run(CategoryActivity activity) {
                activity.currentDrawerAction = this;
                activity.displayedDrawerAction = this;
                if (activity.recentSearches != null) {
                    activity.recentSearches.setVisible(true);
                    activity.helpIcon.setVisible(true);
                }
                if (activity.hotelFragment == null) {
                    activity.hotelFragment = new HotelFragment();
                }
                activity.hideActionButtonSearch(false);
                // Stores fine-location as the permission set on the activity before the fragment
                // is loaded. This entry is the only one that writes the field.
                activity.permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
                activity.reloadFragment(activity.hotelFragment);
            }
        },
        /**
         * Opens the in-app web screen. The "fromWhere" extra is the only thing that separates this
         * from CONTACT_US, which starts the same activity with a different value. This entry does
         * not change the activity's drawer action fields.
         */
        CABS(R.string.cabs, com.bravano.itzswipe.R.string.contact_us_icon, true) {
            @Override
            public void run(CategoryActivity activity) {
                Intent webIntent = new Intent(activity, WebActivity.class);
                webIntent.putExtra("fromWhere", "Cabs");
                activity.startActivity(webIntent);
            }
        },
        /**
         * Holidays entry. It has two outcomes, depending on a feature flag read through
         * UIUtilities.
         */
        HOLIDAYS(R.string.holidays, R.string.icon_holidays, true) {
            @Override
            public void run(CategoryActivity cActivity) {
                // When the holiday_option feature is on, the holidays fragment is shown in place
                // and the method returns early. The search action button is hidden here, while the
                // other fragment entries show it.
                if (UIUtilities.isFeatureEnabled(cActivity, R.string.holiday_option)) {
                    cActivity.currentDrawerAction = this;
                    cActivity.displayedDrawerAction = this;
                    if (cActivity.recentSearches != null) {
                        cActivity.recentSearches.setVisible(false);
                        cActivity.helpIcon.setVisible(false);
                    }
                    if (cActivity.holidaysFragment == null) {
                        cActivity.holidaysFragment = new HolidaysFragment();
                    }
                    // True hides the search action button. HOLIDAYS is the only entry that passes
                    // true.
                    cActivity.hideActionButtonSearch(true);
                    cActivity.reloadFragment(cActivity.holidaysFragment);
                    // Returning here keeps the fallback dialog below from also appearing.
                    return;
                }
                // holidays not available in app: offer the browser or a chat instead
                DialogInterface.OnClickListener browserListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UIUtilities.redirectToBrowser(cActivity, "in.travel.example/holidays?utm_source=mobileapp");
                    }
                };
                // Opens a support chat tagged with the holidays flow, passing the product key
                // paired with the HOLIDAYS_FLOW constant name. The drawer action fields stay
                // unchanged in this branch.
                DialogInterface.OnClickListener chatListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HelpshiftUtils.chatWithUs(cActivity, "", EnumFactory.HELPSHIFT_TAG.HOLIDAYS_FLOW.tag, new FPair<>(EnumFactory.HELPSHIFT_KEYS.PRODUCT, EnumFactory.PRODUCT_FLOW.HOLIDAYS_FLOW.name()));
                    }
                };
                // Two-button alert. The first button runs browserListener and the second runs
                // chatListener.
                UIUtilities.showConfirmationAlert(cActivity, R.string.holidays, R.string.holiday_alert, R.string.open_browser, R.string.chat, browserListener, chatListener);
            }
        },
        /**
         * Bill payments entry. It uses the four-argument constructor, so its icon is a drawable
         * with an explicit black text color.
         */
        VAS(R.string.bill_payments, R.drawable.bbps_color_logo, com.bravano.itzswipe.R.color.black_text, true) {
            @Override
            public void run(CategoryActivity activity) {
                // Both action fields are set before the new activity starts, so the drawer
                // reflects this entry when the user comes back.
                activity.displayedDrawerAction = this;
                activity.currentDrawerAction = this;
                activity.startActivity(new Intent(activity, BillPaymentActivity.class));
            }
        },
        /**
         * Prepaid mobile recharge. The launch is delegated to BillPaymentFragmentHandler after the
         * action fields are recorded.
         */
        PREPAID_RECHARGE(R.string.mobile_n_data, R.string.icon_recharge, true) {
            @Override
            public void run(CategoryActivity activity) {
                activity.displayedDrawerAction = this;
                activity.currentDrawerAction = this;
                BillPaymentFragmentHandler.startPrepaidMobileRechargeActivity(activity);
            }
        },
        MONEY_TRANSFER(R.string.money_transfer, R.string.icon_money_transfer, true) {
            @Override
            public void run(CategoryActivity activity) {
                // The stored MT_ENABLED value is parsed with a default of false. A missing or
                // unparseable value blocks money transfer and shows a single-button alert instead.
                if (!UIUtilities.parseBoolean(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.MT_ENABLED), false)) {
                    UIUtilities.showConfirmationAlert(activity, R.string.alert, R.string.development_team, R.string.dialog_button_Ok, null);
                    return;
                }
                activity.displayedDrawerAction = this;
                activity.currentDrawerAction = this;
                // Money transfer runs through the generic form activity, picked by the "form_id"
                // extra. The action fields are set only on this allowed path.
                Intent myintent = new Intent(activity, ControlPanelPushPullActivity.class);
                myintent.putExtra("form_id", "MONEY_TRANSFER_LOGIN");
                myintent.putExtra("form_title", "Money Transfer");
                activity.startActivity(myintent);
            }
        },
        /**
         * Wallet DTH mode. The bundle key "type_of_wallet_mode" is shared with SETTINGS,
         * TRANSACTION and QR, which differ only in the mode value.
         */
        DTH(R.string.dth, R.string.icon_dth, true) {
            @Override
            public void run(CategoryActivity activity) {
                Bundle bundle = new Bundle();
                bundle.putString("type_of_wallet_mode", "w_dth");
                UIUtilities.openItzActivityBasedOnLoginStatus(activity, bundle);
            }
        },
        /**
         * Account recharge entry. It has three outcomes: an admin-only dialog, the recharge
         * fragment, or a "coming soon" alert.
         */
        ERECHARGE(R.string.erecharge, R.string.icon_rupee, true) {
            @Override
            public void run(CategoryActivity activity) {
                // The IS_DESK preference is checked first. When it is true, the admin-only dialog
                // is shown and nothing else runs.
                if (PreferenceManagerHelper.getBoolean(activity, PreferenceKey.IS_DESK, false)) {
                    UIUtilities.onlyForAdminDialog(activity);
                    return;
                }
                // Unlike MONEY_TRANSFER, this flag defaults to true, so a missing
                // ACCOUNT_NB_ENABLED value still shows the recharge fragment.
                if (StringUtil.parseBoolean(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.ACCOUNT_NB_ENABLED), true)) {
                    // The returned user information is ignored here. The call is kept only for
                    // whatever effect it has inside UIUtilities.
                    UIUtilities.getUserInformationByLoginStatus(activity);
                    activity.currentDrawerAction = this;
                    activity.displayedDrawerAction = this;
                    // The recharge fragment is created once and then reused on later runs.
                    if (activity.accountRechargeFragment == null) {
                        activity.accountRechargeFragment = new AccountRechargeFragment();
                    }
                    activity.hideActionButtonSearch(false);
                    activity.reloadFragment(activity.accountRechargeFragment);
                    return;
                }
                // Reached only when ACCOUNT_NB_ENABLED parses to false.
                UIUtilities.showConfirmationAlert(activity, "", activity.getString(R.string.account_recharge_coming_soon), activity.getString(R.string.dialog_button_Ok), null, true);
            }
        },
        /**
         * KYC entry. It records itself as the current action and hands off to the activity's
         * wallet action dispatcher with the doKyc id.
         */
        KYC(R.string.know_your_cust, com.bravano.itzswipe.R.string.icon_kyc, R.color.red_kyc, true) {
            @Override
            public void run(CategoryActivity activity) {

                activity.currentDrawerAction = this;
                activity.displayedDrawerAction = this;
                activity.walletActions(R.id.doKyc);


            }
        },
        /**
         * Section header: its -1 icon makes NavDrawerItem.isHeader true, and its run does nothing.
         * The same holds for BOOKINGS, DEPOSIT, REFER_AND_EARN and OTHERS, while POINTS_SUMMARY
         * and GPR_CARD also do nothing but carry real icons.
         */
        SUPPORT(R.string.support, -1, false) {
            @Override
            public void run(CategoryActivity activity) {

            }
        },
        CONTROL_PANEL(R.string.control_panel, R.string.icon_control_panel, true) {
            @Override
            public void run(CategoryActivity activity) {

                // Null means no logged-in user. In that case the control panel form still opens,
                // because the toast is shown only for a desk login.
                UserInformation userInfo = UIUtilities.getUserInformationByLoginStatus(activity);

                // A desk login is refused with a server-configured message read from the key-value
                // store. No activity starts.
                if (userInfo != null && userInfo.isDeskLoggedIn()) {

                    UIUtilities.showToast(activity, KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.DESK_UNAUTHORIZED));

                } else {
                    // Same form activity as MONEY_TRANSFER, with a different form id and title.
                    Intent myintent = new Intent(activity, ControlPanelPushPullActivity.class);
                    myintent.putExtra("form_id", "formControlPanel");
                    myintent.putExtra("form_title", "Control Panel");
                    activity.startActivity(myintent);

                }


            }
        },
        BOOKINGS(R.string.bookings, -1, false) {
            @Override
            public void run(CategoryActivity activity) {

            }
        },
        DEPOSIT(R.string.deposit, -1, false) {
            @Override
            public void run(CategoryActivity activity) {

            }
        },
        /**
         * Orders list. It creates a new OrdersFragment with no arguments, which AUTHORIZE tells
         * apart from its own call by the "isauthorize" flag.
         */
        MY_TRIPS(R.string.orders, R.string.icon_my_trips, com.bravano.itzswipe.R.color.dark_blue_ebix, true) {
            @Override
            public void run(CategoryActivity activity) {
                // While LOGOUT is the current action it stays current, so only
                // displayedDrawerAction moves to this entry. The current action field must not be
                // null when this comparison runs.
                if (!activity.currentDrawerAction.equals(LOGOUT))
                    activity.currentDrawerAction = this;
                activity.displayedDrawerAction = this;

                // The filter menu item exists only once the options menu is built, so the null
                // check skips this step before then.
                if (activity.filter != null)
                    activity.filter.setVisible(true);

                activity.orderFragment = new OrdersFragment();
                // Arguments are cleared explicitly. This keeps the list in its plain orders mode,
                // as opposed to the authorize mode that AUTHORIZE sets.
                activity.orderFragment.setArguments(null);

                activity.hideActionButtonSearch(false);
                activity.reloadFragment(activity.orderFragment);

            }
        },
        /**
         * Orders screen in authorize mode. It shares OrdersFragment and the orderFragment field
         * with MY_TRIPS, so whichever entry ran last owns that field.
         */
        AUTHORIZE(R.string.authorize, R.string.icon_authorize, true) {
            @Override
            public void run(CategoryActivity activity) {
                UserInformation userInfo = UIUtilities.getUserInformationByLoginStatus(activity);

                // Desk logins get the same unauthorized toast as CONTROL_PANEL and never reach the
                // authorize list.
                if (userInfo != null && userInfo.isDeskLoggedIn()) {

                    UIUtilities.showToast(activity, KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.DESK_UNAUTHORIZED));

                } else {

                    if (!activity.currentDrawerAction.equals(LOGOUT))
                        activity.currentDrawerAction = this;
                    activity.displayedDrawerAction = this;
                    activity.orderFragment = new OrdersFragment();
                    Bundle b = new Bundle();
                    // This flag is the only difference from the MY_TRIPS path. It switches
                    // OrdersFragment into its authorize listing.
                    b.putBoolean("isauthorize", true);
                    activity.orderFragment.setArguments(b);

                    if (activity.filter != null)
                        activity.filter.setVisible(true);

                    activity.hideActionButtonSearch(false);
                    activity.reloadFragment(activity.orderFragment);

                }


            }
        },
        /**
         * Utility recharge. It needs a logged-in user before starting UtilityActivity.
         */
        RECHARGE(R.string.recharge, R.string.icon_recharge, true) {
            @Override
            public void run(CategoryActivity activity) {
                UserInformation userInformationByLoginStatus = UIUtilities.getUserInformationByLoginStatus(activity);
                // A null result means no user is logged in. The alert's login button runs the
                // activity's rechargeOnClickListener, and the method returns before any action
                // field changes.
                if (userInformationByLoginStatus == null) {
                    // means not logged in
                    UIUtilities.showConfirmationAlert(activity, "", activity.getString(R.string.refe_and_earn_sign_in), activity.getString(R.string.login_button), activity.rechargeOnClickListener, true);
                    return;
                }
                activity.displayedDrawerAction = this;
                activity.currentDrawerAction = this;
                activity.startActivity(new Intent(activity, UtilityActivity.class));

            }
        },

        /**
         * Saved cards. It is never shown directly (isDisplay false) and is reached from other
         * flows.
         */
        SAVED_CARDS(R.string.saved_cards, R.string.icon_saved_card, R.color.blue_saved_cards, false) {
            @Override
            public void run(CategoryActivity activity) {
                // When the user is logged in, the saved card request starts right away. The false
                // argument is passed through to SavedCardRequestHandler. Otherwise a sign-in
                // prompt uses the message from the key-value store and the activity's
                // savedCardSignInOnClickListener.
                if (UIUtilities.isEbixUserLoggedIn(activity)) {
                    new SavedCardRequestHandler(activity).executeCardRequest(false);
                } else {
                    UIUtilities.showConfirmationAlert(activity, "", KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.SAVED_CARD_SIGNIN_MSG), activity.getString(R.string.login_button), activity.savedCardSignInOnClickListener, true);
                }
            }
        },
        /**
         * Opens a help FAQ section whose id comes from the HELPSHIFT_OFFERS key instead of being
         * fixed here.
         */
        OFFERS(R.string.offers, R.string.icon_tag, com.bravano.itzswipe.R.color.yellow_ebix, true) {
            @Override
            public void run(CategoryActivity activity) {
                HelpShiftController.showFAQSection(activity, KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.HELPSHIFT_OFFERS));
            }
        },
        /**
         * Update corporate deposits. It follows the same desk check as ERECHARGE and then loads a
         * cached fragment.
         */
        DEPOSITS(R.string.update_deposit, R.string.icon_tag, false) {
            @Override
            public void run(CategoryActivity activity) {

                if (PreferenceManagerHelper.getBoolean(activity, PreferenceKey.IS_DESK, false)) {
                    // not allow to view update corporate deposits screen as desk login is active
                    UIUtilities.onlyForAdminDialog(activity);
                    return;
                }

                activity.currentDrawerAction = this;
                activity.displayedDrawerAction = this;
                // The deposit fragment is created once and reused on later runs.
                if (activity.updateDepositFragment == null) {
                    activity.updateDepositFragment = new UpdateDepositFragment();
                }
                activity.hideActionButtonSearch(false);
                activity.reloadFragment(activity.updateDepositFragment);
            }
        },
        CONTACT_US(R.string.contact_us, com.bravano.itzswipe.R.string.contact_us_icon, com.bravano.itzswipe.R.color.light_green_ebix, true) {
            @Override
            public void run(CategoryActivity activity) {
                Intent webIntent = new Intent(activity, WebActivity.class);
                webIntent.putExtra("fromWhere", "Contact us");
                activity.startActivity(webIntent);
            }
        },
        /**
         * Shows the full FAQ list. Compare OFFERS, which opens one section, and HOW_TO_USE_RAE,
         * which opens a fixed section id.
         */
        FAQ(R.string.faqs, R.string.icon_travel_guides, com.bravano.itzswipe.R.color.light_blue_ebix, true) {
            @Override
            public void run(CategoryActivity activity) {
                HelpShiftController.showFAQs(activity);
            }
        },
        /**
         * Opens a feedback chat. The EBIXCASH_FEEDBACK tag string is used both as the chat tag and
         * as the value paired with the FEEDBACK key.
         */
        FEEDBACK(R.string.ebixCash_feedback, R.string.icon_FAQs, com.bravano.itzswipe.R.color.totaya_ebix, true) {
            @Override
            public void run(CategoryActivity activity) {
                HelpshiftUtils.chatWithUs(activity, "", EnumFactory.PRODUCT_FLOW.EBIXCASH_FEEDBACK.tag.tag, new FPair<>(EnumFactory.HELPSHIFT_KEYS.FEEDBACK, EnumFactory.PRODUCT_FLOW.EBIXCASH_FEEDBACK.tag.tag));
            }
        },

        /**
         * Refer And Earn Menu
         */
        REFER_AND_EARN(R.string.refer_and_earn, -1, false) {
            @Override
            public void run(CategoryActivity cActivity) {
            }
        },
        /**
         * Starts the referral flow, labelled with its source, and then reloads the activity with a
         * null fragment.
         */
        REFER(R.string.earn_free_tickets, R.string.icon_referrals, true) {
            @Override
            public void run(CategoryActivity cActivity) {
                cActivity.startReferAction("NavDrawerItem");
                // How a null fragment is handled is up to CategoryActivity.reloadFragment.
                cActivity.reloadFragment(null);
            }
        },
        POINTS_SUMMARY(R.string.points_summary, R.string.icon_rupee, false) {
            @Override
            public void run(CategoryActivity cActivity) {
            }
        },
        /**
         * Calls the Helpshift SDK directly with a fixed section id, skipping HelpShiftController.
         */
        HOW_TO_USE_RAE(R.string.faqs, R.string.icon_alert, true) {
            @Override
            public void run(CategoryActivity cActivity) {
                Support.showFAQSection(cActivity, "8");
            }
        },

        OTHERS(R.string.others, -1, false) {
            @Override
            public void run(CategoryActivity cActivity) {
            }
        },
        /**
         * Notification center. Besides loading a new fragment, it restyles the toolbar and action
         * bar itself, which the other fragment entries leave to the activity.
         */
        NOTIFICATION_CENTER(R.string.notification_center, R.string.icon_chat, false) {
            @Override
            public void run(CategoryActivity activity) {
                activity.currentDrawerAction = this;
                activity.displayedDrawerAction = this;

                activity.notificationsFragment = new NotificationsFragment();

                activity.hideActionButtonSearch(false);

                // The toolbar background and title are set before the fragment loads, so the new
                // header is already in place when the fragment appears.
                activity.findViewById(R.id.toolbar).setBackgroundResource(R.drawable.action_bar_custom);
                UIUtilities.setActionBarTitle(activity, R.string.notification_center);
                UIUtilities.setActionBarMaterial(activity);
                UIUtilities.showActionBar(activity);
                activity.hideActionButtonSearch(false);
                activity.reloadFragment(activity.notificationsFragment);
            }
        },
        /**
         * Opens the store listing with an ACTION_VIEW intent. What handles the intent depends on
         * the apps installed on the device.
         */
        RATE_US(R.string.rate_us_update_app, R.string.icon_rate, false) {
            @Override
            public void run(CategoryActivity activity) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=app.ebixcash")));
            }
        },
        /**
         * Positive rating answer. It logs a tracking event with the GREAT secondary key before
         * handing off to RateUsHandler.
         */
        RATE_US_GREAT(R.string.great, R.string.icon_rate, false) {
            @Override
            public void run(CategoryActivity activity) {

                // The event object supplies both the primary tracker name and the attribute map
                // passed to TrackingEventHandler.
                TrackRateUs eventRateUs = new TrackRateUs(TrackingKeys.EVENT_SECONDARY_TRACKER.GREAT);
                TrackingEventHandler.trackEvent(activity, eventRateUs.getEvent_primary_tracker(), eventRateUs.getEventMap());

                RateUsHandler rateUsHandler = new RateUsHandler(activity);
                rateUsHandler.rateUsGreat();
            }
        },
        /**
         * Negative rating answer. Unlike RATE_US_GREAT, it logs no tracking event here.
         */
        RATE_US_BAD(R.string.bad, R.string.icon_rate, false) {
            @Override
            public void run(CategoryActivity activity) {

                RateUsHandler rateUsHandler = new RateUsHandler(activity);
                rateUsHandler.rateUsBad();
            }
        },
        /**
         * Runs the same rateUsGreat path as RATE_US_GREAT but without logging the tracking event.
         */
        UPGRADE_APP(R.string.update_via_app, R.string.icon_rate, true) {
            @Override
            public void run(CategoryActivity activity) {

                RateUsHandler rateUsHandler = new RateUsHandler(activity);
                rateUsHandler.rateUsGreat();
            }
        },
        LIKE_US(R.string.like_us, R.string.icon_like, true) {
            @Override
            public void run(CategoryActivity activity) {

                UIUtilities.openFacebook(activity);
            }
        },

        /**
         * Contact Us Start.
         */
        FLIGHT_SUPPORT(R.string.flight_support, R.string.icon_flight_up, true) {
            // Support entries from here down to OTHERS_CHAT each build a ContactUsHandler and call
            // one of its methods with a PRODUCT_FLOW. The method chosen decides whether the user
            // gets contact, call, email or an alert.
            @Override
            public void run(CategoryActivity cActivity) {
                ContactUsHandler contactUsHandler = new ContactUsHandler(cActivity);
                contactUsHandler.contactWithUs(EnumFactory.PRODUCT_FLOW.AIRORDER);
            }
        },
        BUS_SUPPORT(R.string.bus_support, R.string.icon_bus, true) {
            @Override
            public void run(CategoryActivity cActivity) {
                ContactUsHandler contactUsHandler = new ContactUsHandler(cActivity);
                contactUsHandler.contactWithUs(EnumFactory.PRODUCT_FLOW.BUSORDER);
            }
        },
        HOTEL_SUPPORT(R.string.hotel_support, R.string.icon_hotel, true) {
            @Override
            public void run(CategoryActivity cActivity) {
                ContactUsHandler contactUsHandler = new ContactUsHandler(cActivity);
                contactUsHandler.contactWithUs(EnumFactory.PRODUCT_FLOW.VIAHOTELORDER);
            }
        },
        HOLIDAYS_SUPPORT(R.string.holidays_support, R.string.icon_holidays, true) {
            @Override
            public void run(CategoryActivity cActivity) {
                ContactUsHandler contactUsHandler = new ContactUsHandler(cActivity);
                contactUsHandler.contactWithUs(EnumFactory.PRODUCT_FLOW.HOLIDAYS_FLOW);
            }
        },
        RAIL_SUPPORT(R.string.rail_support, R.string.icon_train, true) {
            @Override
            public void run(CategoryActivity cActivity) {
                ContactUsHandler contactUsHandler = new ContactUsHandler(cActivity);
                contactUsHandler.contactWithUs(EnumFactory.PRODUCT_FLOW.RAIL_FLOW);
            }
        },
        TOPUP_SUPPORT(R.string.topup_support, R.string.icon_mobile, true) {
            @Override
            public void run(CategoryActivity cActivity) {
                ContactUsHandler contactUsHandler = new ContactUsHandler(cActivity);
                contactUsHandler.contactWithUs(EnumFactory.PRODUCT_FLOW.TOPUP_FLOW);
            }
        },
        OTHER_SUPPORT(R.string.other_support, R.string.icon_tag, true) {
            @Override
            public void run(CategoryActivity cActivity) {
                ContactUsHandler contactUsHandler = new ContactUsHandler(cActivity);
                contactUsHandler.contactWithUs(EnumFactory.PRODUCT_FLOW.OTHER);
            }
        },
        /**
         * Call entries pass the product flow to ContactUsHandler.callUs. The _INTL variants pass
         * the same flow as their domestic twins, so inside this enum only their labels differ.
         */
        FLIGHT_CALL(R.string.phone_flight, R.string.icon_call, false) {
            @Override
            public void run(CategoryActivity cActivity) {
                ContactUsHandler contactUsHandler = new ContactUsHandler(cActivity);
                contactUsHandler.callUs(EnumFactory.PRODUCT_FLOW.AIRORDER);
            }
        },
        FLIGHT_CALL_INTL(R.string.phone_flight_intl, R.string.icon_call, false) {
            @Override
            public void run(CategoryActivity cActivity) {
                ContactUsHandler contactUsHandler = new ContactUsHandler(cActivity);
                contactUsHandler.callUs(EnumFactory.PRODUCT_FLOW.AIRORDER);
            }
        },

        RAIL_CALL_INTL(R.string.phone_rail_intl, R.string.icon_call, false) {
            @Override
            public void run(CategoryActivity cActivity) {
                ContactUsHandler contactUsHandler = new ContactUsHandler(cActivity);
                contactUsHandler.callUs(EnumFactory.PRODUCT_FLOW.RAIL_FLOW);
            }
        },
        TOPUP_CALL_INTL(R.string.phone_topup_intl, R.string.icon_call, false) {
            @Override
            public void run(CategoryActivity cActivity) {
                ContactUsHandler contactUsHandler = new ContactUsHandler(cActivity);
                contactUsHandler.callUs(EnumFactory.PRODUCT_FLOW.TOPUP_FLOW);
            }
        },

        /**
         * Email entries pass the product flow to ContactUsHandler.emailUs.
         */
        FLIGHT_EMAIL(R.string.email_flight, R.string.icon_mail, false) {
            @Override
            public void run(CategoryActivity cActivity) {
                ContactUsHandler contactUsHandler = new ContactUsHandler(cActivity);
                contactUsHandler.emailUs(EnumFactory.PRODUCT_FLOW.AIRORDER);
            }
        },
        RAIL_EMAIL(R.string.email_rail, R.string.icon_mail, false) {
            @Override
            public void run(CategoryActivity cActivity) {
                ContactUsHandler contactUsHandler = new ContactUsHandler(cActivity);
                contactUsHandler.emailUs(EnumFactory.PRODUCT_FLOW.RAIL_FLOW);
            }
        },
        TOPUP_EMAIL(R.string.email_topup, R.string.icon_mail, false) {
            @Override
            public void run(CategoryActivity cActivity) {
                ContactUsHandler contactUsHandler = new ContactUsHandler(cActivity);
                contactUsHandler.emailUs(EnumFactory.PRODUCT_FLOW.TOPUP_FLOW);
            }
        },

        FLIGHT_CHAT(R.string.chat_flight, R.string.icon_chat, false) {
            @Override
            public void run(CategoryActivity cActivity) {
                // India flow chats are tagged with the air order product tag. Other countries use
                // the country name as both the tag and the INTERNATIONAL_APP key's value, so the
                // chat is sorted by country instead of product.
                if (CountryWiseFeatureController.isIndiaAppFlow(cActivity)) {
                    HelpshiftUtils.chatWithUs(cActivity, "", EnumFactory.PRODUCT_FLOW.AIRORDER.tag.tag, new FPair<>(EnumFactory.HELPSHIFT_KEYS.PRODUCT, EnumFactory.PRODUCT_FLOW.AIRORDER.tag.tag));
                } else {
                    HelpshiftUtils.chatWithUs(cActivity, "", CountryWiseFeatureController.getCountryName(cActivity), new FPair<>(EnumFactory.HELPSHIFT_KEYS.INTERNATIONAL_APP, CountryWiseFeatureController.getCountryName(cActivity)));
                }
            }
        },
        RAIL_CHAT(R.string.chat_rail, R.string.icon_chat, false) {
            @Override
            public void run(CategoryActivity cActivity) {

                HelpshiftUtils.chatWithUs(cActivity, "", EnumFactory.PRODUCT_FLOW.RAIL_FLOW.tag.tag, new FPair<>(EnumFactory.HELPSHIFT_KEYS.PRODUCT, EnumFactory.PRODUCT_FLOW.RAIL_FLOW.tag.tag));
            }
        },
        TOPUP_CHAT(R.string.chat_topup, R.string.icon_chat, false) {
            @Override
            public void run(CategoryActivity cActivity) {
                HelpshiftUtils.chatWithUs(cActivity, "", EnumFactory.PRODUCT_FLOW.TOPUP_FLOW.tag.tag, new FPair<>(EnumFactory.HELPSHIFT_KEYS.PRODUCT, EnumFactory.PRODUCT_FLOW.TOPUP_FLOW.tag.tag));
            }
        },
        /**
         * Hands off to a chatbot redirect dialog and needs no product flow.
         */
        FLIGHT_CANCELLATION_CHAT(R.string.fb_chatbot_flight, R.string.icon_fb, false) {
            @Override
            public void run(CategoryActivity cActivity) {
                UIUtilities.redirectViaChatBotDialog(cActivity);
            }
        },

        BUS_CALL(R.string.phone_bus, R.string.icon_call, false) {
            @Override
            public void run(CategoryActivity cActivity) {
                ContactUsHandler contactUsHandler = new ContactUsHandler(cActivity);
                contactUsHandler.callUs(EnumFactory.PRODUCT_FLOW.BUSORDER);
            }
        },
        BUS_CALL_INTL(R.string.phone_bus_intl, R.string.icon_call, false) {
            @Override
            public void run(CategoryActivity cActivity) {
                ContactUsHandler contactUsHandler = new ContactUsHandler(cActivity);
                contactUsHandler.callUs(EnumFactory.PRODUCT_FLOW.BUSORDER);
            }
        },
        BUS_EMAIL(R.string.email_bus, R.string.icon_mail, false) {
            @Override
            public void run(CategoryActivity cActivity) {
                ContactUsHandler contactUsHandler = new ContactUsHandler(cActivity);
                contactUsHandler.emailUs(EnumFactory.PRODUCT_FLOW.BUSORDER);
            }
        },
        BUS_CHAT(R.string.chat_bus, R.string.icon_chat, false) {
            @Override
            public void run(CategoryActivity cActivity) {
                HelpshiftUtils.chatWithUs(cActivity, "", EnumFactory.PRODUCT_FLOW.BUSORDER.tag.tag, new FPair<>(EnumFactory.HELPSHIFT_KEYS.PRODUCT, EnumFactory.PRODUCT_FLOW.BUSORDER.tag.tag));
            }
        },

        HOLIDAYS_CALL(R.string.phone_holidays, R.string.icon_call, false) {
            @Override
            public void run(CategoryActivity cActivity) {
                ContactUsHandler contactUsHandler = new ContactUsHandler(cActivity);
                contactUsHandler.callUs(EnumFactory.PRODUCT_FLOW.HOLIDAYS_FLOW);
            }
        },
        HOLIDAYS_CALL_INTL(R.string.phone_holidays_intl, R.string.icon_call, false) {
            @Override
            public void run(CategoryActivity cActivity) {
                ContactUsHandler contactUsHandler = new ContactUsHandler(cActivity);
                contactUsHandler.callUs(EnumFactory.PRODUCT_FLOW.HOLIDAYS_FLOW);
            }
        },
        HOLIDAYS_EMAIL(R.string.email_holidays, R.string.icon_mail, false) {
            @Override
            public void run(CategoryActivity cActivity) {
                ContactUsHandler contactUsHandler = new ContactUsHandler(cActivity);
                contactUsHandler.emailUs(EnumFactory.PRODUCT_FLOW.HOLIDAYS_FLOW);
            }
        },
        HOLIDAYS_CHAT(R.string.chat_holidays, R.string.icon_chat, false) {
            @Override
            public void run(CategoryActivity cActivity) {
                HelpshiftUtils.chatWithUs(cActivity, "", EnumFactory.PRODUCT_FLOW.HOLIDAYS_FLOW.tag.tag, new FPair<>(EnumFactory.HELPSHIFT_KEYS.PRODUCT, EnumFactory.PRODUCT_FLOW.HOLIDAYS_FLOW.tag.tag));
            }
        },

        HOTEL_CALL(R.string.phone_hotel, R.string.icon_call, false) {
            @Override
            public void run(CategoryActivity cActivity) {
                ContactUsHandler contactUsHandler = new ContactUsHandler(cActivity);
                contactUsHandler.callUs(EnumFactory.PRODUCT_FLOW.VIAHOTELORDER);
            }
        },
        HOTEL_CALL_INTL(R.string.phone_hotel_intl, R.string.icon_call, false) {
            @Override
            public void run(CategoryActivity cActivity) {
                ContactUsHandler contactUsHandler = new ContactUsHandler(cActivity);
                contactUsHandler.callUs(EnumFactory.PRODUCT_FLOW.VIAHOTELORDER);
            }
        },
        HOTEL_EMAIL(R.string.email_hotel, R.string.icon_mail, false) {
            @Override
            public void run(CategoryActivity cActivity) {
                ContactUsHandler contactUsHandler = new ContactUsHandler(cActivity);
                contactUsHandler.emailUs(EnumFactory.PRODUCT_FLOW.VIAHOTELORDER);
            }
        },
        HOTEL_CHAT(R.string.chat_hotel, R.string.icon_chat, false) {
            @Override
            public void run(CategoryActivity cActivity) {
                HelpshiftUtils.chatWithUs(cActivity, "", EnumFactory.PRODUCT_FLOW.VIAHOTELORDER.tag.tag, new FPair<>(EnumFactory.HELPSHIFT_KEYS.PRODUCT, EnumFactory.PRODUCT_FLOW.VIAHOTELORDER.tag.tag));
            }
        },

        OTHERS_CALL(R.string.callus, R.string.icon_call, false) {
            @Override
            public void run(CategoryActivity cActivity) {
                ContactUsHandler contactUsHandler = new ContactUsHandler(cActivity);
                contactUsHandler.callUs(EnumFactory.PRODUCT_FLOW.OTHER);
            }
        },
        /**
         * Unlike the other email entries, this shows an alert offering chat and FAQ with the EMAIL
         * support type instead of going straight to emailUs.
         */
        OTHERS_EMAIL(R.string.emailus, R.string.icon_mail, false) {
            @Override
            public void run(CategoryActivity cActivity) {
                ContactUsHandler contactUsHandler = new ContactUsHandler(cActivity);
                contactUsHandler.alertChatAndFAQ(EnumFactory.SUPPORT_TYPE.EMAIL, EnumFactory.PRODUCT_FLOW.OTHER);
            }
        },
        /**
         * Shows an FAQ alert with the CHAT support type instead of opening a chat directly.
         */
        OTHERS_CHAT(R.string.chatwithus, R.string.icon_chat, false) {
            @Override
            public void run(CategoryActivity cActivity) {
                ContactUsHandler contactUsHandler = new ContactUsHandler(cActivity);
                contactUsHandler.alertFAQ(EnumFactory.SUPPORT_TYPE.CHAT, EnumFactory.PRODUCT_FLOW.OTHER);
            }
        },
        /**
         * Contact Ends.
         */

        LOGOUT(R.string.logout, R.string.icon_signout, false) {
            @Override
            public void run(CategoryActivity activity) {

                // Logout runs only when a home page handler exists and the drawer is closed. If
                // the drawer is still open, or the home page was never built, nothing happens.
                if (activity.homePageHandler != null && !activity.mDrawerLayout.isDrawerOpen(Gravity.START))
                    activity.homePageHandler.userLogOut();
            }
        },

        /**
         * Settings Menu
         */
        SETTINGS(R.string.settings, R.string.icon_setting, false) {
            @Override
            public void run(CategoryActivity activity) {
                // Wallet settings mode. Where it opens depends on the login status inside
                // UIUtilities.
                Bundle bundle = new Bundle();
                bundle.putString("type_of_wallet_mode", "settings");
                UIUtilities.openItzActivityBasedOnLoginStatus(activity, bundle);
            }
        },
        CURRENCY(R.string.set_currency, R.string.icon_rupee, true) {
            @Override
            public void run(CategoryActivity activity) {
                // Starts a currency rate request. The currency choice is handled by
                // CurrencyRateHandler once the request returns.
                CurrencyRateHandler currencyRateHandler = new CurrencyRateHandler(activity);
                currencyRateHandler.executeWebRequest();
            }
        },
        CHANGE_COUNTRY(R.string.change_country, R.string.icon_globe, true) {
            @Override
            public void run(CategoryActivity activity) {
                // The drawer is toggled before the country dialog opens, so the dialog does not
                // sit on top of the open drawer.
                activity.toggleDrawer();
                CountryWiseFeatureController.openCountrySelectDialog(activity, true);
            }
        },
        CHANGE_LANGUAGE(R.string.change_language, R.string.icon_travel_guides, true) {
            @Override
            public void run(CategoryActivity activity) {
                CountryWiseFeatureController.openChangeLanguageSelectDialog(activity);
            }
        },
        TRAVELLERS(R.string.set_traveller, R.string.icon_chat, true) {
            @Override
            public void run(CategoryActivity activity) {
                new LogoutFragment().showPassengers(activity);
            }
        },
        REFERRALS_AND_EARNINGS(R.string.set_referrals, R.string.icon_referrals, false) {
            @Override
            public void run(CategoryActivity activity) {

                // Same rule as MY_TRIPS: an active LOGOUT stays current. Enum constants are
                // singletons, so != compares identity just as equals does.
                if (activity.currentDrawerAction != LOGOUT)
                    activity.currentDrawerAction = this;

                activity.displayedDrawerAction = this;

                // The fragment is cached on the activity and shared with POINT_TRANSACTION, so
                // both entries show the same instance.
                if (activity.referralsAndEarningsFragment == null)
                    activity.referralsAndEarningsFragment = new ReferralsAndEarningsFragment();
                activity.reloadFragment(activity.referralsAndEarningsFragment);
            }
        },
        CLAIM_REFER(R.string.claim_refer, R.string.icon_claim_refer_points, false) {
            @Override
            public void run(CategoryActivity activity) {
                // Opens login with a flag asking it to claim referral points. CLEAR_TOP removes
                // any activities above an existing LoginActivity on the back stack.
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("refer_point_claim", true);
                // The result returns to the activity's onActivityResult under request code 1236,
                // so that handler must check for the same code.
                activity.startActivityForResult(intent, 1236);
            }
        },
        TRANSACTION(R.string.w_transaction, com.bravano.itzswipe.R.string.icon_ebix_passbook, com.bravano.itzswipe.R.color.sky_ebix, true) {
            @Override
            public void run(CategoryActivity cActivity) {
                Bundle bundle = new Bundle();
                bundle.putString("type_of_wallet_mode", "transactions");
                UIUtilities.openItzActivityBasedOnLoginStatus(cActivity, bundle);
            }
        },
        /**
         * Profile entry. Logged-out users are sent to the welcome screen and logged-in users get a
         * new ProfileFragment.
         */
        PROFILE(R.string.profile, R.string.icon_user_profile, false) {
            @Override
            public void run(CategoryActivity activity) {

                // This guarded assignment is only kept for logged-out users, because the logged-in
                // branch below sets currentDrawerAction without the LOGOUT check.
                if (activity.currentDrawerAction != LOGOUT)
                    activity.currentDrawerAction = this;

                if (!UIUtilities.isEbixUserLoggedIn(activity)) {
                    Intent switchIntent = new Intent(activity,
                            WelcomeActivity.class);
                    activity.startActivity(switchIntent);
                } else {
                    activity.currentDrawerAction = this;
                    activity.displayedDrawerAction = this;
                    ProfileFragment profileFragment = new ProfileFragment();
                    // Uses the two-argument reloadFragment with 0. PASSBOOK does the same, while
                    // the other fragment entries use the one-argument form.
                    activity.reloadFragment(profileFragment, 0);
                }

            }
        },
        /**
         * Passbook entry. It follows the same login split as PROFILE but keeps the new
         * TransactionHistory fragment on the activity.
         */
        PASSBOOK(R.string.passbook, R.string.icon_user_profile, false) {
            @Override
            public void run(CategoryActivity activity) {

                if (activity.currentDrawerAction != LOGOUT)
                    activity.currentDrawerAction = this;

                if (!UIUtilities.isEbixUserLoggedIn(activity)) {
                    Intent switchIntent = new Intent(activity,
                            WelcomeActivity.class);
                    activity.startActivity(switchIntent);
                } else {
                    activity.currentDrawerAction = this;
                    activity.displayedDrawerAction = this;
                    activity.passbookFragment = new TransactionHistory();
                    activity.reloadFragment(activity.passbookFragment, 0);
                }

            }
        },
        /**
         * Point transactions share the referrals and earnings fragment and its cache with
         * REFERRALS_AND_EARNINGS.
         */
        POINT_TRANSACTION(R.string.point_transc, R.string.icon_referrals, false) {
            @Override
            public void run(CategoryActivity activity) {

                if (activity.currentDrawerAction != LOGOUT)
                    activity.currentDrawerAction = this;

                activity.displayedDrawerAction = this;

                if (activity.referralsAndEarningsFragment == null)
                    activity.referralsAndEarningsFragment = new ReferralsAndEarningsFragment();
                activity.reloadFragment(activity.referralsAndEarningsFragment);

            }
        },
        GST_REGISTRATION(R.string.gst_registration, R.string.icon_gst, false) {
            @Override
            public void run(CategoryActivity activity) {
                Intent myintent = new Intent(activity, ControlPanelPushPullActivity.class);
                // The form id comes from the GST_FORM_ID key instead of a fixed string, and no
                // form title extra is sent.
                myintent.putExtra("form_id", KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.GST_FORM_ID));
                activity.startActivity(myintent);
            }
        },

        /**
         * Add money. Logged-out users go to the welcome screen. Logged-in users go to the add
         * money flow only if the first stored wallet allows card or net banking reloads; otherwise
         * they go to KYC.
         */
        ADD_MONEY(R.string.add_money, com.bravano.itzswipe.R.string.icon_Add_Money, com.bravano.itzswipe.R.color.orange_ebix, true) {
            @Override
            public void run(CategoryActivity activity) {
                // The wallet list is read from settings preferences under "walletList", with null
                // returned when nothing is stored. Only the first wallet in it is checked below.
                ArrayList<ObjWallet> objWallets = SettingPreferences.getWalletListValueFromPref(activity, "walletList", null);

                if (!UIUtilities.isEbixUserLoggedIn(activity)) {
                    Intent switchIntent = new Intent(activity,
                            WelcomeActivity.class);
                    activity.startActivity(switchIntent);
                } else if (objWallets != null && objWallets.get(0).getIsCreditDebitNetBankingReloadAllowed().equalsIgnoreCase("true")) {

                    activity.currentDrawerAction = this;
                    activity.displayedDrawerAction = this;

                    activity.walletActions(R.id.add_money);

                    // TOP_UP "0" marks the plain add money path. EASY_WALLET_TOP_UP runs the same
                    // steps with "1", so the add money screen can tell the two entries apart by
                    // this preference.
                    PreferenceManagerHelper.putString(activity, PreferenceKey.TOP_UP, "0");
                    PreferenceManagerHelper.putString(activity, PreferenceKey.ADD_MONEY, "ebixWallet");
                    activity.hideActionButtonSearch(false);
                } else {
                    Intent switchIntent = new Intent(activity, KYCActivity.class);
                    activity.startActivity(switchIntent);
                }
            }
        },
        /**
         * Send money. The beneficiary preferences are written before the login check, so they are
         * set even when the user is sent to the welcome screen.
         */
        SEND_MONEY(R.string.send_money_wallet, com.bravano.itzswipe.R.string.icon_send_money, com.bravano.itzswipe.R.color.ebix_mild_blue, true) {
            @Override
            public void run(CategoryActivity activity) {
                PreferenceManagerHelper.putString(activity, PreferenceKey.BENEFICIARY, "send_money");
                PreferenceManagerHelper.putString(activity, PreferenceKey.SEND_MONEY, "first");
                ArrayList<ObjWallet> objWallets = SettingPreferences.getWalletListValueFromPref(activity, "walletList", null);

                if (!UIUtilities.isEbixUserLoggedIn(activity)) {
                    Intent switchIntent = new Intent(activity,
                            WelcomeActivity.class);
                    activity.startActivity(switchIntent);
                } else if (objWallets != null && objWallets.get(0).isKycVerified()) {
                    activity.currentDrawerAction = this;
                    activity.displayedDrawerAction = this;
                    activity.walletActions(R.id.send_money);
                    activity.hideActionButtonSearch(false);
                } else {
                    Intent switchIntent = new Intent(activity, KYCActivity.class);
                    activity.startActivity(switchIntent);
                }
            }
        },
        GIFT(R.string.gift_wallet, com.bravano.itzswipe.R.string.icon_ebix_gift, com.bravano.itzswipe.R.color.material_green, true) {
            @Override
            public void run(CategoryActivity activity) {
                activity.currentDrawerAction = this;
                activity.displayedDrawerAction = this;
                // the prepaid and gift cards (it opened the wallet's send money, as ECW_LOCATOR does)
                activity.startActivity(new Intent(activity, app.giftcard.PrepaidGiftCardActivity.class));
                activity.hideActionButtonSearch(false);
            }
        },
        /**
         * Store locator entry. It routes through the same send_money wallet action id that
         * SEND_MONEY uses, but without the preference writes and login checks.
         */
        ECW_LOCATOR(R.string.ecw_locator, com.bravano.itzswipe.R.string.icon_location_ebix, com.bravano.itzswipe.R.color.blue_ebix, true) {
            @Override
            public void run(CategoryActivity activity) {
                activity.currentDrawerAction = this;
                activity.displayedDrawerAction = this;

                activity.walletActions(R.id.send_money);
                activity.hideActionButtonSearch(false);
            }
        },
        /**
         * Its -1 icon makes NavDrawerItem.isHeader report true even though isDisplay is true.
         * Running it hands off to the activity's profile click handling.
         */
        LOGIN(R.string.login, -1, true) {
            @Override
            public void run(CategoryActivity activity) {
                activity.currentDrawerAction = this;
                activity.displayedDrawerAction = this;
                activity.profileClickListner();
            }
        },
        /**
         * Uses the scan_qr label but scrolls the home page to its offers instead of scanning. QR
         * below has the same label and opens the wallet QR mode.
         */
        OFFER(R.string.scan_qr, com.bravano.itzswipe.R.string.icon_location_ebix, com.bravano.itzswipe.R.color.light_blue_ebix, true) {
            @Override
            public void run(CategoryActivity activity) {
                activity.scrollToOffers();
            }
        },
        QR(R.string.scan_qr, com.bravano.itzswipe.R.string.icon_location_ebix, true) {
            @Override
            public void run(CategoryActivity activity) {
                Bundle bundle = new Bundle();
                bundle.putString("type_of_wallet_mode", "qr");
                UIUtilities.openItzActivityBasedOnLoginStatus(activity, bundle);
            }
        },
        REGISTER_UPI(R.string.register_upi, com.bravano.itzswipe.R.string.icon_location_ebix, true) {
            @Override
            public void run(CategoryActivity activity) {
                {
                    // The dialog cannot be dismissed by tapping outside it, so OK is the only way
                    // to close it. The transparent decor background lets the popup layout's own
                    // shape show.
                    final Dialog dialog = new Dialog(activity);
                    dialog.setContentView(R.layout.popup);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

                    Button btnOK = (Button) dialog.findViewById(R.id.btnOk);

                    TextView txtMsg = (TextView) dialog.findViewById(R.id.txtMessage);

                    // Connectivity is sampled once, when the dialog is built. If the connection
                    // changes before OK is tapped, the stale value still decides the outcome.
                    boolean finalIsInternetPresent = new ConnectionDetector(activity).isConnectingToInternet();
                    txtMsg.setText("User is advised that an SMS will be sent from the mobile phone to UPI server.");

                    btnOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            // With a connection the user goes on to UPI registration. Without one,
                            // only a short toast from the network module's strings is shown and
                            // the dialog stays dismissed.
                            if (finalIsInternetPresent) {
                                Intent callActivity = new Intent(activity,
                                        AddUpiActivity.class);
                                activity.startActivity(callActivity);
                            } else {
                                Toast.makeText(activity,
                                        base.network.R.string.check_internet,
                                        Toast.LENGTH_SHORT).show();
                            }
                        }

                    });
                    dialog.show();
                }
            }
        },
        PAY(R.string.upi_pay, R.string.icon_share, true) {
            @Override
            public void run(CategoryActivity activity) {
                Intent callActivity = new Intent(activity, UpiPaymentActivity.class);
                activity.startActivity(callActivity);
            }
        },
        SHARE(R.string.share, R.string.icon_share, true) {
            @Override
            public void run(CategoryActivity activity) {
                // Shares a fixed invitation text followed by the app URL from UIUtilities. The
                // chooser title comes from share_using and the last argument is passed to
                // CommonIntents as a subject.
                CommonIntents.shareIntent(activity, "I'm inviting you to join EbixCash, a simple and secure wallet app. Recharge/Pay bills and book flight, bus, hotel and holidays. " + UIUtilities.getAppUrl(activity, ""), activity.getString(R.string.share_using), "Referrals - EbixCash");
            }
        },
        GPR_CARD(R.string.gpr_card, R.string.icon_rate, true) {
            @Override
            public void run(CategoryActivity cActivity) {
            }
        },
        /**
         * Opens GPRUtilities as an activity and uses a drawable icon with the default black color.
         */
        YOUR_PREPAID_CARD(R.string.prepaid_card, R.drawable.gpr, true) {
            @Override
            public void run(CategoryActivity activity) {
                activity.startActivity(new Intent(activity, GPRUtilities.class));

            }
        },
        COMPLAINT_STATUS(R.string.complaint_status, com.bravano.itzswipe.R.string.icon_complints, true) {
            @Override
            public void run(CategoryActivity activity) {

                activity.startActivity(new Intent(activity, ComplaintStatusActivity.class));

            }
        },
        Inactive_KYC(R.string.update_kyc, com.bravano.itzswipe.R.string.icon_kyc, true) {
            @Override
            public void run(CategoryActivity activity) {
                // Delegates the KYC update popup to the activity. No drawer action fields change.
                activity.openKYCPopUp();


            }
        },
        Add_BENEFICIARY(R.string.add_beneficiary, com.bravano.itzswipe.R.drawable.img_add_beneficiary, com.bravano.itzswipe.R.color.light_green_ebix, true) {
            @Override
            public void run(CategoryActivity activity) {
                // The beneficiary mode is written before the login check, as in SEND_MONEY. The
                // preference is therefore "add_beneficiary" even for logged-out users sent to the
                // welcome screen.
                PreferenceManagerHelper.putString(activity, PreferenceKey.BENEFICIARY, "add_beneficiary");

                if (!UIUtilities.isEbixUserLoggedIn(activity)) {
                    Intent switchIntent = new Intent(activity,
                            WelcomeActivity.class);
                    activity.startActivity(switchIntent);
                } else {

                    activity.startActivity(new Intent(activity, AddBeneficiaryActivity.class));
                }
            }
        },
        Update_Your_Wallet(R.string.update_your_wallet, R.drawable.icon_update_wallet_new, true) {
            @Override
            public void run(CategoryActivity activity) {
                if (!UIUtilities.isEbixUserLoggedIn(activity)) {
                    Intent switchIntent = new Intent(activity,
                            WelcomeActivity.class);
                    activity.startActivity(switchIntent);
                } else {
                    // A missing KYC status reads as an empty string. Example: "" or "APPROVED"
                    // gives newUser true and the "new" mode, while "rejected" or "RECAPTURE" in
                    // any case gives "resubmit".
                    String kycStatus = PreferenceManagerHelper.getString(activity, PreferenceKey.KYC_STATUS, "");
                    boolean newUser = (!kycStatus.equalsIgnoreCase("REJECTED") && !kycStatus.equalsIgnoreCase("RECAPTURE"));
                    HelpshiftUtils.updateWallet(newUser ? "new" : "resubmit", activity);
                }
            }
        },
        BUY_FASTag(R.string.buy_fasttag, com.bravano.itzswipe.R.string.icon_ebix_passbook, com.bravano.itzswipe.R.color.light_green_ebix, true) {
            @Override
            public void run(CategoryActivity activity) {
                activity.startActivity(new Intent(activity, BuyFastagActivity.class));
            }
        },
        APPLY_GPR_CARD(R.string.apply_gpr, R.drawable.gpr, com.bravano.itzswipe.R.color.light_green_ebix, true) {
            @Override
            public void run(CategoryActivity activity) {
                // The card availability check and whatever follows it are handled by
                // CategoryActivity.userGPRAvailability.
                activity.userGPRAvailability();
            }
        },
        SEARCH_AGENT(com.bravano.itzswipe.R.string.search_agent, com.bravano.itzswipe.R.drawable.profile_new, com.bravano.itzswipe.R.color.light_green_ebix, true) {
            @Override
            public void run(CategoryActivity activity) { activity.startActivity(new Intent(activity, SearchAgentActivity.class)); }
        },
        /**
         * Same steps as ADD_MONEY except that TOP_UP is set to "1", which marks the add money flow
         * as started from this easy top-up entry.
         */
        EASY_WALLET_TOP_UP(R.string.easy_wallet_top_up, com.bravano.itzswipe.R.string.icon_wallet, com.bravano.itzswipe.R.color.dark_blue_ebix, true) {
            @Override
            public void run(CategoryActivity activity) {
                ArrayList<ObjWallet> objWallets = SettingPreferences.getWalletListValueFromPref(activity, "walletList", null);

                if (!UIUtilities.isEbixUserLoggedIn(activity)) {
                    Intent switchIntent = new Intent(activity,
                            WelcomeActivity.class);
                    activity.startActivity(switchIntent);
                } else if (objWallets != null && objWallets.get(0).getIsCreditDebitNetBankingReloadAllowed().equalsIgnoreCase("true")) {

                    activity.currentDrawerAction = this;
                    activity.displayedDrawerAction = this;

                    activity.walletActions(R.id.add_money);

                    PreferenceManagerHelper.putString(activity, PreferenceKey.TOP_UP, "1");
                    PreferenceManagerHelper.putString(activity, PreferenceKey.ADD_MONEY, "ebixWallet");
                    activity.hideActionButtonSearch(false);
                } else {
                    Intent switchIntent = new Intent(activity, KYCActivity.class);
                    activity.startActivity(switchIntent);
                }
            }
        };

        /**
         * Public resource ids read by NavDrawerItem. title is a string resource, and icon is a
         * string or drawable resource, or -1 for header rows.
         */
        public int title, icon;
        /**
         * The initializer runs before either constructor body, so only the four-argument
         * constructor replaces black.
         */
        private int iconColor = R.color.black;
        /**
         * Declared display flag for the entry. For example, SUPPORT and SAVED_CARDS set it to
         * false, while FLIGHT and LOGIN set it to true.
         */
        public boolean isDisplay = false;

        /**
         * Used by entries with a custom icon color, such as VAS, KYC and the wallet entries.
         */
        DRAWER_ACTON(int title, int icon, int iconColor, boolean isDisplay) {
            this.title = title;
            this.icon = icon;
            this.isDisplay = isDisplay;
            this.iconColor = iconColor;
        }

        /**
         * Leaves iconColor at its R.color.black default.
         */
        DRAWER_ACTON(int title, int icon, boolean isDisplay) {
            this.title = title;
            this.icon = icon;
            this.isDisplay = isDisplay;
        }

        /**
         * Each constant must implement this. Most implementations assume a live activity whose
         * views and menu items may or may not exist yet, which is why some fields are null-checked
         * first.
         */
        public abstract void run(CategoryActivity activity);
    }
}
