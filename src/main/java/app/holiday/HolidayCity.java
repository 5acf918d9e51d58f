/*
 * Holds one holiday search city that Gson fills from the id, name, pType and isDomestic keys, or
 * that code builds with a capitalized name. Two cities are equal when their ids match ignoring
 * case, and hashCode follows the same rule, so equal cities land in the same hash bucket.
 */
package app.holiday;

import app.common.response.ApiBaseResponseObject;
import app.util.StringUtil;

import com.google.gson.annotations.SerializedName;

import static com.pelvevan.uapi.v3.hotels.util.StringUtil.caseInsensitiveHash;

public class HolidayCity extends ApiBaseResponseObject {


    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("pType")
    private String pType;

    @SerializedName("isDomestic")
    private boolean isDomestic;


    public HolidayCity() {
    }

    /**
     * The name comes first and the id second, and the name is stored after StringUtil capitalizes
     * it.
     */
    public HolidayCity(String cityName, String cityIds, String ptype,boolean isDomestic) {
        id = cityIds;
        name = StringUtil.capitalize(cityName);
        pType = ptype;
        this.isDomestic = isDomestic;
    }

    @Override
    public boolean equals(Object obj) {

        HolidayCity otherCity = (HolidayCity) obj;

        return otherCity.getCityIds().equalsIgnoreCase(id);
    }

    @Override
    public int hashCode() {
        // Hashes id the way equals compares it, ignoring case.
        return caseInsensitiveHash(id);
    }

    public String getCityIds() {
        return id;
    }

    public String getCityName() {
        return name;
    }

    public String getpType() {
        return pType;
    }

    public boolean isDomestic() {
        return isDomestic;
    }
}
