/*
 * Shows the holidays screen inside CategoryActivity. onCreateView inflates the holiday search
 * layout and keeps its root. onActivityCreated, which runs after it, sets up the action bar and
 * toolbar and shows the holiday options menu when the activity has an action menu. It then hands
 * the kept view to a HolidayHomePageHandler that fills it. The fragment reports HOLIDAYS as its
 * drawer entry.
 */
package app.zenvivel.categories.holidays;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.holiday.activity.holidaysearch.HolidayHomePageHandler;
import app.via.library.R;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.categories.DefaultFragment;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.util.UIUtilities;

public class HolidaysFragment extends DefaultFragment {
    private CategoryActivity activity;
    private View mView;

    public HolidayHomePageHandler holidayHomePageHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.activity_holiday_search, container, false);
        return mView;
    }

    @Override
    public NavDrawerItem.DRAWER_ACTON getDisplayNavDrawer() {
        return NavDrawerItem.DRAWER_ACTON.HOLIDAYS;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = ((CategoryActivity) getActivity());
        UIUtilities.showActionBar(getBaseDefaultActivity());
        UIUtilities.setActionBarTitle(getBaseDefaultActivity(), R.string.holidays);
        UIUtilities.setActionBarMaterial(activity);
        activity.findViewById(R.id.toolbar).setBackgroundResource(R.drawable.action_bar_custom);

        if (activity.actionMenu != null) {
            activity.showHolidayOptionMenu();
        }

        // The handler needs mView, so it can only be built after onCreateView has run; initialize
        // is called right after construction.
        holidayHomePageHandler = new HolidayHomePageHandler(getBaseDefaultActivity(), mView);
        holidayHomePageHandler.initialize();

        if (activity != null)
            activity.llUpdate.setVisibility(View.GONE);
    }

}
