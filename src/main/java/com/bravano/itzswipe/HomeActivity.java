/*
 * Picks one screen for a shared content frame (R.id.contentFrame) from the launching intent's
 * "type_of_wallet_mode" extra, under a header bar with a back arrow and title and above a bottom
 * navigation bar that stays hidden unless the chosen mode shows it. Tab selections swap fragments
 * into that same frame through addFragment, while the home tab finishes the activity and the UPI
 * tab leaves for another screen. Back presses go first to a Flutter route pop when the tagged
 * Flutter fragment is present, otherwise to the current MasterFragment's exitActions. Hosted
 * fragments drive the header and frame through setToolBarTitle, redirectFrag, redirectTOHomeFrag
 * and whichProviderSelected. The static ifFromCategory is shared with HomeFragment.
 */
package com.bravano.itzswipe;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.PreferenceKey;
import app.common.eventtracker.TrackEbixUserAction;
import app.util.ExceptionUtils;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;

import com.bravano.itzswipe.Adapter.UtilityListProviderAdapter;
import com.bravano.itzswipe.CartSummary.CardSummaryFragment;
import com.bravano.itzswipe.Utils.ItzUtilities;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.UtilLogs;
import com.bravano.itzswipe.base.IBaseView;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.fragment.UtilityProviderGridFragment;
import com.bravano.itzswipe.kyc.KYCActivity;
import com.bravano.itzswipe.object.ObjCheckUserTypeResponse;
import com.bravano.itzswipe.object.ObjUtility;
import com.bravano.itzswipe.object.ObjUtilityProvider;
import com.bravano.itzswipe.payorsendmoney.PayOrSendMoneyActivity;
import com.bravano.itzswipe.payorsendmoney.QrOrMobile;
import com.bravano.itzswipe.room.UtilityType;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity implements IBaseView.BaseActivity, UtilityListProviderAdapter.ProviderCallback {

    public RelativeLayout linearTop;
    public ImageView imgBack;
    public TextView txtTitle;
    public static int push = 0;
    Context context;
    public BottomNavigationView bottomNavigationView;
    /**
     * Static and shared across instances; HomeFragment's back-key handler resets it to false.
     */
    public static boolean ifFromCategory = false;

    /**
     * Set to true only by the CART_SUMMARY mode, after which every back press resets the header
     * title to the card summary string.
     */
    private Boolean flag = false;

    public static void removeTabSeletion() {
    }

    /**
     * Collects the seven transaction values into a JSON object under fixed keys, with
     * account_balance stored as "balance". It wraps that object with the event name in a
     * TrackEbixUserAction (empty second argument) and sends it through
     * TrackingEventHandler.trackEventMapObjectWithLimit. On Android, JSONObject.put with a null
     * value removes the key, so null arguments are left out of the event rather than sent as null.
     */
    public static void trackEbixCashTransaction(Activity activity,
                                                String event_property_map,
                                                String flow,
                                                String wallet_id,
                                                String transaction_amount,
                                                String family,
                                                String account_balance,
                                                String is_kyc_verified,
                                                String api_response) {
        JSONObject secondaryMapObjectNew = new JSONObject();
        // A failing put is swallowed, so the event is still sent with whichever keys were added
        // before the failure.
        try {
            secondaryMapObjectNew.put(
                    "flow", flow);
            secondaryMapObjectNew.put(
                    "wallet_id", wallet_id);
            secondaryMapObjectNew.put(
                    "transaction_amount", transaction_amount);
            secondaryMapObjectNew.put(
                    "family", family);
            secondaryMapObjectNew.put(
                    "balance", account_balance);
            secondaryMapObjectNew.put(
                    "is_kyc_verified", is_kyc_verified);
            secondaryMapObjectNew.put(
                    "api_response", api_response);
        } catch (Exception e) {
        }
        TrackEbixUserAction ebixUserAction = new TrackEbixUserAction(event_property_map, "", secondaryMapObjectNew);
        TrackingEventHandler.trackEventMapObjectWithLimit(
                activity, ebixUserAction.getEvent_primary_tracker(), ebixUserAction.getEventMapString());
    }


    /**
     * Called when the activity is back button pressed.
     */
    @Override
    public void onBackPressed() {
        // Runs before any other back handling, so a title that a deeper fragment set is replaced
        // even if the press is then consumed.
        if (flag) {
            txtTitle.setText(getResources().getString(R.string.card_summary));
        }

        /**
         * When a FlutterFragment is shown, the back press pops the
         * Flutter route through reflection instead of the activity stack.
         */
        Fragment flutterFragment = getSupportFragmentManager().findFragmentByTag("flutter_fragment");

        if (flutterFragment != null) {
            try {
                // Each step looks up a method by name. If any step throws, the catch at 147 logs
                // it and control falls through to the default back handling at 161. A null engine
                // or a null navigation channel ends up there as well.
                Method getFlutterEngineMethod =
                        flutterFragment.getClass().getMethod("getFlutterEngine");

                Object flutterEngine = getFlutterEngineMethod.invoke(flutterFragment);
                if (flutterEngine != null) {

                    Class flutterEngineClass =
                            Class.forName("io.flutter.embedding.engine.FlutterEngine");

                    Method getNavigationChannelMethod =
                            flutterEngineClass.getMethod("getNavigationChannel");

                    Object navigationChannel = getNavigationChannelMethod.invoke(flutterEngine);

                    if (navigationChannel != null) {
                        Method popRouteMethod =
                                navigationChannel.getClass().getMethod("popRoute");

                        popRouteMethod.invoke(navigationChannel);
                        // After the route pop, the press is consumed and the default back is
                        // skipped. The activity finishes 300 ms later only if it is the root of
                        // its task, so otherwise each press just pops one Flutter route.
                        getWindow().getDecorView().postDelayed(() -> {

                            if (isTaskRoot()) {
                                finish();
                            }

                        }, 300);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without a Flutter fragment, a MasterFragment in the frame decides: exitActions
            // returning false consumes the press entirely. Any other fragment, or an empty frame,
            // gets the default behavior.
            Fragment currentFragment =
                    getSupportFragmentManager().findFragmentById(R.id.contentFrame);
            if (currentFragment instanceof MasterFragment) {
                if (((MasterFragment) currentFragment).exitActions()) {
                    super.onBackPressed();
                }
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager
                .LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Must run before setContentView so the window setting applies to the content from the
        // first frame.
        ItzUtilities.disableScreenRecording(this);
        setContentView(R.layout.homeactivity_new);
        // initView must run before loadFragmentBasedOnIntent, because the mode handling uses
        // bottomNavigationView and txtTitle. The context field is only assigned after that load.
        initView();
        initAndSetFont();
        loadFragmentBasedOnIntent();

        context = this;
    }

    void initView() {
        imgBack = (ImageView) findViewById(R.id.imgback);
        ItzUtilities.setImageColor(this, imgBack);
        txtTitle = (TextView) findViewById(R.id.txttitle_header);
        linearTop = (RelativeLayout) findViewById(R.id.lineartopheader);
        bottomNavigationView = findViewById(R.id.bottom_navigation);

        new BottomNavigationViewHelper().removeShiftMode(bottomNavigationView);
        imgBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Every branch returns true, so the tapped item is always marked selected, including the
        // home and UPI items that leave this screen. Intent modes that call setSelectedItemId rely
        // on this listener to load their fragment; for example, "transactions" selects passbook,
        // which opens TransactionHistory.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.action_home) {
                finish();
            } else if (itemId == R.id.action_profile) {
                setTabColor(false);
                addFragment(new ProfileFragment());
            } else if (itemId == R.id.action_passbook) {
                setTabColor(false);
                addFragment(new TransactionHistory());
            } else if (itemId == R.id.action_add_money) {
                setTabColor(false);
                addFragment(new AddCash());
            } else if (itemId == R.id.action_bhim_upi) {
                ObjCheckUserTypeResponse objCheckUserTypeResponse = SettingPreferences.getObjectFromItzPref("POJO_CHECK_USER_TYPE", ObjCheckUserTypeResponse.class);
                //Opens the UPI app listing for KYC status "F", otherwise the KYC page
                if (SettingPreferences.getKYCStatus(this).equalsIgnoreCase("F")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ebixcash.upi&hl=en")));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ebixcash.upi&hl=en")));
                    }
                } else {
                    Intent intent = new Intent(this, KYCActivity.class);
                    startActivity(intent);
                }
            }
            return true;
        });
        // An empty reselect listener makes a tap on the already-selected tab do nothing. Without
        // it, BottomNavigationView would call the selected listener again, replacing the fragment
        // or finishing again.
        bottomNavigationView.setOnNavigationItemReselectedListener(new BottomNavigationView.OnNavigationItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(MenuItem item) {

            }
        });
    }

    /**
     * Sets the bottom navigation item colors for checked and unchecked tabs.
     *
     * @param isImageSet if true the icon tint is removed,
     *                   if false the icons get the checked/unchecked colors
     */
    private void setTabColor(boolean isImageSet) {
        // ColorStateList uses the first state set that matches, so a checked item gets the first
        // color (error_red) and every other item gets the second (gray_ebix).
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked}, // checked
                new int[]{-android.R.attr.state_checked} // unchecked

        };

        int[] colors = new int[]{

                ContextCompat.getColor(this, base.network.R.color.error_red),
                ContextCompat.getColor(this, R.color.gray_ebix)
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);

        if (isImageSet) {
            bottomNavigationView.setItemIconTintList(null);
        } else {
            bottomNavigationView.setItemIconTintList(colorStateList);
        }
        // Text colors are applied in both cases; only the icon tint depends on isImageSet.
        bottomNavigationView.setItemTextColor(colorStateList);
    }

    /**
     * Hides the header, then uses reflection to build a FlutterFragment bound to the engine id
     * "my_engine_id" and puts it in the content frame under the tag "flutter_fragment", which
     * onBackPressed looks for. An engine must already be registered in the Flutter engine cache
     * under that id. If a reflection step throws, the error is printed and the frame stays as it
     * was, but the header remains hidden.
     */
    public void launchFlutter(Context context) {
        try {

            linearTop.setVisibility(View.GONE);
            String cachedEngineId = "my_engine_id";

            /**
             * Reflection to load FlutterFragment dynamically
             */
            Class<?> flutterFragmentClass =
                    Class.forName("io.flutter.embedding.android.FlutterFragment");

            Method withCachedEngineMethod =
                    flutterFragmentClass.getMethod("withCachedEngine", String.class);

            Object flutterFragmentBuilder =
                    withCachedEngineMethod.invoke(null, cachedEngineId);

            Method buildMethod =
                    flutterFragmentBuilder.getClass().getMethod("build");

            Fragment flutterFragment =
                    (Fragment) buildMethod.invoke(flutterFragmentBuilder);

            ((AppCompatActivity) context)
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.contentFrame, flutterFragment, "flutter_fragment")
                    .commit();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The mode is matched case-insensitively, and the first matching branch wins. A null or empty
     * mode, or one that matches no branch, leaves the frame empty with the bottom bar hidden. Only
     * "transactions", "itz_login", "CART_SUMMARY" and "itz_upi" make the bar visible.
     */
    void loadFragmentBasedOnIntent() {
        String type_of_wallet_mode = getIntent().getStringExtra("type_of_wallet_mode");
        Bundle bundle = getIntent().getExtras();
        // Without extras, bundle is null, and objUtility is null too.
        ObjUtility objUtility = bundle != null ? (ObjUtility) bundle.getSerializable("utility") : null;

        bottomNavigationView.setVisibility(View.GONE);

        if (type_of_wallet_mode != null && !type_of_wallet_mode.isEmpty()) {
            if (type_of_wallet_mode.equalsIgnoreCase("add_cash")) {

                String topUpOption = PreferenceManagerHelper.getString(this, PreferenceKey.ADD_MONEY, "");

                // Unless the stored ADD_MONEY option equals the literal checked here, TOP_UP is
                // reset to "0" before AddCash opens. The empty default counts as not matching.
                if (!topUpOption.equalsIgnoreCase("ebixWallet")) {
                    PreferenceManagerHelper.putString(this, PreferenceKey.TOP_UP, "0");
                }
                addFragment(new AddCash());

            } else if (type_of_wallet_mode.equalsIgnoreCase("send_cash")) {


                startActivity(new Intent(this, PayOrSendMoneyActivity.class));
                // Finishing hands the flow over to PayOrSendMoneyActivity, so this host does not
                // stay behind it with an empty frame.
                finish();
            } else if (type_of_wallet_mode.equalsIgnoreCase("be_merchant")) {

                addFragment(new FragmentMerchantRegistration());


            } else if (type_of_wallet_mode.equalsIgnoreCase("transactions")) {

                bottomNavigationView.setVisibility(View.VISIBLE);
                bottomNavigationView.setSelectedItemId(R.id.action_passbook);
            } else if (type_of_wallet_mode.equalsIgnoreCase("w_mobile") || (objUtility != null && objUtility.getType() != null && objUtility.getType().equals(UtilityType.MOBILE.name()))) {
                addFragment(new MobileRechargeFragment(), objUtility);

            } else if (type_of_wallet_mode.equalsIgnoreCase("w_dth") || (objUtility != null && objUtility.getType() != null && objUtility.getType().equals(UtilityType.DTH.name()))) {
                addFragment(new DTHRechargeFragment(), objUtility);


            } else if (type_of_wallet_mode.equalsIgnoreCase("utilities")) {

                // No utility is passed, so replaceFragment always takes its provider-list path
                // here. A missing "type_of_utility" reads as 0.
                replaceFragment(getIntent().getExtras().getInt("type_of_utility"), (ArrayList<ObjUtilityProvider>) bundle.getSerializable("providers"), getIntent().getStringExtra("utility_id"));
            } else if (type_of_wallet_mode.equalsIgnoreCase("itz_login")) {

                bottomNavigationView.setVisibility(View.VISIBLE);
                // Selecting profile already loads a ProfileFragment through the tab listener; the
                // addFragment below then replaces it with a new one.
                bottomNavigationView.setSelectedItemId(R.id.action_profile);

                addFragment(new ProfileFragment());
            } else if (type_of_wallet_mode.equalsIgnoreCase("qr")) {

                addFragment(QrOrMobile.newInstance(true));

            } else if (type_of_wallet_mode.equalsIgnoreCase("ACTIVATE_WALLET")) {
                addFragment(new ActivateWalletFragment());

            } else if (type_of_wallet_mode.equalsIgnoreCase("CART_SUMMARY")) {
                bottomNavigationView.setVisibility(View.VISIBLE);
                bottomNavigationView.setSelectedItemId(R.id.action_home);
                addFragment(new CardSummaryFragment());
                // Setting flag makes later back presses restore this same title.
                txtTitle.setText(getResources().getString(R.string.card_summary));
                flag = true;
            } else if (type_of_wallet_mode.equalsIgnoreCase("settings")) {

                addFragment(new SettingsActivity());
            } else if (type_of_wallet_mode.equalsIgnoreCase("itz_upi")) {
                bottomNavigationView.setVisibility(View.VISIBLE);
                bottomNavigationView.setSelectedItemId(R.id.action_bhim_upi);
                launchFlutter(this);

            }
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        return super.onOptionsItemSelected(item);
    }


    private void addFragment(Fragment fragment) {
        addFragment(fragment, null);
    }

    /**
     * Uses replace without addToBackStack, so the fragment it removes cannot be returned to by a
     * back press. Arguments are set only when objUtility is non-null, so a fragment keeps any
     * arguments it already had otherwise.
     */
    private void addFragment(Fragment fragment, ObjUtility objUtility) {
        if (objUtility != null) {
            Bundle args = new Bundle();
            args.putSerializable("utility", objUtility);
            fragment.setArguments(args);
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction =
                supportFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.contentFrame, fragment);
        fragmentTransaction.commit();
    }

    public void replaceFragment(int selectedPos, ArrayList<ObjUtilityProvider> arrayListObjUtilities,
                                String strUtilityId) {
        replaceFragment(selectedPos, arrayListObjUtilities, strUtilityId, null);
    }

    /**
     * Routes by the utility's name or type: "mobile" or MOBILE goes to MobileRechargeFragment,
     * "dth" or DTH goes to DTHRechargeFragment, and anything else, including a null utility, goes
     * to a provider list. Utility id "6000" selects the grid variant. A null name or a null
     * strUtilityId throws inside the try, gets logged, and leaves the frame unchanged.
     */
    public void replaceFragment(int selectedPos, ArrayList<ObjUtilityProvider> arrayListObjUtilities,
                                String strUtilityId, ObjUtility utility) {
        try {
            if (utility != null && (utility.getName().toLowerCase().equalsIgnoreCase("mobile") || (utility.getType() != null && utility.getType().equals(UtilityType.MOBILE.name()))))
                addFragment(new MobileRechargeFragment(), utility);
            else if (utility != null && (utility.getName().toLowerCase().equalsIgnoreCase("dth") || (utility.getType() != null && utility.getType().equals(UtilityType.DTH.name()))))
                addFragment(new DTHRechargeFragment(), utility);
            else {
                Fragment fragment = new UtilityProviderFragment();
                if (strUtilityId.equalsIgnoreCase("6000"))
                    fragment = new UtilityProviderGridFragment();
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = supportFragmentManager
                        .beginTransaction();
                Bundle args = new Bundle();
                args.putString("utility_id", strUtilityId);
                // Keys read by the provider fragments: "utility_id", "arrayUtilityProviders" and,
                // when present, "utility".
                args.putSerializable("arrayUtilityProviders", arrayListObjUtilities);
                if (utility != null)
                    args.putSerializable("utility", utility);
                fragment.setArguments(args);
                fragmentTransaction.replace(R.id.contentFrame, fragment);
                fragmentTransaction.commit();
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void redirectTOHomeFrag(Fragment fragment) {
        try {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // Pops the top back-stack entry synchronously. The given fragment is shown only when
            // there was nothing to pop. For example, after HomeFragment's add-cash step pushed
            // "drawer", this call returns to HomeFragment and ignores its argument.
            boolean popped = supportFragmentManager.popBackStackImmediate();
            if (popped == false) {
                FragmentTransaction fragmentTransaction =
                        supportFragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.contentFrame, fragment);
                fragmentTransaction.commit();
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }

    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        try {
            // Clears the shared MasterFragment.isAlert flag each time this activity's fragments
            // resume.
            MasterFragment.isAlert = false;
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    private void initAndSetFont() {
        // Typeface.createFromAsset throws if the asset is missing, which would stop onCreate.
        Typeface custom_font = Typeface.createFromAsset(getAssets(),
                "fonts/Roboto-Regular.ttf");
        txtTitle.setTypeface(custom_font);
    }

    /**
     * Replaces the frame without adding a back-stack entry. The logged count is taken before the
     * commit, and the commit itself runs asynchronously.
     */
    public void redirectFrag(Fragment fragment) {
        try {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.contentFrame, fragment);
            UtilLogs.e("Fragments in Backstack" + supportFragmentManager.getBackStackEntryCount());
            fragmentTransaction.commit();
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
    }

    @Override
    public void setToolBarTitle(String strTitle, boolean isVisible) {
        // Bold is applied on top of the current typeface each time, so titles keep the Roboto font
        // set in initAndSetFont.
        linearTop.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (txtTitle != null) {
            txtTitle.setText(strTitle);
            txtTitle.setTypeface(txtTitle.getTypeface(), Typeface.BOLD);
        }
    }

    @Override
    public void whichProviderSelected(ObjUtility objUtility, int selectedPos) {
        // Callback from UtilityListProviderAdapter. Passing the utility itself lets
        // replaceFragment route MOBILE or DTH utilities to their recharge screens instead of a
        // provider list.
        replaceFragment(selectedPos, objUtility.getArrayUtilityProviders(), objUtility.getUtilityId(), objUtility);
    }
}
