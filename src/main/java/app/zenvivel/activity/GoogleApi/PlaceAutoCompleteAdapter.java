package app.zenvivel.activity.GoogleApi;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Place suggestions of the hotel map's place search. Suggestions come from the Places API of the
 * client, biased to the bounds; each item carries the place id that is looked up on a click.
 */
public class PlaceAutoCompleteAdapter extends ArrayAdapter<PlaceAutoCompleteAdapter.PlaceAutocomplete> {

    private final GoogleApiClient googleApiClient;
    private final LatLngBounds bounds;
    private final AutocompleteFilter filter;

    public PlaceAutoCompleteAdapter(Context context, int resource, GoogleApiClient googleApiClient,
                                    LatLngBounds bounds, AutocompleteFilter filter) {
        super(context, resource);
        this.googleApiClient = googleApiClient;
        this.bounds = bounds;
        this.filter = filter;
    }

    /** One suggestion: the place id and the text shown. */
    public static class PlaceAutocomplete {
        public CharSequence placeId;
        public CharSequence description;

        @Override
        public String toString() {
            return String.valueOf(description);
        }
    }
}
