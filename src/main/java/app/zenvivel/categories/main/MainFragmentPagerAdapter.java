/*
 * Supplies the main screen's pager with one page per CategoryItem, turning each item's name into a
 * MAIN_FRAGMENT_PAGER_ITEMS constant that gives both the tab title and the fragment. Because pages
 * are always rebuilt and no state is saved, each change to the data set creates fresh fragments.
 */
package app.zenvivel.categories.main;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.materialdesign.CategoryItem;
import app.zenvivel.activity.base.BaseDefaultActivity;

import java.util.List;
import java.util.Locale;

public class MainFragmentPagerAdapter extends FragmentStatePagerAdapter  {


    private BaseDefaultActivity activity;
    private List<CategoryItem> itemList;
    public MainFragmentPagerAdapter(FragmentManager fm, BaseDefaultActivity activity, List<CategoryItem> itemList) {
        super(fm);
        this.activity = activity;
        this.itemList = itemList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The name is upper-cased with Locale.ROOT so the match does not depend on the device
        // language; for example "deals" becomes DEALS and titles the tab with R.string.deals. A
        // name with no matching constant makes valueOf throw IllegalArgumentException.
        return activity.getString(MainFragmentPagerItems.MAIN_FRAGMENT_PAGER_ITEMS.valueOf(itemList.get(position).itemName.toUpperCase(Locale.ROOT)).getStringResource());
    }

    @Override
    public Fragment getItem(int position) {
        return MainFragmentPagerItems.MAIN_FRAGMENT_PAGER_ITEMS.valueOf(itemList.get(position).itemName.toUpperCase(Locale.ROOT)).getFragment();
    }
    @Override
    public int getCount() {
        return itemList.size();
    }

    // Forces pages to be recreated whenever the data set changes
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    // Fragment state is intentionally not saved
    @Override
    public Parcelable saveState() {
        return null;
    }
}
