package com.pelvevan.uapi.headers;

public class MobileAppIdentifiers {

	/**
	 * The device id of the mobile app.
	 * */
	String deviceId;
	/**
	 * The mobile phone platform.
	 * */
	String platform;
	/**
	 * The mobile app version number for the platform
	 */
	int version;

	/**
	 * Lets reflective deserializers create an instance. version stays 0 and the strings stay null
	 * when absent.
	 */
	public MobileAppIdentifiers() {

	}

	public MobileAppIdentifiers(final String deviceId, final String platform, final int version) {
		super();
		this.deviceId = deviceId;
		this.platform = platform;
		this.version = version;
	}

}
