/*
 * Drives the hotel city search screen from the activity's views. The constructor loads stored
 * recent picks and builds the popular list from config. loadFromPreferences draws the recent rows,
 * and initialization attaches the text watcher and the suggestion list. Typing three or more
 * characters sends an autocomplete call whose answer refills the adapter, and the recent and
 * popular sections are hidden meanwhile. A tap on any recent, popular or suggested city goes
 * through returnCity.
 */
package app.hotel.activity.search;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.common.HttpLinks;
import app.common.response.GKeyValueDatabase;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.PreferenceManagerHelper;

import com.google.gson.reflect.TypeToken;
import com.pelvevan.uapi.v3.hotels.autofill.request.HotelRegionAutoFillRequest;
import com.pelvevan.uapi.v3.hotels.autofill.response.DisplayTypeResponse;
import com.pelvevan.uapi.v3.hotels.autofill.response.HotelPopularCity;
import com.pelvevan.uapi.v3.hotels.autofill.response.HotelRegionAutoFillResponse;
import com.pelvevan.uapi.v3.hotels.autofill.response.HotelRegionAutofillItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Hotel city search: recent picks, popular cities from the config (HOTEL_CITY_JSON) and the
 * suggestions of the hotel autocomplete. The pick goes back as the CITY_RESULT extra (a
 * DisplayTypeResponse as JSON) of the activity's own intent, with the result code 999 that the
 * search form asked with.
 */
public class HotelCitySearchHandler implements TextWatcher, ResponseParserListener<HotelRegionAutoFillResponse> {

    /**
     * Preference key of the stored recent picks, a list of DisplayTypeResponse.
     */
    private static final String RECENT_SEARCH_CITY = "hotel_recent_search_city";
    /**
     * Only the result code; the extra key "CITY_RESULT" is a separate string literal.
     */
    private static final int CITY_RESULT = 999;

    private HotelCitySearchActivity activity;
    private HotelAutoCompleteAdapter mListViewAdapter;
    /**
     * Replaced in the constructor by the stored list; it also decides whether toggleVisibility
     * touches the recent section.
     */
    private List<DisplayTypeResponse> recentSearchesList = new ArrayList<>();
    private LinearLayout recentSearchesLlayout, popularSearchesLlayout;
    private View recentSearchesRlayout, popularSearchesRLayout, viewRecentSearches;
    private AutoCompleteTextView searchAutoComplete;
    private TextView tvResultStatus;
    private ListView lvSearchListView;

