/*
 * Builds the home screen: a wallet balance, shortcut tiles for adding cash, paying or sending
 * money, merchant registration and DTH recharge, and a grid of utilities that each open their own
 * screen in the activity's contentFrame container. onCreateView inflates the layout and calls
 * initView, which reads the stored profile and wallet list from preferences and then shows the
 * balance or starts refreshBalanceData to fetch it. initView then loads the utility grid from a
 * cached response or through getAllUtilityAsync. Both grid paths insert the fixed Mobile and DTH
 * entries at positions 0 and 1, so a grid position maps straight onto replaceFragment(int, list).
 * onActivityCreated may then jump directly to a screen named by the stored "typeOfTransaction"
 * preference.
 */
package com.bravano.itzswipe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.common.PreferenceKey;
import app.util.ExceptionUtils;
import app.zenvivel.util.PreferenceManagerHelper;

import com.bravano.itzswipe.Adapter.UtilityOperatorAdapter;
import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.Constants;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.Utils.UtilLogs;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.fragment.UtilityProviderGridFragment;
import com.bravano.itzswipe.object.ObjProfileDetails;
import com.bravano.itzswipe.object.ObjUtility;
import com.bravano.itzswipe.object.ObjWallet;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Timer;

import org.apache.http.message.BasicNameValuePair;

public class HomeFragmentNew extends MasterFragment implements View.OnClickListener {


    /**
     * Request code given to startActivityForResult by the contact picker, so its result can be
     * told apart from others.
     */
    static final int PICK_CONTACT_REQUEST = 1;// The request code
    private static final int CONTACTS_PERMISSION_REQUEST = 1007;
    public static String strMobNo = "";
    GridView gridView;
    UtilityOperatorAdapter utilityOperatorAdapter;
    Context mContext;
    /**
     * Backing list for the grid and for clicks: after loading, index 0 is Mobile, index 1 is DTH,
     * and the parsed utilities follow in parse order.
     */
    ArrayList<ObjUtility> arrayListObjUtilities = new ArrayList<>();
    View rootView;
    APIRequests apiRequests;
    LinearLayout layoutAddCash, layoutSendBank, layoutSendWallet, layoutDTH;
    TextView txtWalletBalance;
    ArrayList<ObjWallet> arrWallet = new ArrayList<>();
    ObjUtility objUtilitymobile, objUtilitydth;
    ObjProfileDetails objProfileDetails;
    String strName;
    private ViewPager viewPagerAdvert;
    private static int currentPage = 0;
    private static int NUM_PAGES = 0;
    private CirclePageIndicator pagerIndicator;
    private ArrayList<Integer> ImagesArray = new ArrayList<Integer>();
    private ProgressBar utilityProgressBar;
    private TextView txtrssymbolhome, txtavailablebalhome, txtaddcashHome, txtsendorparHome, txtbeMerchantHome, txtRechargepaybilllableHome;
    ArrayList<ObjWallet> arrLoginWalletDetails = null;

    Handler handler = new Handler();
    Runnable Update;
    Timer swipeTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lets the window shrink when the soft keyboard opens instead of covering the content.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        rootView = inflater.inflate(R.layout.homefrag_new_ui, null);
        mContext = getActivity();

