/*
 * Gson model of a bus city, read from the short JSON keys "B" for the code and "A" for the name,
 * with plain getters and setters.
 */
package app.common;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class BusCityObject extends ApiBaseResponseObject {
    public BusCityObject() {
    }

    @SerializedName("B")
    private String citycode;
    @SerializedName("A")
    private String cityname;
    public String getCityCode() {
        return this.citycode;
    }

    public String getCityName() {
        return this.cityname;
    }

    public void setCityCode(String citycode) {
        this.citycode = citycode;
    }

    public void setCityName(String cityname) {
        this.cityname = cityname;
    }
}
