/*
 * Lets the user pick a place through Google Places autocomplete or their current location, stores
 * the chosen coordinates under CUSTOM_LL, and has the hotel search result activity re-render
 * distances. The constructor builds a GoogleApiClient with the Places geo data API and connects it
 * at once, so the client is already connecting when autoCompletePlaceDialog hands it to the
 * adapter. Picking a suggestion starts an asynchronous place lookup. The flags mPlaceLookupPending
 * and mRenderOnResult coordinate that lookup with the Ok button, so renderDistance runs only after
 * the coordinates are stored. The My Location button takes the device's cached location through
 * MyLocationHandler instead.
 */
package app.zenvivel.activity.GoogleApi;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import app.common.PreferenceKey;
import app.hotel.activity.search.result.HotelSearchResultActivity;
import app.via.library.R;
import app.zenvivel.activity.DynamicPermissionsHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.plus.Plus;

public class GoogleAutoCompletePlaceHandler implements GoogleApiClient.OnConnectionFailedListener
{
    private HotelSearchResultActivity activity;
    private AlertDialog alertDialog;

    private PlaceAutoCompleteAdapter mAdapter;
    protected GoogleApiClient mGoogleApiClient;
    /**
     * True from a suggestion click until mUpdatePlaceDetailsCallback runs for that lookup.
     */
    private boolean mPlaceLookupPending;
    /**
     * Set by Ok while a lookup is pending. The place callback reads it and then clears it, so at
     * most one deferred render follows each lookup.
     */
    private boolean mRenderOnResult;

    /**
     * Fixed latitude/longitude rectangle passed to every PlaceAutoCompleteAdapter this class
     * creates.
     */
    private static final LatLngBounds BOUNDS_GREATER_SYDNEY = new LatLngBounds(new LatLng(-34.041458, 150.790100), new LatLng(-33.682247, 151.383362));

    public GoogleAutoCompletePlaceHandler(HotelSearchResultActivity activity)
    {
        this.activity = activity;
        mGoogleApiClient = new GoogleApiClient.Builder(activity.getApplicationContext()).addApi(Places.GEO_DATA_API).build();

        mGoogleApiClient.connect();
    }

    public void autoCompletePlaceDialog()
    {
        AutoCompleteTextView autocompleteTextView = new AutoCompleteTextView(activity);
        autocompleteTextView.setHint(R.string.autocomplete_hint);
        autocompleteTextView.setTextColor(Color.WHITE);
        autocompleteTextView.setOnItemClickListener(mAutocompleteClickListener);
        // A new adapter is built each time the dialog opens. mAutocompleteClickListener reads
        // mAdapter to turn a clicked position into a place id, so the click always uses the newest
        // adapter.
        mAdapter = new PlaceAutoCompleteAdapter(activity, android.R.layout.simple_list_item_1, mGoogleApiClient, BOUNDS_GREATER_SYDNEY, null);
        autocompleteTextView.setAdapter(mAdapter);

        LinearLayout ll = new LinearLayout(activity);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.addView(autocompleteTextView);

        DialogInterface.OnClickListener positiveButtonListener = new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // Place details arrive asynchronously. Pressing Ok before that callback has stored
                // the pick defers rendering until the callback runs.
                if (mPlaceLookupPending)
                {
                    mRenderOnResult = true;
                }
                else
                {
                    activity.renderDistance();
                }
            }
        };

        DialogInterface.OnClickListener neutralButtonListener = new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                DynamicPermissionsHandler dynamicPermissionsHandler = new DynamicPermissionsHandler(activity);

                // Request code 511 and the rationale string go to DynamicPermissionsHandler. The
                // location is fetched now only when this returns true; otherwise this listener
                // does nothing more.
                if (dynamicPermissionsHandler.isPermissionGranted
                        (Manifest.permission.ACCESS_FINE_LOCATION, 511, activity.getString(R.string.location_permission_rationale)))
                {
                    getLocationAndRendendDistance();
                }
            }
        };
        // The dialog has no title, Ok as the positive button and My Location as the neutral
        // button.
        alertDialog = UIUtilities.showDialogWithLayoutView(activity, "", ll, "Ok", positiveButtonListener, "My Location", neutralButtonListener);
        alertDialog.setCancelable(true);
    }


    @Override
    public void onConnectionFailed(ConnectionResult connectionResult)
    {
        UIUtilities.showToast(activity, "Could not connect to Google API Client: Error " + connectionResult.getErrorCode());
    }


    public AdapterView.OnItemClickListener mAutocompleteClickListener = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // String.valueOf turns the suggestion's placeId into the id string for getPlaceById.
            final String placeId = String.valueOf(mAdapter.getItem(position).placeId);
            mPlaceLookupPending = true;
            // The render flag is reset here so an Ok pressed during an earlier lookup does not
            // carry over to this pick.
            mRenderOnResult = false;
            PendingResult<PlaceBuffer> placeResult = Places.GeoDataApi.getPlaceById(mGoogleApiClient, placeId);
            placeResult.setResultCallback(mUpdatePlaceDetailsCallback);
        }
    };

    private ResultCallback<PlaceBuffer> mUpdatePlaceDetailsCallback = new ResultCallback<PlaceBuffer>()
    {
        @Override
        public void onResult(PlaceBuffer places)
        {

            // The flag is copied before both flags are cleared, so the render decision below uses
            // the state from before this callback.
            boolean render = mRenderOnResult;
            mPlaceLookupPending = false;
            mRenderOnResult = false;
            // On a failed lookup, CUSTOM_LL keeps its previous value, and a deferred render still
            // runs with that older value.
            if (!places.getStatus().isSuccess())
            {
                places.release();
                if (render)
                {
                    activity.renderDistance();
                }
                return;
            }
            final Place place = places.get(0);

            String latLan = place.getLatLng().toString();

            UIUtilities.showSnackBar(activity, "You selected " + place.getName());

            // keep only the "lat,lng" part inside the parentheses
            PreferenceManagerHelper.putString(activity, PreferenceKey.CUSTOM_LL, latLan.substring(latLan.indexOf("(") + 1, latLan.indexOf(")")));
            // The buffer is released only after the place has been read from it.
            places.release();
            if (render)
            {
                activity.renderDistance();
            }

        }
    };

    public void getLocationAndRendendDistance()
    {
        new MyLocationHandler(activity).lastKnownLocation();
        // This runs whether or not lastKnownLocation stored a fix. When none was cached, distances
        // render with whatever CUSTOM_LL already held.
        activity.renderDistance();
    }

}
