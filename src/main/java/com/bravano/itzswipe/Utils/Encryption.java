/*
 * Turns a string into a Base64 token in three steps. It compresses the UTF-8 bytes with Deflate,
 * then encrypts them with AES in ECB mode under a 128-bit key derived from the passphrase through
 * PBKDF2 with HMAC-SHA256, then Base64-encodes the result. encrypt calls compressData and
 * generateKey in that order, and decompressData reverses the compression step.
 */
package com.bravano.itzswipe.Utils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class Encryption {

	private static final String ALGORITHM = "AES";
	private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding"; // ECB mode
	private static final int KEY_LENGTH = 128; // AES key length in bits
	private static final int ITERATIONS = 10000; // Key derivation iterations
	private static final String SECRET_KEY_ALGORITHM = "PBKDF2WithHmacSHA256"; // Key derivation function

	public static String encrypt(String data, String key) throws Exception {
		byte[] compressedData = compressData(data);
		SecretKey secretKey = generateKey(key);
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, secretKey);
		// PKCS5 padding rounds the compressed bytes up to the next 16-byte block. For example, 37
		// bytes become 48, and exactly 32 bytes get a full extra block, also giving 48.
		byte[] encryptedData = cipher.doFinal(compressedData);
		// Uses the standard Base64 alphabet with padding rather than the URL-safe one, so the
		// token may contain +, / and =.
		return Base64.getEncoder().encodeToString(encryptedData);
	}

	private static SecretKey generateKey(String key) throws Exception {
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(SECRET_KEY_ALGORITHM);
		// The passphrase is also used as its own salt, taken as bytes in the platform default
		// charset, so the same passphrase always gives the same key.
		PBEKeySpec keySpec = new PBEKeySpec(key.toCharArray(), key.getBytes(), ITERATIONS, KEY_LENGTH);
		SecretKey secret = keyFactory.generateSecret(keySpec);
		// Rewraps the derived bytes as an AES key so that Cipher accepts them; the PBKDF2 result
		// itself is labelled with the derivation algorithm.
		return new SecretKeySpec(secret.getEncoded(), ALGORITHM);
	}

	private static byte[] compressData(String data) throws Exception {
		byte[] input = data.getBytes(StandardCharsets.UTF_8);
		Deflater deflater = new Deflater();
		deflater.setInput(input);
		deflater.finish();
		// Deflate in chunks so output larger than the input is not truncated
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream(input.length);
		// The buffer size only sets how much each deflate pass writes. For example, 2,500
		// compressed bytes take three passes of up to 1,024 bytes each.
		byte[] output = new byte[1024];
		while (!deflater.finished()) {
			int compressedLength = deflater.deflate(output);
			outputStream.write(output, 0, compressedLength);
		}
		// Releases the native memory held by the Deflater.
		deflater.end();
		return outputStream.toByteArray();
	}

	private static byte[] decompressData(byte[] compressedData) throws Exception {
		Inflater inflater = new Inflater();
		inflater.setInput(compressedData);
		byte[] output = new byte[compressedData.length * 2]; // Initialize with some initial capacity
		int decompressedLength = inflater.inflate(output);
		byte[] decompressedData = new byte[decompressedLength];
		System.arraycopy(output, 0, decompressedData, 0, decompressedLength);
		return decompressedData;
	}

	/**
	 * Demonstration entry point that encrypts a sample JSON body and prints the resulting token,
	 * or prints the stack trace if any step fails.
	 */
	public static void main(String[] args) {
		try {
			String data = "{\r\n" +
					"\"simCardSlot\": \"1\",\r\n" +
					"\"deviceIdOrImei\": \"123456789012345\",\r\n" +
					"\"simCardNumber\": \"8991000000000000000F00\"\r\n" +
					"}\r\n";
			String key = "YOUR_KEY";
			String encryptedData = encrypt(data, key);
			System.out.println("Encrypted data: " + encryptedData);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
