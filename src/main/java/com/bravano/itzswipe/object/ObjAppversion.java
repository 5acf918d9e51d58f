/*
 * Holds session, device and user identifiers, a request type, a response code and description, and
 * separate Android and iOS version strings, all as public strings that start empty. Each getter
 * and setter reads or replaces exactly one field with no checks, so callers can use either the
 * accessors or the fields directly.
 */
package com.bravano.itzswipe.object;

public class ObjAppversion
{
	public String sessionId		= "";
	public String deviceId		= "";
	public String username		= "";
	public String requestType	= "";
	public String responseCode	= "";
	public String responseDesc	= "";

	public String getAndroidVersion()
	{
		return androidVersion;
	}

	public String getDeviceId()
	{
		return deviceId;
	}

	public String getIosVersion()
	{
		return iosVersion;
	}

	/**
	 * These fields are declared after the getters that read them, which is legal because Java
	 * resolves instance fields regardless of where they appear in the class. The setters accept
	 * null and store it as given.
	 */
	public String androidVersion	= "";
	public String iosVersion		= "";

	public String getRequestType()
	{
		return requestType;
	}

	public String getResponseCode()
	{
		return responseCode;
	}

	public String getResponseDesc()
	{
		return responseDesc;
	}

	public String getSessionId()
	{
		return sessionId;
	}

	public String getUsername()
	{
		return username;
	}

	public void setAndroidVersion(String androidVersion)
	{
		this.androidVersion = androidVersion;
	}

	public void setDeviceId(String deviceId)
	{
		this.deviceId = deviceId;
	}

	public void setIosVersion(String iosVersion)
	{
		this.iosVersion = iosVersion;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setResponseCode(String responseCode)
	{
		this.responseCode = responseCode;
	}

	public void setResponseDesc(String responseDesc)
	{
		this.responseDesc = responseDesc;
	}

	public void setSessionId(String sessionId)
	{
		this.sessionId = sessionId;
	}

	public void setUsername(String username)
	{
		this.username = username;
	}
}
