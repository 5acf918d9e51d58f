/*
 * Shows hotel search results on a Google map as clustered price markers and opens a detail
 * fragment when a hotel marker is tapped. init wires the place search card and, on its first call,
 * asks the map fragment for the map asynchronously. onMapReady then sets up the map, builds the
 * ClusterManager with HotelClusterRenderer, optionally moves the camera, and fills the clusters
 * from the activity's current result list. Later init calls reuse the stored map and cluster
 * manager, so renderHotelLatLng and the renderer depend on onMapReady having run once. The
 * renderer draws each hotel's lowest display price onto a marker bitmap made by getMarkerBitmap.
 */
package app.hotel.activity.search.result;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.common.PreferenceKey;
import app.hotel.activity.hotelpriceutil.HotelPricing;
import app.util.Constants;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.DynamicPermissionsHandler;
import app.zenvivel.activity.GoogleApi.MyLocationHandler;
import app.zenvivel.util.PreferenceManagerHelper;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.GridBasedAlgorithm;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.pelvevan.uapi.v3.hotels.search.response.HotelInfo;

import java.util.ArrayList;
import java.util.List;

public class HotelSearchMapViewHandler implements OnMapReadyCallback, ClusterManager.OnClusterClickListener<MapViewHotelInfo>,
        ClusterManager.OnClusterItemClickListener<MapViewHotelInfo>, ClusterManager.OnClusterItemInfoWindowClickListener<MapViewHotelInfo>
        , ClusterManager.OnClusterInfoWindowClickListener<MapViewHotelInfo> {
    /**
     * Created in onMapReady and reused by later init calls. It is registered as the map's
     * camera-idle, marker-click and info-window listener, so reclustering and item taps all go
     * through it.
     */
    private ClusterManager<MapViewHotelInfo> mClusterManager;
    private HotelSearchResultActivity activity;
    private GoogleMap gMap;
    public List<AlertDialog> dialogs = new ArrayList<>();
    private static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    /**
     * Dialog that is cancelled when the place search card is tapped, if one is set.
     */
    public AlertDialog hotelReviewBuidler = null;
    /**
     * Read only in onMapReady, where it decides whether the camera is moved to the results or to
     * the device location.
     */
    private boolean moveZoomCamera;

    /**
     * Shows each hotel marker with its lowest display price drawn on the marker icon.
     */
    class HotelClusterRenderer extends DefaultClusterRenderer<MapViewHotelInfo> {


        /**
         * Passes the outer activity, map and cluster manager to the base renderer, so it can only
         * be built after onMapReady has set gMap and mClusterManager, which is where it is
         * created.
         */
        public HotelClusterRenderer() {
            super(activity, gMap, mClusterManager);

        }

        @Override
        protected void onBeforeClusterItemRendered(MapViewHotelInfo person, MarkerOptions markerOptions) {

            super.onBeforeClusterItemRendered(person, markerOptions);

        }

        @Override
        protected void onClusterItemRendered(MapViewHotelInfo clusterItem, Marker marker) {
            // Any failure while pricing or drawing leaves the marker with its default icon, and
            // the title below is still set.
            try {


                // Hotels without lowest-price data keep the default marker. Otherwise the display
                // price is turned into a string, formatted with the activity's currency and the
                // stored country code (0 if none is saved), and drawn onto the bitmap.
                if (clusterItem.getHotel().getLowestPriceData() != null) {

                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(
                            getMarkerBitmap(
                                    Util.formatPrice(HotelPricing
                                                    .getDisplayPrice(
                                                            activity,
                                                            clusterItem.getHotel().getLowestPriceData()
                                                                    .getPricing()
                                                    ) + "", activity.getCurrencyObject(),
                                            PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)
                                    )
                            )
                    ));
                }
            } catch (Exception e) {
            }
            // Set for every hotel, whether priced or not, so the marker title is always the hotel
            // name.
            marker.setTitle(clusterItem.getName());
            super.onClusterItemRendered(clusterItem, marker);
        }


    }

    public HotelSearchMapViewHandler(HotelSearchResultActivity activity, boolean moveZoomCamera) {
        this.activity = activity;
        this.moveZoomCamera = moveZoomCamera;
    }

    @SuppressLint("RestrictedApi")
    public void init() {
        try {
            // The plain SearchView is hidden, and the place card handles search instead by
            // launching the autocomplete overlay when tapped.
            SearchView searchView = activity.findViewById(R.id.search);
            searchView.setVisibility(View.GONE);
            CardView searchCardView = activity.findViewById(R.id.place_autocomplete);
            searchCardView.setOnClickListener(placeAutoCompleteListner);

            // On the first call the map is fetched asynchronously and onMapReady finishes the
            // setup. Later calls clear the map, re-attach the existing cluster manager as its
            // listeners and redraw the current results.
            if (gMap == null) {
                activity.mapFragment =
                        (SupportMapFragment) activity.getSupportFragmentManager()
                                .findFragmentById(R.id.mapView);
                activity.mapFragment.getMapAsync(this);
            } else {
                gMap.clear();
                gMap.setOnCameraIdleListener(mClusterManager);
                gMap.setOnMarkerClickListener(mClusterManager);
                gMap.setOnInfoWindowClickListener(mClusterManager);
                renderHotelLatLng();

            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        gMap = googleMap;
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setCompassEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        googleMap.getUiSettings().setRotateGesturesEnabled(true);
        googleMap.getUiSettings().setScrollGesturesEnabled(true);
        googleMap.getUiSettings().setTiltGesturesEnabled(true);
        googleMap.getUiSettings().setZoomGesturesEnabled(true);
        // The my-location layer is turned on only when DynamicPermissionsHandler reports the
        // fine-location permission as granted.
        if (new DynamicPermissionsHandler(activity).isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION, Constants.LOCATION_PERMISSION_REQUEST_CODE, activity.getString(R.string.location_permission_rationale))) {
            setMyLocationEnabled();
        }
        googleMap.clear();
        // Built here because both it and the renderer need the map instance. The grid algorithm
        // groups markers that fall into the same screen grid cell.
        mClusterManager = new ClusterManager<>(activity, googleMap);
        mClusterManager.setRenderer(new HotelClusterRenderer());
        mClusterManager.setAlgorithm(new GridBasedAlgorithm<MapViewHotelInfo>());
        // Routing map events to the cluster manager lets it recluster when the camera stops and
        // pass marker taps to the listeners registered below.
        googleMap.setOnCameraIdleListener(mClusterManager);
        googleMap.setOnMarkerClickListener(mClusterManager);
        googleMap.setOnInfoWindowClickListener(mClusterManager);
        mClusterManager.setOnClusterInfoWindowClickListener(this);
        mClusterManager.setOnClusterClickListener(this);
        mClusterManager.setOnClusterItemClickListener(this);
        mClusterManager.setOnClusterItemInfoWindowClickListener(this);
        mClusterManager.cluster();

        if (moveZoomCamera) {
            if (!ListUtil.isEmpty(activity.mHandler.currentResultList)) {
                // Starts as a new empty HotelInfo. If the loop finds no suitable hotel, the camera
                // moves only if this object's coordinates are non-null. Example: for results at
                // (0,0) and (12.9,77.6), the first is skipped and the camera centers on the
                // second.
                HotelInfo cameraHotel = new HotelInfo();
                for (HotelInfo hinfo : activity.mHandler.currentResultList) {
                    // Picks the first hotel whose coordinates are present and not both 0.0, so
                    // hotels placed at (0,0) do not decide the camera position.
                    if (hinfo.getLongitude() != null && hinfo.getLatitude() != null
                            && (!hinfo.getLongitude().equals(0.0) || !hinfo.getLatitude().equals(0.0))) {
                        cameraHotel = hinfo;
                        break;
                    }
                }
                if (cameraHotel.getLatitude() != null && cameraHotel.getLongitude() != null) {
                    // The camera jumps to the hotel at zoom 0, then animates over 2000 ms to the
                    // category zoom: 13 for "Suburbs" and 12 otherwise.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(cameraHotel.getLatitude(), cameraHotel.getLongitude()), 0));
                    googleMap.animateCamera(CameraUpdateFactory.zoomTo(getZoomIndex(activity.hotelSearchRequest.getCategory())), 2000, null);
                }
            }
            // For a nearby search this runs after the hotel positioning, so a known device
            // location overrides it and jumps to zoom 15 without animation. Without the permission
            // or a last known location, the hotel position stays.
            if (activity.isNearBy) {
                Location location=null;
                if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Permission has already been granted
                    location = new MyLocationHandler(activity).getLastKnownLocation();
                }
                if (location != null) {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(location.getLatitude(), location.getLongitude()), 15f));
                }
            }
        }
        // Markers are drawn and the label is set whether or not the camera was moved.
        renderHotelLatLng();
        renderAddress();
    }

    /**
     * The label depends only on whether currentResultList is empty.
     */
    private void renderAddress() {
        TextView location_view = activity.findViewById(R.id.locationText);
        if (!ListUtil.isEmpty(activity.mHandler.currentResultList)) {
            location_view.setText(R.string.enter_location);
        } else {
            location_view.setText(R.string.no_hotels_found);
        }
    }

    /**
     * Uses gMap directly, so onMapReady must have run first. It adds a plain marker outside the
     * cluster manager, centers on it and animates to zoom 15. The next gMap.clear() in init
     * removes this marker.
     */
    public void moveMarker(LatLng latLng) {
        gMap.addMarker(new MarkerOptions().position(latLng));
        gMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        gMap.animateCamera(CameraUpdateFactory.zoomTo(15));
    }

    /**
     * A null or empty category becomes "" so the string switch never receives null, which would
     * throw. Example: "Suburbs" gives 13, while "City" or null gives 12.
     */
    private int getZoomIndex(String category) {
        int index = 12;
        if (StringUtil.isNullOrEmpty(category)) category = "";
        switch (category) {
            case "Suburbs":
                index = 13;
                break;
        }
        return index;
    }


    /**
     * Opens the Places autocomplete overlay with request code 1, so the result returns to the
     * activity through startActivityForResult. Any open hotelReviewBuidler dialog is cancelled. If
     * Play services are missing or need repair, the tap does nothing.
     */
    View.OnClickListener placeAutoCompleteListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY).build(activity);
                activity.startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
                if (hotelReviewBuidler != null) hotelReviewBuidler.cancel();
            } catch (GooglePlayServicesRepairableException |
                    GooglePlayServicesNotAvailableException e) {

            }

        }
    };

    /**
     * Rebuilds all cluster items from currentResultList and skips hotels lacking either
     * coordinate. Old items are cleared first so repeated calls do not duplicate markers, and
     * cluster() redraws them. It needs mClusterManager, so it is called only from onMapReady and
     * the reuse branch of init.
     */
    private void renderHotelLatLng() {
        List<MapViewHotelInfo> items = new ArrayList<>();
        for (HotelInfo hotelInfo : activity.mHandler.currentResultList) {
            if (hotelInfo.getLatitude() != null && hotelInfo.getLongitude() != null) {
                items.add(new MapViewHotelInfo(hotelInfo.getLatitude(), hotelInfo.getLongitude(), hotelInfo));
            }
        }
        mClusterManager.clearItems();
        mClusterManager.addItems(items);
        mClusterManager.cluster();
    }

    /**
     * Serializes the tapped hotel to JSON under the "hotel" key and slides a new
     * HotelDetailMapViewFragment into the dialog layout, replacing any earlier one. Returning true
     * marks the tap as handled, so the cluster manager skips its default marker behaviour.
     */
    @Override
    public boolean onClusterItemClick(MapViewHotelInfo hotelInfo) {
        activity.fragmentTransaction = activity.getFragmentManager().beginTransaction();
        activity.hotelDetailMapViewFragment = new HotelDetailMapViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("hotel", Util.getJSON(hotelInfo.getHotel()));
        activity.hotelDetailMapViewFragment.setArguments(bundle);
        activity.fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up);
        activity.fragmentTransaction.replace(R.id.hotelMapViewDialogLayout, activity.hotelDetailMapViewFragment);
        activity.fragmentTransaction.commit();
        return true;

    }

    @Override
    public void onClusterItemInfoWindowClick(MapViewHotelInfo item) {

    }


    /**
     * Returning true consumes taps on clusters, so tapping a group of hotels does nothing.
     */
    @Override
    public boolean onClusterClick(Cluster<MapViewHotelInfo> cluster) {

        return true;

    }

    @Override
    public void onClusterInfoWindowClick(Cluster<MapViewHotelInfo> cluster) {
    }

    /**
     * Builds a 100x50 marker image. The hotel_map_marker drawable is stretched over the whole
     * bitmap, then the text is drawn in 20px white, starting 5px from the left with its baseline
     * at y=25. Text wider than about 95px is cut off at the right edge.
     */
    public Bitmap getMarkerBitmap(String text) {

        Bitmap bm = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setTextSize(20);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.WHITE);

        Canvas canvas = new Canvas(bm);
        Drawable drawable = activity.getResources().getDrawable(R.drawable.hotel_map_marker);
        drawable.setBounds(0, 0, bm.getWidth(), bm.getHeight());
        drawable.draw(canvas);

        canvas.drawText(text, 5, 25, paint);
        return bm;
    }

    /**
     * Needs gMap to be set, so it is called from onMapReady after the location permission check
     * passes.
     */
    public void setMyLocationEnabled() {
        gMap.setMyLocationEnabled(true);
    }
}
