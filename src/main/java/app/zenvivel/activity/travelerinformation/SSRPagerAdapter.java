/*
 * Supplies the SSR pager tabs: baggage, meals and, only when FLIGHT_SEAT_MAP_ENABLED parses to
 * true, seats. Three parallel lists hold each tab's fragment, title and icon. The constructor
 * fills them in that order, so one position indexes all three.
 */
package app.zenvivel.activity.travelerinformation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.common.response.GKeyValueDatabase;
import app.via.library.R;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;

import com.pelvevan.uapi.flight.ssr.v2.PreBookSSRDataV2;

import java.util.ArrayList;
import java.util.List;

public class SSRPagerAdapter extends FragmentPagerAdapter {
	private final List<Fragment> mFragmentList = new ArrayList<Fragment>();
	private final List<String> mFragmentTitleList = new ArrayList<String>();
	private final List<Integer> mFragmentIconList = new ArrayList<Integer>();
	private PreBookSSRDataV2 ssrResponseMap;
	private Context context;

	public SSRPagerAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
		ssrResponseMap = KeyValueDatabase.getObject(PreBookSSRDataV2.class, context, GKeyValueDatabase.KEY.MNB);
		addFragment(new BaggageFragment(), context.getResources().getString(R.string.baggage), R.string.icon_baggage);
		addFragment(new MealsFragment(), context.getResources().getString(R.string.meal), R.string.icon_meals);
		// A missing or unparsable flag counts as false, leaving two tabs.
		if(UIUtilities.parseBoolean(KeyValueDatabase.getValueFor(context, GKeyValueDatabase.KEY.FLIGHT_SEAT_MAP_ENABLED), false))
		addFragment(new SeatMapFragment(), context.getResources().getString(R.string.seat), R.string.icon_bus_seat);
	}

	/**
	 * Appends to all three lists together so they stay the same length; call order sets the tab
	 * positions.
	 */
	public void addFragment(Fragment fragment, String title, int icon) {
		mFragmentList.add(fragment);
		mFragmentTitleList.add(title);
		mFragmentIconList.add(icon);
	}

	@Override
	public Fragment getItem(int position) {
		return mFragmentList.get(position);
	}

	@Override
	public int getCount() {
		return mFragmentList.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mFragmentTitleList.get(position);
	}

	/**
	 * Inflates a custom tab with the title at this position; the icon value is a string resource
	 * passed to setIconText.
	 */
	public View getTabView(int position) {
		View view = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
		TextView tv = (TextView) view.findViewById(R.id.tvTab);
		tv.setText(mFragmentTitleList.get(position));
		IconTextView itv = (IconTextView) view.findViewById(R.id.itvTab);
		itv.setIconText(mFragmentIconList.get(position));
		return view;
	}
}
