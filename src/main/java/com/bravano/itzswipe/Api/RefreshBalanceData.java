/*
 * Reloads the user's wallets off the main thread and moves the first wallet whose family is "ASC"
 * to the front. The list is then stored in preferences, and the front wallet's balance is
 * reported. The result reaches the presenter only if the lifecycle owner is at least STARTED. When
 * no balance was set, "0" is reported.
 */
package com.bravano.itzswipe.Api;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import app.util.StringUtil;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjWallet;

import java.util.ArrayList;
import java.util.Collections;

public class RefreshBalanceData extends SimpleAsyncReplacement<String, String>
{
    private ArrayList<ObjWallet> arrWalletData;
    private String walletBalance;
    private Activity activity;
    private RequestBalanceContract presenter;

    public RefreshBalanceData(Activity activity, RequestBalanceContract presenter)
    {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings)
    {
        arrWalletData = new ArrayList<>();
        // The parsed result replaces the empty list and may be null, which the following check
        // handles.
        arrWalletData = APIParser.parseRefreshWallet(new APIRequests(activity).createRefreshWalletRequest(), activity);
        try
        {
            if (arrWalletData != null && arrWalletData.size() > 0)
            {
                for (int i = 0; i < arrWalletData.size(); i++)
                {
                    // For example, with [A, B(ASC), C] the match is at index 1, and the swap gives
                    // [B, A, C]. If no wallet matches, the order is unchanged and the balance at
                    // index 0 is used.
                    if (arrWalletData.get(i).family.equalsIgnoreCase("ASC"))
                    {
                        Collections.swap(arrWalletData, i, 0);
                        break;
                    }

                }
                setWalletBalance(arrWalletData.get(0).balance);
                // The reordered list is saved under "walletList", so the ASC wallet is first in
                // the stored copy as well.
                SettingPreferences.setWalletListInPref(activity,"walletList",arrWalletData);
                if(arrWalletData.size() == 0){
                    MasterFragment.alertMessage(activity, activity.getResources().getString(R.string.alert_error), "No wallet found");
                }
            }
        }
        catch (Exception e)
        {
        }
        // Yields "0" when nothing was set, such as for a null or empty list or an exception before
        // setWalletBalance.
        return getWalletBalance();
    }

    @Override protected void onPostExecute(String walletBalance)
    {
        super.onPostExecute(walletBalance);
        // The lifecycleOwner state is checked so that a screen below STARTED is not updated.
        if(lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))
            presenter.updateUi(walletBalance);
    }

    /**
     * A null or empty balance is reported as "0".
     */
    public String getWalletBalance() {
        if(!StringUtil.isNullOrEmpty(walletBalance))
            return walletBalance;
        else
            return "0";
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }
}
