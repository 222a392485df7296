package com.ralsavex.storagelibrary.data.cache;

import java.io.File;

/**
 * A folder of cached texts, one file per key (named by the key's hash). A text saved with a
 * lifetime starts with its expiry info: the save time in milliseconds (13 digits), '-', the
 * lifetime in seconds and a space; {@link Utils} reads and strips it.
 */
public class AndroidCache {

    public final File cacheDir;

    public AndroidCache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (cacheDir != null && !cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    /**
     * The file that holds the text of key.
     */
    public File fileOf(String key) {
        return new File(cacheDir, String.valueOf(key == null ? 0 : key.hashCode()));
    }

    /**
     * Drops the cached text of key; true when nothing is left for it.
     */
    public boolean remove(String key) {
        File file = fileOf(key);
        return !file.exists() || file.delete();
    }

    /**
     * Reading and stripping the expiry info of a cached text.
     */
    public static final class Utils {
        private static final char SEPARATOR = ' ';

        private Utils() {
        }

        /**
         * The save time and the lifetime of a text that carries expiry info, else null.
         */
        public static long[] expiryInfo(String text) {
            if (text == null || text.length() < 16 || text.charAt(13) != '-') {
                return null;
            }
            int end = text.indexOf(SEPARATOR, 14);
            if (end < 15) {
                return null;
            }
            try {
                long savedAt = Long.parseLong(text.substring(0, 13));
                long seconds = Long.parseLong(text.substring(14, end));
                return new long[]{savedAt, seconds};
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /**
         * True when the text carries expiry info and its lifetime has passed; a text without it
         * never expires.
         */
        public static boolean isExpired(String text) {
            long[] info = expiryInfo(text);
            return info != null && System.currentTimeMillis() > info[0] + info[1] * 1000L;
        }

        /**
         * The stored text without its expiry info.
         */
        public static String clearExpiryInfo(String text) {
            if (expiryInfo(text) == null) {
                return text;
            }
            return text.substring(text.indexOf(SEPARATOR, 14) + 1);
        }
    }
}
