/*
 * Builds the send-money screen: a ViewPager filled by PayOrSendMoneyFragmentPagerAdapter is linked
 * to the TabLayout, each tab gets the adapter's custom view, and the toolbar title is set.
 */
package com.bravano.itzswipe.payorsendmoney;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.base.MasterFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Send money: the "Wallet to Wallet" and "Bank Transfer" tabs (PayOrSendMoneyFragmentPagerAdapter);
 * the bank tab starts with the payee of the BANE_ACCOUNT, BANE_NAME and BANE_IFSC arguments when
 * given.
 */
public class SendMoneyViewPagerFragment extends MasterFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_send_money_viewpager, container, false);
        // Missing arguments are treated as an empty bundle, so each payee value falls back to an
        // empty string.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // The child fragment manager is used because the tab pages live inside this fragment.
        PayOrSendMoneyFragmentPagerAdapter adapter = new PayOrSendMoneyFragmentPagerAdapter(getChildFragmentManager(),
                getActivity(), args.getString("BANE_ACCOUNT", ""), args.getString("BANE_NAME", ""), args.getString("BANE_IFSC", ""));
        ViewPager viewPager = rootView.findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = rootView.findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Custom views must be set after setupWithViewPager, because that call creates the tabs
        // from the adapter's pages.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }
        setToolBarTitle(getString(R.string.send_money), true);
        return rootView;
    }
}
