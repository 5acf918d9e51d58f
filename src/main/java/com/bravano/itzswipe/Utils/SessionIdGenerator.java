package com.bravano.itzswipe.Utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

/**
 * Session ID Generator
 * <p>
 * This class generates session ID for users
 */

public class SessionIdGenerator {

    protected static final String DEFAULT_ALGORITHM = "SHA-256";
    private String algorithm= DEFAULT_ALGORITHM;
    private Random random;
    private MessageDigest digest=null;

    /** Generate a new id generator */
    public SessionIdGenerator() {
        // SecureRandom.setSeed adds to its existing seed rather than replacing it. The time and
        // the toString bytes are mixed in on top.
        random = new SecureRandom();
        // Get a seed for the random number.

        long seed = System.currentTimeMillis();
        char[] entropy = this.toString().toCharArray();
        for (int i = 0; i < entropy.length; i++) {
            // Each char is cut to a byte and XORed into one of the 8 byte positions of the long.
            // The position cycles every 8 characters.
            long update = ((byte) entropy[i]) << ((i % 8) * 8);
            seed ^= update;
        }

        random.setSeed(seed);
    }

    /** Generate a random ID of ByteLength bytes, as an upper-case hex string.
     *
     * @param randomByteLenth number of random bytes
     * @return the hex encoded ID
     */
    public synchronized String generateId(int randomByteLenth) {
        byte random_bytes[] = new byte[randomByteLenth];
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < randomByteLenth; ) {
            random.nextBytes(random_bytes);
            random_bytes = getDigest().digest(random_bytes);
            for (int k = 0; k < random_bytes.length && i < randomByteLenth; k++, i++) {
                // Masking before the shift keeps the high nibble in 0–15 despite signed bytes. The
                // high nibble is written before the low one.
                byte nibble = (byte) ((random_bytes[k] & 0xf0) >> 4);
                if (nibble < 10) {
                    buffer.append((char) ('0' + nibble));
                } else {
                    // Values 10–15 map to 'A'–'F'.
                    buffer.append((char) ('A' - 10 + nibble));
                }
                nibble = (byte) (random_bytes[k] & 0x0f);
                if (nibble < 10) {
                    buffer.append((char) ('0' + nibble));
                } else {
                    buffer.append((char) ('A' - 10 + nibble));
                }
            }
        }

        return buffer.toString();
    }

    /** Return the digest algorithm.
     *
     * @return the algorithm name
     */
    public synchronized String getAlgorithm() {
        return algorithm;
    }

    /**
     * Set the algorithm.
     */
    public synchronized void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
        // Drops the cached digest so the next getDigest builds one for the new algorithm.
        digest = null;
    }

    /**
     * An unknown algorithm silently falls back to SHA-256, while getAlgorithm still reports the
     * requested name. This method is not synchronized itself; it is only called from generateId,
     * which is.
     */
    private MessageDigest getDigest() {
        if (digest == null) {
            try {
                digest = MessageDigest.getInstance(algorithm);
            } catch (NoSuchAlgorithmException e) {
                try {
                    /* Use the default algorithm if we fail to get the given algorithm */
                    digest = MessageDigest.getInstance(DEFAULT_ALGORITHM);
                } catch (NoSuchAlgorithmException ex) {
                    digest = null;
                    throw new IllegalStateException("No algorithms for IdGenerator");
                }
            }
        }
        return digest;
    }

    /**
     * Final, so the Object class@hash text used for seeding cannot be overridden.
     */
    public final String toString() {
        return super.toString();
    }
}
