/*
 * Carries a mobile number that Gson writes under the JSON key "A". The one-argument constructor
 * sets it through the setter, while the no-argument form leaves it null until setMobile_number is
 * called.
 */
package app.user.login.request;

import app.common.request.ApiBaseRequestObject;

import com.google.gson.annotations.SerializedName;

public class GenerateOtpRequest extends ApiBaseRequestObject {

    public GenerateOtpRequest() {
    }

    public GenerateOtpRequest(String mobileNumber) {
        setMobile_number(mobileNumber);
    }

    @SerializedName("A")
    String mobile_number;

    public String getMobile_number() {
        return mobile_number;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }
}
