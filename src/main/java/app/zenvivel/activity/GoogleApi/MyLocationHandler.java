/*
 * Location, geocoding and preference helpers tied to one Activity. lastKnownLocation picks the
 * most accurate cached fix across enabled providers and stores it as "lat,lng" under CUSTOM_LL. It
 * also stores the country code found by reverse geocoding. With no fix, it offers either a retry
 * that waits for one GPS update or a prompt to open location settings. getMyLoctionLaTLng reads
 * cached network and then GPS fixes and registers locListener for updates. Static helpers return a
 * country code or the first IPv4 address, blank merchant values, and clear stored login, profile
 * and KYC values before sending the user to WelcomeActivity.
 */
package app.zenvivel.activity.GoogleApi;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import app.common.PreferenceKey;
import app.user.additional.UserInformation;
import app.util.ListUtil;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.WelcomeActivity;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MyLocationHandler
{

    /**
     * Written only by getMyLoctionLaTLng and kept across calls on the same instance. Once a
     * network fix is stored, later calls skip the GPS branch.
     */
    private Location location;
    private LocationManager locManager;
    private static final long MIN_TIME_FOR_UPDATE = 1000 * 60 * 2;
    /**
     * Distance in metres that the retry path passes to requestLocationUpdates.
     */
    private static final long MIN_DISTANCE_FOR_UPDATE = 10;
    private Activity context;

    /**
     * Listener registered by getMyLoctionLaTLng. Its first fix unregisters it when fine-location
     * permission is held, then shows the fix's fields in a snackbar.
     */
    LocationListener locListener = new LocationListener()
    {
        @Override
        public void onLocationChanged(Location location)
        {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            {
                locManager.removeUpdates(locListener);
            }

            String longitude = "Londitude: " + location.getLongitude();
            String latitude = "Latitude: " + location.getLatitude();
            String altitude = "Altitiude: " + location.getAltitude();
            String accuracy = "Accuracy: " + location.getAccuracy();
            String time = "Time: " + location.getTime();

            UIUtilities.showSnackBar(context, longitude + "\n" + latitude + "\n" + altitude + "\n" + accuracy + "\n" + time);
        }

        @Override
        public void onProviderDisabled(String provider)
        {
        }

        @Override
        public void onProviderEnabled(String provider)
        {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras)
        {
        }
    };

    /**
     * Opens the system location source settings screen.
     */
    DialogInterface.OnClickListener positiveOnclickListner = new DialogInterface.OnClickListener()
    {
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

            context.startActivity(intent);
        }
    };

    public MyLocationHandler(Activity context)
    {
        this.context = context;
        // getLastKnownLocation fetches this manager again, so every caller uses the one it set.
        locManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

    }

    /**
     * Returns "latitude,longitude" from a cached network fix, or from GPS when the network gave
     * none. For example, when neither provider is enabled or neither has a cached fix, it returns
     * "0.0,0.0".
     */
    public String getMyLoctionLaTLng()
    {
        // getting GPS status
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // getting network status
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        double latitude = 0.0;
        double longitude = 0.0;

        if (!isGPSEnabled && !isNetworkEnabled)
        {

            // no network provider is enabled
        }
        else
        {
            if (isNetworkEnabled)
            {
                // Updates are requested at most every 2 minutes (120000 ms) or 10 m, before the
                // cached fix is read.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2 * 60 * 1000, 10,
                        locListener);

                if (locationManager != null)
                {
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                    if (location != null)
                    {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                    }

                }
            }

            // if GPS Enabled get lat/long using GPS Services
            if (isGPSEnabled)
            {
                // GPS is consulted only when the location field is still null, whether from this
                // call's network read or from an earlier call.
                if (location == null)
                {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2 * 60 * 1000, 10,
                            locListener);

                    if (locationManager != null)
                    {
                        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (location != null)
                        {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }
                    }
                }
            }

        }

        UIUtilities.showSnackBar(context, "****" + latitude + "," + longitude + "****");

        return latitude + "," + longitude;
    }

    /**
     * Reverse-geocodes to the first address and joins each of its lines with a trailing newline.
     * For example, lines "A" and "B" give "A\nB\n". It shows the result in a snackbar and returns
     * it; an empty result or an IOException returns a fixed message instead.
     */
    public String getAddressUsingLatLng(double lat, double lng)
    {
        Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);
        try
        {
            List<Address> addressList = geocoder.getFromLocation(lat, lng, 1);
            if (!ListUtil.isEmpty(addressList))
            {

                Address address = addressList.get(0);

                StringBuilder sb = new StringBuilder("");

                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++)
                {
                    sb.append(address.getAddressLine(i)).append("\n");
                }

                UIUtilities.showSnackBar(context, sb.toString());
                return sb.toString();
            }
            else
            {
                UIUtilities.showSnackBar(context, "No Address returned!");
                return "No Address returned!";
            }
        }
        catch (IOException e1)
        {
            UIUtilities.showSnackBar(context, "Can't get Address!");
            return "Can't get Address!";
        }
    }

    /**
     * Returns true only when a non-empty country code was written to COUNTRY_CODE. No result, a
     * blank code or an IOException leaves the preference unchanged and returns false.
     */
    public boolean setCountryCodeUsingLatLng(double lat, double lng)
    {
        Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);

        try
        {
            List<Address> addressList = geocoder.getFromLocation(lat, lng, 1);
            if (!ListUtil.isEmpty(addressList))
            {

                Address address = addressList.get(0);

                if (!StringUtil.isNullOrEmpty(address.getCountryCode()))
                {
                    PreferenceManagerHelper.putString(context, PreferenceKey.COUNTRY_CODE, address.getCountryCode());
                    return true;
                }
            }
        }
        catch (IOException e1)
        {
            return false;
        }

        return false;

    }

    public void showSettingsAlert(final String provider)
    {
        // The title and message are built from the provider name, for example "GPS SETTINGS".
        UIUtilities.showConfirmationAlert(context.getApplicationContext(), provider + " SETTINGS",
                provider + " is not enabled! Want to go to settings menu?", "Settings", "Cancel", null, null, true);
    }

    /**
     * Returns true only when a cached fix was found and written. Branches are tried in order:
     * store the fix, offer a retry if GPS is enabled, otherwise show the enable-GPS dialog.
     */
    public boolean lastKnownLocation()
    {

        try
        {
            Location location = getLastKnownLocation();
            if (location != null)
            {
                // For example, latitude 12.5 and longitude 77.6 are stored as "12.5,77.6".
                String myLL = Double.toString(location.getLatitude()) + "," + Double.toString(location.getLongitude());
                PreferenceManagerHelper.putString(context, PreferenceKey.CUSTOM_LL, myLL);

                // The result is ignored, so CUSTOM_LL is kept even when the country code cannot be
                // found.
                setCountryCodeUsingLatLng(location.getLatitude(), location.getLongitude());
                return true;
            }
            else if (locManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            {
                UIUtilities.showConfirmationAlert(context, R.string.location_not_found, R.string.unable_to_fetch_location, R.string.retry, R.string.cancel,
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // Retry registers locationListener for fixes every 2000 ms or 10
                                // m; the first fix unregisters it and re-runs this method.
                                locManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                                        2000L,
                                        MIN_DISTANCE_FOR_UPDATE, locationListener);
                            }
                        }, null);
            }
            else
            {
                showSettingsAlert();
            }
        }
        catch (Exception e){
        }

        return false;
    }

    /**
     * A one-shot listener. It unregisters itself on its first fix and then calls lastKnownLocation
     * again, which looks up the cached fixes anew.
     */
    private final LocationListener locationListener = new LocationListener()
    {

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras)
        {

        }

        @Override
        public void onProviderEnabled(String provider)
        {

        }

        @Override
        public void onProviderDisabled(String provider)
        {

        }

        @Override
        public void onLocationChanged(Location location)
        {
            locManager.removeUpdates(this);
            lastKnownLocation();
        }
    };

    /**
     * Walks all enabled providers and keeps the fix with the smallest accuracy radius. For
     * example, network at 30 m and GPS at 8 m gives the GPS fix. Returns null when no provider has
     * a cached fix.
     */
    public Location getLastKnownLocation()
    {
        locManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers)
        {
            Location l = locManager.getLastKnownLocation(provider);
            if (l == null)
            {
                continue;
            }
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy())
            {
                bestLocation = l;
            }
        }
        return bestLocation;
    }


    /**
     * Unlike the provider overload, this dialog has an Enable GPS button that opens the location
     * settings screen.
     */
    public void showSettingsAlert()
    {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        // Setting Dialog Message
        alertDialog.setMessage("GPS is not enabled! \nPlease enable GPS to use this feature.");

        // On pressing Settings button
        alertDialog.setPositiveButton("Enable GPS", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

                context.startActivity(intent);
            }
        });

        // Showing Alert Message
        alertDialog.setCancelable(true);
        UIUtilities.showDialogWithGreenDivider(context,alertDialog);
    }


    /**
     * The context is cast to Activity, so callers must pass one. Returns "" when fine-location
     * permission is missing, no fix is cached, geocoding finds no country code, or an IOException
     * occurs.
     */
    public static String getCountryCodeUsingLatLng(Context context)
    {
        Location l = null;
        if(ActivityCompat.checkSelfPermission((Activity) context, Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED)
        {
            MyLocationHandler myLocationHandler = new MyLocationHandler((Activity) context);
            l = myLocationHandler.getLastKnownLocation();
        }

        if(l!=null)
        {
            Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);

            try
            {
                List<Address> addressList = geocoder.getFromLocation(l.getLatitude(), l.getLongitude(), 1);
                if (!ListUtil.isEmpty(addressList))
                {

                    Address address = addressList.get(0);

                    if (!StringUtil.isNullOrEmpty(address.getCountryCode()))
                    {
                        return address.getCountryCode();
                    }
                }
            }
            catch (IOException e1)
            {
                return "";
            }
        }

        return "";

    }

    /**
     * Returns the first non-loopback address whose text has no ':', meaning IPv4, in the order the
     * interfaces are listed. Returns "" when there is none or any exception occurs.
     */
    public static String getIPAddress()
    {
        try
        {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces)
            {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs)
                {
                    if (!addr.isLoopbackAddress())
                    {
                        String sAddr = addr.getHostAddress();
                        boolean isIPv4 = sAddr.indexOf(':') < 0;
                        if (isIPv4)
                            return sAddr;
                    }
                }
            }
        }
        catch (Exception ignored)
        {
        }
        return "";
    }
    /**
     * Blanks the bank account, IFSC code and user type values in a single multi-value write.
     */
    public static void setMerchantValueInPref(Context mActivity){
        HashMap<String, String> prefMap = new HashMap<>();
        prefMap.put("bankAccNo", "");
        prefMap.put("ifscCode", "");
        prefMap.put("userType", "");
        SettingPreferences.setMultipleStringsInItzPref(mActivity, prefMap);

    }
    /**
     * Clears login identity in the default preferences, the stored user info, the profile, and
     * session, link and KYC values in SettingPreferences. It then resets the "dontshow" flag in
     * "kycpref". All of this happens before the dialog appears, so the stored state is already
     * cleared while the message is on screen.
     */
    public static void showLogoutDialogConfirm(final BaseDefaultActivity mActivity)
    {
        HashMap<PreferenceKey, String> prefMap = new HashMap<>();
        prefMap.put(PreferenceKey.USER_AUTH_TOKEN, "");
        prefMap.put(PreferenceKey.VIA_USER_ID, "");
        prefMap.put(PreferenceKey.USER_EMAIL_ID, "");
        prefMap.put(PreferenceKey.MOBILE_NUMBER, "");
        PreferenceManagerHelper.putMultipleStringsInDefaultPref(mActivity, prefMap);

        PreferenceManagerHelper.putBoolean(mActivity, PreferenceKey.LOGIN_MESSAGE, false);

        PreferenceManagerHelper.removeValue(mActivity, PreferenceKey.USER_INFO_OBJECT, UserInformation.class);

        SettingPreferences.setProfileLoginValueInPref(mActivity, "profile", null);

        HashMap<String, String> m = new HashMap<>();
        m.put("userName", "");
        m.put("sessionId", "");
        m.put("AndroidDeviceId", "");
        m.put("icwLocatorLink", "");
        m.put("nrdLink", "");
        m.put("sysUsername","");
        m.put("imageUrl","");
        m.put("imageUri","");
        m.put("utility_data","");
        m.put("vKYVlINK","");
        SettingPreferences.setMultipleStringsInItzPref(mActivity, m);
        SettingPreferences.setKYCStatus(mActivity, "");
        SettingPreferences.setWeblink(mActivity, "");
        SettingPreferences.setVerifiedStatus(mActivity,"");
        SettingPreferences.setWeblinkExpiry(mActivity,"");
        SettingPreferences.setWalletListInPref(mActivity, "walletList", null);
        SettingPreferences.setAllChargesValueInPref(mActivity, "charges", null);
        SettingPreferences.setImpsChargesValueInPref(mActivity,"impscharges",null);
        SettingPreferences.setWalletChargesValueInPref(mActivity,"impscharges",null);
        SettingPreferences.setBoolean(mActivity, "is_kyc_verified", false);
        SharedPreferences preferences = mActivity.getSharedPreferences("kycpref", Context.MODE_PRIVATE);      // 0 - for private mode
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("dontshow", false);
        // commit writes synchronously, so the flag is saved before the dialog is built.
        editor.commit();


        AlertDialog.Builder  dialog  =  new AlertDialog.Builder(mActivity, com.bravano.itzswipe.R.style.AppCompatAlertDialogStyle);
        dialog.setTitle("");
        // With cancel disabled, the Yes button is the only way out. It opens WelcomeActivity and
        // finishes the current activity.
        dialog.setCancelable(false);
        dialog.setMessage("Your KYC status is active now.Please login again to continue.");
        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener()
        {


            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent mIntent = new Intent(mActivity, WelcomeActivity.class);
                mActivity.startActivity(mIntent);
                mActivity.finish();
            }
        });
        AlertDialog alert = dialog.create();
        alert.show();

    }

}
