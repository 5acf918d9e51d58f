/*
 * Builds the page list for the seat-map pager: the lower-deck page is added first, then the
 * upper-deck page, and each is kept only if the seat map has data for that deck. Page positions
 * index the fixed tab label list, so a label is right only when both pages exist.
 */
package app.bus.activity.selectseats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.bus.seatmap.BusSeatMapData;
import app.util.EnumFactory;
import app.via.library.R;
import app.zenvivel.views.IconTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BusSeatPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> mFragmentList = new ArrayList<>();
    private Context context;
    private BusSeatMapData busSeatMap;
    private final ArrayList<String> list = new ArrayList<String>(
            Arrays.asList("Lower Berth", "Upper Berth"));

    public BusSeatPagerAdapter(FragmentManager fm, Context basecontext, BusSeatMapData busSeatMap) {
        super(fm);
        context = basecontext;
        // The seat map must be stored before the addFragment calls below, because each call reads
        // it to decide whether to keep the page.
        this.busSeatMap = busSeatMap;
        // Lower goes first so it takes position 0, matching "Lower Berth" at index 0 of the label
        // list.
        addFragment(new LowerBirthFragment(), EnumFactory.BIRTH_TYPE.LOWER);
        addFragment(new UpperBirthFragment(), EnumFactory.BIRTH_TYPE.UPPER);
    }

    public void addFragment(Fragment fragment, EnumFactory.BIRTH_TYPE birth_type) {

        switch (birth_type) {
            case UPPER:
                // The upper deck is skipped when its map is null or empty.
                if (busSeatMap.upperBirthSeatMap == null || busSeatMap.upperBirthSeatMap.size() == 0)
                    return;
                break;
            case LOWER:
                // The lower deck is skipped only when its map is null, so an empty lower map still
                // gets a page.
                if (busSeatMap.lowerBirthSeatMap == null)
                    return;
                break;
        }
        mFragmentList.add(fragment);

    }

    @Override
    public int getCount() {
        // Yields 0, 1 or 2, depending on which decks passed the checks in addFragment.
        return mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    /**
     * Takes its label from the list by position; the activity calls this only when there are two
     * pages, so positions 0 and 1 line up with lower and upper.
     */
    public View getTabView(int position) {

        View v = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
        TextView tv = v.findViewById(R.id.tvTab);
        tv.setText(list.get(position));

        IconTextView itvTab = v.findViewById(R.id.itvTab);
        itvTab.setText(R.string.icon_bus_seat);
        return v;
    }
}
