/*
 * Holds one city entry of a reply, with its name under key A and its code under key B, listed
 * inside GGetwayCitiesResponseObject.
 */
package app.bus.searchbox.response;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class GBusGetwayCityResponseObject extends ApiBaseResponseObject{

    @SerializedName("A")
    private String cityname;

    @SerializedName("B")
    private String citycode;


    public String getCityCode() {
        return citycode;
    }
    public String getCityName() {
        return cityname;
    }
    public void setCityCode(String citycode) {
        this.citycode = citycode;
    }
    public void setCityName(String cityname) {
        this.cityname = cityname;
    }
}
