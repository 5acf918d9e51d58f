/*
 * Fills a LocationData supplied by the caller with the device's approximate place.
 * initiateLocationRequest runs on a thread-pool AsyncTask. If the network provider has a last
 * known location, it is reverse-geocoded at once. If there is none, locationListener is registered
 * for network updates on the main looper, and setupLocationData geocodes each update. The results
 * land in locationData asynchronously, so readers see the getters' defaults until a lookup
 * finishes.
 */
package app.zenvivel.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;

import app.util.ListUtil;
import app.util.StringUtil;

import java.util.List;
import java.util.Locale;

public class LocationUtil {

    /**
     * Shared with the caller, who reads it; this class only writes its fields.
     */
    public final LocationData locationData;
    public static boolean PROD = true;

    private LocationManager lm;
    private Context context;

    public LocationUtil(Context context, LocationData locationData) {
        this.context = context;
        this.locationData = locationData;

        lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private String getAddresses(Address address) {
        try {
            String addresses = "";
            for (int index = 0; index < address.getMaxAddressLineIndex(); ++index) {
                addresses += " " + StringUtil.emptyIfBlank(address.getAddressLine(index));
            }
            return addresses;
        } catch (Exception ignored) {
            return "";
        }
    }

    private void setupLocationData(Location location) {
        if (location == null) return;

        double longitude = location.getLongitude();
        double latitude = location.getLatitude();
        Geocoder gcd = new Geocoder(context, Locale.getDefault());
        // Geocoder errors, such as an IOException when offline, are ignored and locationData keeps
        // its previous values.
        try {
            //get only 1
            List<Address> addresses = gcd.getFromLocation(latitude, longitude, 1);
            if (!ListUtil.isEmpty(addresses)) {
                Address address = addresses.get(0);
                if (address != null) {
                    // Each field goes through StringUtil.truncateOrDefault with a fallback and a
                    // maximum length: 20 characters for locality, city and country, and 8 for
                    // pincode.
                    locationData.locality = StringUtil.truncateOrDefault(address.getSubLocality(), "", 20);
                    locationData.city = StringUtil.truncateOrDefault(address.getLocality(), "", 20);
                    locationData.pincode = StringUtil.truncateOrDefault(address.getPostalCode(), "123456", 8);
                    locationData.countryName = StringUtil.truncateOrDefault(address.getCountryName(), "india", 20);

                    // A postal code that StringUtil.isNumber rejects, such as one containing
                    // letters or a space, is replaced with the same fallback used when the code is
                    // missing.
                    if (!StringUtil.isNumber(locationData.pincode)) {
                        locationData.pincode = "123456";
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    private final LocationListener locationListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            setupLocationData(location);
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onProviderDisabled(String provider) {
        }
    };

    public void initiateLocationRequest() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // With a cached fix, the lookup happens at once on this background thread.
                Location location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                if (location != null) {
                    setupLocationData(location);
                } else if (lm != null) {
                    try {
                        // A minTime and minDistance of 0 ask for every update. Because callbacks
                        // arrive on the main looper, setupLocationData then geocodes on the main
                        // thread. Exceptions from this request, such as a SecurityException when
                        // location permission is missing, are ignored.
                        lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener,
                                Looper.getMainLooper());
                    } catch (Exception ignored) {
                    }
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
