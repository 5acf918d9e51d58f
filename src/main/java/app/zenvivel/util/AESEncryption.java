/*
 * Encrypts and decrypts strings with one AES key kept in preferences as Base64 text; plaintext is
 * encoded as UTF-8, and ciphertext is passed in and out as Base64 of the cipher output.
 */
package app.zenvivel.util;

import android.content.Context;

import app.common.PreferenceKey;

import com.sun.mail.util.BASE64DecoderStream;
import com.sun.mail.util.BASE64EncoderStream;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AESEncryption {

	private static Context mcontext;

	/**
	 * Returns the stored key when the preference lookup gives a non-empty string; otherwise it
	 * generates a 128-bit key, stores its Base64 form and returns it, so later calls reuse the
	 * same key.
	 */
	public static SecretKey getSecretEncryptionKey(Context context)
			throws Exception {
		SecretKey secret = null;
		mcontext = context;

		// Get the Secrete Key if it's stored in Shared Preferences otherwise create new one and store
		String key = PreferenceManagerHelper.getSecretKey(mcontext, PreferenceKey.SECRET_KEY, "");
		if (!key.equals("")) {
			byte[] encodedKey = BASE64DecoderStream.decode(key.getBytes());
			secret = new SecretKeySpec(encodedKey, 0, encodedKey.length, "AES");
		} else {
			SecureRandom sr = new SecureRandom();
			KeyGenerator kg = KeyGenerator.getInstance("AES");
			kg.init(128, sr);
			secret = kg.generateKey();
			String skey = new String(BASE64EncoderStream.encode(secret
					.getEncoded()));
			PreferenceManagerHelper.setSecretKey(mcontext, PreferenceKey.SECRET_KEY, skey);
		}

		return (secret);
	}

	public static String encryptText(String plainText, SecretKey secret)
			throws Exception {
		byte[] plainTextByte = plainText.getBytes("UTF8");
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.ENCRYPT_MODE, secret);
		byte[] encrypted = cipher.doFinal(plainTextByte);
		byte[] encoded = BASE64EncoderStream.encode(encrypted);
		return new String(encoded);
	}

	public static String decryptText(String encryptedText, SecretKey secret)
			throws Exception {

		// Expects text produced by encryptText with the same key; other input makes the decode or
		// doFinal throw.
		byte[] encrypted = BASE64DecoderStream.decode(encryptedText.getBytes());
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, secret);
		byte[] decrypted = cipher.doFinal(encrypted);
		return new String(decrypted, "UTF8");
	}
}
