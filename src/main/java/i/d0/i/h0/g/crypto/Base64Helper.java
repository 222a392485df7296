/*
 * Decodes a Base64 string to bytes with Android's Base64 and the DEFAULT flags.
 */
package i.d0.i.h0.g.crypto;

import android.util.Base64;

public abstract class Base64Helper {

    public static byte[] decodeBase64(String base64String) throws Exception {
        return Base64.decode(base64String, Base64.DEFAULT);
    }
}
