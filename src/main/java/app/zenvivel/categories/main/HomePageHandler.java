/*
 * Drives the home screen of a CategoryActivity by reading and writing the activity's public views
 * directly. loadHomePage is the entry point. It loads the cached offer list and builds the product
 * grid and the horizontal bill-payment row from JSON string-array resources filtered by country
 * and app-type bits. It also sets the notification and help badges, puts the deals fragment in the
 * offers container, and shows the language and login status. The other public methods handle
 * force-update prompts, fragment switching and two logout steps: logout opens LogoutFragment and
 * userLogOut clears the session.
 */
package app.zenvivel.categories.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.LanguageItem;
import app.common.OfferResponseObjectList;
import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.db.NotificationResponseObjectDB;
import app.materialdesign.CategoryItem;
import app.materialdesign.CategoryProductsAdapter;
import app.user.additional.UserInformation;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.GoogleLoginHandler;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.categories.LanguageHandler;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.categories.UserInformationHandler;
import app.zenvivel.login.FacebookHandler;
import app.zenvivel.logout.LogoutFragment;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.HelpShiftController;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.SettingPreferences;

import java.util.ArrayList;
import java.util.List;

public class HomePageHandler {

    CategoryActivity activity;
    private CategoryProductsAdapter categoryProductsAdapter;
    private CategoryProductsAdapter billPaymentsAdapter;
    private MainFragmentPagerAdapter mainFragmentPagerAdapter;
    /**
     * Cached offer list; getMainFragmentItems reads it to decide whether the MORE tile appears, so
     * it must be loaded before the product lists are built.
     */
    OfferResponseObjectList offerResponseObjectList;
    public boolean isDisclosureDialogVisible = false;
    /**
     * Attached in both login-status branches of toggleUserImage; it opens the login flow through
     * profileClickListner.
     */
    public View.OnClickListener loginListner = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            profileClickListner();
        }
    };

    public HomePageHandler(CategoryActivity activity) {
        this.activity = activity;
    }

    public void loadHomePage() {

        UIUtilities.hideActionBar(this.activity);
        // Loaded ahead of loadToolbarProducts because MORE filtering depends on it; a null result
        // hides MORE.
        this.offerResponseObjectList = (OfferResponseObjectList) Util.parseGson(OfferResponseObjectList.class, KeyValueDatabase.getValueFor(this.activity, GKeyValueDatabase.KEY.MORE_ITEMS_KEY));
        loadToolbarProducts();
        // The notification area starts hidden; setNotificationCount makes it visible only when
        // there are unseen notifications.
        this.activity.notificationLayout.setVisibility(View.INVISIBLE);
        this.activity.notificationLayout.setOnClickListener(this.notificationOnClick);
        setNotificationCount();
        setHelpShiftMsgCount();
        // The deals page is the first fragment placed in the offers container.
        reloadFragment(MainFragmentPagerItems.MAIN_FRAGMENT_PAGER_ITEMS.DEALS.getFragment());
        View.OnClickListener drawerClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomePageHandler.this.activity.toggleDrawer();
            }
        };
        LanguageItem langItem = null;
        this.activity.findViewById(R.id.ic_drawer).setOnClickListener(drawerClickListener);
        try {
            langItem = Util.parseGson(LanguageItem.class, KeyValueDatabase.getValueFor(this.activity, GKeyValueDatabase.KEY.LANGUAGE));
            // Falls back to English when no language is stored; the name is shown underlined
            // through HTML, and any exception leaves the label as it was.
            String langCode = "English";
            if (langItem != null) {
                langCode = langItem.name;
            }
            this.activity.defaultLang.setText(UIUtilities.fromHtml("<u>" + langCode + "</u>"));
        } catch (Exception e) {
        }

        setClickListner();
        toggleUserImage();
    }

    /**
     * Replaces whatever is in the offers container and adds the change to the back stack; a null
     * fragment is ignored. commitAllowingStateLoss lets the commit go through even after the
     * activity state is saved, so the change may be lost if that state is restored.
     */
    public void reloadFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction ft = this.activity.getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.itzoffers, fragment);
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
        }
    }

    public void profileClickListner() {
        Bundle bundle = new Bundle();
        bundle.putString("type_of_wallet_mode", "itz_login");
        UIUtilities.openItzActivityBasedOnLoginStatus(this.activity, bundle);
    }

    /**
     * Prompts for an update when the stored force version code is above the installed one; e.g.
     * installed 40 and stored 42 shows the alert with the stored description. The installed
     * version is passed as parseInt's fallback, so if the fallback is used the check becomes
     * version < version and no alert appears.
     */
    public void checkForceUpdate() {
        int version = UIUtilities.getVersionCode(this.activity);
        String str = KeyValueDatabase.getValueFor(this.activity, GKeyValueDatabase.KEY.FORCE_UPDATE_DESC);
        System.out.println("app version force" + str);
        if (version < UIUtilities.parseInt(KeyValueDatabase.getValueFor(this.activity, GKeyValueDatabase.KEY.FORCE_VERSION_CODE), version)) {
            UIUtilities.showConfirmationAlert(this.activity, R.string.new_version, KeyValueDatabase.getValueFor(this.activity, GKeyValueDatabase.KEY.FORCE_UPDATE_DESC), R.string.update, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    HomePageHandler.this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=app.ebixcash&hl=en")));
                }
            }, false);
        }
    }

    /**
     * Parses each entry of the string array as JSON into a CategoryItem and skips entries that
     * parse to null, keeping array order. An item is kept only when its moduleEnable bits allow
     * the app's countryBit and its appTypeEnable bits allow the current app type.
     */
    List<CategoryItem> getMainFragmentItems(int arrayId) {
        String[] products = this.activity.getResources().getStringArray(arrayId);
        List<CategoryItem> productList = new ArrayList<>();
        for (int i = 0; i < products.length; i++) {
            CategoryItem item = (CategoryItem) Util.parseGson(CategoryItem.class, products[i]);
            if (item != null) {
                // "MORE" is only shown when there are extra items to list
                if (item.itemName.equalsIgnoreCase("MORE") && (this.offerResponseObjectList == null || ListUtil.isEmpty(this.offerResponseObjectList.getMoreItems()))) {
                    continue;
                }
                if (CountryWiseFeatureController.isFeatureEnabled(item.moduleEnable, ((B2CIndiaApp) this.activity.getApplicationContext()).countryBit) && CountryWiseFeatureController.isFeatureEnabled(item.appTypeEnable, UIUtilities.getCurrentAppTypeBit(this.activity))) {
                    productList.add(item);
                }
            }
        }
        return productList;
    }

    private void loadToolbarProducts() {
        List<CategoryItem> categoryProductsItems = getMainFragmentItems(R.array.main_fragment_products_material_design);
        this.categoryProductsAdapter = new CategoryProductsAdapter(this.activity, categoryProductsItems);
        // Products are laid out in four columns; the bill items follow in a horizontal row built
        // right after.
        this.activity.productsRecyclerView.setLayoutManager(new GridLayoutManager(this.activity, 4));
        this.activity.productsRecyclerView.setHasFixedSize(true);
        this.activity.productsRecyclerView.setAdapter(this.categoryProductsAdapter);
        loadBillUtilityProducts();
    }

    private void loadBillUtilityProducts() {
        List<CategoryItem> billPaymentsItems = getMainFragmentItems(R.array.main_fragment_bill_material_design);
        this.billPaymentsAdapter = new CategoryProductsAdapter(this.activity, billPaymentsItems);
        this.activity.billUtilityView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
        this.activity.billUtilityView.setHasFixedSize(true);
        this.activity.billUtilityView.setAdapter(this.billPaymentsAdapter);
    }

    View.OnClickListener notificationOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            openNotificationCenter();
        }
    };

    /**
     * Shows how many notifications arrived beyond the stored count: 7 in the database against a
     * stored 4 shows 3. When the database count is not higher, only the count text is hidden, and
     * the layout keeps whatever visibility it had.
     */
    public void setNotificationCount() {
        int noUpdated = NotificationResponseObjectDB.getNotificationCount(this.activity);
        int oldCount = PreferenceManagerHelper.getInt(this.activity, PreferenceKey.NOTIFICATION_COUNT, 0);
        if (noUpdated > oldCount) {
            this.activity.notificationLayout.setVisibility(View.VISIBLE);
            this.activity.tvNotification.setVisibility(View.VISIBLE);
            TextView textView = this.activity.tvNotification;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("");
            stringBuilder.append(noUpdated - oldCount);
            textView.setText(stringBuilder.toString());
            return;
        }
        this.activity.tvNotification.setVisibility(View.GONE);
    }

    /**
     * The help layout is hidden on every call. The badge reads "?" for a count of 0 and the count
     * itself from 1 up, e.g. 2 shows "2". The click listener is attached whatever the count.
     */
    public void setHelpShiftMsgCount() {
        int msgCount = PreferenceManagerHelper.getInt(this.activity, PreferenceKey.HELPSHIFT_DELEGATE_COUNT, 0);
        this.activity.helpShiftMsgLayout.setVisibility(View.GONE);
        this.activity.tvHelpShiftMsgCount.setText("?");
        if (msgCount >= 1) {
            TextView textView = this.activity.tvHelpShiftMsgCount;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("");
            stringBuilder.append(msgCount);
            textView.setText(stringBuilder.toString());
        }
        this.activity.helpShiftMsgBotton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openHelpShiftDialog();
            }
        });
    }

    public void openHelpShiftDialog() {
        HelpShiftController.showContactUs(this.activity, UIUtilities.getUserFullName(this.activity));
    }

    private void openNotificationCenter() {
        // The drawer action is stored on the activity before takeDrawerAction is called.
        this.activity.currentDrawerAction = NavDrawerItem.DRAWER_ACTON.NOTIFICATION_CENTER;
        this.activity.takeDrawerAction();
    }

    /**
     * An empty stored user name counts as logged out and shows the status text; otherwise the text
     * is hidden. Both cases attach the same login listener.
     */
    public void toggleUserImage() {
        UIUtilities.setImageColor(this.activity, this.activity.circularImageView);
        if (this.activity.circularImageView != null) {
            if (SettingPreferences.getValueFromPref(this.activity, "userName", "").isEmpty()) {
                this.activity.tvUserStatus.setVisibility(View.VISIBLE);
                this.activity.llUserLoginStatus.setOnClickListener(this.loginListner);
                return;
            }
            this.activity.tvUserStatus.setVisibility(View.GONE);
            this.activity.llUserLoginStatus.setOnClickListener(this.loginListner);
        }
    }

    /**
     * Does nothing unless user information is stored; otherwise it marks LOGOUT as the current
     * drawer action and shows LogoutFragment through the activity.
     */
    public void logout() {
        Tracker.send(this.activity, Tracker.PRIMARY.UI, Tracker.SECONDORY.LOGOUT, EnumFactory.UTM_TRACK.FALSE);
        UserInformation userInformation = (UserInformation) PreferenceManagerHelper.getObject(this.activity, PreferenceKey.USER_INFO_OBJECT, UserInformation.class);
        if (userInformation != null) {
            this.activity.currentDrawerAction = NavDrawerItem.DRAWER_ACTON.LOGOUT;
            this.activity.reloadFragment(new LogoutFragment());
        }
    }

    public void userLogOut() {
        UserInformation userInformation = (UserInformation) PreferenceManagerHelper.getObject(this.activity, PreferenceKey.USER_INFO_OBJECT, UserInformation.class);
        if (userInformation != null) {
            // The stored login type is upper-cased and parsed to the enum, with NONE as the
            // fallback for unknown values, so only GOOGLE and FACEBOOK get a provider sign-out
            // below.
            UserInformation.LOGIN_TYPE val = (UserInformation.LOGIN_TYPE) EnumFactory.getEnumParse(userInformation.getLoginType().toUpperCase(), UserInformation.LOGIN_TYPE.class, UserInformation.LOGIN_TYPE.NONE);
            // The app's own logout runs before the provider sign-out and before the local counters
            // and auth token are reset.
            new UserInformationHandler(this.activity).logoutUser();
            switch (val) {
                case GOOGLE:
                    GoogleLoginHandler.callGoogleLogout(this.activity);
                    break;
                case FACEBOOK:
                    FacebookHandler.callFacebookLogout(this.activity);
                    break;
            }
            PreferenceManagerHelper.putInt(this.activity, PreferenceKey.USER_REFERRAL_COUNT_FOR_RECHARGE, 0);
            PreferenceManagerHelper.putInt(this.activity, PreferenceKey.REFER_RANK, 0);
            UIUtilities.setUserAuthToken(this.activity, "");
            UIUtilities.showSnackBar(this.activity, R.string.logout_successful);
            // Re-reads the login state to refresh the header, then updates the activity's user
            // information.
            toggleUserImage();
            this.activity.setUserInformation();
        }
    }


    private void setClickListner() {
        this.activity.defaultLang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LanguageHandler(activity).showLanguageDialog();
            }
        });
    }

    /**
     * MAIN is the drawer entry reported for the home page.
     */
    public NavDrawerItem.DRAWER_ACTON getDisplayNavDrawer() {
        return NavDrawerItem.DRAWER_ACTON.MAIN;
    }

}
