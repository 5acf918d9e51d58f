/*
 * Drives the city picker screen. The constructor looks up the views and reads the source airport
 * from the sourceCity extra. initialization wires the adapters, the text watcher and the click
 * listeners; it must run before typing, because the watcher is only attached there.
 * loadFromPreferences fills the recent list and may start the low-fare request, whose answer
 * arrives through inflateLowFareDestination. Typing swaps the panels for the search list and fires
 * auto-complete requests, and the shared lastQuery decides whether an answer is still wanted.
 * Every tap ends in returnAirport, which stores the pick and finishes the activity.
 */
package app.zenvivel.activity.citiessearchbox;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.common.HttpLinks;
import app.countrywise.CountryWiseFeatureHandler;
import app.flight.searchbox.response.FlightLowFareDestination;
import app.util.Constants;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.CityAutoCompleteAdapter;
import app.zenvivel.util.PreferenceManagerHelper;

import com.pelvevan.uapi.common.EndPointDesc;
import com.pelvevan.uapi.flight.common.AirportDesc;
import com.pelvevan.uapi.flight.search.AirportAutoCompleteResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Joins the city picker: recent airports, cheapest destinations from the chosen source
 * (FlightLowFareDestinationSearch, TO side only) and airport auto-complete while typing. The pick
 * goes back as AirportDesc JSON in the CITY_RESULT extra, with iSearchType as result code.
 */
