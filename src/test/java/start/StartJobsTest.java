package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.common.CurrencyObject;
import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.db.NotificationResponseObjectDB;
import app.holiday.HolidayCity;
import app.hotel.activity.hoteldetail.HotelDetailActivity;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.ComplaintStatusActivity;
import app.zenvivel.DeepLinkActivity;
import app.zenvivel.activity.base.BaseApp;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.categories.BillPaymentActivity;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import backend.Backend;
import backend.BackendRule;
import backend.CoreEndpoints;

import com.helpshift.support.SupportActivity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The jobs of the app's start, each through the app as Android starts it: the Application
 * named in the manifest, the launcher, its drawers and dialogs, the receivers; the backend
 * stand-in answers the requests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartJobsTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * The app keeps its preferences in a static cache for the life of the process; Robolectric runs
     * every test in one process, so each test leaves them empty for the next one's app.
     */
    @After
    public void clearProcessState() {
        // no answer of this test's requests may reach the next test's app
        Screen.settle();
        PreferenceManagerHelper.getInt(app(), PreferenceKey.COUNTRY_CODE_BIT, 0);
        PreferenceManagerHelper.clearSharedPreferences();
        // the links keep their last start and success times (request throttling) in the process
        for (HttpLinks.LINK link : HttpLinks.LINK.values()) {
            link.taskStartTime = 0;
            link.taskSuccessFinishTime = 0;
        }
    }

    private static B2CIndiaApp app() {
        return (B2CIndiaApp) RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher on a phone whose mobile network is in the given country ("" = none). */
    private static CategoryActivity startHome(String networkCountry) {
        Screen.device(app());
        shadowOf(app().getSystemService(TelephonyManager.class)).setNetworkCountryIso(networkCountry);
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        CategoryActivity home = Robolectric.buildActivity(CategoryActivity.class, launcher).setup().get();
        Screen.settle();
        return home;
    }

    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.productName)).getText().toString());
        }
        return texts;
    }

    /** Picks the row of a dialog's list that shows the given text. */
    private static void pickInDialog(ListView list, String row) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View view = list.getAdapter().getView(i, null, list);
            if (rowText(view).contains(row)) {
                list.performItemClick(view, i, list.getItemIdAtPosition(i));
                Screen.settle();
                return;
            }
        }
        throw new AssertionError(row + " is not in the dialog");
    }

    private static String rowText(android.view.View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(rowText(group.getChildAt(i))).append(' ');
            }
        }
        return text.toString();
    }

    // App start: the Application sets up hosts, HTTP client and theme; the launcher finds the
    // country from the mobile network, sends the device info and shows the home.
    @Test
    public void appStartsWithTheNetworkCountryAndShowsTheHome() {
        assertNotNull(BaseApp.okHttpClient);
        CategoryActivity home = startHome("in");

        assertEquals(1, app().countryBit);
        assertEquals(1, (int) PreferenceManagerHelper.getInt(home, PreferenceKey.COUNTRY_CODE_BIT, 0));
        assertEquals("https://mobi.travel.example", HttpLinks.SERVER_IP);
        assertEquals(NavDrawerItem.DRAWER_ACTON.MAIN, home.displayedDrawerAction);
        assertTrue(Screen.visibleTexts(home).contains("FLIGHT"));
    }

    // No country from the network: the user must pick one before anything else.
    @Test
    public void firstStartWithoutNetworkCountryAsksForTheCountry() {
        startHome("");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Select Your Country!", shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    // Home tiles: product grid and bill row for an India B2C app; a tile runs its drawer action.
    @Test
    public void homeShowsItsTilesAndABillTileOpensBillPayments() {
        CategoryActivity home = startHome("in");
        assertEquals(java.util.Arrays.asList("FLIGHT", "HOTEL", "BUS", "HOLIDAYS", "CABS", "MY TRIPS"),
                texts(home.productsRecyclerView));
        // E-recharge and money transfer are B2B tiles
        assertEquals(java.util.Arrays.asList("MOBILE", "DTH", "BILL PAYMENTS"), texts(home.billUtilityView));

        home.billUtilityView.getChildAt(2).performClick();
        assertEquals(NavDrawerItem.DRAWER_ACTON.VAS, home.currentDrawerAction);
        assertEquals(BillPaymentActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // Force update: a required version above the installed one (key-value config) makes the
    // home ask for the update, whose button opens the store page.
    @Test
    public void aNewerRequiredVersionAsksForTheUpdate() {
        app.zenvivel.activity.base.KeyValueDatabase.saveValueForWithoutAsync(app(), "FORCE_VERSION_CODE", "9999");
        app.zenvivel.activity.base.KeyValueDatabase.saveValueForWithoutAsync(app(), "FORCE_UPDATE_DESC", "This version is no longer supported");
        try {
            CategoryActivity home = startHome("in");
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("This version is no longer supported", shadowOf(dialog).getMessage().toString());
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            Screen.settle();
            Intent store = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("play.google.com", store.getData().getHost());
        } finally {
            app.zenvivel.activity.base.KeyValueDatabase.saveValueForWithoutAsync(app(), "FORCE_VERSION_CODE", "");
        }
    }

    // Drawers: the drawer button opens the menu of a guest; a row opens its screen. The
    // toolbar's recent-search item opens the right-hand drawer.
    @Test
    public void drawerListsTheGuestRowsAndARowOpensItsScreen() {
        CategoryActivity home = startHome("in");
        home.findViewById(R.id.ic_drawer).performClick();
        Screen.settle();
        assertTrue(home.mDrawerLayout.isDrawerOpen(GravityCompat.START));

        ListView drawer = home.findViewById(R.id.list_slidermenu);
        List<NavDrawerItem.DRAWER_ACTON> rows = new ArrayList<>();
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            rows.add(((NavDrawerItem) drawer.getAdapter().getItem(i)).getDrawerAction());
        }
        assertTrue(rows.contains(NavDrawerItem.DRAWER_ACTON.MY_TRIPS));
        assertFalse(rows.contains(NavDrawerItem.DRAWER_ACTON.TRANSACTION)); // signed-in row

        int row = rows.indexOf(NavDrawerItem.DRAWER_ACTON.COMPLAINT_STATUS);
        drawer.performItemClick(drawer.getAdapter().getView(row, null, drawer), row, row);
        Screen.settle();
        assertFalse(home.mDrawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(ComplaintStatusActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // a past holiday search shows in the recent-search drawer of the holiday page
        PreferenceManagerHelper.putObjetToSet(home, "holidays_search_history", new HolidayCity("Goa", "12", "D", true), 10);
        home.currentDrawerAction = NavDrawerItem.DRAWER_ACTON.HOLIDAYS;
        home.takeDrawerAction();
        Screen.settle();
        assertTrue(home.recentSearches.isVisible());
        home.onOptionsItemSelected(home.recentSearches);
        Screen.settle();
        assertTrue(home.mDrawerLayout.isDrawerOpen(GravityCompat.END));
        ListView history = home.findViewById(R.id.list_holidaysSliderHistory);
        assertEquals("Goa", rowText(history.getAdapter().getView(0, null, history)).trim());
    }

    // Deep links: a hotel page link opens the hotel screen with the link's values; a link no
    // registry entry matches brings the home.
    @Test
    public void deepLinkOpensItsTargetAndAFailedLinkGoesHome() {
        String hotel = "https://in.travel-site.example/hotels/hotel-overview/H42/2030-01-10/2030-01-12/1/2-0/";
        DeepLinkActivity router = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(hotel))).setup().get();
        Screen.settle();
        Intent target = shadowOf(router).getNextStartedActivity();
        assertEquals(HotelDetailActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("H42", target.getStringExtra("hotelId"));
        assertTrue(router.isFinishing());

        Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://in.travel-site.example/no/such/page"))).setup();
        Screen.settle();
        Intent fallback = shadowOf(app()).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), fallback.getComponent().getClassName());

        // a product page of the site opens the home with that product
        DeepLinkActivity product = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://in.travel-site.example/my_trips"))).setup().get();
        Screen.settle();
        Intent page = shadowOf(product).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("my_trips", page.getStringExtra("productName"));
    }

    // Country change from the drawer: hosts, stored country and home tiles follow.
    @Test
    public void countryChangeSwitchesHostsAndTiles() {
        CategoryActivity home = startHome("in");
        home.currentDrawerAction = NavDrawerItem.DRAWER_ACTON.CHANGE_COUNTRY;
        home.takeDrawerAction();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        pickInDialog((ListView) dialog.findViewById(R.id.list), "Singapore");

        assertEquals(2, app().countryBit);
        assertEquals("https://sg.travel.example", HttpLinks.SERVER_IP);
        assertEquals("SG", PreferenceManagerHelper.getString(home, PreferenceKey.APP_COUNTRY_CODE, ""));
        assertFalse(texts(home.productsRecyclerView).contains("BUS")); // India and Indonesia only
        assertTrue(texts(home.billUtilityView).isEmpty());
    }

    // Language from the home's language label: the app's locale and the label change, the
    // language's settings are fetched and stored, and the next start keeps Hindi.
    @Test
    public void languageChoiceChangesLocaleAndLabel() {
        CategoryActivity home = startHome("in");
        home.defaultLang.performClick();
        pickInDialog(ShadowAlertDialog.getLatestAlertDialog().getListView(), "Hindi");

        Configuration configuration = app().getResources().getConfiguration();
        assertEquals("hi", configuration.locale.getLanguage());
        assertEquals("Hindi", home.defaultLang.getText().toString());
        String hindiTile = "\u0930\u0947\u092b\u093c\u0930 \u0915\u0930\u0947\u0902"; // "refer" in Hindi
        assertTrue(Screen.settleUntil(() -> KeyValueDatabase.getValueFor(app(), GKeyValueDatabase.KEY.HOME_TILE).contains(hindiTile)));
        // the choice is written in the background: the restart comes once it is stored
        assertTrue(Screen.settleUntil(() -> KeyValueDatabase.getValueFor(app(), GKeyValueDatabase.KEY.LANGUAGE).contains("Hindi")));

        // restart: a new process starts with the phone's locale
        configuration = new Configuration(configuration);
        configuration.setLocale(java.util.Locale.ENGLISH);
        app().getResources().updateConfiguration(configuration, null);
        app().onCreate();
        CategoryActivity again = startHome("in");
        assertEquals("hi", app().getResources().getConfiguration().locale.getLanguage());
        assertEquals("Hindi", again.defaultLang.getText().toString());
        assertTrue(Screen.visibleTexts(again).toString(), Screen.visibleTexts(again).stream().anyMatch(t -> t.contains(hindiTile)));
    }

    // Theme: the stored theme choice "1" starts the app in night mode, and the home draws its
    // tiles for the dark theme.
    @Test
    public void storedNightThemeAppliesAtStart() {
        PreferenceManagerHelper.putString(app(), PreferenceKey.THEME_MODE, "1");
        app().onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        CategoryActivity home = startHome("in");
        assertTrue(UIUtilities.isDarkTheme(home));

        PreferenceManagerHelper.putString(app(), PreferenceKey.THEME_MODE, "0");
        app().onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    // Receivers: a push message is kept for the notification centre; an install referrer is
    // stored and sent to the campaign endpoint; the first start's device info reaches the backend.
    @Test
    public void receiversStoreWhatTheyGet() {
        app().sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .setPackage(app().getPackageName())
                .putExtra("nm", "Your flight is confirmed").putExtra("nt", "Trip update").putExtra("wzrk_pn", "true"));
        Screen.settle();
        assertEquals(1, NotificationResponseObjectDB.all(app()).size());
        assertEquals("Trip update", NotificationResponseObjectDB.all(app()).get(0).getTitle());

        String referrer = "utm_source=friends&utm_country=in&name=Asha&referral_code=ASHA10";
        app().sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(app().getPackageName()).putExtra("referrer", referrer));
        CoreEndpoints backend = Backend.part(CoreEndpoints.class);
        assertTrue(Screen.settleUntil(() -> backend.referrals.contains(referrer)));
        assertEquals("ASHA10", PreferenceManagerHelper.getString(app(), PreferenceKey.REFERRER_CODE, ""));

        backend.devices.remove(Screen.DEVICE_ID);
        startHome("in");
        assertTrue(Screen.settleUntil(() -> backend.devices.containsKey(Screen.DEVICE_ID)));
        assertEquals(Build.MODEL, backend.devices.get(Screen.DEVICE_ID).get("model").getAsString());
        assertTrue(Screen.settleUntil(() -> PreferenceManagerHelper.getLong(app(), PreferenceKey.LAST_ACCOUNT_READ_TIME, 0L) > 0));
    }

    // Network change: the ad-tracking agent's report left pending while offline is sent again
    // (MyNetChange) once the phone is connected, and then no longer pending.
    @Test
    public void aNetworkChangeReplaysThePendingTrackingReportWhenConnected() {
        android.content.SharedPreferences pending = app().getSharedPreferences("SharedPrefKey", android.content.Context.MODE_MULTI_PROCESS);
        pending.edit().putBoolean("LastReqShouldCheck", true).putString("LastReqMerchantId", "M42").commit();
        android.net.ConnectivityManager cm = app().getSystemService(android.net.ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.DISCONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, false));
        Intent change = new Intent("android.net.conn.CONNECTIVITY_CHANGE").setPackage(app().getPackageName());
        app().sendBroadcast(change);
        Screen.settle();
        assertTrue(pending.getBoolean("LastReqShouldCheck", false));

        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, true));
        app().sendBroadcast(change);
        Screen.settle();
        assertFalse(pending.contains("LastReqShouldCheck"));
        assertFalse(pending.contains("LastReqMerchantId"));
    }

    // Currency: the drawer's currency row fetches the rates and the picked currency is kept
    // with its rate.
    @Test
    public void currencyChoiceKeepsTheCurrencyAndItsRate() {
        CategoryActivity home = startHome("in");
        home.currentDrawerAction = NavDrawerItem.DRAWER_ACTON.CURRENCY;
        home.takeDrawerAction();
        assertTrue(Screen.settleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null));
        pickInDialog(ShadowAlertDialog.getLatestAlertDialog().getListView(), "USD");

        CurrencyObject chosen = Util.parseGson(CurrencyObject.class,
                PreferenceManagerHelper.getString(home, PreferenceKey.SELECTED_CURRENCY, ""));
        assertEquals("USD", chosen.getCurrency());
        assertEquals("83.25", chosen.getExchangeRate());
        assertEquals("USD", home.getCurrencyObject().getCurrency());
    }

    // Help: the drawer's FAQ row and a product's chat row open the support screen (the
    // Helpshift stand-in's) with what the app hands it; back leaves it.
    @Test
    public void drawerFaqAndAProductChatOpenTheSupportScreen() {
        CategoryActivity home = startHome("in");
        home.findViewById(R.id.ic_drawer).performClick();
        Screen.settle();
        ListView drawer = home.findViewById(R.id.list_slidermenu);
        int row = 0;
        while (((NavDrawerItem) drawer.getAdapter().getItem(row)).getDrawerAction() != NavDrawerItem.DRAWER_ACTON.FAQ) row++;
        drawer.performItemClick(drawer.getAdapter().getView(row, null, drawer), row, row);
        Screen.settle();
        SupportActivity faqs = Robolectric.buildActivity(SupportActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("FAQs", Screen.visibleTexts(faqs).get(0));
        faqs.onBackPressed();
        assertTrue(faqs.isFinishing());

        home.currentDrawerAction = NavDrawerItem.DRAWER_ACTON.HOTEL_CHAT;
        home.takeDrawerAction();
        Screen.settle();
        SupportActivity chat = Robolectric.buildActivity(SupportActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        List<String> shown = Screen.visibleTexts(chat);
        assertEquals("Conversation", shown.get(0));
        assertTrue(shown.contains("hs-custom-metadata.PRODUCT: hotel"));
        assertTrue(shown.toString().contains("hs-custom-metadata.hs-tags: [hotel, chat"));
    }
}
