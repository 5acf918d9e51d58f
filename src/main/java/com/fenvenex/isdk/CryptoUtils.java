package com.fenvenex.isdk;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Utility class to handle Hex and Encryption routines
 */
public class CryptoUtils {
	
		/**
		 * Converts a String into its MD5 Hex representation as a lowercase String.
		 * 
		 * @param message
		 *            The String whose MD5 Hex representation is required
		 * @return The MD5 Hex representation of the input String, or an empty
		 *         String if MD5 is not available
		 */
		public static final String md5Hex(String message) {
			String digest = "";
			try {
				MessageDigest md5 = MessageDigest.getInstance("MD5");
				md5.update(message.getBytes());

				byte[] hash = md5.digest();

				StringBuilder builder = new StringBuilder();
				for (byte b : hash) {
					int i = b & 0xFF;
					String s = Integer.toHexString(i);
					while (s.length() < 2) {
						s = "0" + s;
					}
					builder.append(s);
				}
				digest = builder.toString();

			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
			return digest;
		}
		
		
		/**
		 * Encrypts the {@code plaintext} using AES ECB PKCS5Padding Cipher with
		 * the {@code key} provided.
		 * 
		 * @param key
		 *            The key to be used for encryption
		 * @param plaintext
		 *            The text which is to be encoded
		 * @return A String containing the AES encoded equivalent of the input text
		 *         string, Base64 and URL encoded
		 * @throws UnsupportedEncodingException
		 * @throws InvalidKeyException
		 * @throws IllegalBlockSizeException
		 * @throws BadPaddingException
		 * @throws NoSuchPaddingException
		 * @throws NoSuchAlgorithmException
		 */
		public static String encryptAesUrlEncoded(String key, String plaintext)
				throws UnsupportedEncodingException, InvalidKeyException,
				NoSuchAlgorithmException, BadPaddingException,
				IllegalBlockSizeException, NoSuchPaddingException {

			byte[] PlainTextbytes = plaintext.getBytes();
			SecretKeySpec encryptionKey = new SecretKeySpec(key.getBytes(), "AES");

			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, encryptionKey);

			byte[] encryptedBytes = cipher.doFinal(PlainTextbytes);

			String base64EncryptedText = Base64.encodeToString(encryptedBytes, 0)
					.trim();
			String returnText = URLEncoder.encode(base64EncryptedText, "UTF-8");
			return returnText;
		}

}
