/*
 * Builds the device-details request body, which Gson serializes under the keys given in the
 * annotations. The full constructor sends every argument through a setter. As a result, osVersion,
 * manufacturer and model pass through StringUtil.emptyIfBlank, and accounts is never left null or
 * empty. Latitude, longitude, token and wrToken are stored exactly as given. The no-argument
 * constructor leaves all of these fields null, including accounts, until setters are called.
 */
package app.common.deviceinfo;

import app.common.request.ApiBaseRequestObject;
import app.util.StringUtil;

import com.google.gson.annotations.SerializedName;

public class DeviceInfoRequestObject extends ApiBaseRequestObject {

    @SerializedName("accounts")
    private MobileAccount[] accounts;

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("manufacturer")
    private String manufacturer;

    @SerializedName("model")
    private String model;

    @SerializedName("osVersion")
    private String osVersion;

    @SerializedName("token")
    private String token;

    @SerializedName("wrToken")
    private String wrToken;


    public DeviceInfoRequestObject(String osVersion, String manufacturer, String model, MobileAccount[] accounts,
                                   String deviceID, String latitude, String longitude, String token, String wrToken) {

        setOsVersion(osVersion);
        setAccounts(accounts);
        // setDevice_id is not declared in this class; it comes from ApiBaseRequestObject.
        setDevice_id(deviceID);
        setManufacturer(manufacturer);
        setModel(model);
        setLatitude(latitude);
        setLongitude(longitude);
        setToken(token);
        setWrToken(wrToken);
    }

    public DeviceInfoRequestObject() {


    }

    public void setOsVersion(String osVersion) {
        this.osVersion = StringUtil.emptyIfBlank(osVersion);
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = StringUtil.emptyIfBlank(manufacturer);
    }

    public void setModel(String model) {
        this.model = StringUtil.emptyIfBlank(model);
    }

    public void setAccounts(MobileAccount[] accounts) {


        // A null or zero-length array is replaced by a one-element array holding a default
        // MobileAccount, so "accounts" serializes with at least one entry once this setter has
        // run. For example, new MobileAccount[0] becomes an array of length 1. A non-empty array
        // is stored by reference, so later changes the caller makes to it show up here.
        if (accounts == null || accounts.length == 0) {
            this.accounts = new MobileAccount[1];
            this.accounts[0] = new MobileAccount();
        } else {
            this.accounts = accounts;
        }
    }


    public MobileAccount[] getAccounts() {
        return accounts;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getToken() {
        return token;
    }

    public String getWrToken() {
        return wrToken;
    }

    /**
     * Unlike the osVersion, manufacturer and model setters, the coordinate and token setters apply
     * no normalization, so a null value stays null.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setWrToken(String wrToken) {
        this.wrToken = wrToken;
    }
}
