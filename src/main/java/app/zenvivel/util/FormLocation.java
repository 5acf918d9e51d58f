/*
 * Turns a latitude/longitude pair into readable address parts. Both constructors store the
 * coordinates and at once call setupLocationData, which asks Android's Geocoder for one address
 * and copies its parts into the string fields. getDisplayAddress then joins whichever of those
 * fields are non-empty. The fields start as empty strings, so a failed or empty lookup leaves an
 * object whose display address is empty.
 */
package app.zenvivel.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import app.util.ListUtil;
import app.util.StringUtil;

import java.util.List;
import java.util.Locale;

public class FormLocation {
    public Double latitude;
    public Double longitude;
    public String locality = "";
    public String city = "";
    public String state = "";
    public String country = "";
    public String pincode = "";

    /**
     * Needed only to create the Geocoder. Marking it transient keeps it out of Java serialization
     * of the form data.
     */
    private transient Context context;

    public FormLocation(Context context, String latitude, String longitude) {
        // If either string is null or empty, nothing is set: the coordinates and context stay null
        // and no lookup runs. Text that is not a number makes Double.parseDouble throw
        // NumberFormatException out of the constructor.
        if (!StringUtil.isNullOrEmpty(latitude) && !StringUtil.isNullOrEmpty(longitude)) {
            this.latitude = Double.parseDouble(latitude);
            this.longitude = Double.parseDouble(longitude);
            this.context = context;
            setupLocationData();
        }
    }

    public FormLocation(Context context, Double latitude, Double longitude) {
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
        setupLocationData();
    }

    public void setupLocationData() {
        // Guards against the null coordinates that the String constructor can leave or that the
        // Double constructor can be given.
        if (latitude == null || longitude == null) return;

        Geocoder gcd = new Geocoder(context, Locale.getDefault());
        // Any exception from the lookup, such as an IOException when the geocoding service is
        // unreachable, is swallowed and the fields keep what they held.
        try {
            //get only 1
            List<Address> addresses = gcd.getFromLocation(latitude, longitude, 1);
            if (!ListUtil.isEmpty(addresses)) {
                Address address = addresses.get(0);
                if (address != null) {
                    // locality joins the feature name and the sub-locality with a comma, added
                    // only when something comes before it. For example, "12" and "Indiranagar"
                    // give "12,Indiranagar".
                    if (address.getFeatureName() != null) locality += address.getFeatureName();
                    if (address.getSubLocality() != null) {
                        if (!StringUtil.isNullOrEmpty(locality)) locality += ",";
                        locality += address.getSubLocality();
                    }

                    if (address.getLocality() != null) city = address.getLocality();

                    if (address.getAdminArea() != null) state = address.getAdminArea();

                    if (address.getPostalCode() != null) pincode = address.getPostalCode();

                    if (address.getCountryName() != null) country = address.getCountryName();
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Joins locality, city, state, country and pincode in that order with commas and skips the
     * empty ones. For example, a city "Pune" and a pincode "411001" alone give "Pune,411001".
     */
    public String getDisplayAddress() {
        String address = "";
        if (!StringUtil.isNullOrEmpty(locality)) address += locality;
        if (!StringUtil.isNullOrEmpty(city)) {
            if (!StringUtil.isNullOrEmpty(address)) address += ",";
            address += city;
        }

        if (!StringUtil.isNullOrEmpty(state)) {
            if (!StringUtil.isNullOrEmpty(address)) address += ",";
            address += state;
        }

        if (!StringUtil.isNullOrEmpty(country)) {
            if (!StringUtil.isNullOrEmpty(address)) address += ",";
            address += country;
        }

        if (!StringUtil.isNullOrEmpty(pincode)) {
            if (!StringUtil.isNullOrEmpty(address)) address += ",";
            address += pincode;
        }

        return address;
    }
}
