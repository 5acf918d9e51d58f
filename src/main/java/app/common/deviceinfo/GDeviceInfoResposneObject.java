package app.common.deviceinfo;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of save-device-info and call-campaign: whether the server stored what was sent.
 */
public class GDeviceInfoResposneObject extends ApiBaseResponseObject {

    @SerializedName("success")
    private boolean success;

    public boolean isSuccessfull() {
        return success;
    }
}
