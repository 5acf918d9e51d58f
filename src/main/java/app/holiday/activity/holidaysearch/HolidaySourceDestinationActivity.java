/*
 * Screen where the user types a holiday city into a search box placed in the action bar. The box
 * forwards each text change to HolidaySourceDestinationSearchHandler. onCreate builds that handler
 * before setting up the action bar, because the box registers the handler as its text listener and
 * would get null if the order were reversed. The handler also loads saved preferences and runs its
 * own setup when it is created.
 */
package app.holiday.activity.holidaysearch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.ActionBar;

import app.via.library.R;
import app.zenvivel.activity.base.ViaBaseDefaultActivity;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.ItzUtilities;

public class HolidaySourceDestinationActivity extends ViaBaseDefaultActivity {
    /** The search type. */
    public int iSearchType = 900;

    /** autocomplete text view. */
    public AutoCompleteTextView autoCompleteTextView;

    public String source = null;

    private HolidaySourceDestinationSearchHandler holidaySourceDestinationSearchHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ItzUtilities.disableScreenRecording(this);
        setContentView(R.layout.activity_holiday_source_destination);
        UIUtilities.setToolBar(this);

        // Must run before initializeSearchActionBar, which passes the handler created here to the
        // search box.
        initialize();


        //set the persistent search action bar for search layout
        initializeSearchActionBar();
    }

    /**
     * Initialize search type action bar.
     */
    private void initializeSearchActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // DISPLAY_SHOW_CUSTOM is included so that the view passed to setCustomView is shown.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_SHOW_HOME
                | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_CUSTOM);
        LayoutInflater inflator = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         // Inflated without a parent; it is attached at the end of this method, as the action
         // bar's custom view.
         View view = inflator.inflate(R.layout.actionbar_search, null);
        autoCompleteTextView = (AutoCompleteTextView) view
                .findViewById(R.id.search_box);
        autoCompleteTextView
                .setHintTextColor(getResources().getColor(R.color.white));
        autoCompleteTextView.setFocusable(true);
        autoCompleteTextView.setHint(R.string.holiday_search);
        autoCompleteTextView.setTextColor(getResources().getColor(R.color.white));

        // Each edit in the search box reaches the handler built in initialize.
        autoCompleteTextView.addTextChangedListener(holidaySourceDestinationSearchHandler);

        actionBar.setCustomView(view);
    }

    private void initialize(){
        holidaySourceDestinationSearchHandler = new HolidaySourceDestinationSearchHandler(this);
        // Saved data is loaded first, and the handler's initialization runs after it.
        holidaySourceDestinationSearchHandler.loadFromPreferences();
        holidaySourceDestinationSearchHandler.initialization();
    }
}
