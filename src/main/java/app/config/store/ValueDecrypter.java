package app.config.store;

/**
 * Crypto logic class
 */
public interface ValueDecrypter {
    /**
     * Returns defaultValue when the input cannot be decrypted.
     */
    String decrypt(String ciphertext, String defaultValue);
}
