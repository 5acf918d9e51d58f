/*
 * Shows the bus search form inside CategoryActivity. onCreateView inflates the layout and sets the
 * action bar title, and onActivityCreated creates a BusFragmentHandler, binds its views and
 * restores saved inputs from preferences. onActivityResult passes results from the date and city
 * pickers to that handler, matched by request code. The handler therefore has to exist before any
 * picker result arrives.
 */
package app.zenvivel.categories;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.bus.searchbox.BusSourceDestinationObject;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.categories.bus.BusFragmentHandler;
import app.zenvivel.util.UIUtilities;

public class BusFragment  extends DefaultFragment{
    private CategoryActivity activity;
    private View mView;

    public BusFragmentHandler busFragmentHandler = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.category_bus_fragment, container, false);
        UIUtilities.showActionBar(getBaseDefaultActivity());
        UIUtilities.setActionBarTitle(getBaseDefaultActivity(), R.string.bus);

        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // The cast requires the host to be a CategoryActivity; llUpdate is hidden so that it does
        // not appear on the bus screen.
        activity = (CategoryActivity) getBaseDefaultActivity();

        busFragmentHandler = new BusFragmentHandler(this);
        busFragmentHandler.initializeUIElements(mView);
        UIUtilities.setActionBarMaterial(activity, R.drawable.app_bar_buses);
        // Preferences are loaded only after initializeUIElements, so the restored values have
        // bound views to fill.
        busFragmentHandler.loadFromPreferences();
        if(activity!=null)
            activity.llUpdate.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // resultCode is not checked. A result with null data, as a cancelled picker usually
        // returns, is skipped by the null checks in each case.
        switch (requestCode) {

            // return date picked
            case 465: {

                if (data != null) {
                    // A missing extra defaults to 0, which is passed to the handler unchanged.
                    long pickedCalendar = data.getLongExtra("calendarDate", 0);
                    busFragmentHandler.setPickedReturnDate(pickedCalendar);
                }

            }
            break;
            // onward date picked
            case 450: {

                if (data != null) {
                    long pickedCalendar = data.getLongExtra("calendarDate", 0);
                    busFragmentHandler.setPickedOnwardDate(pickedCalendar);
                }

            }
            break;
            // destination city selected
            case 901: {

                if (data != null) {
                    // City pickers return a JSON string that is parsed into a
                    // BusSourceDestinationObject. A null or empty string, or a null parse result,
                    // leaves the current city as it is.
                    String resultString = (String) data.getExtras().get("CITY_RESULT");
                    if (!StringUtil.isNullOrEmpty(resultString)) {
                        BusSourceDestinationObject resultObject = Util.<BusSourceDestinationObject>parseGson(BusSourceDestinationObject.class, resultString);
                        if (resultObject != null)
                            busFragmentHandler.setDestinationString(resultObject);
                    }

                }


            }
            break;
            // source city selected
            case 900: {

                if (data != null) {
                    String resultString = (String) data.getExtras().get("CITY_RESULT");
                    if (!StringUtil.isNullOrEmpty(resultString)) {
                        BusSourceDestinationObject resultObject = Util.<BusSourceDestinationObject>parseGson(BusSourceDestinationObject.class, resultString);
                        if (resultObject != null)
                            busFragmentHandler.setSourceString(resultObject);
                    }

                }

            }
            break;
            default:
                break;

        }
        // super runs after the request codes are handled, so the base class also sees every
        // result.
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    public NavDrawerItem.DRAWER_ACTON getDisplayNavDrawer() {
        return NavDrawerItem.DRAWER_ACTON.BUS;
    }

}
