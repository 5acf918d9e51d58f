/*
 * Login reply carrying the user id under JSON key ui.
 */
package com.pelvevan.uapi.login;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseResponse;

public class LoginResponse extends BaseResponse {

	@SerializedName("ui")
	String userId;
}
