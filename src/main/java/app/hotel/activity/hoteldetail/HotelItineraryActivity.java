/*
 * Hotel itinerary screen whose onCreate adds nothing to its base activity.
 */
package app.hotel.activity.hoteldetail;

import android.os.Bundle;

import app.zenvivel.activity.base.BaseDefaultActivity;

public class HotelItineraryActivity extends BaseDefaultActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
