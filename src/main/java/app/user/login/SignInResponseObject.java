/*
 * Models a sign-in reply on top of BaseResponse. AppSerializedName maps its two strings to the
 * JSON keys "email" and "ui", and plain getters and setters expose them.
 */
package app.user.login;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.helper.gson.AppSerializedName;

public class SignInResponseObject extends BaseResponse {
    @AppSerializedName("email")
    String email;

    @AppSerializedName("ui")
    String viaUserId;

    public String getEmail() {
        return email;
    }

    public String getViaUserId() {
        return viaUserId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setViaUserId(String viaUserId) {
        this.viaUserId = viaUserId;
    }
}