public class FlightSourceDestinationSearchBoxHandler implements TextWatcher,
        ResponseParserListener<AirportAutoCompleteResponse> {

    /**
     * Preference key under which returnAirport stores picks and loadFromPreferences reads them
     * back.
     */
    static final String RECENT_AIRPORTS = "flight_recent_search_city";

    private final FlightSourceDestinationSearchBoxActivity activity;
    private EditText etSearch;
    private ListView lvSearchList, lvRecentList, lvLowFareList;
    private TextView tvResultStatus;
    private View llRecentSearches, llLowFare;
    private CityAutoCompleteAdapter searchAdapter;
    private CityAutoCompleteAdapter recentAdapter;
    private FlightSourceDestinationSearchBoxAdapter lowFareAdapter;
    /**
     * Runs parallel to lowFareAdapter, which holds only display strings: row i of the low-fare
     * list maps to element i here, so both must be filled and cleared together.
     */
    private final List<FlightLowFareDestination> lowFareDestinations = new ArrayList<>();
    /**
     * The low-fare request runs only when this airport has a non-empty code.
     */
    private AirportDesc sourceAirport;
    /**
     * The latest query of two or more characters that was sent for auto-complete. It starts empty
     * and is not reset when the text gets shorter.
     */
    private String lastQuery = "";

    public FlightSourceDestinationSearchBoxHandler(FlightSourceDestinationSearchBoxActivity activity) {
        this.activity = activity;
        etSearch = (EditText) activity.findViewById(R.id.etAutoCompleteSource);
        lvSearchList = (ListView) activity.findViewById(R.id.lvListView);
        lvRecentList = (ListView) activity.findViewById(R.id.lvRecentSearches);
        lvLowFareList = (ListView) activity.findViewById(R.id.lvLowFareDestination);
        tvResultStatus = (TextView) activity.findViewById(R.id.tvSearchResultStatus);
        llRecentSearches = activity.findViewById(R.id.llRecentSearches);
        llLowFare = activity.findViewById(R.id.llLowFareDestination);
        searchAdapter = new CityAutoCompleteAdapter(activity, R.layout.city_search_list_view_item);
        recentAdapter = new CityAutoCompleteAdapter(activity, R.layout.city_search_list_view_item);
        lowFareAdapter = new FlightSourceDestinationSearchBoxAdapter(activity, R.layout.layout_list_view_item);
        sourceAirport = Util.parseGson(AirportDesc.class, activity.getIntent().getStringExtra("sourceCity"));
    }

    /**
     * Recent airports (newest first), and on the TO side the low-fare destinations from the source.
     */
    public void loadFromPreferences() {
        List<AirportDesc> recent = PreferenceManagerHelper.getObjetList(activity, RECENT_AIRPORTS, AirportDesc.class);
        recentAdapter.clear();
        if (!ListUtil.isEmpty(recent)) {
            // Walks the stored list backwards, so stored [DEL, BOM, BLR] is shown as BLR, BOM,
            // DEL.
            for (int i = recent.size() - 1; i >= 0; i--) {
                recentAdapter.add(recent.get(i));
            }
        }
        llRecentSearches.setVisibility(recentAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
        // Stays hidden until inflateLowFareDestination receives at least one destination.
        llLowFare.setVisibility(View.GONE);
        // Only the destination side fetches low fares, and only when there is a source airport
        // code to search from.
        if (activity.iSearchType != Constants.FLIGHT_RESULT_SOURCE && sourceAirport != null && !StringUtil.isNullOrEmpty(sourceAirport.getCode())) {
            new FlightLowFareDestinationSearch(activity, sourceAirport.getCode()).excecuteRequest();
        }
    }

    public void initialization() {
        lvSearchList.setAdapter(searchAdapter);
        lvRecentList.setAdapter(recentAdapter);
        lvLowFareList.setAdapter(lowFareAdapter);
        etSearch.addTextChangedListener(this);
        lvSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                returnAirport(searchAdapter.getItem(position));
            }
        });
        lvRecentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                returnAirport(recentAdapter.getItem(position));
            }
        });
        lvLowFareList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the parallel list because the adapter holds only formatted text; the
                // destination code and airport name become the returned airport.
                FlightLowFareDestination destination = lowFareDestinations.get(position);
                returnAirport(new AirportDesc(destination.getDestinaiton(), destination.getDestAirport(), "", ""));
            }
        });
        // Starts with the search list hidden and shows the recent and low-fare panels only if they
        // have entries.
        toggleSearchList(false);
    }

    /**
     * Shows the cheapest destinations (already sorted by fare), one row "name (code)  currency fare".
     */
    public void inflateLowFareDestination(List<FlightLowFareDestination> destinations) {
        lowFareDestinations.clear();
        lowFareAdapter.clear();
        if (destinations != null) {
            for (FlightLowFareDestination destination : destinations) {
                lowFareDestinations.add(destination);
                // For example, airport Mumbai, code BOM and fare 4523.6 give "Mumbai (BOM)  "
                // followed by the currency symbol and "4524"; Math.round rounds half up.
                lowFareAdapter.add(destination.getDestAirport() + " (" + destination.getDestinaiton() + ")  "
                        + activity.getCurrencyObject().getCurrencySymbol() + " " + Math.round(destination.getFare()));
            }
        }
        // If destinations arrive while the search list is showing, the panel stays hidden until
        // toggleSearchList(false) shows it.
        llLowFare.setVisibility(lowFareDestinations.isEmpty() || lvSearchList.getVisibility() == View.VISIBLE
                ? View.GONE : View.VISIBLE);
    }

    private void returnAirport(EndPointDesc endPointDesc) {
        // A pick without a code is ignored and the screen stays open.
        if (endPointDesc == null || StringUtil.isNullOrEmpty(endPointDesc.getCode())) {
            return;
        }
        // Copies every kind of pick (search, recent or low fare) into a fresh AirportDesc, so all
        // are stored and returned in the same shape, with country and city where the pick has
        // them.
        AirportDesc airport = new AirportDesc(endPointDesc.getCode(), endPointDesc.getName(), "", "");
        airport.setCountry(endPointDesc.getCountry());
        airport.setCity(endPointDesc.getCity());
        // Adds the pick to the stored recent airports, passing 10 as the limit.
        PreferenceManagerHelper.putObjetToSet(activity, RECENT_AIRPORTS, airport, 10);
        Intent intent = activity.getIntent();
        intent.putExtra("CITY_RESULT", Util.getJSON(airport));
        // Using the search type as the result code lets the caller tell a source pick from a
        // destination pick.
        activity.setResult(activity.iSearchType, intent);
        activity.finish();
    }

    private void toggleSearchList(boolean searching) {
        lvSearchList.setVisibility(searching ? View.VISIBLE : View.GONE);
        llRecentSearches.setVisibility(!searching && recentAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
        llLowFare.setVisibility(!searching && !lowFareDestinations.isEmpty() ? View.VISIBLE : View.GONE);
        if (!searching) {
            // Leaving search mode hides the no-result status; entering it leaves the status as the
            // last answer set it.
            tvResultStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String query = s.toString().trim();
        // A trimmed query shorter than two characters sends nothing and returns to the recent and
        // low-fare panels.
        if (query.length() >= 2) {
            toggleSearchList(true);
            // Stored before the request is sent, so both the request's listener and
            // onEndParsingResponse can compare against it.
            lastQuery = query;
            String encoded;
            try {
                // URLEncoder writes spaces as '+'; replacing them gives %20, so "new york" becomes
                // "new%20york".
                encoded = URLEncoder.encode(query, "UTF-8").replace("+", "%20");
            } catch (UnsupportedEncodingException e) {
                // Java always supports UTF-8, so this raw-query fallback is not reached in
                // practice.
                encoded = query;
            }
            // The address is set on a shared link constant, so each keystroke overwrites it just
            // before its own request executes.
            HttpLinks.LINK.AUTO_COMPLETE_API.seturl(AirportAutoCompleteHandler.AUTO_COMPLETE_API_PREFIX + encoded);
            new ViaOkHttpClient<AirportAutoCompleteResponse>(activity, HttpLinks.LINK.AUTO_COMPLETE_API,
                    null, response -> { if (query.equals(lastQuery)) onEndParsingResponse(response); }, "", "", "").execute(true);
            return;
        }
        toggleSearchList(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Airports of the app's country come first (PreferredCountryFirstComparator); an answer to
     * another query than the one in the box (each request's listener keeps its own) is dropped.
     */
    @Override
    public void onEndParsingResponse(AirportAutoCompleteResponse response) {
        // This second check compares against the text now in the box, which also catches edits
        // that sent no new request, such as shortening the text below two characters.
        if (!lastQuery.equals(etSearch.getText().toString().trim())) {
            return;
        }
        searchAdapter.clear();
        // A missing or empty list leaves the search list cleared and shows the no-result status.
        if (response == null || ListUtil.isEmpty(response.getAirportList())) {
            tvResultStatus.setVisibility(View.VISIBLE);
            return;
        }
        tvResultStatus.setVisibility(View.GONE);
        // Sorts a copy, so the response's own list keeps its order.
        List<EndPointDesc> airports = new ArrayList<>(response.getAirportList());
        String country = CountryWiseFeatureHandler.getCountryName(((B2CIndiaApp) activity.getApplicationContext()).countryBit);
        // A missing country name becomes an empty string before lower-casing, so the comparator
        // never receives null.
        Collections.sort(airports, new PreferredCountryFirstComparator(country == null ? "" : country.toLowerCase()));
        searchAdapter.addAll(airports);
    }
}
