/*
 * Pages the stop tabs for the seat-map activity: a pickup tab and a drop tab, plus a fare policy
 * tab in view-details mode. The fragment list and the title list are both chosen from the same
 * viewBusDetails flag, so each tab's title lines up with its fragment. getTabView builds the
 * custom header view for each position.
 */
package app.bus.activity.pickupdroppoints;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.bus.activity.selectseats.BusSeatsMapActivity;
import app.via.library.R;
import app.zenvivel.views.IconTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BusPickupDropPointsPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> mFragmentList = new ArrayList<Fragment>();
    /**
     * There are two titles for selection mode and three for view-details mode. Each count must
     * equal the number of fragments populateFragments adds for that mode, or getTabView reads past
     * the list.
     */
    private final ArrayList<String> busStopSelectList = new ArrayList<>(Arrays.asList(new String[]{"Boarding Point", "Drop Point"}));
    private final ArrayList<String> viewBusDetailsList = new ArrayList<>(Arrays.asList(new String[]{"Boarding Points", "Drop Points", "Fare Policy"}));
    private ArrayList<String> list = new ArrayList<>();
    private BusSeatsMapActivity context;
    BusPickupDropPointsHandler busPickupDropPointshandler;

    public BusPickupDropPointsPagerAdapter(FragmentManager fm, BusSeatsMapActivity context, BusPickupDropPointsHandler busPickupDropPointshandler) {
        super(fm);
        this.context = context;
        this.busPickupDropPointshandler = busPickupDropPointshandler;
        if (context.viewBusDetails)
            list = viewBusDetailsList;
        else
            list = busStopSelectList;
        // The fragments are created once, in the constructor. getItem returns these same instances
        // rather than new ones, so the count is fixed for the adapter's lifetime.
        populateFragments();
    }

    public void populateFragments() {
        BusPickupPointsFragment onwardPickupFragment = new BusPickupPointsFragment();
        mFragmentList.add(onwardPickupFragment);
        BusDropPointsFragment onwardDropFragment = new BusDropPointsFragment();
        mFragmentList.add(onwardDropFragment);
        if (context.viewBusDetails)
            mFragmentList.add(new FarePolicyFragment());
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    public View getTabView(int position) {
        // A fresh header is inflated on every call. In selection mode it shows a location icon
        // beside the title; in view-details mode the icon is hidden and only the text remains.
        View v = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
        TextView tv = (TextView) v.findViewById(R.id.tvTab);
        tv.setText(list.get(position));
        if (!context.viewBusDetails)
            ((IconTextView) v.findViewById(R.id.itvTab)).setText(R.string.icon_location);
        else
            v.findViewById(R.id.itvTab).setVisibility(View.GONE);
        return v;
    }
}
