/*
 * Opens the bus city picker under Robolectric with an intent carrying a code under CITY_RESULT and
 * the chosen source city. It types into the auto-complete field, then reads the suggestion list,
 * the popular-searches block and the status line. A pick finishes the activity and returns the
 * city as JSON under the same CITY_RESULT key, with that code as the result code.
 */
package app.bus.activity.citiessearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import app.bus.searchbox.BusSourceDestinationObject;
import app.util.Util;
import app.via.library.R;

import backend.BackendRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import start.Screen;

/**
 * B2: the city picker of the bus search form asks the stand-in for cities as the user types and
 * hands the picked one back to the form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class BusCitySearchTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Test
    public void typedTextListsMatchingCitiesAndAPickGoesBackToTheForm() {
        // 901 comes back as the result code, and Mumbai is set as the source that destination
        // matches are checked against.
        Intent intent = new Intent().putExtra("CITY_RESULT", 901).putExtra("sourceCity", "Mumbai");
        BusSourceDestinationSearchActivity activity = Robolectric.buildActivity(BusSourceDestinationSearchActivity.class, intent).setup().get();
        AutoCompleteTextView search = activity.findViewById(R.id.etAutoCompleteSource);
        ListView suggestions = activity.findViewById(R.id.lvListView);

        search.setText("Pu");
        Screen.settle();
        // Two letters give no suggestions and leave the popular searches showing; one more letter
        // gives a single match.
        assertEquals(0, suggestions.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.popularSearchesRLayout).getVisibility());

        search.setText("Pun");
        Screen.settle();
        assertEquals(1, suggestions.getAdapter().getCount());
        assertEquals("Pune", ((BusSourceDestinationObject) suggestions.getAdapter().getItem(0)).getCityName());

        // getView builds the row so that performItemClick can pass a view, and picking it finishes
        // the activity.
        suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, 0);
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(901, shadow.getResultCode());
        BusSourceDestinationObject picked = Util.parseGson(BusSourceDestinationObject.class,
                shadow.getResultIntent().getStringExtra("CITY_RESULT"));
        // The picked city is read back from JSON, and its code id 2 is the one the search tests
        // pass for Pune.
        assertEquals("2", picked.getCityCode().getId());
    }

    // a source given, a city it has no buses to is not offered; nothing found shows the status line
    @Test
    public void destinationsWithoutBusesFromTheSourceAreNotOffered() {
        Intent intent = new Intent().putExtra("CITY_RESULT", 901).putExtra("sourceCity", "Mumbai");
        BusSourceDestinationSearchActivity activity = Robolectric.buildActivity(BusSourceDestinationSearchActivity.class, intent).setup().get();
        ((AutoCompleteTextView) activity.findViewById(R.id.etAutoCompleteSource)).setText("Hyder");
        Screen.settle();
        assertEquals(0, ((ListView) activity.findViewById(R.id.lvListView)).getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvSearchResultStatus).getVisibility());
    }
}
