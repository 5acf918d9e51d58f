/*
 * Shows the signed-in user's name and picture, and a wallet spinner filled by a background
 * refresh. refreshBalanceData fetches and parses the wallets, stores them in preferences and reads
 * them back. Their family descriptions then become the spinner entries, and selecting one shows
 * that wallet's serial id, expiry and balance. initView has to run first in onActivityCreated,
 * because the click, spinner and key listeners and the task all use the views it looks up. The
 * add-cash button pushes AddCash onto the back stack under "drawer", and the back key pops to the
 * "tab" entry and resets shared globals.
 */
package com.bravano.itzswipe;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.Globals;
import com.bravano.itzswipe.Utils.ItzUtilities;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.Utils.UtilLogs;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjProfileDetails;
import com.bravano.itzswipe.object.ObjWallet;

import java.util.ArrayList;

public class HomeFragment extends MasterFragment {
    Context mContext;
    TextView txtValituptodate, txtSeriaid, txtBalance;
    ImageView imgPersonPict;
    Button btnAddcash;
    Spinner spinnerWallet;
    ArrayList<ObjWallet> arrWallet = null;
    ArrayList<String> arrWalletNames = null;
    APIRequests apiRequests;
    String strName;
    TextView txtuserName;
    ScrollView scrollView;
    ObjProfileDetails objProfileDetails;
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Inflating with a null parent drops the root layout's own layout parameters.
        rootView = inflater.inflate(R.layout.home_fragment, null);
        return rootView;

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        initView();
        btnAddcash.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    FragmentTransaction fragmentTransaction = ((FragmentActivity) mContext).getSupportFragmentManager()
                            .beginTransaction();
                    // The back-stack entry lets a back press, or HomeActivity.redirectTOHomeFrag,
                    // return to this fragment from AddCash.
                    fragmentTransaction.addToBackStack("drawer");
                    fragmentTransaction.replace(R.id.contentFrame, new AddCash());
                    fragmentTransaction.commit();
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
            }
        });
        new refreshBalanceData().execute(this);
        scrollView.requestFocus(ScrollView.FOCUS_UP);
        scrollView.scrollTo(0, 0);
        spinnerWallet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                // The position indexes arrWallet directly, which works because arrWalletNames was
                // built from arrWallet in the same order. For example, pos 1 shows the second
                // wallet, with its balance prefixed as "INR ".
                txtSeriaid.setText(arrWallet.get(pos).serialId);
                txtValituptodate.setText(arrWallet.get(pos).expiry);
                txtBalance.setText("INR " + arrWallet.get(pos).balance);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Fires on both key-down and key-up, and returning false lets the activity's own
                // back handling run as well. Flag 0 pops every entry above the one named "tab" and
                // keeps "tab" itself; if no such entry exists, nothing is popped.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    HomeActivity.ifFromCategory = false;
                    if (getActivity().getSupportFragmentManager().findFragmentById(
                            R.id.contentFrame) instanceof HomeFragment) {
                        getActivity().getSupportFragmentManager().popBackStackImmediate("tab",
                                0);

                        HomeActivity.removeTabSeletion();
                        try {
                            Globals.horizontal_selected_item = 0;
                        } catch (Exception e) {
                            ExceptionUtils.logException(e);
                        }
                    }
                }
                return false;
            }


        });
    }

    void initView() {

        try {
            imgPersonPict = (ImageView) rootView.findViewById(R.id.imgperson_home);
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
        txtuserName = (TextView) rootView.findViewById(R.id.txtname_home);
        spinnerWallet = (Spinner) rootView.findViewById(R.id.spinnerWallet_home);
        txtSeriaid = (TextView) rootView.findViewById(R.id.edtserialid_home);
        txtValituptodate = (TextView) rootView.findViewById(R.id.edtvaliddatewallet_home);
        scrollView = (ScrollView) rootView.findViewById(R.id.scroll_Home);
        txtBalance = (TextView) rootView.findViewById(R.id.txtbalance_home);
        btnAddcash = (Button) rootView.findViewById(R.id.btnaddcash_home);
        objProfileDetails = new ObjProfileDetails();
        // Replaces the instance created on the line before. Null name parts are joined as text, so
        // firstName "A" with a null lastName shows "A null".
        objProfileDetails = SettingPreferences.getProfileLoginValueFromPref(mContext, "profile", "");
        ItzUtilities.setItzProfilePic(mContext, imgPersonPict, null, objProfileDetails);
        strName = objProfileDetails.firstName + " " + objProfileDetails.lastName;
        txtuserName.setText(strName);

    }

    /**
     * Shows a progress dialog, loads and parses the wallet refresh response off the main thread
     * into arrWalletData, then hides the dialog and fills the spinner. The fields responseCode,
     * responseString and fragmentCall are not read by any of these steps.
     */
    public class refreshBalanceData extends SimpleAsyncReplacement<String, String> {
        String responseCode = "";
        String responseString = "";
        int fragmentCall = 0;
        ArrayList<ObjWallet> arrWalletData;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MasterFragment.showProgressDialog(mContext, true);
        }

        @Override
        protected String doInBackground(String... params) {
            arrWalletData = new ArrayList<ObjWallet>();
            String responseRefreshWallet;
            apiRequests = new APIRequests(mContext);
            responseRefreshWallet = apiRequests.createRefreshWalletRequest();

            UtilLogs.v("Refresh Wallet Response " + responseRefreshWallet);
            arrWalletData = APIParser.parseRefreshWallet(responseRefreshWallet,
                    (Activity) mContext);
            return null;
        }

        @Override
        protected void onPostExecute(String e) {
            super.onPostExecute(e);
            MasterFragment.showProgressDialog(mContext, false);
            try {
                // Only a non-empty result updates the preferences and the spinner. A null or empty
                // parse keeps whatever the spinner showed before.
                if (arrWalletData != null) {
                    if (arrWalletData.size() > 0) {
                        SettingPreferences.setWalletListInPref(mContext, "walletList",
                                arrWalletData);
                        arrWallet = new ArrayList<ObjWallet>();
                        // The spinner shows what the preference read returns after saving, not
                        // arrWalletData itself.
                        arrWallet = SettingPreferences.getWalletListValueFromPref(mContext, "walletList", null);
                        arrWalletNames = new ArrayList<String>();
                        if (arrWallet != null) {
                            for (ObjWallet eachwallet : arrWallet) {
                                arrWalletNames.add(eachwallet.familyDesc);
                            }
                        }
                        try {
                            // Entries use R.layout.spinner_item, and the opened dropdown uses the
                            // platform's default dropdown row.
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, arrWalletNames);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinnerWallet.setAdapter(dataAdapter);
                        } catch (Exception ex) {
                            ExceptionUtils.logException(ex);
                        }


                    }
                }
            } catch (Exception ex) {
                ExceptionUtils.logException(ex);
            }

        }

    }
}
