/*
 * Decrypts hex-encoded ciphertext with a key built lazily from a KeySource by Logger2.createKey,
 * and returns the caller's default value whenever decryption cannot go ahead.
 */
package app.config.crypto;

import android.text.TextUtils;

import app.common.helper.Logger2;
import app.config.store.ValueDecrypter;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKey;

public class SecureValueReader implements ValueDecrypter {
    public final KeySource source;
    public boolean initialized = false;
    public SecretKey key;

    /**
     * Constructor
     *
     * @param source key source
     */
    public SecureValueReader(KeySource source) {
        this.source = source;
    }

    @Override
    public String decrypt(String cipherText, String defaultValue) {
        if (!initialized) {
            try {
                this.key = Logger2.createKey(source);
            } catch (NoSuchAlgorithmException | InvalidKeySpecException | IllegalArgumentException e) {
                this.key = null;
            }


            // initialized is set even when key creation failed, so a failed key is never retried
            // and every later call returns the default value.
            this.initialized = true;
        }

        if (this.key == null || TextUtils.isEmpty(cipherText)) {
            return defaultValue;
        }
        try {
            // The ciphertext is hex-decoded, decrypted and read as UTF-8; bad hex, a crypto
            // failure or an unsupported encoding each end in defaultValue.
            return new String(Logger2.decrypt(key, HexCodec.hexToBytes(cipherText)), "UTF-8");
        } catch (UnsupportedEncodingException | GeneralSecurityException | IllegalArgumentException e) {
            e.getMessage();
            return defaultValue;
        }
    }
}
