/*
 * Supplies the two pages of the payee screen: the add-payee form at position 0 and the payee list
 * at position 1. Titles, icons and colour ids sit in arrays indexed by position. getTabView builds
 * a custom tab view for one position from those same arrays.
 */
package com.bravano.itzswipe.beneficiary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bravano.itzswipe.R;

public class AddBeneficiaryPagerAdapter extends FragmentPagerAdapter {
    final int PAGE_COUNT = 2;
    /**
     * Each array is indexed by tab position, so its length must stay equal to PAGE_COUNT.
     */
    private String tabTitles[] = new String[] { "Add New Payee", "Payee List"};
    private int imageResId[]=new int[]{R.drawable.img_add_newpayee_active, R.drawable.img_payeelist_active};
    private int imageColorId[]=new int[]{R.color.ebix_mild_blue, R.color.pink_ebix};
    private Context context;

    AddBeneficiaryPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new AddNewPayeeFragment();
            case 1:
                return new PayeeListFragment();
        }
        // Reached only for positions other than 0 and 1, which the pager does not request while
        // getCount returns 2.
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reports every page as moved, so a data-set change makes the pager lay out all pages
        // again instead of keeping them.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    public View getTabView(int position) {
        View tab = LayoutInflater.from(context).inflate(R.layout.add_new_payee, null);
        TextView tv = tab.findViewById(R.id.tabtitle);
        tv.setText(tabTitles[position]);
        ImageView imageView=tab.findViewById(R.id.tabimage);
        imageView.setImageResource(imageResId[position]);
        ViewCompat.setElevation(tab,0.0f);
        // Only the first tab is raised, to 7 pixels of elevation; the other keeps 0.
        if (position == 0) {
            ViewCompat.setElevation(tab,7.0f);
        }
        if(position==1) {
            // Converts 10 dp to pixels with rounding: at density 2.0, 10 * 2.0 + 0.5 = 20.5, cast
            // to 20 px of left padding.
            final float scale = context.getResources().getDisplayMetrics().density;

            int iconSpace=(int) (10 * scale + 0.5f);
            tv.setPadding(iconSpace,0,0,0);
        }
        return tab;
    }
}
