/*
 * Shows the flight search box inside the category activity. Once the activity exists,
 * onActivityCreated sets the action bar and fills source and destination with a country's default
 * sector. It then builds a FlightSearchBoxHandler on this fragment and wires the search button to
 * that handler's click listener. Results from the city and date pickers come back through
 * onActivityResult and are passed on to the same handler.
 */
package app.zenvivel.categories.flight;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import app.common.PreferenceKey;
import app.countrywise.AppTypeController;
import app.util.Constants;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.categories.DefaultFragment;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.google.gson.Gson;
import com.pelvevan.uapi.flight.common.AirportDesc;
import com.pelvevan.uapi.flight.common.SectorInfo;

import java.io.Serializable;

public class FlightFragment extends DefaultFragment implements Serializable {

  private CategoryActivity activity;

  public FlightSearchBoxHandler flightSearchHandler = null;
  public View mView;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.category_flight_fragment, container, false);
    return mView;
  }

  /**
   * Order matters here. Default cities are written before the handler initialises and loads
   * preferences, and the handler must exist before checkOnClickListeners reads its
   * mSearchBoxHandler.
   */
  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    activity = (CategoryActivity) getActivity();
    UIUtilities.setActionBarTitle(activity, R.string.flights_action_bar_title);
    UIUtilities.setActionBarMaterial(activity, R.drawable.app_bar_flights);
    UIUtilities.showActionBar(activity);
    loadDefaultCities();
    flightSearchHandler = new FlightSearchBoxHandler(FlightFragment.this);
    flightSearchHandler.initUIElements();
    flightSearchHandler.loadFromPreferences();
    checkOnClickListeners();
  }

  private void loadDefaultCities() {
    // The country code falls back to 1 when none is stored.
    int countryCode =
        PreferenceManagerHelper.getInt(getBaseDefaultActivity(), PreferenceKey.COUNTRY_CODE_BIT, 1);
    // Resolves a string resource by name, so for example code 3 gives default_sector_3.
    // getIdentifier returns 0 when no such resource exists, and that case selects
    // default_sector_1.
    int countryIndex = getResources()
        .getIdentifier("default_sector_" + countryCode, "string",
            getBaseDefaultActivity().getPackageName());
    String defaultSectors = "";
    if (countryIndex != 0) {
      defaultSectors = getResources().getString(countryIndex);
    } else
      defaultSectors = getResources().getString(R.string.default_sector_1);

    // The sector string is parsed as JSON into SectorInfo, and each field is filled as the airport
    // name and code joined by a comma.
    SectorInfo sInfo = Util.parseGson(SectorInfo.class, defaultSectors);
    ((EditText) mView.findViewById(R.id.etSource)).setText(sInfo.getSource().getName() + ","
        + sInfo.getSource().getCode());
    ((EditText) mView.findViewById(R.id.etDestination)).setText(
        sInfo.getDestination().getName() + "," + sInfo.getDestination().getCode());
  }

  @Override
  public void checkOnClickListeners() {
    // Only for an app that is not B2C and runs the India flow does the button label get a smaller
    // (Normal/Special) suffix and keep its mixed case.
    if (!AppTypeController.isB2CApp(getBaseDefaultActivity())
        && CountryWiseFeatureController.isIndiaAppFlow(getBaseDefaultActivity())) {
      ((Button) mView.findViewById(R.id.bFlightSearch)).setText(UIUtilities
          .fromHtml("SEARCH <small><small>(Normal/Special)</small></small>"));
      ((Button) mView.findViewById(R.id.bFlightSearch)).setAllCaps(false);
    }
    mView.findViewById(R.id.bFlightSearch).setOnClickListener(flightSearchHandler.mSearchBoxHandler);
  }

  /**
   * The result code is not checked, so any reply that carries data is applied. The city pickers
   * return an AirportDesc as JSON in CITY_RESULT, and a parse that yields null is skipped.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    AirportDesc airportDesc;
    switch (requestCode) {
      case Constants.FLIGHT_RESULT_SOURCE:
        if (data != null) {
          String airportDescStr = data.getStringExtra("CITY_RESULT");
          airportDesc = new Gson().fromJson(airportDescStr, AirportDesc.class);
          if (airportDesc != null)
            flightSearchHandler.setSourceString(airportDesc);
        }
        break;
      case Constants.FLIGHT_RESULT_DESTINATION:
        if (data != null) {
          String airportDescStr = data.getStringExtra("CITY_RESULT");
          airportDesc = new Gson().fromJson(airportDescStr, AirportDesc.class);
          if (airportDesc != null)
            flightSearchHandler.setDestinationString(airportDesc);
        }
        break;
      case Constants.FLIGHT_RETURN_DATE_REQUEST_CODE:
        if (data != null) {
          // A missing calendarDate extra yields 0, which is still passed on as the picked date.
          long calendarDate = data.getLongExtra("calendarDate", 0);
          flightSearchHandler.setPickedReturnDate(calendarDate);
        }
        break;
      case Constants.FLIGHT_DEPART_DATE_REQUEST_CODE:
        if (data != null) {
          long calendarDate = data.getLongExtra("calendarDate", 0);
          flightSearchHandler.setPickedDepartureDate(calendarDate);
        }
        break;
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public NavDrawerItem.DRAWER_ACTON getDisplayNavDrawer() {
    return NavDrawerItem.DRAWER_ACTON.FLIGHT;
  }

  public boolean onBackPressed() {
    return false;
  }

}
