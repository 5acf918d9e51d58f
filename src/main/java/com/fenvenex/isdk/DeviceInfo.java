package com.fenvenex.isdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Device Info Class
 */
public class DeviceInfo extends BaseSdkData {

	private static DeviceInfo instance;

	/*  SDK info */
	private String sdkVersion;

	/* Device info */
	private String imei;
	private String androidId;

	/* Application info */
	private String packageName;
	private String signatureSha1;

	/* Security info */
	private String loginId;
	private String loginSecret;
	private String loginKey;

	/**
	 * The constructor is set to private as only one instance of the class is 
	 * created by the SDK
	 * @param context to get the device info i.e. IMEI, Android id etc.
	 */
	private DeviceInfo(Context context) {
		this.sdkVersion = "1.6.1";
		//Getting the android id
		this.androidId = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		//Getting the device id i.e. IMEI of GSM and MEID for CDMA device
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			this.imei = telephonyManager.getDeviceId();
		} catch (SecurityException e) {
			Log.e("Error Occured in ISDKDevice::DeviceInfo ", e.toString());
		}
		//Getting the package name
		this.packageName = context.getPackageName();
		//Getting the SHA1 signature of the certificate for signing the APK
		this.signatureSha1 = getCertificateSha1Fingerprint(context);
		//Initialize the security details to non null values
		this.loginId = "";
		this.loginSecret = "";
		this.loginKey = "";
	}

	public static String getAndroidId() {
		return DeviceInfo.instance.androidId;
	}
	/**
	 * Converts a byte array into an uppercase hex-string with colons as separators.
	 * e.g: AB:BC:5A.
	 * Function used to create the SHA1 fingerprint
	 * @param byte[] to be converted
	 * @return String of the converted fingerprint from byte[]
	 */
	public static String bytesToHexFormatted(byte[] bytes) {
		try {
			StringBuilder sb = new StringBuilder(bytes.length * 2);
			/*
			 * Prepends zero to the hex-representation of a byte if less than
			 * two hex digits. Ensures useful colon separator.
			 */
			for (int i = 0; i < bytes.length; i++) {
				String h = Integer.toHexString(bytes[i]);
				int l = h.length();
				if (l == 1)
					h = "0" + h;
				if (l > 2)
					h = h.substring(l - 2, l);
				sb.append(h.toUpperCase());
				if (i < bytes.length - 1)
					sb.append(':');
			}
			return sb.toString();
		} catch (Exception e) {
			Log.e("Error Occured in ISDKDevice::byte2HexFormatted : ",
					e.toString());
			return null;
		}
	}

	/**
	 * Creates the DeviceInfo class instance, replacing any earlier one
	 * @param Context to get the information about the device i.e. required by the constructor
	 */
	static void prepareInstance(Context context) {
		try {
			DeviceInfo.instance = new DeviceInfo(context);
		} catch (Exception e) {
			Log.e("Error Occured in ISDKDevice::prepareInstace ", e.toString());
		}
	}

	/**
	 * Set the login credentials i.e. login id, secret and key
	 * @param loginId the login id
	 * @param loginSecret the login secret
	 * @param loginKey the login key
	 */
	static void setLoginPreferences(String loginId, String loginSecret,
			String loginKey) {
		try {
			DeviceInfo.instance.loginId = loginId;
			DeviceInfo.instance.loginSecret = loginSecret;
			DeviceInfo.instance.loginKey = loginKey;
		} catch (Exception e) {
			Log.e("Error Occured in ISDKDevice::setLoginPrefrences ",
					e.toString());
		}
	}

	static String getImei() {
		return DeviceInfo.instance.imei;
	}

	/**
	 * Gets the SHA1 fingerprint of the certificate the application is signed with
	 * @param Context to get the PackageInfo to get the signatures[]
	 * @return String the colon separated SHA1 fingerprint, or null on failure
	 */
	static String getCertificateSha1Fingerprint(Context context) {
		String certificateFingerprint = null;
		try {
			PackageManager pm = context.getPackageManager();
			String packageName = context.getPackageName();
			int flags = PackageManager.GET_SIGNATURES;
			PackageInfo packageInfo = null;
			try {
				packageInfo = pm.getPackageInfo(packageName, flags);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			Signature[] signatures = packageInfo.signatures;
			byte[] cert = signatures[0].toByteArray();
			InputStream input = new ByteArrayInputStream(cert);
			CertificateFactory cf = null;
			try {
				cf = CertificateFactory.getInstance("X509");
			} catch (CertificateException e) {
				e.printStackTrace();
			}
			X509Certificate c = null;
			try {
				c = (X509Certificate) cf.generateCertificate(input);
			} catch (CertificateException e) {
				e.printStackTrace();
			}
			try {
				certificateFingerprint = bytesToHexFormatted(MessageDigest
						.getInstance("SHA1").digest(c.getEncoded()));
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (CertificateEncodingException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			Log.e("Error Occured in ISDKDevice::getCertificateSHA1Fingerprint : ",
					e.toString());
		}
		return certificateFingerprint;
	}

	static String getSdkVersion() {
		return DeviceInfo.instance.sdkVersion;
	}

	static String getPackageName() {
		return DeviceInfo.instance.packageName;
	}

	static String getSignatureSha1() {
		return DeviceInfo.instance.signatureSha1;
	}

	public static String getLoginId() {
		return DeviceInfo.instance.loginId.trim();
	}

	public static String getLoginSecret() {
		return DeviceInfo.instance.loginSecret.trim();
	}

	static String getLoginKey() {
		return DeviceInfo.instance.loginKey;
	}

}
