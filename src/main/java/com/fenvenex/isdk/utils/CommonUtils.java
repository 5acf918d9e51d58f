package com.fenvenex.isdk.utils;

import android.util.Base64;
import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CommonUtils {

	/**
	 * <b>Function</b><br>
	 * Returns true if the value passed is either null or empty.</br>
	 * 
	 * @param value
	 *            The value to be checked for null or empty. </br>
	 * 
	 * @return boolean the value of Boolean: true if value is
	 *         null or empty and false otherwise.
	 * 
	 */
	public static boolean isNullOrEmpty(String value) {
		try {
			if (value == null || value.trim().length() <= 0) {
				return true;
			}
		} catch (Exception ex) {
			Log.e("Error Occured in Utils::isNullOrEmpty ", ex.toString());
			return true;
		}
		return false;
	}
	
	
	public static boolean isValidPair(String fld1, String fld2) {
		return true;
	}
	
	
	public static String decryptAes(String key, String input) {

		String output = input;
		try {
			SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "AES");
			Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
			c.init(Cipher.DECRYPT_MODE, secretKey);

			byte[] decordedValue = Base64.decode(input, Base64.DEFAULT);
			byte[] decValue = c.doFinal(decordedValue);

			output = new String(decValue);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return output;
	}


	public static boolean isValidAmount(String fldAmount) {
		boolean validAmount = false;

		try {
			if (!isNullOrEmpty(fldAmount)) {
				String amount = fldAmount;

				int indx = amount.indexOf(".");

				if (indx > 0) {
					amount = amount.substring(indx);
					if (amount.length() <= 3)
						validAmount = true;
				} else {
					Integer.parseInt(amount);
					validAmount = true;
				}

			}
		} catch (Exception e) {
			Log.e("Error Occured in Utils::checkIsValidAmount ", e.toString());
		}
		return validAmount;
	}
}
