/*
 * Presents a session id as an HttpClient cookie so it can be added to a client's cookie store.
 * Name and domain come from ISDKConstants and the path is the site root. The cookie has no expiry,
 * never reports itself expired, and is neither persistent nor secure.
 */
package com.fenvenex.isdk.utils;

import com.fenvenex.isdk.ISDKConstants;

import java.util.Date;

import org.apache.http.cookie.Cookie;

class SessionCookie implements Cookie {
	private final String	value;

	SessionCookie(final String value) {
		this.value = value;
	}

	public String getComment() {
		return null;
	}

	public String getCommentURL() {
		return null;
	}

	public String getDomain() {
		return ISDKConstants.domain;
	}

	public Date getExpiryDate() {
		return null;
	}

	public String getName() {
		return ISDKConstants.cookieName;
	}

	public String getPath() {
		return "/";
	}

	public int[] getPorts() {
		return null;
	}

	public String getValue() {
		return value;
	}

	public int getVersion() {
		return 0;
	}

	public boolean isExpired(Date date) {
		return false;
	}

	public boolean isPersistent() {
		return false;
	}

	public boolean isSecure() {
		return false;
	}
}
