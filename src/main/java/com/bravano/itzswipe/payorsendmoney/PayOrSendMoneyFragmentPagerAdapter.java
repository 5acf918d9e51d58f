/*
 * Supplies two send-money tabs: position 0 is QrOrMobile, and position 1 is SendMoneyToBank built
 * from the beneficiary details given to the constructor. Titles, icon string resources and colours
 * sit in parallel arrays indexed by position. getTabView builds the custom view for each tab.
 */
package com.bravano.itzswipe.payorsendmoney;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.zenvivel.views.IconTextView;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.SendMoneyToBank;

public class PayOrSendMoneyFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Each parallel array must have PAGE_COUNT entries, because getPageTitle and getTabView index
     * them by position.
     */
    final int PAGE_COUNT = 2;
    private String tabTitles[] = new String[]{"Wallet to Wallet", "Bank Transfer"};
    private int icons[] = new int[]{R.string.icon_ebix_mobile_new, R.string.bank_icon};
    private int colors[] = new int[]{R.color.ebix_mild_blue, R.color.pink_ebix};
    private Context context;
    private String beneAccount="";
    private String beneName="";
    private String beneIFSC="";

    PayOrSendMoneyFragmentPagerAdapter(FragmentManager fm, Context context,String beneAccount,String beneName,String beneIFSC) {
        super(fm);
        this.context = context;
        this.beneAccount = beneAccount;
        this.beneName = beneName;
        this.beneIFSC = beneIFSC;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls this only when no fragment for the position exists yet; any position
        // other than 0 or 1 returns null.
        switch (position) {
            case 0:
                return new QrOrMobile();
            case 1:
                return SendMoneyToBank.newInstance(beneAccount,beneName,beneIFSC);
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        return tabTitles[position];
    }

    public View getTabView(int position) {
        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // any container.
        View tab = LayoutInflater.from(context).inflate(R.layout.customtab_pay_send_money, null);
        TextView tabTitle = (TextView) tab.findViewById(R.id.tabtitle);
        tabTitle.setText(tabTitles[position]);
        IconTextView tabImage = tab.findViewById(R.id.tabimage);
        tabImage.setText(icons[position]);
        tabImage.setTextColor(ContextCompat.getColor(context, colors[position]));
        // Elevation is in pixels: every tab is reset to 0 and only the first is raised to 7.
        ViewCompat.setElevation(tab, 0);
        if (position == 0) {
            ViewCompat.setElevation(tab, 7);
        }
        if (position == 1) {
            // Converts 10dp to pixels with rounding: density 2.0 gives 20.5, which truncates to
            // 20.
            int dp10 = (int) (context.getResources().getDisplayMetrics().density * 10 + 0.5f);
            tabTitle.setPadding(dp10, 0, 0, 0);
        }
        return tab;
    }
}
