/*
 * Compound view with add-money, recharge and pay buttons plus a wallet balance, shown only when
 * AppTypeController reports the matching app type. Add and pay clicks put a wallet mode string
 * into a Bundle and open HomeActivity if a stored user name exists, otherwise WelcomeActivity. The
 * hosting screen calls refereshBalance(), and RefreshBalanceData later reports back through
 * updateUi(), which writes the rupee-formatted balance.
 */
package com.bravano.itzswipe.View;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import app.countrywise.AppTypeController;
import app.util.NavigationUtil;
import app.util.StringUtil;

import com.bravano.itzswipe.Api.RefreshBalanceData;
import com.bravano.itzswipe.Api.RequestBalanceContract;
import com.bravano.itzswipe.HomeActivity;
import com.bravano.itzswipe.R;
import com.bravano.itzswipe.Utils.ActivityUtils;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.WelcomeActivity;

public class CommonWalletActionsView extends LinearLayout implements RequestBalanceContract {

    TextView balance;
    /**
     * True only for the matching app type with a logged-in user. It gates refereshBalance(), so no
     * request starts while the balance row is hidden or the whole view is gone.
     */
    boolean showBalance = false;

    View.OnClickListener addMoneyClickListener = view -> CommonWalletActionsView.this.openWalletOperations("add_cash");
    View.OnClickListener sendMoneyOnClickListener = view -> CommonWalletActionsView.this.openWalletOperations("send_cash");
    /**
     * A ClassNotFoundException from bill-payments navigation is caught and dropped, so the tap
     * then does nothing.
     */
    View.OnClickListener rechargeOnClickListener = view -> {
        try {
            NavigationUtil.goToBillPayments(getContext(), null);
        } catch (ClassNotFoundException e) {
            // TODO Handle Exception
        }
    };

    public CommonWalletActionsView(Context context) {
        super(context);
        initView();
    }

    public CommonWalletActionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Both constructors call this. Inflating with this view as root attaches the layout's
     * children, so the findViewById calls below search them.
     */
    public void initView() {
        inflate(getContext(), R.layout.common_wallet_view, this);
        balance = (TextView) findViewById(R.id.tvBalance);

        if (AppTypeController.isEbixCashApp(getContext())) {
            setVisibility(VISIBLE);
            showBalance = true;
            // Logged-out users keep the action buttons but lose the balance row.
            if (!ActivityUtils.isUserLoggedIn(getContext())) {
                findViewById(R.id.llBalance).setVisibility(View.GONE);
                showBalance = false;
            }
        } else {
            setVisibility(View.GONE);
        }

        findViewById(R.id.ll_add_money).setOnClickListener(addMoneyClickListener);
        findViewById(R.id.recharge).setOnClickListener(rechargeOnClickListener);
        findViewById(R.id.pay_money).setOnClickListener(sendMoneyOnClickListener);
    }

    private void openWalletOperations(String walletStr) {
        Bundle bundle = new Bundle();
        bundle.putString("type_of_wallet_mode", walletStr);
        openItzActivityBasedOnLoginStatus(getContext(), bundle);
    }

    /**
     * Does nothing unless initView set showBalance. Otherwise it starts RefreshBalanceData tied to
     * the given lifecycle owner, which answers through updateUi.
     */
    public void refereshBalance(Activity activity, LifecycleOwner owner) {
        if (showBalance) {
            new RefreshBalanceData(activity, this).execute(owner);
        }
    }

    public void setAddMoneyColor(int color) {
        ((CardView) findViewById(R.id.cv_add_money)).setCardBackgroundColor(ContextCompat.getColor(getContext(), color));
    }

    @Override
    public void updateUi(Object response) {
        // The response is formatted with its toString. For example, 250.00 shows as "₹ 250.00 ",
        // with a trailing space.
        balance.setText(String.format("₹ %s ", response));
    }

    public static void openItzActivityBasedOnLoginStatus(Context baseDefaultActivity, Bundle bundle) {
        Intent intent;
        if (isEbixUserLoggedIn(baseDefaultActivity)) {
            intent = new Intent(baseDefaultActivity, HomeActivity.class);
        } else {
            intent = new Intent(baseDefaultActivity, WelcomeActivity.class);
        }
        // The bundle carries type_of_wallet_mode, either add_cash or send_cash from the click
        // listeners, to whichever activity was chosen.
        intent.putExtras(bundle);
        baseDefaultActivity.startActivity(intent);
    }

    public static boolean isEbixUserLoggedIn(Context context) {
        // Logged in means the stored userName preference is neither null nor empty. With the empty
        // default, an absent key counts as logged out.
        return !StringUtil.isNullOrEmpty(SettingPreferences.getValueFromPref(context, "userName", ""));
    }


}
