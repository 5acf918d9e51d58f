/*
 * Shows a form for one bus passenger's or hotel guest's title, first name, last name and age, set
 * up from the intent extras. onCreate reads the extras first, because the title choice and both
 * handlers rely on productType, titles, passengerDetail and the required flags.
 * SetBusPassengerDetailHandler fills the form from saved passengers, opened from the
 * saved-passenger link or the myTravellers menu item. FillBusPassengerDetailHandler validates the
 * form on Done and returns the result to the caller, tagged with key.
 */
package app.bus.activity.fillpassengerdetail;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import app.common.PassengerDetail;
import app.db.PassengerDetailDB;
import app.util.ListUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BusDefaultActivity;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.ItzUtilities;
import com.pelvevan.uapi.common.ProductType;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity to enter the passenger detail
 */

public class FillBusPassengerDetailActivity extends BusDefaultActivity {
    /**
     * Tag of the caller's field, read from "EditTextTag" and sent back unchanged with the result
     * so the caller knows which field the passenger belongs to.
     */
    public String key;
    public PassengerDetail passengerDetail; // passenger detail passed in to prefill the form
    public boolean ageRequired = true, lastNameRequired = true;
    private FillBusPassengerDetailHandler passengerDetailHandler;
    public SetBusPassengerDetailHandler setBusPassengerDetailHandler;
    public String productType;
    TextView existingPassenger;
    public ArrayList<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ItzUtilities.disableScreenRecording(this);
        setContentView(R.layout.activity_fill_bus_passenger_detail);

        UIUtilities.setToolBar(this);
        existingPassenger = (TextView) findViewById(R.id.tvSavedBusPassenger);
        // Runs before anything below that reads productType, titles or the required flags.
        getDataFromIntent();
        // Only HOTEL gets the guest title; BUS, which is also the default when no product type was
        // passed, and every other product get the traveller title.
        if (productType.equals(ProductType.HOTEL.name())) {
            UIUtilities.setActionBarTitle(this, R.string.guest_detail);
        } else {
            UIUtilities.setActionBarTitle(this, R.string.traveller_detail);
        }
        // Created before the fill handler because that handler reads this field's
        // selectedPassenger when Done is pressed.
        setBusPassengerDetailHandler = new SetBusPassengerDetailHandler(this);
        passengerDetailHandler = new FillBusPassengerDetailHandler(this);

        passengerDetailHandler.initializeUIElements();

        if (!ageRequired) {
            // hide age
            findViewById(R.id.etBusPassengerAge).setVisibility(View.GONE);
        }

        // With nothing saved the link is hidden; otherwise a click goes to the handler's onClick,
        // which logs a tracking event and opens the picker.
        List<PassengerDetail> passengerList = PassengerDetailDB.all(this);
        if (ListUtil.isEmpty(passengerList)) {
            existingPassenger.setVisibility(View.GONE);
        } else
            existingPassenger.setOnClickListener(setBusPassengerDetailHandler);
    }

    // getting data from intent associated with this activity
    private void getDataFromIntent() {
        Bundle extras = getIntent().getExtras();
        key = extras.getString("EditTextTag");
        String passengerDetailJson = (String) extras.get("passengerDetails");
        passengerDetail = Util.parseGson(passengerDetailJson, PassengerDetail.class);

        ageRequired = extras.getBoolean("age_required", true);
        lastNameRequired = extras.getBoolean("last_name_required", true);

        productType = extras.getString("Product Type", ProductType.BUS.name());
        String paxTitles = extras.getString("paxTitles");
        // May leave titles null or empty, in which case the fill handler falls back to the
        // bus_passenger_title resource array.
        titles = Util.parseGson(ArrayList.class, paxTitles);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The super call builds the menu first, so myTravellers can then be made visible for this
        // screen.
        menu.findItem(R.id.myTravellers).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.myTravellers) {
            // Opens the picker directly, without the tracking event that the link's onClick sends.
            setBusPassengerDetailHandler.showPassengers();
        }
        return super.onOptionsItemSelected(item);
    }

}
