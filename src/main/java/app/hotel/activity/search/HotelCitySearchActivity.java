/*
 * Screen for searching hotel locations: it reuses the bus source/destination search layout, sets a
 * hotel hint on its input field and hands the search work to HotelCitySearchHandler.
 */
package app.hotel.activity.search;

import android.os.Bundle;
import android.widget.TextView;

import app.via.library.R;
import app.zenvivel.activity.base.HotelDefaultActivity;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.ItzUtilities;

public class HotelCitySearchActivity extends HotelDefaultActivity {

    private HotelCitySearchHandler hotelCitySearchHandler = null;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle
        );
        // Screen recording is turned off before any content is set.
        ItzUtilities.disableScreenRecording(this);
        // The layout must be set before the hint line below, because findViewById looks up views
        // in this layout.
        setContentView(R.layout.activity_bus_source_destination_search_box);
        ((TextView)findViewById(R.id.etAutoCompleteSource)).setHint(getResources().getString(R.string.hotel_search_hint));
        UIUtilities.hideKeyboard(this);
        initializeDataFromIntent();
        // The handler is built with this activity. It loads saved preferences before its
        // initialization runs.
        hotelCitySearchHandler = new HotelCitySearchHandler(this);
        hotelCitySearchHandler.loadFromPreferences();
        hotelCitySearchHandler.initialization();
    }

    @Override
    public void initializeDataFromIntent() {
        getIntent();
    }
}
