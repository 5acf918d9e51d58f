/*
 * Drives the city search screen. With fewer than three typed characters it shows rows of recently
 * chosen and popular cities; with three or more it hides them and sends an autocomplete request
 * whose reply fills the suggestion list. Tapping a suggestion or a saved city stores that city in
 * the recent history, puts it as JSON under CITY_RESULT in the activity's intent, sets the result
 * code to the search type and finishes the screen. The activity must set its layout and read its
 * intent before construction, then call loadFromPreferences and initialization.
 */
package app.bus.activity.citiessearch;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.bus.searchbox.BusCityCode;
import app.bus.searchbox.BusSourceDestinationObject;
import app.bus.validation.BusValidationRules;
import app.common.BusCityObject;
import app.common.HttpLinks;
import app.common.eventtracker.TrackCityAutoCompleteError;
import app.common.response.GKeyValueDatabase;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.TrackingKeys;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.v2.bus.common.BusStationDesc;
import com.pelvevan.uapi.v2.bus.search.BusAjaxStationAutoCompleteRequest;
import com.pelvevan.uapi.v2.bus.search.BusAjaxStationAutoCompleteResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Controller Class that will handle Interaction between UI and client for searching source or
 * destination city
 *
 */

public class BusSourceDestinationSearchHandler implements View.OnClickListener, TextWatcher,
        ResponseParserListener<BusAjaxStationAutoCompleteResponse> {
    /**
     * Static, so it outlives this handler and is not reloaded by later handlers once non-empty.
     * For the popular block it only decides whether rows are drawn; the names and codes come from
     * KeyValueDatabase.
     */
    private static List<BusCityObject> popularSearchesList = new ArrayList<>();
    /**
     * Also static, but replaced from preferences by every new handler.
     */
    private static List<BusSourceDestinationObject> recentSearchesList = new ArrayList<>();
    /**
     * Shared by every city cell built in addCityToLayout, whose tag carries the city. Unlike the
     * list click, this puts the JSON into the intent without checking it for emptiness.
     */
    public View.OnClickListener recentSearchedOrPopularCityOnClickListeners = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BusSourceDestinationObject recentSearchObject = (BusSourceDestinationObject) v.getTag();
            saveRecentlySearchedHistory(recentSearchObject);
            Intent intent = activity.getIntent();
            // The key that brought the int search type in on the launching intent now carries the
            // chosen city as a JSON string.
            intent.putExtra("CITY_RESULT", Util.getJSON(recentSearchObject));
            activity.setResult(activity.iSearchType, intent);
            activity.finish();
        }
    };
    LinearLayout recentSearchesLlayout, popularSearchesLlayout;
    AutoCompleteTextView searchAutoComplete;
    TextView tvResultStatus;
    RelativeLayout recentSearchesRlayout, popularSearchesRLayout;
    View view;
    ListView lvSearchListView;
    private BusSourceDestinationSearchActivity activity;
    private BusAutoCompleteAdapter mListViewAdapter;
    /**
     * Latest typed text of three or more characters, untrimmed; compared with oldSource to decide
     * whether an empty reply is tracked.
     */
    private String currentSource = "";
    /**
     * Last query whose empty reply was tracked; it starts empty, so the first empty reply is
     * always tracked.
     */
    private String oldSource = "";

    public BusSourceDestinationSearchHandler(BusSourceDestinationSearchActivity busSourceDestinationSearchActivity) {
        activity = busSourceDestinationSearchActivity;
        // bindViews needs activity to be set first, and the views exist only once the activity has
        // called setContentView.
        bindViews();
        addRecentlySearchedHistory();
        activity = busSourceDestinationSearchActivity;
        mListViewAdapter = new BusAutoCompleteAdapter(activity,
                R.layout.bus_autocomplete_item);
        recentSearchesLlayout.setVisibility(View.VISIBLE);
        popularSearchesLlayout.setVisibility(View.VISIBLE);
        recentSearchesRlayout.setVisibility(View.VISIBLE);
        popularSearchesRLayout.setVisibility(View.VISIBLE);
        // This also draws the popular rows, so on a later handler with the static list already
        // filled they are drawn in loadFromPreferences instead.
        if (popularSearchesList.isEmpty()) {
            populatePopularSearches();
        }
    }

    private void bindViews() {
        tvResultStatus = (TextView) activity.findViewById(R.id.tvSearchResultStatus);
        recentSearchesLlayout = (LinearLayout) activity.findViewById(R.id.recentSearchesLlayout);
        popularSearchesLlayout = (LinearLayout) activity.findViewById(R.id.popularSearchesLlayout);
        recentSearchesRlayout = (RelativeLayout) activity.findViewById(R.id.recentSearchesRlayout);
        popularSearchesRLayout = (RelativeLayout) activity.findViewById(R.id.popularSearchesRLayout);
        view = activity.findViewById(R.id.viewRecentSearches);
        searchAutoComplete = ((AutoCompleteTextView) activity.findViewById(R.id.etAutoCompleteSource));
        lvSearchListView = (ListView) activity.findViewById(R.id.lvListView);
    }

    /**
     * Replaces the static list with what preferences hold under bus_recent_search_city, the same
     * key saveRecentlySearchedHistory writes to.
     */
    private void addRecentlySearchedHistory() {
        recentSearchesList = PreferenceManagerHelper.getObjetList(this.activity, "bus_recent_search_city", BusSourceDestinationObject.class);
    }

    private void saveRecentlySearchedHistory(BusSourceDestinationObject object) {
        // Written before the screen finishes, so the next handler's addRecentlySearchedHistory
        // picks the city up.
        PreferenceManagerHelper.putObjetToSet(this.activity, "bus_recent_search_city", object, 10);
    }

    public void populatePopularSearches() {
        popularSearchesList = PreferenceManagerHelper.getObjetList(this.activity, "bus_popular_city", BusCityObject.class);
        inflateTextView("POPULAR");
    }

    /**
     * Must run after the constructor, because the field and list are bound there; no request is
     * sent until the watcher is added here.
     */
    public void initialization() {
        searchAutoComplete.addTextChangedListener(this);

        lvSearchListView.setAdapter(mListViewAdapter);
        lvSearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BusSourceDestinationObject object = mListViewAdapter.getItem(position);

                // A null item or a city whose JSON comes out empty leaves the screen open.
                if (object != null) {
                    saveRecentlySearchedHistory(object);
                    String strObject = Util.getJSON(object);
                    if (!StringUtil.isNullOrEmpty(strObject)) {
                        Intent intent = activity.getIntent();
                        intent.putExtra("CITY_RESULT", strObject);
                        // The result code is the search type read from the intent, not a standard
                        // OK code.
                        activity.setResult(activity.iSearchType, intent);
                        activity.finish();
                    }
                }
            }
        });
    }

    /**
     * The recent block and its divider are shown only when history exists. Calling inflateTextView
     * again is harmless because it clears its container before adding rows.
     */
    public void loadFromPreferences() {
        if (!recentSearchesList.isEmpty()) {
            recentSearchesLlayout.setVisibility(View.VISIBLE);
            recentSearchesRlayout.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            inflateTextView("RECENT");
        } else {
            recentSearchesLlayout.setVisibility(View.GONE);
            recentSearchesRlayout.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }

        if (!popularSearchesList.isEmpty()) {
            inflateTextView("POPULAR");
        }
    }

    /**
     * Builds rows of up to two city cells for the recent or popular block; any other request type
     * does nothing.
     */
    public void inflateTextView(String requestType) {
        int j = 0;
        if (requestType.equalsIgnoreCase("RECENT")) {
            recentSearchesLlayout.removeAllViews();
            if (recentSearchesList != null) {
                // Recent cities go in pairs by index, and each row is inserted at the top, so
                // later pairs appear above earlier ones: for [A, B, C] the rows read [C] then [A,
                // B].
                for (int i = 0; i < recentSearchesList.size(); i += 2) {
                    LinearLayout layout = new LinearLayout(this.activity);
                    layout.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    BusSourceDestinationObject object = recentSearchesList.get(i);
                    if (object != null) {
                        addCityToLayout(layout, object.getCityName(), object.getCityCode().getId());
                    }
                    // An odd last city gets a row of its own.
                    if (i < recentSearchesList.size() - 1) {
                        object = recentSearchesList.get(i + 1);
                        if (object != null) {
                            addCityToLayout(layout, object.getCityName(), object.getCityCode().getId());
                        }
                    }
                    recentSearchesLlayout.addView(layout, 0);
                }
            }
        } else if (requestType.equalsIgnoreCase("POPULAR")) {
            popularSearchesLlayout.removeAllViews();

            // Both arrays are read by the same index, so the names array must be at least as long
            // as the codes array.
            String[] popularCitiesInArray = KeyValueDatabase.getValues(this.activity, GKeyValueDatabase.KEY.BUS_POPULAR_CITIES);
            String[] popularCitiesCode = KeyValueDatabase.getValues(this.activity, GKeyValueDatabase.KEY.BUS_POPULAR_CITIES_CODE);
            if (popularCitiesCode != null && popularCitiesCode.length != 0) {
                popularSearchesRLayout.setVisibility(View.VISIBLE);
                int size = popularCitiesCode.length;
                int popularCityCountDiv2 = size / 2;
                int popularCityCoountRemainder = size % 2;

                // The cities split into two columns: j walks the first half on the left, and i
                // starts at the rounded-up half for the right. For size 5, i starts at 3 and the
                // rows are [0, 3], [1, 4]; for size 4 they are [0, 2], [1, 3].
                int i;
                // if size is even
                if (popularCityCoountRemainder == 0)
                    i = popularCityCountDiv2;
                else
                    i = popularCityCountDiv2 + 1;

                while (i < size) {
                    LinearLayout layout = new LinearLayout(this.activity);
                    layout.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    addCityToLayout(layout, popularCitiesInArray[j], popularCitiesCode[j]);
                    j++;

                    if (i < size)
                        addCityToLayout(layout, popularCitiesInArray[i], popularCitiesCode[i]);
                    i++;
                    popularSearchesLlayout.addView(layout);
                }
                // With an odd count the middle city, index size / 2, is skipped by the loop and
                // added as a final single-cell row; for size 5 that is city 2.
                if (popularCityCoountRemainder != 0) {
                    LinearLayout layout = new LinearLayout(this.activity);
                    layout.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    addCityToLayout(layout, popularCitiesInArray[popularCityCountDiv2],
                            popularCitiesCode[popularCityCountDiv2]);
                    popularSearchesLlayout.addView(layout);
                }
            } else {
                // With no codes stored the whole popular block is hidden.
                popularSearchesRLayout.setVisibility(View.GONE);
            }
        }
    }

    private void addCityToLayout(LinearLayout layout, String cityName, String cityCode) {
        BusSourceDestinationObject datum = new BusSourceDestinationObject(cityName, new BusCityCode(cityCode));
        // Zero width with weight 1 makes the cells in a row share its width equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        TextView textView = new TextView(activity);
        textView.setBackgroundResource(R.drawable.search_city_select_effect);
        // The click listener reads this tag and sends it back as the chosen city.
        textView.setTag(datum);
        textView.setText(datum.getCityName());
        textView.setLayoutParams(params);
        // Padding values are in pixels.
        textView.setPadding(15, 15, 15, 15);
        if (UIUtilities.isDarkTheme(this.activity)) {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.white));
        } else {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.black));
        }
        textView.setOnClickListener(recentSearchedOrPopularCityOnClickListeners);
        layout.addView(textView);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on every edit, so each change at three or more characters sends its own
        // request. The length check counts spaces, while the request gets the trimmed text.
        if (!StringUtil.isNullOrEmpty(s.toString()) && s.length() >= 3) {
            toggleVisibility(true);
            currentSource = s.toString();
            executeRequest(s.toString().trim());
            return;
        }
        // Below three characters the saved-city blocks come back and no request is sent; the
        // suggestion adapter is not cleared here.
        toggleVisibility(false);
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }

    /**
     * The request is built from the keyword plus the activity's search type and source; this
     * handler is passed as listener, so the reply arrives in onEndParsingResponse.
     */
    private void executeRequest(String keywordToSearch) {
        BusAjaxStationAutoCompleteRequest stationAutoCompleteApiRequest =
                BusValidationRules.getAutoCompleteApiRequest(keywordToSearch, activity.iSearchType,
                        activity.source);
        new ViaOkHttpClient<>(this.activity, HttpLinks.LINK.BUS_AUTO_COMPLETE, null, this, "",
                Util.getJSON(stationAutoCompleteApiRequest), "").execute();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onEndParsingResponse(BusAjaxStationAutoCompleteResponse busAjaxStationAutoCompleteResponse) {
        // Each reply replaces the whole list, so suggestions from different queries never mix.
        mListViewAdapter.clear();
        if (busAjaxStationAutoCompleteResponse == null || ListUtil.isEmpty(busAjaxStationAutoCompleteResponse.getStationDescList())) {
            tvResultStatus.setVisibility(View.VISIBLE);
            // An empty reply is tracked only for a query that is neither a one-character extension
            // nor a shortening of the last tracked one. With "abc" tracked, "abcd" is skipped (it
            // contains "abc" and 4 ≤ 3 + 1). "abcde" is tracked (5 > 4, and "abc" lacks it) and
            // becomes oldSource. Backing off to "abcd" is then skipped, because "abcde" contains
            // it.
            if (StringUtil.isNullOrEmpty(oldSource) || !currentSource.contains(oldSource) ||
                    currentSource.length() > (oldSource.length() + 1)) {
                if (StringUtil.isNullOrEmpty(oldSource) || !oldSource.contains(currentSource)) {
                    oldSource = new String(currentSource);
                    TrackCityAutoCompleteError trackCityAutoCompleteError = new TrackCityAutoCompleteError(TrackingKeys.EVENT_SECONDARY_TRACKER.ERROR_BUS_CITY_AUTOCOMPLETE,
                            TrackingKeys.EVENT_TRACKER_VALUES.ERROR_BUS_CITY_AUTOCOMPLETE, oldSource);
                    TrackingEventHandler.trackEvent(this.activity, trackCityAutoCompleteError.getEvent_primary_tracker(),
                            trackCityAutoCompleteError.getEventMap());
                }
            }
        } else {
            tvResultStatus.setVisibility(View.GONE);
            for (BusStationDesc stationDesc : busAjaxStationAutoCompleteResponse.getStationDescList()) {
                BusSourceDestinationObject busSourceDestinationObject =
                        new BusSourceDestinationObject(stationDesc.getCity(), new BusCityCode(stationDesc.getCityId().toString()));

                mListViewAdapter.add(busSourceDestinationObject);
            }
        }
    }

    /**
     * The argument says whether suggestions are showing: true hides the recent and popular blocks,
     * and false shows all four containers again, whatever the saved lists hold.
     */
    public void toggleVisibility(boolean visible) {
        if (visible) {
            recentSearchesLlayout.setVisibility(View.GONE);
            recentSearchesRlayout.setVisibility(View.GONE);
            popularSearchesRLayout.setVisibility(View.GONE);
            popularSearchesLlayout.setVisibility(View.GONE);
        } else {
            recentSearchesLlayout.setVisibility(View.VISIBLE);
            popularSearchesLlayout.setVisibility(View.VISIBLE);
            recentSearchesRlayout.setVisibility(View.VISIBLE);
            popularSearchesRLayout.setVisibility(View.VISIBLE);
        }
    }

}
