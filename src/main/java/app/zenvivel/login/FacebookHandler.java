/*
 * Logs the user out of Facebook, ignoring any exception the SDK throws.
 */
package app.zenvivel.login;

import android.content.Context;

import com.facebook.login.LoginManager;

public class FacebookHandler {
	public static void callFacebookLogout(Context context) {
		try {
			LoginManager.getInstance().logOut();
		} catch (Exception e) {
		}
	}
}
