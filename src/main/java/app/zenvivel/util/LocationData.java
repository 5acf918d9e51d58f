/*
 * Holds a city, locality, pincode and country name that LocationUtil fills in. While a field is
 * null, its getter returns a fixed default instead.
 */
package app.zenvivel.util;

public
class LocationData {
    public String city = null;
    public String locality = null;
    public String pincode = null;
    public String countryName = null;

    public String getCity() {
        return city == null ? "Bangalore" : city;
    }

    public String getCountryName() {
        return countryName == null ? "india" : countryName;
    }

    public String getLocality() {
        return locality == null ? "Manyata Embassy" : locality;
    }

    public String getPincode() {
        return pincode == null ? "560045" : pincode;
    }
}
