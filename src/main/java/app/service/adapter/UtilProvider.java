package app.service.adapter;

import app.res.dimen.DpUtilsKt;

/**
 * The helpers the adapters reach through getHelper (hex text) and getResourceProvider (dp to px).
 */
@Deprecated
public final class UtilProvider {
    private static final Helper helper = new Helper();
    private static final ResourceHelper resourceHelper = new ResourceHelper();

    public static Helper getHelper() {
        return helper;
    }

    public static ResourceHelper getResourceProvider() {
        return resourceHelper;
    }

    public static final class Helper {
        /**
         * Lowercase hex, two characters per byte.
         */
        public String toHex(byte[] bytes) {
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            }
            return sb.toString();
        }
    }

    public static final class ResourceHelper {
        public int dp2px(float dp) {
            return DpUtilsKt.dpToPx(dp);
        }
    }
}
