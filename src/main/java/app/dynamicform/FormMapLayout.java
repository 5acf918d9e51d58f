/*
 * Wraps a Google Map in a LinearLayout that shows one red marker for a chosen location. The view
 * registers as OnMapReadyCallback; until onMapReady delivers the map, setLocation only stores the
 * point. onMapReady then enables the my-location layer when fine location permission is granted,
 * centres on 0,0 and draws any stored point.
 */
package app.dynamicform;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class FormMapLayout extends LinearLayout implements OnMapReadyCallback {
    private Activity activity;
    private GoogleMap map;
    private LatLng location;
    private String locationName;

    public FormMapLayout(Context context) {
        super(context);
        // The cast requires the context to be an Activity, which the permission check in
        // onMapReady uses.
        activity = (Activity) context;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;

        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            setMyLocationEnabled(true);

        resetMap();

        if (location != null)
            setLocation();
    }

    /**
     * Uses map directly, so it must only be called after onMapReady has stored it.
     */
    public void setMyLocationEnabled(boolean enabled) {
        map.setMyLocationEnabled(enabled);
    }

    private void setLocation() {
        if (location == null) return;
        // Clearing first keeps at most one marker on the map; zoom 10 matches resetMap.
        map.clear();
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 10));
        map.addMarker(new MarkerOptions()
                .position(location).title(locationName)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
    }

    public void setLocation(LatLng location) {
        this.location = location;
        if (map == null) return;
        map.clear();
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(this.location, 10));
        map.addMarker(new MarkerOptions()
                .position(this.location).title(locationName)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
    }

    public void resetMap() {
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), 10));
            map.clear();
        }
    }

    public LatLng getLocation() {
        return location;
    }

    /**
     * Read only when a marker is added, so it must be set before setLocation for the marker to
     * carry this title.
     */
    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }
}
