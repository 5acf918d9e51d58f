/*
 * Shows the user's linked wallets. After the activity is created, a background task fetches wallet
 * data, saves it to preferences and shows the saved list through ManageAccountAdapter. The link
 * account button replaces the content frame with LinkAccountFragment and adds that change to the
 * back stack. Views are looked up in onActivityCreated, after onCreateView has inflated the
 * layout.
 */
package com.bravano.itzswipe;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.Adapter.ManageAccountAdapter;
import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjWallet;

import java.util.ArrayList;

public class ManageAccountFragment extends MasterFragment implements View.OnClickListener {

    View mView;
    ManageAccountAdapter manageACCAdapter;
    APIRequests apiRequests;
    Context mContext;
    Button btnLinkAccount;
    Typeface OpenSans, OpenSansLight, OpenSansBold;
    ImageView imgHome;
    ListView mListView;
    ArrayList<ObjWallet> arrWallet = null;
    /**
     * Holds the list read back from preferences, which is the list the adapter shows.
     */
    ArrayList<ObjWallet> arrLoginWalletDetails = null;
    private NestedScrollView nestedScrollView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.manageaccount_listview, null);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mContext = getActivity();

        // initView sets the button to the light face and initAndSetFont then sets it to bold, so
        // the button ends up bold.
        initView();
        initAndSetFont();
        btnLinkAccount.setOnClickListener(this);
    }

    void initView() {
        mListView = mView.findViewById(R.id.manageAccountlist);
        btnLinkAccount = mView.findViewById(R.id.btnlinkAccount);
        nestedScrollView = mView.findViewById(R.id.rlscrollview);

        setToolBarTitle("Manage Accounts");

        Typeface setSouceSansProReg = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
        Typeface setSouceSansProSemiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");

        btnLinkAccount.setTypeface(setSouceSansProSemiBold);

        // The bottom navigation is hidden while this screen is shown inside HomeActivity.
        if (mContext instanceof HomeActivity) {
            ((HomeActivity) getActivity()).bottomNavigationView.setVisibility(View.GONE);
        }

        // Wallets are fetched again each time onActivityCreated runs for this fragment.
        refreshBalanceData walletGetAsync = new refreshBalanceData(mContext, 0);
        walletGetAsync.execute(this);
        nestedScrollView.setNestedScrollingEnabled(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnlinkAccount:
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // The back-stack entry named "qrcode" lets Back return to this list.
                transaction.addToBackStack("qrcode");
                transaction.replace(R.id.contentFrame, new LinkAccountFragment());
                transaction.commit();
                break;
        }

    }

    private void initAndSetFont() {

        OpenSans = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
        OpenSansLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
        OpenSansBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf");

        btnLinkAccount.setTypeface(OpenSansBold);

    }

    /**
     * Fetches wallets: turns the progress dialog on, runs the refresh request and parse in the
     * background, then saves and displays the result.
     */
    public class refreshBalanceData extends SimpleAsyncReplacement<String, String> {
        private Context mContext;
        String responseCode = "", responseString = "";
        int fragmentCall;
        ArrayList<ObjWallet> arrWalletData;


        public refreshBalanceData(Context context, int position) {
            mContext = context;
            fragmentCall = position;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MasterFragment.showProgressDialog(mContext, true);
        }

        @Override
        protected String doInBackground(String... params) {

            arrWalletData = new ArrayList<>();

            apiRequests = new APIRequests(mContext);

            String strPostResponse = apiRequests.createRefreshWalletRequest();

            // The cast needs the context passed to the constructor to be an Activity; initView
            // passes getActivity().
            arrWalletData = APIParser.parseRefreshWallet(strPostResponse, (Activity) mContext);


            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                MasterFragment.showProgressDialog(mContext, false);


                // A null or empty result leaves the list and preferences unchanged and shows no
                // alert.
                if (arrWalletData != null && arrWalletData.size() > 0) {
                    SettingPreferences.setWalletListInPref(mContext, "walletList", arrWalletData);
                    // The adapter gets the copy read back from "walletList" rather than the
                    // fetched list; if that read-back is empty, "No wallet found" is shown
                    // instead.
                    arrLoginWalletDetails = SettingPreferences.getWalletListValueFromPref(mContext, "walletList", null);

                    if (arrLoginWalletDetails.size() == 0) {
                        MasterFragment.alertMessage(mContext, getResources().getString(R.string.alert_error), "No wallet found");

                    } else {
                        manageACCAdapter = new ManageAccountAdapter(mContext, arrLoginWalletDetails);
                        mListView.setAdapter(manageACCAdapter);
                    }
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }

    }
}
