/*
 * Drives a holiday city search screen. Before the user types, it shows recent cities read from
 * shared preferences and popular cities parsed from the key-value store, as tappable text views
 * two to a row. Once three or more characters are typed, it hides those sections and runs an
 * AsyncTask that fetches auto-complete matches over HTTP and fills the list adapter. Tapping a
 * recent or popular city, or a result the response marks for the detail screen, saves it to recent
 * history and opens the packages activity. The recent and popular lists are static, so every
 * handler instance shares them, and the constructor must run before initialization, which binds
 * the list view to the adapter the constructor creates.
 */
package app.holiday.activity.holidaysearch;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.HttpLinks;
import app.common.eventtracker.TrackCityAutoCompleteError;
import app.common.response.GKeyValueDatabase;
import app.holiday.HolidayCity;
import app.holiday.HolidayCitySourceResponseObject;
import app.holiday.activity.holidaypackages.HolidayPackagesActivity;
import app.util.CommonUtil;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.TrackingKeys;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.Connectivity;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the text watcher of the auto-complete field, but only onTextChanged does any work;
 * onClick and the other watcher callbacks are empty.
 */
public class HolidaySourceDestinationSearchHandler implements OnClickListener, TextWatcher {
    private Context context;

    /**
     * Being static, a list loaded by one handler stays for later ones; each constructor replaces
     * it from preferences.
     */
    private static List<HolidayCity> recentSearchesList = new ArrayList<>();
    /**
     * Only its emptiness is used here: the constructor reloads it when it is empty, and
     * loadFromPreferences redraws popular rows when it is not. The rows themselves come from a
     * separate parse inside inflateTextView.
     */
    private static List<HolidayCity> popularSearchesList = new ArrayList<>();

    private TextView tvResultStatus;
    private ProgressBar pBar;

    /**
     * Holds the current search results, cleared and refilled by each finished SearchResultTask.
     */
    public HolidayAutoCompleteAdapter mListViewAdapter;

    private HolidaySourceDestinationActivity activity = null;

    /**
     * Shared by every city view built in addCityToLayout. The tapped view's tag carries its
     * HolidayCity, which is saved to recents before the packages screen opens.
     */
    public OnClickListener recentSearchedOrPopularCityOnClickListeners = new OnClickListener() {
        @Override
        public void onClick(View view) {
            HolidayCity holidayCity = (HolidayCity) view.getTag();
            saveRecentlySearchedHistory(holidayCity);
            startHolidayPackageDetialActivity(holidayCity);
        }
    };

    public HolidaySourceDestinationSearchHandler(HolidaySourceDestinationActivity holidayActivity) {
        context = holidayActivity;
        // Runs before activity is assigned, so it reads preferences through context, which already
        // points to the same activity.
        addRecentlySearchedHistory();
        this.activity = holidayActivity;
        mListViewAdapter = new HolidayAutoCompleteAdapter(this.activity, R.layout.bus_autocomplete_item);

        pBar = (ProgressBar) holidayActivity.findViewById(R.id.pbLoadingCities);
        tvResultStatus = (TextView) holidayActivity.findViewById(R.id.tvSearchResultStatus);

        LinearLayout recentSearchLayout = (LinearLayout) holidayActivity.findViewById(R.id.recentSearchesLlayout);
        recentSearchLayout.setVisibility(View.VISIBLE);
        LinearLayout popularSearchLayout = (LinearLayout) holidayActivity.findViewById(R.id.popularSearchesLlayout);
        popularSearchLayout.setVisibility(View.VISIBLE);
        RelativeLayout recentSearchRelativeLayout = (RelativeLayout) holidayActivity.findViewById(R.id.recentSearchesRlayout);
        recentSearchRelativeLayout.setVisibility(View.VISIBLE);
        RelativeLayout popularSearchRelativeLayout = (RelativeLayout) holidayActivity.findViewById(R.id.popularSearchesRLayout);
        popularSearchRelativeLayout.setVisibility(View.VISIBLE);
        // Skipped when an earlier handler has already filled the static list.
        if (popularSearchesList.isEmpty())
            populatePopularSearches();
    }

