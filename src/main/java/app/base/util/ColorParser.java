/*
 * Parses color and number text, falling back to a default or to zero instead of throwing on bad
 * input. Every method except parseLong first calls PatchProxy.proxy with the static
 * changeQuickRedirect hook. It returns the proxied result when isSupported is true and runs its
 * own body only otherwise.
 */
package app.base.util;

import android.graphics.Color;

import app.log3.AppLogger;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ColorParser {

    /**
     * Static patch hook shared by all instances and passed to each PatchProxy.proxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public int parseColor(String text, int defaultColor) {
        Object[] args = {text, new Integer(defaultColor)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {String.class, Integer.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 19808, paramTypes, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        try {
            // The leading # is optional: "ff0000" becomes "#ff0000", while a bare name such as
            // "red" becomes "#red", which Color.parseColor rejects, so it yields defaultColor.
            if (text.startsWith("#")) {
                return Color.parseColor(text);
            }
            return Color.parseColor("#" + text);
        } catch (Exception e) {
            AppLogger.logError("ParseUtilImpl --> parseColorException:" + text, e);
            return defaultColor;
        }
    }

    public double parseDouble(String text) {
        Object[] args = {text};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {String.class};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 19802, paramTypes, Double.TYPE);
        if (proxy.isSupported) {
            return ((Double) proxy.result).doubleValue();
        }
        double value = 0.0d;
        // A second patch check covers the two-argument form with 0.0 as the default; without a
        // patch, null or empty text keeps 0.0.
        Object[] defaultArgs = {text, new Double(0.0d)};
        ChangeQuickRedirect defaultRedirect = changeQuickRedirect;
        Class[] defaultParamTypes = {String.class, Double.TYPE};
        PatchProxyResult defaultProxy = PatchProxy.proxy(defaultArgs, this, defaultRedirect, false, 19803, defaultParamTypes, Double.TYPE);
        if (defaultProxy.isSupported) {
            value = ((Double) defaultProxy.result).doubleValue();
        } else if (text != null && text.length() != 0) {
            try {
                // Text that fails to parse, such as "1,5", prints its stack trace and leaves 0.0.
                value = Double.parseDouble(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    public int parseInt(String text) {
        Object[] args = {text};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {String.class};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 19804, paramTypes, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int value = 0;
        if (text != null && text.length() != 0) {
            try {
                // "12.5" and "3000000000" (above Integer.MAX_VALUE) both throw and leave 0, so a
                // result of 0 may also mean the text was invalid.
                value = Integer.parseInt(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Null, empty or unparseable text gives defaultValue.
     */
    public long parseLong(String text, long defaultValue) {
        if (text != null && text.length() != 0) {
            try {
                // "9223372036854775808" is one past Long.MAX_VALUE, so it throws and returns
                // defaultValue.
                return Long.parseLong(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return defaultValue;
    }
}
