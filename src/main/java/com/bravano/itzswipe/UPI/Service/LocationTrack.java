/*
 * Tracks the device's position as a started service and publishes it through static fields that
 * any code in the process can read. onStartCommand checks the permission, seeds the values from
 * each enabled provider's last known fix and then registers for updates. onLocationChanged writes
 * latitude and longitude and reverse-geocodes the street address, and onDestroy unregisters. The
 * fields keep their last values after the service stops.
 */
package com.bravano.itzswipe.UPI.Service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import app.util.ExceptionUtils;

import java.util.List;
import java.util.Locale;

/**
 * Keeps the device's last known position (latitude, longitude and its street address) for the UPI
 * requests, which send them as geo code and location. Without the location permission nothing is
 * tracked and the values stay as they are.
 */
public class LocationTrack extends Service implements LocationListener {

    /**
     * Written only by onLocationChanged, so it stays 0.0 until the first fix arrives.
     */
    public static double latitude;
    public static double longitude;
    /**
     * Address lines joined by ", ", and empty until a geocode succeeds.
     */
    public static String strAdd = "";

    /**
     * Passed to requestLocationUpdates as the minimum time (60 * 1000 = 60000 ms) between updates;
     * MIN_DISTANCE_M is the minimum distance (10 m).
     */
    private static final long MIN_TIME_MS = 60 * 1000;
    private static final float MIN_DISTANCE_M = 10;

    private LocationManager locationManager;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Either fine or coarse permission is enough. With neither, the service stops, and
        // START_NOT_STICKY keeps the system from recreating it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            stopSelf();
            return START_NOT_STICKY;
        }
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        try {
            // GPS is handled before network, so when both have a cached fix the network one is
            // applied second and ends up in the fields.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    Location last = locationManager.getLastKnownLocation(provider);
                    if (last != null) {
                        // Seeding from the cached fix fills the fields at once instead of waiting
                        // for the first update.
                        onLocationChanged(last);
                    }
                    locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this);
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // A SecurityException or IllegalArgumentException is only logged, and a provider
            // registered before the failure keeps delivering.
            ExceptionUtils.logException(e);
        }
        // START_STICKY asks the system to recreate the service after it has been killed.
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        try {
            List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                StringBuilder sb = new StringBuilder();
                // getMaxAddressLineIndex is inclusive, hence <=. Lines "A" and "B" give "A, B"; an
                // index of -1 skips the loop and sets strAdd to "".
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    if (sb.length() > 0) {
                        sb.append(", ");
                    }
                    sb.append(address.getAddressLine(i));
                }
                strAdd = sb.toString();
            }
        } catch (Exception e) {
            // Any geocoder failure is logged and leaves strAdd at its old value, while latitude
            // and longitude have already been updated.
            ExceptionUtils.logException(e);
        }
    }

    /**
     * The status and provider callbacks are left empty.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onDestroy() {
        // Null when onStartCommand returned early for lack of permission.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