    /**
     * The city is passed as its JSON form under CITY_RESULT, together with an empty holiday_tag.
     */
    private void startHolidayPackageDetialActivity(HolidayCity holidayCity) {
        Intent intent = new Intent(activity, HolidayPackagesActivity.class);
        intent.putExtra("CITY_RESULT", holidayCity.getJSON());
        intent.putExtra("holiday_tag", "");
        activity.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    private void addRecentlySearchedHistory() {
        // Replaces the static list outright; saveRecentlySearchedHistory writes to the same key.
        recentSearchesList = PreferenceManagerHelper.getObjetList(context, "holiday_recent_search_city", HolidayCity.class);
    }

    private void saveRecentlySearchedHistory(HolidayCity busCity) {
        // The city is not added to recentSearchesList here, so it shows among recents only after
        // that list is next loaded, for example by a new handler.
        PreferenceManagerHelper.putObjetToSet(activity, "holiday_recent_search_city", busCity, 10);
    }

    public void populatePopularSearches() {
        // Reads the bus_popular_city key, but the rows that inflateTextView draws come from its
        // own parse of HOLIDAY_CITY_JSON, not from this list.
        popularSearchesList = PreferenceManagerHelper.getObjetList(activity, "bus_popular_city", HolidayCity.class);
        inflateTextView("POPULAR");
    }

    public void initialization() {
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) activity.findViewById(R.id.etAutoCompleteSource);
        // The field is hidden, yet it stays registered as the watcher, so any change to its text
        // still reaches onTextChanged.
        autoCompleteTextView.setVisibility(View.GONE);
        autoCompleteTextView.addTextChangedListener(this);
        ListView mListView = (ListView) activity.findViewById(R.id.lvListView);
        mListView.setAdapter(mListViewAdapter);
        mListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A result that matches neither check does nothing on tap, and only the detail
                // branch records the city as recent.
                HolidayCitySourceResponseObject city = mListViewAdapter.getItem(position);
                HolidayCity busCity = HolidayCitySourceResponseObject.getHolidayCityObjectFromHolidayCitySourceObject(city);
                if (HolidayCitySourceResponseObject.shouldWebViewStart(city)) {
                    // Sends HolidayPackageRequestHandler's detail request for the converted city;
                    // the response object passed along is not used by that method.
                    startDesktopWebViewActivity(city, busCity);
                } else if (HolidayCitySourceResponseObject.shouldHolidayDetailStart(city)) {
                    saveRecentlySearchedHistory(busCity);
                    startHolidayPackageDetialActivity(busCity);
                }
            }
        });
    }

    public void loadFromPreferences() {
        // The recent section, including its divider view, is shown only when the static list has
        // entries; otherwise all three parts are hidden.
        if (!recentSearchesList.isEmpty()) {
            LinearLayout recentSearchLayout = (LinearLayout) activity.findViewById(R.id.recentSearchesLlayout);
            recentSearchLayout.setVisibility(View.VISIBLE);
            RelativeLayout recentSearchRelativeLayout = (RelativeLayout) activity.findViewById(R.id.recentSearchesRlayout);
            recentSearchRelativeLayout.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.viewRecentSearches).setVisibility(View.VISIBLE);
            inflateTextView("RECENT");
        } else {
            LinearLayout recentSearchLayout = (LinearLayout) activity.findViewById(R.id.recentSearchesLlayout);
            recentSearchLayout.setVisibility(View.GONE);
            RelativeLayout recentSearchRelativeLayout = (RelativeLayout) activity.findViewById(R.id.recentSearchesRlayout);
            recentSearchRelativeLayout.setVisibility(View.GONE);
            activity.findViewById(R.id.viewRecentSearches).setVisibility(View.GONE);
        }

        // Popular rows are redrawn only when the static field is non-empty, even though
        // inflateTextView builds them from the key-value store.
        if (!popularSearchesList.isEmpty()) {
            inflateTextView("POPULAR");
        }
    }

    /**
     * The type is compared without regard to case; any value other than RECENT or POPULAR leaves
     * both layouts untouched.
     */
    public void inflateTextView(String type) {
        if (type.equalsIgnoreCase("RECENT")) {
            LinearLayout layout = (LinearLayout) activity.findViewById(R.id.recentSearchesLlayout);
            layout.removeAllViews();
            if (recentSearchesList != null) {
                // Steps two at a time so each row holds consecutive cities. A null entry is
                // skipped, which leaves that row with one view or none.
                for (int i = 0; i < recentSearchesList.size(); i += 2) {
                    LinearLayout lLayout = new LinearLayout(activity);
                    lLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    HolidayCity source = recentSearchesList.get(i);
                    if (source != null) {
                        addCityToLayout(lLayout, source);
                    }
                    // Guards the last row of an odd list: for size 5, i reaches 4 and there is no
                    // index 5.
                    if (i < recentSearchesList.size() - 1) {
                        HolidayCity dest = recentSearchesList.get(i + 1);
                        if (dest != null) {
                            addCityToLayout(lLayout, dest);
                        }
                    }
                    // Inserting each row at index 0 puts the last pair on top, so A,B,C,D,E reads
                    // E, then C D, then A B.
                    layout.addView(lLayout, 0);
                }
            }
        } else if (type.equalsIgnoreCase("POPULAR")) {
            LinearLayout layout = (LinearLayout) activity.findViewById(R.id.popularSearchesLlayout);
            layout.removeAllViews();

            // This local list hides the static field of the same name, so the field is not changed
            // here.
            List<HolidayCity> popularSearchesList = (List<HolidayCity>) Util.parseGson(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.HOLIDAY_CITY_JSON), new TypeToken<List<HolidayCity>>() {
            }.getType());

            if (ListUtil.isEmpty(popularSearchesList)) {
                activity.findViewById(R.id.popularSearchesRLayout).setVisibility(View.GONE);
                return;
            } else {
                activity.findViewById(R.id.popularSearchesRLayout).setVisibility(View.VISIBLE);
            }

            int length = popularSearchesList.size();

            // Pair the first half of the list with the second half; an odd middle item gets its own row
            int half = length / 2, source = 0, dest;
            // Rounding up keeps the middle item out of the pairs: length 5 gives half 3, and
            // length 4 gives half 2.
            if (length % 2 != 0) {
                half++;
            }

            // source climbs from 0 while dest climbs from half, so length 5 yields rows 0 with 3
            // and 1 with 4, showing A D and B E; for length 1 the loop does not run.
            for (dest = half; dest < length; dest++) {
                LinearLayout lLayout = new LinearLayout(activity);
                lLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                addCityToLayout(lLayout, popularSearchesList.get(source++));
                if (dest < length) {
                    addCityToLayout(lLayout, popularSearchesList.get(dest));
                }
                layout.addView(lLayout);
            }
            // Adds the middle item, at index half minus one, as a final single row: index 2 for
            // length 5, index 0 for length 1.
            if (length % 2 != 0) {
                LinearLayout lLayout = new LinearLayout(activity);
                lLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                addCityToLayout(lLayout, popularSearchesList.get(half - 1));
                layout.addView(lLayout);
            }
        }
    }

    private void addCityToLayout(LinearLayout layout, HolidayCity busCity) {
        TextView tv = new TextView(activity);
        tv.setBackgroundResource(R.drawable.search_city_select_effect);
        tv.setTag(busCity);
        tv.setText(busCity.getCityName());
        // Zero width with weight 1 splits a row evenly between its one or two city views.
        tv.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        // The padding is given in pixels, so it does not scale with screen density.
        tv.setPadding(15, 15, 15, 15);
        tv.setTextColor(activity.getResources().getColorStateList(R.color.text_pressed));
        tv.setOnClickListener(recentSearchedOrPopularCityOnClickListeners);
        layout.addView(tv);
    }

    @Override
    public void onTextChanged(CharSequence input, int start, int before, int count) {
        // The bar is shown before the length check, and the short-input path hides it again
        // through toggleVisibility(false).
        pBar.setVisibility(View.VISIBLE);
        // Input shorter than three characters, spaces included, brings back the recent and popular
        // sections instead of searching.
        if (StringUtil.isNullOrEmpty(input.toString()) || input.length() < 3) {
            toggleVisibility(false);
            return;
        } else {
            toggleVisibility(true);
        }

        // Stored untrimmed for the error tracking in onPostExecute, while the search uses the
        // trimmed text. Each qualifying keystroke starts its own task.
        currentSource = input.toString();
        new SearchResultTask().execute(input.toString().trim());
    }

    /**
     * Only the false branch touches the progress bar; when results are shown, onPostExecute hides
     * it.
     */
    public void toggleVisibility(boolean showResults) {
        if (showResults) {
            ((LinearLayout) activity.findViewById(R.id.recentSearchesLlayout)).setVisibility(View.GONE);
            ((LinearLayout) activity.findViewById(R.id.popularSearchesLlayout)).setVisibility(View.GONE);
            ((RelativeLayout) activity.findViewById(R.id.recentSearchesRlayout)).setVisibility(View.GONE);
            ((RelativeLayout) activity.findViewById(R.id.popularSearchesRLayout)).setVisibility(View.GONE);
        } else {
            pBar.setVisibility(View.GONE);
            ((LinearLayout) activity.findViewById(R.id.recentSearchesLlayout)).setVisibility(View.VISIBLE);
            ((LinearLayout) activity.findViewById(R.id.popularSearchesLlayout)).setVisibility(View.VISIBLE);
            ((RelativeLayout) activity.findViewById(R.id.recentSearchesRlayout)).setVisibility(View.VISIBLE);
            ((RelativeLayout) activity.findViewById(R.id.popularSearchesRLayout)).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void onClick(View v) {
    }

    class SearchResultTask extends AsyncTask<String, Object, List<HolidayCitySourceResponseObject>> {
        @Override
        protected List<HolidayCitySourceResponseObject> doInBackground(String... params) {
            // Any exception from autocomplete is dropped and null is returned, which onPostExecute
            // handles like an empty result.
            List<HolidayCitySourceResponseObject> items = null;
            try {
                items = autocomplete(params[0]);
            } catch (Exception e) {
            }
            return items;
        }

        @Override
        protected void onPostExecute(List<HolidayCitySourceResponseObject> result) {
            super.onPostExecute(result);
            // Runs on the UI thread and clears the adapter even when the new result is empty, so
            // matches from an earlier query are not left showing.
            mListViewAdapter.clear();
            pBar.setVisibility(View.GONE);
            if (ListUtil.isEmpty(result)) {
                tvResultStatus.setVisibility(View.VISIBLE);
                // Tracks a failed query unless it is a close variant of the last tracked one. With
                // oldSource abc, abcd is skipped because it contains abc and is only one longer,
                // while abcde is tracked. With oldSource abcd, deleting back to abc is skipped
                // because abcd contains abc. currentSource is read now, so it holds the latest
                // typed text, not necessarily this task's query.
                if (((StringUtil.isNullOrEmpty(oldSource) || !currentSource.contains(oldSource) || (currentSource.length() > (oldSource.length() + 1))) && (StringUtil.isNullOrEmpty(oldSource) || !oldSource.contains(currentSource)))) {
                    oldSource = new String(currentSource);
                    TrackCityAutoCompleteError error = new TrackCityAutoCompleteError(TrackingKeys.EVENT_SECONDARY_TRACKER.ERROR_HOLIDAY_CITY_AUTOCOMPLETE, TrackingKeys.EVENT_TRACKER_VALUES.ERROR_HOLIDAY_CITY_AUTOCOMPLETE, oldSource);
                    TrackingEventHandler.trackEvent(activity, error.getEvent_primary_tracker(), error.getEventMap());
                }
            } else {
                tvResultStatus.setVisibility(View.GONE);
                for (HolidayCitySourceResponseObject city : result) {
                    mListViewAdapter.add(city);
                }
            }
        }
    }

    private List<HolidayCitySourceResponseObject> autocomplete(String input) {
        List<HolidayCitySourceResponseObject> foundCities = new ArrayList<>();
        // Only shows a message when offline; the request below is still attempted.
        if (!Connectivity.isConnected(activity)) UIUtilities.showSnackBar(activity, activity.getString(R.string.no_internet));
        try {
            // The HTTP call runs synchronously on the task's background thread.
            String cities = new ViaOkHttpClient<>(activity).executeDirectly(HttpLinks.getAutoCompleteApiUrl(input));
            foundCities = getCitieList(cities);
        } catch (Exception e) {
            // On any failure the empty list created above is returned.
            CommonUtil.logExceptionInGA(e);
        }
        return foundCities;
    }

    private ArrayList<HolidayCitySourceResponseObject> getCitieList(String jsonResponse) {
        return (ArrayList<HolidayCitySourceResponseObject>) Util.parseGson(jsonResponse, new TypeToken<List<HolidayCitySourceResponseObject>>() {}.getType());
    }

    private void startDesktopWebViewActivity(HolidayCitySourceResponseObject city, HolidayCity busCity) {
        new HolidayPackageRequestHandler(activity, busCity).executeDetailRequest();
    }

    /**
     * oldSource holds the last query reported as an auto-complete error, and currentSource holds
     * the latest text of three or more characters.
     */
    private String oldSource = "", currentSource = "";
}
