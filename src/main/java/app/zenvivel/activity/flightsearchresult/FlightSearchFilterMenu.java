/*
 * Builds the right-hand filter drawer for the flight search result screen. On construction it
 * labels the stop-count radio buttons, finds the drawer views and wires the apply and reset
 * buttons. For a domestic round trip it shows the return-departure section and flags the activity.
 * When the activity's filter flag is set, it preselects non-stop and passes that stop filter to
 * the handler before the handler fills the menu. Whenever the drawer closes, the handler is told
 * the filter data changed, so applying filters only needs to log the action and close the drawer.
 */
package app.zenvivel.activity.flightsearchresult;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.legacy.app.ActionBarDrawerToggle;

import app.util.EnumFactory;
import app.via.library.R;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconRadioButton;

public class FlightSearchFilterMenu {

    private FlightSearchResultActivity activity;
    /**
     * Manages the functions and features related to the drawer layout
     */

    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Drawer layout instance to be shown to user
     */
    private DrawerLayout mDrawerLayout;

    private LinearLayout llDrawer;
    private CharSequence mTitle;
    private Button apply;
    private TextView tvReset;

    public FlightSearchFilterMenu(FlightSearchResultActivity activity) {
        this.activity = activity;
        mTitle = UIUtilities.getActionBarTitle(activity);
        // Labels are set before the drawer is wired; both rely on the activity's content view
        // already holding these view ids.
        setFilterIconandText();
        initializeDrawer();
    }

    private void initializeDrawer() {
        mDrawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        llDrawer = (LinearLayout) activity.findViewById(R.id.ll_slidermenu);
        apply = (Button) activity.findViewById(R.id.btApply);
        tvReset = (TextView) activity.findViewById(R.id.tvReset);

        apply.setOnClickListener(applyFilter);
        tvReset.setOnClickListener(activity.flightSearchResultHandler.resetFilterListener);
        // The drawer layout is stored as the reset view's tag, so the handler's listener can reach
        // it through the view it receives.
        tvReset.setTag(mDrawerLayout);

        mTitle = getTitle();

        // Only a return trip that is not international counts as domestic round trip; the flag is
        // set here and never cleared in this class.
        if (activity.isReturn && !activity.isInternational) {
            TextView tvOnwardDeparture = (TextView) activity
                    .findViewById(R.id.tvOnwardDepartureTime);
            tvOnwardDeparture.setText(activity.getString(R.string.flight_departure_time_onward));
            activity.findViewById(R.id.returnDepartureLayout).setVisibility(View.VISIBLE);
            activity.isDomesticRoundTrip = true;
        }

        // The stop filter must be set before populateFilterMenu below, so the populated menu
        // already shows non-stop as selected.
        if (activity.filter) {
            ((RadioButton) activity.findViewById(R.id.rbNonStop)).setChecked(true);
            Tracker.send(activity, Tracker.PRIMARY.FLIGHT_FLOW,
                    Tracker.SECONDORY.SEARCH_DIRECT_FLIGHTS, EnumFactory.UTM_TRACK.FALSE);
            activity.flightSearchResultHandler
                    .setFilterStops(FlightSearchResultHandler.FLIGHT_STOPS.NON_STOP);

        }
        activity.flightSearchResultHandler.populateFilterMenu();
        UIUtilities.setHomeButtonEnabled(activity, true);
        mDrawerToggle = new ActionBarDrawerToggle(activity, mDrawerLayout, R.drawable.ic_drawer_black,
                R.string.app_name, R.string.app_name) {
            @Override
            public void onDrawerClosed(View view) {
                // Runs for every close (apply, toggle or swipe), so filter changes are pushed to
                // the results however the drawer is dismissed.
                activity.flightSearchResultHandler.notifyFilterDataChanged();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }
        };
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    /**
     * Toggle the drawer layout status, show or hide the drawer according the status of drawer
     * layout
     */
    public void toggleFilter() {
        // closeDrawers closes every open drawer, while opening targets only the right edge.
        if (mDrawerLayout.isDrawerOpen(llDrawer)) {
            mDrawerLayout.closeDrawers();
        } else {
            mDrawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Tracks the apply-filter action and closes the filter drawer
     */
    View.OnClickListener applyFilter = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Tracker.send(activity, Tracker.PRIMARY.FLIGHT_FLOW,
                    Tracker.SECONDORY.FLIGHT_APPLY_FILTER_BUTTON, EnumFactory.UTM_TRACK.FALSE);
            // Closing triggers onDrawerClosed, which notifies the handler; no separate apply call
            // is needed here.
            mDrawerLayout.closeDrawers();

        }
    };

    private void setFilterIconandText() {
        // A null activity skips labelling; each label is an icon character, a blank line, then the
        // localized stop text.
        if (activity == null)
            return;
        ((IconRadioButton) activity.findViewById(R.id.rbNoneStop)).setText("\uE631" + "\n\n"
                + activity.getString(R.string.flights_all));
        ((IconRadioButton) activity.findViewById(R.id.rbNonStop)).setText("\uE62E" + "\n\n"
                + activity.getString(R.string.flights_non_stop));
        ((IconRadioButton) activity.findViewById(R.id.rbOneStop)).setText("\uE62F" + "\n\n"
                + activity.getString(R.string.flights_one_stop));
        ((IconRadioButton) activity.findViewById(R.id.rbTwoStop)).setText("\uE630" + "\n\n"
                + activity.getString(R.string.flights_two_stop));
    }

    private CharSequence getTitle() {
        return mTitle;
    }

}
