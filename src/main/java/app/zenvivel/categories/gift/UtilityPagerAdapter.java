/*
 * Turns a string array of page names into pager pages. Each entry is upper-cased and looked up in
 * UTILITY_PAGER_ITEM to get its fragment and title.
 */
package app.zenvivel.categories.gift;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.zenvivel.activity.base.BaseDefaultActivity;

import java.util.Locale;

public class UtilityPagerAdapter extends FragmentStatePagerAdapter{


    private BaseDefaultActivity activity;
    private String[] itemList;
    private ViewPager viewPager;

    public UtilityPagerAdapter(FragmentManager fm, BaseDefaultActivity activity, String[] itemArray, ViewPager viewPager) {
        super(fm);
        this.activity = activity;
        this.itemList = itemArray;
        this.viewPager = viewPager;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Locale.ROOT keeps the upper-casing independent of the device language. For example,
        // "gifts" maps to GIFTS, and a name with no matching constant makes valueOf throw
        // IllegalArgumentException.
        return activity.getString(UtilityPagerItem.UTILITY_PAGER_ITEM.valueOf(itemList[position].toUpperCase(Locale.ROOT)).getStringResource());
    }

    @Override
    public Fragment getItem(int position) {
        return UtilityPagerItem.UTILITY_PAGER_ITEM.valueOf(itemList[position].toUpperCase(Locale.ROOT)).getFragment(viewPager);
    }

    @Override
    public int getCount() {
        return itemList.length;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    /**
     * POSITION_NONE makes every notifyDataSetChanged drop and recreate all pages, which
     * GiftsFragment.goToTopUpFragment relies on.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
