/*
 * Decides whether an HTTPS server presents a pinned certificate. fetchCertificateHashes connects
 * to the URL, turns each certificate of the server chain into a SHA-1 hash in spaced uppercase
 * hex, and sets the static flag trusted when a subject name contains the pinned host.
 * isTrustedServer returns true only when one of those hashes equals a pinned entry and that flag
 * is set. Once set, the flag stays set for later calls.
 */
package com.fenvenex.isdk.utils;

import java.io.IOException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;

public class CertificateChecker {

	
	/**
	 * Pinned hashes use the same format toHex produces, and several entries are separated by '|'.
	 */
	private static String pinnedHashes = "A0 D8 EF 79 0D 43 B9 25 AA 80 90 49 44 05 07 8E E2 B0 F3 5C";
	private static String pinnedHost = "imob.payments.example";

	private static char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7',
			'8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	private static boolean trusted = false;
	
	/**
	 * Counts every call to isTrustedServer, whether it succeeds or not, and a failed check is
	 * retried only while the count is below 3.
	 */
	static int failureCount=0;

	private static String toHex(byte[] bytes) {
		int length = bytes.length;
		// Each byte takes two hex digits, with a space between bytes, so 20 SHA-1 bytes need 59
		// characters.
		StringBuilder sb = new StringBuilder(length * 3 - 1);

		for (int i = 0; i < length; i++) {
			if (i > 0)
				sb.append(' ');

			// The mask drops the sign bits that >> keeps: byte 0xC3 is -61, -61 >> 4 is -4, and -4
			// & 0xF is 12, giving 'C'.
			sb.append(hexDigits[bytes[i] >> 4 & 0xF]);
			sb.append(hexDigits[bytes[i] & 0xF]);
		}

		return sb.toString();
	}

	private static void setTrusted(boolean trusted) {
		CertificateChecker.trusted = trusted;
	}

	private static boolean isTrusted() {
		return trusted;
	}

	public static boolean isTrustedServer(String string) {
		Boolean retValue = false;
		try {
			failureCount++;
			String[] hashes = fetchCertificateHashes(string);
			String[] pinnedHashesArray = pinnedHashes.split("\\|");

			for (String hash : hashes)
				for (int j = 0; j < pinnedHashesArray.length; j++)
					if (pinnedHashesArray[j].equalsIgnoreCase(hash)
							&& isTrusted())
						return true;

			retValue = false;
		} catch (Exception ex) {
			ex.printStackTrace();
			if(failureCount<3)
				try {
				retValue=isTrustedServer(string);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return retValue.booleanValue();
	}

	private static String[] fetchCertificateHashes(String string)
			throws IOException, NoSuchAlgorithmException,
			CertificateEncodingException {
		URL url = new URL(string);
		HttpsURLConnection urlConnection = 
		(HttpsURLConnection) url.openConnection();

		urlConnection.setConnectTimeout(10000);
		urlConnection.connect();

		Certificate[] certs = urlConnection.getServerCertificates();

		String[] retVal = new String[certs.length];

		MessageDigest md = MessageDigest.getInstance("SHA1");

		for (int i = 0; i < certs.length; i++) {
			// digest() resets the MessageDigest, so each certificate is hashed on its own.
			md.update(certs[i].getEncoded());
			retVal[i] = toHex(md.digest());

			String hostCertificate = 
			((X509Certificate) certs[i]).getSubjectDN().toString();

			if (hostCertificate.indexOf(pinnedHost) != -1)
				setTrusted(true);
		}

		return retVal;
	}
}
