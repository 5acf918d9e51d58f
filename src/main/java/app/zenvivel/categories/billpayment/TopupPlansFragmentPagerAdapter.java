/*
 * Feeds the plan pages to the offer ViewPager. The constructor puts "All" before the offer types,
 * builds one TopupPlansFragment per entry up front, and returns those same instances from getItem.
 * Tab titles show each type with its plan count, and saving no state plus POSITION_NONE makes the
 * pager rebuild pages when the data changes.
 */
package app.zenvivel.categories.billpayment;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.elvitia.ElviTiaListResponse;

import java.util.ArrayList;

public class TopupPlansFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> mFragments;
    private ArrayList<String> itemList;
    private PrepaidMobileRechargeActivity activity;
    private ElviTiaListResponse item;
    private ViewPager pager;

    public TopupPlansFragmentPagerAdapter(FragmentManager fm, PrepaidMobileRechargeActivity activity, ArrayList<String> itemList, ElviTiaListResponse item, ViewPager pager) {
        super(fm);
        mFragments = new ArrayList<Fragment>();
        this.activity = activity;
        this.itemList = new ArrayList<String>();
        // Index 0 is always the full-list tab, so each page position maps to itemList.
        this.itemList.add("All");
        this.itemList.addAll(itemList);
        this.item = item;
        this.pager = pager;
        for (String offer : this.itemList) {
            mFragments.add(TopupPlansFragment.newInstance(offer, item));
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (itemList.get(position).equals("All")) {
            // Adds the plan count with a trailing space, e.g. "All (12) " when the response holds
            // twelve plans.
            return itemList.get(position) + " (" + item.getElviTiaList().size() + ") ";
        } else {
            return itemList.get(position) + " (" + item.getElviTiaDetails(itemList.get(position)).size() + ") ";
        }
    }

    @Override
    public Fragment getItem(int i) {
        return mFragments.get(i);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    public int getItemPosition(Object object) {
        // Reports every page as changed, so notifyDataSetChanged makes the pager rebuild all
        // pages.
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // Returning null means no page state is saved for the pager to restore.
        return null;
    }
}
