package app.core.service.adapter;

import android.content.Context;

import app.base.context.AppGlobals;
import app.base.util.NumberConverter;
import app.base.util.ServiceRegistry;

/**
 * The utilities that views built in code reach by kind: the app's resources (getAppUtil), array
 * helpers (getArrayUtil) and dimension conversion (getMathUtil, the app's number converter).
 */
public final class UtilExport {

    private static final AppUtil APP_UTIL = new AppUtil();
    private static final ArrayUtil ARRAY_UTIL = new ArrayUtil();

    private UtilExport() {
    }

    public static AppUtil getAppUtil() {
        return APP_UTIL;
    }

    public static ArrayUtil getArrayUtil() {
        return ARRAY_UTIL;
    }

    public static NumberConverter getMathUtil() {
        return ServiceRegistry.numberConverter;
    }

    public static final class AppUtil {
        public Context getContext() {
            return AppGlobals.GlobalsHolder.instance.getApplication();
        }

        /**
         * The text of a string resource of the app.
         */
        public String getString(int resId) {
            return getContext().getString(resId);
        }
    }

    public static final class ArrayUtil {
        /**
         * The length of the array; 0 for none.
         */
        public <T> int getLength(T[] array) {
            return array == null ? 0 : array.length;
        }
    }
}
