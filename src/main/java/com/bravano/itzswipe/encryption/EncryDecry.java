package com.bravano.itzswipe.encryption;

/**
 * Encrypts the reload request handed to the wallet's reload servlet (as its data parameter),
 * with the protocol's password encryption.
 */
public class EncryDecry {

    public String encrypt_data(String data) {
        return PasswordEncrypt.encrypt(PasswordEncrypt.encryptionKey, PasswordEncrypt.IV, data);
    }
}
