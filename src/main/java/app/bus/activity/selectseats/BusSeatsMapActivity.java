/*
 * Runs the seat selection screen. onCreate binds views, reads the search data from intent extras
 * and the stored selected buses, creates the handler with this activity, and then builds the deck
 * pager. That order fills the fields before the handler is built and sets the handler before the
 * pager's fragments read it. The bus details menu item switches the screen to the stops panel.
 * Back switches it to the seat map again.
 */
package app.bus.activity.selectseats;

import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import app.bus.activity.bussearchresult.SelectedBuses;
import app.common.PreferenceKey;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.ShareListner;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.CustomViewPager;

import com.bravano.itzswipe.Utils.ItzUtilities;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.pelvevan.uapi.v2.bus.cancellation.BusCancellationPolicyResponse;
import com.pelvevan.uapi.v2.bus.common.BusJourneyType;
import com.pelvevan.uapi.v2.bus.common.BusStop;
import com.pelvevan.uapi.v2.bus.common.BusUIData;
import com.pelvevan.uapi.v2.bus.search.SearchResultJourneyDetail;
import com.pelvevan.uapi.v2.bus.seatmap.BusSeatMapResponse;
import com.pelvevan.uapi.v2.bus.seatmap.SeatInformation;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class BusSeatsMapActivity extends BaseDefaultActivity {
    CustomViewPager viewPager;
    public BusSeatsMapHandler busSeatsMapHandler;
    public BusSeatMapResponse busSeatsMapResponse;
    public int noOfSearchedSeats;
    public BusStop selectedPoint;
    public String source, destination, totalAmount, itineraryKey, busJourneyType, reviewKey;
    public BusCancellationPolicyResponse busCancellationPolicyResponse;
    public RelativeLayout seatsMaprl, busStopsrl;
    public MenuItem showDetails;
    private SearchResultJourneyDetail busSearched;
    public ArrayList<SeatInformation> onwardSelectedSeats = new ArrayList<>();
    public boolean isRoundTrip;
    public BusStop onwardBoardingPoint, onwardDropPoint;
    public boolean viewBusDetails = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blocks screen recording of this screen through the library helper.
        ItzUtilities.disableScreenRecording(this);
        setContentView(R.layout.activity_bus_seats_map);

        UIUtilities.setToolBar(this);
        UIUtilities.setActionBarTitle(this, R.string.select_your_seats);

        bindViews();
        getDataFromIntent();

        busSeatsMapHandler = new BusSeatsMapHandler(this);
        busSeatsMapHandler.initializeUIElement();
        // init must follow handler creation because it passes busSeatsMapHandler.busSeatMap to the
        // adapter.
        init();

    }

    @Override
    public void onBackPressed() {

        // While the stops panel is open, back returns to the seat map and restores the menu item
        // and title instead of closing the screen.
        if (busStopsrl.getVisibility() == View.VISIBLE) {
            viewBusDetails = false;
            showDetails.setVisible(true);
            busStopsrl.setVisibility(View.GONE);
            seatsMaprl.setVisibility(View.VISIBLE);
            UIUtilities.setActionBarTitle(this, R.string.select_your_seats);
            // Re-adds the operator name from the first bus entry, shown small and grey after the
            // title, for example "<title> | <operator>".
            if (((BusUIData) busSearched.getBusDataList().get(0)).getOperatorName() != null) {

                getSupportActionBar().
                        setTitle(Html.fromHtml(getString(R.string.select_your_seats) +
                                " <html><small color='#999999'> | " + ((BusUIData) busSearched.getBusDataList().get(0))
                                        .getOperatorName() + "</small></html>"));
            }
        } else
            super.onBackPressed();
    }

    public void bindViews() {
        viewPager = findViewById(R.id.viewpager);
        seatsMaprl = findViewById(R.id.seatsMaprl);
        busStopsrl = findViewById(R.id.busStopsrl);
    }

    public void init() {

        BusSeatPagerAdapter adapter = new BusSeatPagerAdapter(getSupportFragmentManager(), getApplicationContext(), busSeatsMapHandler.busSeatMap);
        viewPager.setAdapter(adapter);

        // Iterate over all tabs and set the custom view
        if (adapter.getCount() > 1) {

            // The tab strip is made visible only when both decks have pages; with a single page it
            // stays as the layout defines it.
            TabLayout tabLayout = findViewById(R.id.sliding_tabs);
            // setupWithViewPager creates one tab per adapter page, so the loop below replaces each
            // default tab with the custom label and seat icon view.
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
            }

        }
    }


    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // The seat map arrives as a JSON string in the extras and is parsed into the response
        // object.
        busSeatsMapResponse = Util.parseGson(BusSeatMapResponse.class, bundle.getString("bus_seats_map_object"));
        noOfSearchedSeats = bundle.getInt("bus_no_of_searched_seats");
        source = bundle.getString("bus_selected_source");
        destination = bundle.getString("bus_selected_destination");
        busJourneyType = bundle.getString("bus_journey_type");
        isRoundTrip = getIntent().getExtras().getBoolean("bus_is_roundtrip");
        // The journey type extra must be present, since equals is called on it. On the return leg
        // of a round trip, the onward leg's boarding point, drop point and chosen seats are also
        // read from the extras.
        if (isRoundTrip && busJourneyType.equals(BusJourneyType.RETURN.name())) {
            onwardBoardingPoint = Util.parseGson(BusStop.class, bundle.getString("bus_boarding_point"));
            onwardDropPoint = Util.parseGson(BusStop.class, bundle.getString("bus_drop_point"));
            // A TypeToken keeps the generic element type, so Gson builds SeatInformation elements
            // instead of untyped maps.
            Type type = new TypeToken<ArrayList<SeatInformation>>() {
            }.getType();
            onwardSelectedSeats = (ArrayList<SeatInformation>) Util.parseGson(bundle.getString("bus_selected_seat_list"), type);
        }

        // The selected buses must already be stored under this preference key. The return bus is
        // used for the return leg and the onward bus for any other journey type.
        SelectedBuses object = PreferenceManagerHelper.getObject(this, PreferenceKey.SELECTED_BUSES, SelectedBuses.class);
        if (busJourneyType.equals(BusJourneyType.RETURN.name()))
            busSearched = object.getReturnBus();
        else
            busSearched = object.getOnwardBus();

        // Reads the first entry of the bus data list, so that list must not be empty.
        if (((BusUIData) busSearched.getBusDataList().get(0)).getOperatorName() != null) {

            getSupportActionBar().
                    setTitle(Html.fromHtml(getString(R.string.select_your_seats) +
                            " <html><small color='#999999'> | " + ((BusUIData) busSearched.getBusDataList().get(0))
                                    .getOperatorName() + "</small></html>"));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.findItem(R.id.action_share).setVisible(true);
        showDetails = menu.findItem(R.id.busDetails);
        showDetails.setVisible(true);
        // Clicks on a custom action view don't reach onOptionsItemSelected by themselves, so this
        // listener forwards them there by hand.
        showDetails.getActionView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onOptionsItemSelected(showDetails);
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        if (item.getItemId() == R.id.busDetails) {
            // Marks the details panel as open and hides its menu item. onBackPressed reverses
            // both.
            viewBusDetails = true;
            showDetails.setVisible(false);
            busSeatsMapHandler.showBusPickupDropPoints();

        } else if (item.getItemId() == R.id.action_share) {

            // The handler builds the share text, which is sent through the share helper with the
            // bus details string as its title.
            String Msg = busSeatsMapHandler.populateShareData();
            ShareListner mShare = new ShareListner(this, Msg, getString(R.string.bus_details));
            mShare.share();
        } else
            return super.onOptionsItemSelected(item);

        // Returns true for the two items handled above. Other items go to the base class.
        return true;
    }
}
