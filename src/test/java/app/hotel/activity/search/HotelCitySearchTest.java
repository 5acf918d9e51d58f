/*
 * Tests the city search of the hotel form. In the first test, tapping the city on the hotel page
 * of CategoryActivity starts HotelCitySearchActivity for a result. The test builds that activity
 * from the same intent, types three letters, waits for the one suggestion and picks it. It then
 * hands the result back to the home screen by hand and checks the search request sent to the
 * results. The second test builds the search screen alone and shows that two letters bring no
 * suggestions, with the popular cities shown instead.
 */
package app.hotel.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import app.hotel.activity.search.result.HotelSearchResultActivity;
import app.util.Util;
import app.hotel.HotelProcessState;
import app.via.library.R;
import app.zenvivel.categories.CategoryActivity;

import backend.BackendRule;

import com.pelvevan.uapi.v3.hotels.search.request.HotelSearchRequest;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import start.Screen;

/** Picking the city of the hotel search. */
@RunWith(RobolectricTestRunner.class)
public class HotelCitySearchTest {

    /**
     * One backend shared by every test in the class.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clearProcessState() {
        HotelProcessState.clear();
    }

    @Test
    public void aSuggestionOfTheAutocompleteBecomesTheSearchedPlace() {
        CategoryActivity home = HotelSearchFormTest.openHotelPage();
        home.findViewById(R.id.tvHotelCity).performClick();
        // The city field starts the search for a result; the recorded intent is used both to build
        // the search and to hand its result back.
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(HotelCitySearchActivity.class.getName(), asked.intent.getComponent().getClassName());

        ActivityController<HotelCitySearchActivity> controller = Robolectric.buildActivity(HotelCitySearchActivity.class, asked.intent).setup();
        HotelCitySearchActivity search = controller.get();
        ((AutoCompleteTextView) search.findViewById(R.id.etAutoCompleteSource)).setText("cal");
        final ListView suggestions = search.findViewById(R.id.lvListView);
        // Suggestions arrive asynchronously after typing; settleUntil waits until exactly one is
        // listed.
        assertTrue(Screen.settleUntil(() -> suggestions.getAdapter().getCount() == 1));
        TextView row = suggestions.getAdapter().getView(0, null, suggestions).findViewById(R.id.tvHotelCityName);
        assertEquals("Calangute", row.getText().toString());

        // Picking a suggestion sets the result and finishes the search screen.
        suggestions.performItemClick(null, 0, 0);
        assertTrue(search.isFinishing());
        // Robolectric does not pass results between activities, so receiveResult gives the home
        // screen the search's result code and intent.
        shadowOf(home).receiveResult(asked.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        Screen.settle();
        assertEquals("Calangute", ((TextView) home.findViewById(R.id.tvHotelCity)).getText().toString());

        home.findViewById(R.id.bSearch).performClick();
        Intent results = shadowOf(home).getNextStartedActivity();
        assertEquals(HotelSearchResultActivity.class.getName(), results.getComponent().getClassName());
        // The search request travels as JSON; the picked suggestion supplies its region id and its
        // category.
        HotelSearchRequest request = Util.parseGson(results.getStringExtra("hotel_request_v3"), HotelSearchRequest.class);
        assertEquals("A201", request.getRegionIds().get(0));
        assertEquals("Areas", request.getCategory());
    }

    @Test
    public void fewerThanThreeLettersAskNothingAndShowThePopularCities() {
        // The intent is built without the home screen, since this test only needs the search
        // screen itself.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HotelCitySearchActivity.class);
        HotelCitySearchActivity search = Robolectric.buildActivity(HotelCitySearchActivity.class, intent).setup().get();
        ((AutoCompleteTextView) search.findViewById(R.id.etAutoCompleteSource)).setText("go");
        Screen.settle();
        ListView suggestions = search.findViewById(R.id.lvListView);
        // With "go" the suggestion list stays empty, while the popular cities, Mumbai among them,
        // are still shown.
        assertEquals(0, suggestions.getAdapter().getCount());
        assertTrue(Screen.visibleTexts(search).contains("Mumbai"));
    }
}
