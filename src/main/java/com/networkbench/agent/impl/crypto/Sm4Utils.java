/*
 * Wraps SM4 symmetric encryption in ECB mode with PKCS5 padding, using BouncyCastle for key
 * generation and ciphers. Keys are 128 bits, which is 16 bytes or 32 hex characters. The hex
 * helpers let keys and ciphertext move as lowercase hex strings. Every operation builds its own
 * Cipher through createCipher, so no cipher state is shared between calls. The wrappers differ in
 * how they handle failure: some return an empty string, some return null and some throw.
 */
package com.networkbench.agent.impl.crypto;

import com.networkbench.agent.impl.util.Logger;

import java.security.Key;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.pqc.legacy.math.linearalgebra.ByteUtils;

public class Sm4Utils {

    private static final String TAG = "NBSAgent";
    public static final String ALGORITHM = "SM4";
    public static final String TRANSFORMATION = "SM4/ECB/PKCS5Padding";
    public static final int KEY_SIZE = 128;
    private static final String CHARSET = "UTF-8";
    private static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String createSm4Key() {
        try {
            // Loads the BouncyCastle provider class first; if it is not on the classpath, the
            // error is caught and an empty string is returned.
            Class.forName(BouncyCastleProvider.class.getName());
            return generateSm4KeyHex();
        } catch (Throwable e) {
            Logger.debug(TAG, "error setSM4Key:", e);
        }
        return "";
    }

    private static String generateSm4KeyHex() throws Exception {
        return new String(toHexChars(generateKey(KEY_SIZE)));
    }

    public static String decryptToString(byte[] sm4Key, byte[] encryptSm4) {
        String decryptSm4 = "";
        try {
            byte[] bytes = decrypt(sm4Key, encryptSm4);
            decryptSm4 = new String(bytes, CHARSET);
        } catch (Throwable throwable) {
            // On failure the stack trace is printed and the empty string set above is returned.
            throwable.printStackTrace();
        }
        return decryptSm4;
    }

    public static byte[] decrypt(byte[] sm4Key, byte[] encryptSm4) throws Exception {
        Cipher cipher = createCipher(TRANSFORMATION, Cipher.DECRYPT_MODE, sm4Key);
        // With PKCS5 padding the ciphertext length must be a multiple of 16 bytes, otherwise
        // doFinal throws.
        return cipher.doFinal(encryptSm4);
    }

    public static byte[] encrypt(byte[] sm4Key, byte[] content) throws Exception {
        Cipher cipher = createCipher(TRANSFORMATION, Cipher.ENCRYPT_MODE, sm4Key);
        // Padding always adds bytes: 5 bytes of content become 16, and exactly 16 bytes become 32.
        return cipher.doFinal(content);
    }

    public static char[] toHexChars(byte[] data) {
        int nBytes = data.length;
        char[] result = new char[2 * nBytes];
        int j = 0;

        for (int i = 0; i < nBytes; ++i) {
            // Masking with 240 keeps the high nibble of negative bytes in the range 0 to 15. For
            // example, 0xA7 gives 0xA0, shifted to 10 for 'a', and the next line gives 7 for '7'.
            result[j++] = HEX_DIGITS[(240 & data[i]) >>> 4];
            result[j++] = HEX_DIGITS[15 & data[i]];
        }

        return result;
    }

    public static String decryptHex(String sm4Key, String sm4Encoded) {
        // Hex parsing runs outside the try, so only decryption and UTF-8 decoding errors become an
        // empty string.
        byte[] sm4KeyHex = ByteUtils.fromHexString(sm4Key);
        byte[] sm4Content = ByteUtils.fromHexString(sm4Encoded);

        String sm4Decoded;

        try {
            byte[] sm4DecodedBytes = decrypt(sm4KeyHex, sm4Content);
            sm4Decoded = new String(sm4DecodedBytes, CHARSET);
        } catch (Throwable throwable) {
            sm4Decoded = "";
            throwable.printStackTrace();
        }
        return sm4Decoded;
    }


    public static byte[] generateKey(int keySize) throws Exception {
        // 密钥生成器
        KeyGenerator keyGenerator = KeyGenerator.getInstance("SM4", new BouncyCastleProvider());
        // The key size is in bits; KEY_SIZE of 128 gives a 16-byte key.
        keyGenerator.init(keySize, new SecureRandom());
        Key secretKey = keyGenerator.generateKey();
        return secretKey.getEncoded();
    }

    private static Cipher createCipher(String algorithmName, int mode, byte[] keyBytes) throws Exception {
        Cipher cipher = Cipher.getInstance(algorithmName, new BouncyCastleProvider());
        Key sm4Key = new SecretKeySpec(keyBytes, "SM4");
        cipher.init(mode, sm4Key);
        return cipher;
    }

    public static byte[] encryptSafe(byte[] sm4KeyByte, byte[] sm4Content) {
        try {
            return encrypt(sm4KeyByte, sm4Content);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // Returns null instead of throwing when encryption fails.
        return null;
    }

    public static String encryptHex(String sm4Hex, String content) {
        try {
            // The content is encoded as UTF-8 and the ciphertext returned as hex; any failure
            // gives null.
            return ByteUtils.toHexString(encrypt(ByteUtils.fromHexString(sm4Hex), content.getBytes(CHARSET)));
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Unlike the other wrappers this one throws, for example on a wrong key or corrupt ciphertext,
     * instead of returning false.
     */
    public static boolean matchesDecrypted(String sm4Hex, String encryptSm4HexedExpectText, String expected) throws Exception {
        byte[] sm4Key = ByteUtils.fromHexString(sm4Hex);
        byte[] encryptedSm4HexExpectText = ByteUtils.fromHexString(encryptSm4HexedExpectText);
        byte[] encryptedSm4ExpectText = decrypt(sm4Key, encryptedSm4HexExpectText);
        // Compares the decrypted bytes with the UTF-8 bytes of the expected text.
        return Arrays.equals(encryptedSm4ExpectText, expected.getBytes(CHARSET));
    }
}
