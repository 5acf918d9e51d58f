/*
 * AES encryption and decryption of strings with a fixed built-in key. encrypt turns the text into
 * bytes, encrypts them and writes the result as Base64 text with a hand-written encoder. decrypt
 * reverses those steps using the matching decoder. Both methods return null instead of throwing
 * when any step fails.
 */
package app.util;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptDecryptUtil {

    private static final String ALGORITHM = "AES";
    /**
     * This fixed 16-byte array is the AES key for both directions, so text can only be decrypted
     * with the same bytes it was encrypted with.
     */
    private static final byte[] keyValue =
            new byte[] { 'K', 'E', 'Y', '_', 'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R', '!' };

    public static String encrypt(String value) {
        try {
            Key key = generateKey();
            // Only the algorithm name is given, so the cipher mode and padding are the provider's
            // defaults.
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // getBytes uses the platform default charset, and decrypt rebuilds the string with the
            // same default, so both must run with the same charset. A null value throws here, and
            // the catch turns that into null.
            byte[] encryptedByteValue = cipher.doFinal(value.getBytes());
            return base64Encode(encryptedByteValue);
        } catch (Exception ex) {
            return null;
        }
    }

    private static Key generateKey() throws Exception {
        return new SecretKeySpec(keyValue, ALGORITHM);
    }

    public static String decrypt(String value) {
        try {
            Key key = generateKey();
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, key);
            // Input whose length is not a multiple of four makes base64Decode throw, and the catch
            // turns that into null.
            byte[] decryptedValue = cipher.doFinal(base64Decode(value));
            return new String(decryptedValue);
        }catch (Exception e) {
            return null;
        }
    }

    /**
     * '=' sits at index 64, just past the 64 data characters, so the decoder treats any index of
     * 64 or more as padding.
     */
    private static final String CODES = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=";

    // Decodes standard Base64 text using the CODES alphabet
    private static byte[] base64Decode(String s)
    {
        if(s.length() % 4 != 0)
            throw new IllegalArgumentException("Invalid base64 input");
        // The output size is three bytes for every four characters, minus one byte for each
        // trailing '='. For example, "QUI=" has length 4 and '=' at index 3, so it decodes to 3 -
        // 1 = 2 bytes.
        byte abyte0[] = new byte[(s.length() * 3) / 4 - (s.indexOf('=') <= 0 ? 0 : s.length() - s.indexOf('='))];
        char abyte1[] = s.toCharArray();
        int i = 0;
        int ai[] = new int[4];
        for(int j = 0; j < abyte1.length;)
        {
            ai[0] = CODES.indexOf(abyte1[j++]);
            ai[1] = CODES.indexOf(abyte1[j++]);
            ai[2] = CODES.indexOf(abyte1[j++]);
            ai[3] = CODES.indexOf(abyte1[j++]);
            abyte0[i++] = (byte)(ai[0] << 2 | ai[1] >> 4);
            if(ai[2] < 64)
            {
                abyte0[i++] = (byte)(ai[1] << 4 | ai[2] >> 2);
                if(ai[3] < 64)
                    abyte0[i++] = (byte)(ai[2] << 6 | ai[3]);
            }
        }
        return abyte0;
    }

    // Encodes bytes as standard Base64 text with '=' padding
    private static String base64Encode(byte abyte0[])
    {
        StringBuilder stringbuilder = new StringBuilder(4 * abyte0.length / 3);
        for(int i = 0; i < abyte0.length; i += 3)
        {
            // The top six bits of each byte group become one character; the leftover bits are
            // carried in j to the next character.
            stringbuilder.append(CODES.charAt((abyte0[i] & 0xfc) >> 2));
            int j = (abyte0[i] & 3) << 4;
            if(i + 1 < abyte0.length)
            {
                stringbuilder.append(CODES.charAt(j | (abyte0[i + 1] & 0xf0) >> 4));
                j = (abyte0[i + 1] & 0xf) << 2;
                if(i + 2 < abyte0.length)
                {
                    stringbuilder.append(CODES.charAt(j | (abyte0[i + 2] & 0xc0) >> 6));
                    stringbuilder.append(CODES.charAt(abyte0[i + 2] & 0x3f));
                } else
                {
                    stringbuilder.append(CODES.charAt(j));
                    stringbuilder.append('=');
                }
            } else
            {
                // With one byte left, its 8 bits fill two characters and "==" pads the group to
                // four; with two bytes left, a single '=' does the same.
                stringbuilder.append(CODES.charAt(j));
                stringbuilder.append("==");
            }
        }

        return stringbuilder.toString();
    }

}