    /**
     * Recent and popular rows carry their DisplayTypeResponse as the view tag, and this listener
     * hands that tag to returnCity.
     */
    View.OnClickListener cityOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            returnCity((DisplayTypeResponse) v.getTag());
        }
    };

    public HotelCitySearchHandler(HotelCitySearchActivity activity) {
        this.activity = activity;
        // Views are bound before anything else, because populatePopularSearches writes to the
        // popular layouts.
        bindViews();
        recentSearchesList = PreferenceManagerHelper.getObjetList(activity, RECENT_SEARCH_CITY, DisplayTypeResponse.class);
        mListViewAdapter = new HotelAutoCompleteAdapter(activity, R.layout.hotel_city_autocomplete_item);
        populatePopularSearches();
    }

    private void bindViews() {
        tvResultStatus = (TextView) activity.findViewById(R.id.tvSearchResultStatus);
        recentSearchesLlayout = (LinearLayout) activity.findViewById(R.id.recentSearchesLlayout);
        popularSearchesLlayout = (LinearLayout) activity.findViewById(R.id.popularSearchesLlayout);
        recentSearchesRlayout = activity.findViewById(R.id.recentSearchesRlayout);
        popularSearchesRLayout = activity.findViewById(R.id.popularSearchesRLayout);
        viewRecentSearches = activity.findViewById(R.id.viewRecentSearches);
        searchAutoComplete = (AutoCompleteTextView) activity.findViewById(R.id.etAutoCompleteSource);
        lvSearchListView = (ListView) activity.findViewById(R.id.lvListView);
    }

    /**
     * Shows or hides the recent rows, header and divider together. Old rows are removed first, so
     * repeated calls rebuild the list without duplicates.
     */
    public void loadFromPreferences() {
        int visibility = ListUtil.isEmpty(recentSearchesList) ? View.GONE : View.VISIBLE;
        recentSearchesLlayout.setVisibility(visibility);
        recentSearchesRlayout.setVisibility(visibility);
        viewRecentSearches.setVisibility(visibility);
        recentSearchesLlayout.removeAllViews();
        if (!ListUtil.isEmpty(recentSearchesList)) {
            // The latest pick is stored last and shown first.
            for (int i = recentSearchesList.size() - 1; i >= 0; i--) {
                recentSearchesLlayout.addView(getCityView(recentSearchesList.get(i)));
            }
        }
    }

    /**
     * Popular cities come as a JSON list of {code, name}; the code is the city's location id.
     */
    private void populatePopularSearches() {
        popularSearchesLlayout.removeAllViews();
        List<HotelPopularCity> popularCities = Util.parseGson(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.HOTEL_CITY_JSON),
                new TypeToken<List<HotelPopularCity>>() {
                }.getType());
        // A missing or empty list hides the popular header as well as its rows.
        if (ListUtil.isEmpty(popularCities)) {
            popularSearchesRLayout.setVisibility(View.GONE);
            return;
        }
        popularSearchesRLayout.setVisibility(View.VISIBLE);
        for (HotelPopularCity city : popularCities) {
            // Each config city becomes a suggestion of its name and code with null as the third
            // argument, labelled "Cities". A popular pick is thus returned in the same type as an
            // autocomplete one.
            DisplayTypeResponse displayType = new DisplayTypeResponse(new HotelRegionAutofillItem(city.getName(), city.getCode(), null));
            displayType.setName("Cities");
            popularSearchesLlayout.addView(getCityView(displayType));
        }
    }

    private View getCityView(DisplayTypeResponse city) {
        TextView textView = new TextView(activity);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding values are raw pixels.
        textView.setPadding(15, 15, 15, 15);
        textView.setText(city.getSuggestion().getName());
        textView.setTag(city);
        textView.setOnClickListener(cityOnClickListener);
        return textView;
    }

    /**
     * Must run after the constructor; until it does, typing sends nothing and the list has no
     * adapter.
     */
    public void initialization() {
        searchAutoComplete.addTextChangedListener(this);
        lvSearchListView.setAdapter(mListViewAdapter);
        lvSearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                returnCity(mListViewAdapter.getItem(position));
            }
        });
    }

    /**
     * Null picks are ignored. The pick is saved as a recent city with the limit 10, then written
     * as JSON into the activity's own intent before the activity finishes.
     */
    private void returnCity(DisplayTypeResponse city) {
        if (city == null) {
            return;
        }
        PreferenceManagerHelper.putObjetToSet(activity, RECENT_SEARCH_CITY, city, 10);
        Intent intent = activity.getIntent();
        intent.putExtra("CITY_RESULT", Util.getJSON(city));
        activity.setResult(CITY_RESULT, intent);
        activity.finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Suggestions are asked for from three characters on; shorter text brings the recent and
     * popular sections back.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // "Go" sends nothing and keeps the sections, while "Goa" hides them and sends a request.
        // The length check counts spaces but the sent text is trimmed, so "  G" sends "G".
        if (!StringUtil.isNullOrEmpty(s.toString()) && s.length() >= 3) {
            toggleVisibility(true);
            HotelRegionAutoFillRequest request = new HotelRegionAutoFillRequest(s.toString().trim());
            // This handler is the listener, so the answer comes back in onEndParsingResponse. Each
            // keystroke from three characters on sends its own request.
            new ViaOkHttpClient<>(activity, HttpLinks.LINK.HOTEL_AUTOCOMPLETE, null, this, "", Util.getJSON(request), "")
                    .executeWithServerIp(HttpLinks.HOTEL_SERVER_IP);
            return;
        }
        toggleVisibility(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onEndParsingResponse(HotelRegionAutoFillResponse response) {
        // Cleared first, so an empty answer leaves no suggestions of an earlier text.
        mListViewAdapter.clear();
        // A null answer or an empty suggestion list shows the no-result status.
        if (response == null || ListUtil.isEmpty(response.getSuggestions())) {
            tvResultStatus.setVisibility(View.VISIBLE);
            return;
        }
        tvResultStatus.setVisibility(View.GONE);
        for (DisplayTypeResponse displayType : response.getSuggestions()) {
            // Entries without a suggestion are left out of the list.
            if (displayType.getSuggestion() != null) {
                mListViewAdapter.add(displayType);
            }
        }
    }

    /**
     * Hides the sections while suggestions show and restores them otherwise. Only sections with
     * content are touched, so an empty popular list or no recent picks stay hidden.
     */
    private void toggleVisibility(boolean suggestionsShown) {
        int sections = suggestionsShown ? View.GONE : View.VISIBLE;
        if (popularSearchesLlayout.getChildCount() > 0) {
            popularSearchesLlayout.setVisibility(sections);
            popularSearchesRLayout.setVisibility(sections);
        }
        if (!ListUtil.isEmpty(recentSearchesList)) {
            recentSearchesLlayout.setVisibility(sections);
            recentSearchesRlayout.setVisibility(sections);
        }
    }
}
