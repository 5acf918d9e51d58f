/*
 * RSA-encrypts a string with a public key embedded as PEM text and returns the ciphertext in
 * Base64. main runs it once on a sample string.
 */
package com.bravano.itzswipe.Utils;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

public class PasswordEncrypter {

    public static String encryptPassword(String plainText) throws Exception {

        // 1. Public key in PEM format
        String publicKeyPEM = "-----BEGIN PUBLIC KEY-----\nMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApxy1+E+HlaaPkzUaU1Kp\n    fAV/Fz7qMsq0YUuF3zmq4RXbd0Ae+t3Ri4BzNu68UeLJUVNBPo3+VicqwNiuOYmv\n    zegJn8IflohXvrpzDbexQA8Zz/Oa+zkpXltNtQCBNDQOQceC5Jaf5JuKh2WhWVDM\n    o+2Rb70sP0JxGNlSRqUCltNbBs340ogTZNYrtjFw0J6HZr1VP39yfbsDt08+d0fM\n    jIa011uByCtLwwP13UKACnOtp+EC6iuZuW83AGLXXwJwi8OXCjrJv0WRfEw3k5Pn\n    4cxc6+EWbEaiG928/zsRK4OUhhXieyX4pB2n28/LyAUpk3CrKPfhSEwNLcdKhja1\n    oQIDAQAB\n-----END PUBLIC KEY-----";

        // 2. Clean the key
        String cleanKey = publicKeyPEM
                .replace("-----BEGIN PUBLIC KEY-----", "")
                .replace("-----END PUBLIC KEY-----", "")
                .replaceAll("\\s", "");

        // 3. Decode Base64
        byte[] keyBytes = java.util.Base64.getDecoder().decode(cleanKey);

        // 4. Convert to PublicKey
        X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
        // The armor lines and all whitespace, including the indentation inside the literal, are
        // stripped before decoding, since the decoder rejects them. The bytes are then read as an
        // X.509 SubjectPublicKeyInfo.
        KeyFactory kf = KeyFactory.getInstance("RSA");
        PublicKey publicKey = kf.generatePublic(spec);

        // 5. Encrypt
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // PKCS#1 v1.5 padding is randomized, so the same input encrypts differently each time. The
        // input may be at most the modulus length in bytes minus 11.
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // getBytes uses the platform default charset.
        byte[] encryptedBytes = cipher.doFinal(plainText.getBytes());

        // 6. Encode to Base64
        return java.util.Base64.getEncoder().encodeToString(encryptedBytes);
    }
    public static void main(String[] args) {
        try {
            String encrypted = PasswordEncrypter.encryptPassword("yourPassword123");
            System.out.println("Encrypted: " + encrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
