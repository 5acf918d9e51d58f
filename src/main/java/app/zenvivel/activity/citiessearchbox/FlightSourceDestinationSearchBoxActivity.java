/*
 * Screen where the user picks the FROM or TO city of the flight search box. onCreate sets up the
 * layout and toolbar and reads the search type from the intent. It then creates a
 * FlightSourceDestinationSearchBoxHandler and calls loadFromPreferences before initialization on
 * it. Low-fare destination results come back through showLowFlightSearchDestination, which orders
 * them by fare and hands them to the handler to display.
 */
package app.zenvivel.activity.citiessearchbox;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.flight.FlightSourceDest;
import app.flight.searchbox.response.FlightLowFareDestination;
import app.util.Constants;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.UIUtilities;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lets the user pick the source (FROM) or destination (TO) city for the flight search box.
 */
public class FlightSourceDestinationSearchBoxActivity extends BaseDefaultActivity {
    public int				iSearchType;//What is selected FROM or TO
    public FlightSourceDest		sourceCity;
    private TextView tvSearchType;

    private FlightSourceDestinationSearchBoxHandler flightSourceDestinationSearchBoxHandler=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_source_destination_search_box);
        UIUtilities.setToolBar(this);
        UIUtilities.hideActionBar(this);
        UIUtilities.hideKeyboard(FlightSourceDestinationSearchBoxActivity.this);

        // Reads the intent before the handler is built, so iSearchType is already set once the
        // handler exists.
        initializeDataFromIntent();

        this.flightSourceDestinationSearchBoxHandler = new FlightSourceDestinationSearchBoxHandler(this);
        this.flightSourceDestinationSearchBoxHandler.loadFromPreferences();
        this.flightSourceDestinationSearchBoxHandler.initialization();
    }

    /**
     * ----------------------------------------------------------------------------------------------------------
     * Initialise Data from intent
     * ----------------------------------------------------------------------------------------------------------
     */
    @Override
    public void initializeDataFromIntent() {

        Intent callingIntent = getIntent();
        // An absent CITY_RESULT extra gives 0, which is not the FROM value, so it falls to the TO
        // label.
        iSearchType = callingIntent.getIntExtra("CITY_RESULT", 0);
        tvSearchType = (TextView)findViewById(R.id.tvSearchType);
        // 100 means the source (FROM) city is being selected
        if(iSearchType == Constants.FLIGHT_RESULT_SOURCE){
            tvSearchType.setText(getResources().getString(R.string.from));
        }else{
            tvSearchType.setText(getResources().getString(R.string.to));
        }


    }

    /**
     * Sorts the caller's list in place, cheapest first, before the handler inflates it; the caller
     * sees the new order.
     */
    public void showLowFlightSearchDestination(List<FlightLowFareDestination> bean){
        Collections.sort(bean,lowPriceSorter);
        flightSourceDestinationSearchBoxHandler.inflateLowFareDestination(bean);
    }

    /**
     * Ascending by getFare: fares 4500 and 3200 compare as 1, so 3200 sorts first. Equal fares
     * return 0 and keep their relative order, since Collections.sort is stable.
     */
    Comparator<FlightLowFareDestination> lowPriceSorter = new Comparator<FlightLowFareDestination>() {

        @Override
        public int compare(FlightLowFareDestination obj1, FlightLowFareDestination obj2) {
            if(obj1.getFare() > obj2.getFare()){
                return 1;
            }else if(obj1.getFare() == obj2.getFare()){
                return 0;
            }else {
                return -1;
            }
        }
    };
}
