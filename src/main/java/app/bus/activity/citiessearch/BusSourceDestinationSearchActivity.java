/*
 * Hosts the city search screen: it blocks screen recording, shows the search field, reads from the
 * launching intent which search this is, then hands the screen to a
 * BusSourceDestinationSearchHandler. The intent must be read before the handler is built, because
 * the handler's requests use iSearchType and source.
 */
package app.bus.activity.citiessearch;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.via.library.R;
import app.zenvivel.activity.base.BusDefaultActivity;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.ItzUtilities;

/**
 * Activity with auto-complete feature for searching source or destination city
 *
 */

public class BusSourceDestinationSearchActivity extends BusDefaultActivity {
    /**
     * Read by the handler for every autocomplete request and reused as the result code when a city
     * is chosen.
     */
    public int iSearchType;
    public String source = null;
    TextView autoCompleteSource;
    private BusSourceDestinationSearchHandler busSourceDestinationSearchHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ItzUtilities.disableScreenRecording(this);
        setContentView(R.layout.activity_bus_source_destination_search_box);

        autoCompleteSource = (TextView) findViewById(R.id.etAutoCompleteSource);
        autoCompleteSource.setHint(getResources().getString(R.string.source_bus_text));

        UIUtilities.setToolBar(this);
        UIUtilities.hideActionBar(this);
        UIUtilities.hideKeyboard(this);

        initializeDataFromIntent();
        busSourceDestinationSearchHandler = new BusSourceDestinationSearchHandler(this);
        busSourceDestinationSearchHandler.loadFromPreferences();
        busSourceDestinationSearchHandler.initialization();
    }

    @Override
    public void initializeDataFromIntent() {
        Intent intent = getIntent();
        iSearchType = intent.getIntExtra("CITY_RESULT", 0);
        // For a search type of 900 no source is read, so source stays null in requests.
        if (iSearchType != 900)
            source = intent.getStringExtra("sourceCity");
    }
}
