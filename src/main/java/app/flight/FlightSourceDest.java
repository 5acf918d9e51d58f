/*
 * Holds one airport entry from JSON: airport name, city, code, id and display value, each with a
 * plain getter and setter. airpname, id and value use Gson's @SerializedName keys. city and code
 * are bound to the short keys "D" and "A" through the app's own AppSerializedName annotation, so
 * the reader that fills this object must honour that annotation for those two fields to be set.
 */
package app.flight;

import app.common.response.BaseResponseObject;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.helper.gson.AppSerializedName;

public class FlightSourceDest extends BaseResponseObject {

    @SerializedName("airpname")
    private String airpname;

    @AppSerializedName("D")
    private String city;

    @AppSerializedName("A")
    private String code;

    @SerializedName("id")
    private String id;

    @SerializedName("value")
    private String value;

    public String getAirpname() {
        return airpname;
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public void setAirpname(String airpname) {
        this.airpname = airpname;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