        // initView must run before initAndSetFont, because the font step uses TextView fields that
        // initView assigns.
        initView(rootView);
        initAndSetFont();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An empty value means stay on the home screen. Each recognised key replaces this fragment
        // in contentFrame with the matching screen, and an unrecognised key does nothing.
        String typeOfTransaction = SettingPreferences.getValueFromPref(mContext, "typeOfTransaction", "").trim();
        if (!typeOfTransaction.isEmpty()) {
            if (typeOfTransaction.equalsIgnoreCase("add_cash")) {
                // Stores "0" under the TOP_UP preference key before the add-cash screen opens.
                PreferenceManagerHelper.putString(mContext, PreferenceKey.TOP_UP, "0");
                addFragment(new AddCash());
            } else if (typeOfTransaction.equalsIgnoreCase("send_cash")) {
                addFragment(new PayOrSendMoneyFragment());
            } else if (typeOfTransaction.equalsIgnoreCase("be_merchant")) {
                addFragment(new FragmentMerchantRegistration());
            } else if (typeOfTransaction.equalsIgnoreCase("transactions")) {
                addFragment(new TransactionHistory());
            } else if (typeOfTransaction.equalsIgnoreCase("w_mobile")) {
                addFragment(new MobileRechargeFragment());
            } else if (typeOfTransaction.equalsIgnoreCase("w_dth")) {
                addFragment(new DTHRechargeFragment());
            } else if (typeOfTransaction.equalsIgnoreCase("utilities")) {
                // The stored "utility" value must be a decimal grid position. Positions 0 and 1
                // open Mobile and DTH directly, and higher positions index arrayListObjUtilities,
                // which is only filled here when initView read a cached utility response.
                int pos = Integer.parseInt(SettingPreferences.getValueFromPref(mContext, "utility", ""));
                replaceFragment(pos, arrayListObjUtilities);
            }
        }
    }

    /**
     * Swaps contentFrame without adding the transaction to the back stack.
     */
    private void addFragment(Fragment targetFragment) {
        FragmentTransaction transaction = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.contentFrame, targetFragment);
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Runs initialiseData first, so apiRequests and the Mobile/DTH entries exist before
     * getUtilitiesData or the async tasks use them.
     */
    public void initView(View mView) {
        initialiseData();

        gridView = (GridView) mView.findViewById(R.id.gridview);
        layoutAddCash = (LinearLayout) mView.findViewById(R.id.Addcash_layout);
        layoutSendBank = (LinearLayout) mView.findViewById(R.id.sendbank_layout);
        layoutSendWallet = (LinearLayout) mView.findViewById(R.id.sendWallet_layout);
        layoutDTH = (LinearLayout) mView.findViewById(R.id.linearDTH);
        txtWalletBalance = (TextView) mView.findViewById(R.id.txtWalletBal);

        viewPagerAdvert = (ViewPager) mView.findViewById(R.id.viewpager);

        utilityProgressBar = (ProgressBar) mView.findViewById(R.id.progressBar);

        txtrssymbolhome = (TextView) mView.findViewById(R.id.txtrssymbolhome);
        txtavailablebalhome = (TextView) mView.findViewById(R.id.txtavailablebalhome);
        txtaddcashHome = (TextView) mView.findViewById(R.id.txtaddcash_home);
        txtsendorparHome = (TextView) mView.findViewById(R.id.txtsendorpar_home);
        txtbeMerchantHome = (TextView) mView.findViewById(R.id.txtbeMerchant_home);
        txtRechargepaybilllableHome = (TextView) mView.findViewById(R.id.txtRechargepaybilllable_home);
        pagerIndicator = (CirclePageIndicator) mView.findViewById(R.id.indicator);


        // Starts hidden; the merchant check below decides whether it is shown.
        layoutSendBank.setVisibility(View.GONE);
        layoutDTH.setOnClickListener(this);
        layoutAddCash.setOnClickListener(this);
        layoutSendBank.setOnClickListener(this);
        layoutSendWallet.setOnClickListener(this);
        setClickListener();

        objProfileDetails = new ObjProfileDetails();
        objProfileDetails = SettingPreferences.getProfileLoginValueFromPref(mContext, "profile", "");
        strName = objProfileDetails.firstName + " " + objProfileDetails.lastName;

        if (objProfileDetails.userType.equalsIgnoreCase("M")) {
            layoutSendWallet.setVisibility(View.VISIBLE);
            layoutAddCash.setVisibility(View.VISIBLE);
        } else {
            layoutSendWallet.setVisibility(View.VISIBLE);
            layoutAddCash.setVisibility(View.VISIBLE);
        }


        arrLoginWalletDetails = new ArrayList<>();
        arrLoginWalletDetails = SettingPreferences.getWalletListValueFromPref(getActivity(), "walletList", null);
        // Stops at the first wallet whose family is "MSC", which leaves isBeMerchant true. For
        // example, families [ASC, MSC] set it false and then true before breaking. With an empty
        // list the loop does not run, and the static flag keeps whatever value it had before.
        for (int i = 0; i < arrLoginWalletDetails.size(); i++) {
            if (arrLoginWalletDetails.get(i).family.equalsIgnoreCase("MSC")) {
                Constants.isBeMerchant = true;
                break;
            } else {
                Constants.isBeMerchant = false;
            }
        }


        // The bank/merchant-registration tile is shown only when no MSC wallet was found.
        if (Constants.isBeMerchant) {
            layoutSendBank.setVisibility(View.GONE);
        } else {
            layoutSendBank.setVisibility(View.VISIBLE);
        }


        setToolBarTitle("", false);
        arrWallet = SettingPreferences.getWalletListValueFromPref(mContext, "walletList", null);

        try  {
            // An empty stored list triggers an asynchronous refresh. Otherwise the balance of the
            // ASC wallet is shown, and if several wallets match, the last one wins.
            if (arrWallet.size() == 0 || (arrWallet == null))
            {
                new refreshBalanceData().execute(this);
            }else{
                arrWallet = SettingPreferences.getWalletListValueFromPref(mContext, "walletList", null);
                for (int i = 0; i < arrWallet.size(); i++) {
                    if (arrWallet.get(i).family.equalsIgnoreCase("ASC")) {
                        txtWalletBalance.setText(arrWallet.get(i).balance);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
        getUtilitiesData();
    }

    /**
     * Lets a caller supply the context and grid. An already assigned grid is kept, and the fixed
     * entries and apiRequests are rebuilt with the new context.
     */
    public void initialiseGridData(GridView gridView, Context context) {
        mContext = context;
        if (this.gridView == null) {
            this.gridView = gridView;
        }
        initialiseData();

    }

    /**
     * Creates fresh Mobile and DTH placeholder entries on each call; every loaded utility list
     * gets them inserted at positions 0 and 1.
     */
    public void initialiseData() {
        objUtilitymobile = new ObjUtility();
        objUtilitydth = new ObjUtility();
        objUtilitymobile.setName("Mobile");
        objUtilitydth.setName("DTH");
        apiRequests = new APIRequests(mContext);
    }

    /**
     * Replace the fragment.
     *
     * @param id position of the selected utility
     */
    public void replaceFragment(int id, ArrayList<ObjUtility> arrayListObjUtilities) {
        // Positions 0 and 1 are the fixed Mobile and DTH entries and open their recharge screens.
        // Any other position opens a provider screen for that utility.
        try {
            if (id == 0) {
                replaceFragment(new MobileRechargeFragment());
            } else if (id == 1) {
                replaceFragment(new DTHRechargeFragment());
            } else {

                Fragment utilityProviderFragment = new UtilityProviderFragment();
                // Utility id "6000" selects the grid variant of the provider screen, and every
                // other id uses UtilityProviderFragment.
                if (arrayListObjUtilities.get(id).utilityId.equalsIgnoreCase("6000")) {
                    utilityProviderFragment = new UtilityProviderGridFragment();
                }
                FragmentTransaction transaction = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
                Bundle bundle = new Bundle();
                // The utility id and its provider list travel as fragment arguments;
                // putSerializable needs the list to be Serializable.
                bundle.putString("utility_id", arrayListObjUtilities.get(id).utilityId);
                bundle.putSerializable("arrayUtilityProviders", arrayListObjUtilities.get(id).arrayUtilityProviders);
                utilityProviderFragment.setArguments(bundle);
                transaction.replace(R.id.contentFrame, utilityProviderFragment);
                transaction.commit();
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
    }

    /**
     * Sets the grid's height to its full content height so it does not scroll by itself. Only the
     * first item of each row of four is measured, and the heights are summed, which assumes items
     * in a row share a height. For example, 10 items measure x = 0, 4 and 8, so three rows set the
     * height.
     */
    private void setDynamicHeight(GridView gridView) {
        ListAdapter gridViewAdapter = gridView.getAdapter();
        if (gridViewAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        int items = gridViewAdapter.getCount();

        // one measured item per row of four
        int columns = 4;
        View listItem = null;
        for (int x = 0; x < items; x += columns) {
            // Passes the previous view back as the convertView, so the adapter can reuse it
            // instead of inflating one per row.
            listItem = gridViewAdapter.getView(x, listItem, gridView);
            // The height is left unconstrained so each item reports its natural height.
            listItem.measure(View.MeasureSpec.makeMeasureSpec(gridView.getWidth(), 0), View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();

        }


        // An adapter with no items gives a height of 0.
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
        gridView.requestLayout();


    }

    /**
     * Replaces contentFrame without adding to the back stack, then logs the back stack. commit
     * runs later, so the logged count does not yet include this transaction.
     */
    public void replaceFragment(Fragment targetFragment) {
        try {
            FragmentManager fragmentManager = ((FragmentActivity) mContext).getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.contentFrame, targetFragment);
            transaction.commit();
            UtilLogs.e("Replace fragment" + fragmentManager.getBackStackEntryCount());
            for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
                UtilLogs.e("Found fragment: Homefragment " + fragmentManager.getBackStackEntryAt(i).getName());
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
    }

    /**
     * Loads both typefaces from the app's assets on each call. initView must already have assigned
     * the TextViews.
     */
    private void initAndSetFont() {
        Typeface robotoRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
        Typeface robotoLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
        txtWalletBalance.setTypeface(robotoLight);
        txtrssymbolhome.setTypeface(robotoLight);
        txtavailablebalhome.setTypeface(robotoLight);
        txtaddcashHome.setTypeface(robotoLight);
        txtsendorparHome.setTypeface(robotoLight);
        txtbeMerchantHome.setTypeface(robotoLight);
        txtRechargepaybilllableHome.setTypeface(robotoLight);
    }


    /**
     * setAdapter must come before setDynamicHeight, because that method returns early while the
     * grid has no adapter.
     */
    private void setAdapterForUtilities(String response) {
        arrayListObjUtilities = APIParser.parseUtility(response, mContext);

        arrayListObjUtilities.add(0, objUtilitymobile);
        arrayListObjUtilities.add(1, objUtilitydth);
        utilityOperatorAdapter = new UtilityOperatorAdapter(mContext, arrayListObjUtilities);
        gridView.setAdapter(utilityOperatorAdapter);
        setDynamicHeight(gridView);
    }

    private void setUtilitiesData(String response) {
        try {
            // Caches the raw response under "utility_data", so later calls of getUtilitiesData
            // parse it instead of calling the server.
            SettingPreferences.setValueInPref(mContext, "utility_data", response);
        } catch (Exception exception) {
            ExceptionUtils.logException(exception);
        }
    }

    public void getUtilitiesData() {
        try {
            // An empty cached value means nothing has been stored yet, so the list is fetched in
            // the background.
            String result = SettingPreferences.getValueFromPref(mContext, "utility_data", "");
            if (!result.equalsIgnoreCase("")) {
                setAdapterForUtilities(result);
            } else {
                new getAllUtilityAsync().execute(this);
            }

        } catch (Exception exception) {
            ExceptionUtils.logException(exception);
        }
    }

    public void setClickListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The position indexes whatever list the field holds at click time, which
                    // getAllUtilityAsync may have replaced since the grid was first shown.
                    replaceFragment(position, arrayListObjUtilities);
                } catch (Exception exception) {
                    ExceptionUtils.logException(exception);
                }
            }
        });
    }

    public ArrayList<ObjUtility> getArrayListObjUtilities() {
        return arrayListObjUtilities;
    }

    private void startContactPickerActivity() {
        // Picks from phone-number rows; the result returns with PICK_CONTACT_REQUEST.
        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
        contactPickerIntent.setType("vnd.android.cursor.dir/phone_v2");
        startActivityForResult(contactPickerIntent, PICK_CONTACT_REQUEST);
    }

    @Override
    public void onClick(View v) {
        // Only the pay/send tile adds its transaction to the back stack, under "pay", so Back
        // returns here. The other tiles replace this screen with no history entry.
        switch (v.getId()) {
            case R.id.Addcash_layout:
                replaceFragment(new AddCash());
                break;
            case R.id.sendbank_layout:
                replaceFragment(new FragmentMerchantRegistration());
                break;
            case R.id.sendWallet_layout:
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.contentFrame, new PayOrSendMoneyFragment());
                transaction.addToBackStack("pay");
                transaction.commit();
                break;
            case R.id.linearDTH:
                replaceFragment(new DTHRechargeFragment());
                break;
        }
    }

    /**
     * Fetches wallets in the background, then on the UI thread stores them, shows the balance and
     * sets the merchant tile. Results are passed between the two steps through the fields below.
     */
    public class refreshBalanceData extends SimpleAsyncReplacement<String, String> {

        ArrayList<ObjWallet> arrWalletData;
        String responseCode = "";
        String responseString = "";
        int fragmentCall = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {
            arrWalletData = new ArrayList<>();
            apiRequests = new APIRequests(mContext);
            String response = apiRequests.createRefreshWalletRequest();
            UtilLogs.v("Refresh Wallet Response " + response);
            // Casting mContext to Activity requires the fragment to be attached to an Activity
            // host.
            arrWalletData = APIParser.parseRefreshWallet(response, (Activity) mContext);

            // The return value is unused; onPostExecute reads arrWalletData instead.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {

            super.onPostExecute(s);
            try {
                // A null or empty result leaves the stored wallets and the screen unchanged.
                if (arrWalletData != null && arrWalletData.size() > 0) {
                    SettingPreferences.setWalletListInPref(mContext, "walletList", arrWalletData);
                    arrWallet = new ArrayList<>();
                    // Reads back the list that was just stored, so the display matches what
                    // preferences now hold.
                    arrWallet = SettingPreferences.getWalletListValueFromPref(mContext, "walletList", null);

                    // For user type "M", the MSC balance is shown first, but the next loop
                    // overwrites it when an ASC wallet exists. For example, [MSC 500, ASC 200]
                    // ends showing 200.
                    if (objProfileDetails.userType.equalsIgnoreCase("M")) {
                        for (int i = 0; i < arrWallet.size(); i++) {
                            if (arrWallet.get(i).family.equalsIgnoreCase("MSC")) {
                                txtWalletBalance.setText(arrWallet.get(i).balance);
                            }
                        }
                    }

                    for (int i = 0; i < arrWallet.size(); i++) {
                        if (arrWallet.get(i).family.equalsIgnoreCase("ASC")) {
                            txtWalletBalance.setText(arrWallet.get(i).balance);
                        }

                        // The flag and the tile are set for every wallet, so the last wallet in
                        // the list decides. For example, [MSC, ASC] ends with isBeMerchant false
                        // and the tile visible.
                        if (arrWallet.get(i).family.equalsIgnoreCase("MSC")) {
                            Constants.isBeMerchant = true;
                            layoutSendBank.setVisibility(View.GONE);
                        } else {
                            Constants.isBeMerchant = false;
                            layoutSendBank.setVisibility(View.VISIBLE);
                        }
                    }

                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }
    }


    /**
     * Class to get all utilities from api
     */

    public class getAllUtilityAsync extends SimpleAsyncReplacement<String, Void> {

        ArrayList<BasicNameValuePair> arrPostParams = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            arrPostParams = new ArrayList<BasicNameValuePair>();
            // The request carries a single form field: about=Utilities.
            arrPostParams.add(new BasicNameValuePair("about", "Utilities"));
            String response = apiRequests.createUtilityReq(arrPostParams);
            // Runs on the background thread and assigns the shared field before onPostExecute, so
            // grid clicks made meanwhile index the new list.
            arrayListObjUtilities = APIParser.parseUtility(response, mContext);
            arrayListObjUtilities.add(0, objUtilitymobile);
            arrayListObjUtilities.add(1, objUtilitydth);
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A response that looks like an HTML server error page shows an alert, and it is
            // neither shown in the grid nor cached.
            if (result.contains("DOCTYPE HTML PUBLIC") || result.contains("Apache Tomcat")) {
                alertMessage(mContext, "EbixCash mWallet", "Error Connecting to Server");
            } else {
                if (arrayListObjUtilities != null) {
                    utilityOperatorAdapter = new UtilityOperatorAdapter(mContext, arrayListObjUtilities);
                    gridView.setAdapter(utilityOperatorAdapter);
                    setDynamicHeight(gridView);
                    // The response is cached only after the grid has been updated, so later loads
                    // use the stored copy.
                    setUtilitiesData(result);
                }
            }
        }
    }

}
