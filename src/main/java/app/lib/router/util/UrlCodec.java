/*
 * UTF-8 form encoding and decoding of route parameters, with null mapped to an empty string.
 */
package app.lib.router.util;

import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * UTF-8 form encoding of route parameters; null gives "".
 */
public final class UrlCodec {

    public static String encode(String text) {
        try {
            return text == null ? "" : URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decode(String text) {
        try {
            return text == null ? "" : URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            // A malformed escape such as a lone % makes the decoder throw, and that failure
            // surfaces here as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
