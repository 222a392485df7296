/*
 * Converts between hexadecimal text and bytes at two characters per byte; decoding accepts either
 * letter case, and encoding always writes upper case.
 */
package app.config.crypto;

import app.analytics.AppUtils;

/**
 * Hex Encoder Class, used for encryption and decryption
 */
public class HexCodec {

    public static final char[] hexDigits = "0123456789ABCDEF".toCharArray();

    /**
     * Converts a hexadecimal string to an array of its equivalent bytes.
     */
    public static byte[] hexToBytes(String hex) {
        char[] chars = hex.toCharArray();
        // An odd length is rejected up front, so the paired read of chars[++i] below never runs
        // past the end of the array.
        if ((chars.length & 1) != 0) {
            throw new IllegalArgumentException("Odd number of characters.");
        }
        final byte[] bytes = new byte[chars.length >> 1];
        for (int i = 0, k = 0; i < chars.length; i++, k++) {
            int high = Character.digit(chars[i], 16);
            if (high == -1) {
                throw new IllegalArgumentException(AppUtils.concatStringInt("Illegal hexadecimal character at index ", i));
            }
            // The pre-increment consumes the second character of the pair, so i advances two per
            // byte while k advances one; for "1F", high 1 and low 15 give byte 31.
            int low = Character.digit(chars[++i], 16);
            if (low == -1) {
                throw new IllegalArgumentException(AppUtils.concatStringInt("Illegal hexadecimal character at index ", i));
            }
            bytes[k] = (byte) ((high << 4) | low);
        }
        return bytes;
    }

    /**
     * Converts bytes to an upper-case hexadecimal string.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(2 * bytes.length);
        for (byte b : bytes) {
            // The mask removes sign extension: for b = -1, b >> 4 is still -1, and & 0x0f gives
            // 15, so the byte is written as "FF".
            hex.append(hexDigits[(b >> 4) & 0x0f]).append(hexDigits[b & 0x0f]);
        }
        return hex.toString();
    }
}
