package com.bravano.itzswipe.encryption;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.Utils.Constants;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The wallet protocol's password encryption: AES/CBC/PKCS5Padding, the 128-bit key and the IV
 * taken from the SHA-256 of the given key and IV texts, Base64 out. The same password gives the
 * same text each time (the server compares it as stored). null when encryption fails.
 */
public class PasswordEncrypt {

    public static String encryptionKey = Constants.passwordEncryptKey;
    public static String IV = "YOUR_ENCRYPTION_IV";

    public static String encrypt(String key, String iv, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(bytes16(key), "AES"), new IvParameterSpec(bytes16(iv)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            ExceptionUtils.logException(e);
            return null;
        }
    }

    private static byte[] bytes16(String s) throws Exception {
        return Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)), 16);
    }
}
