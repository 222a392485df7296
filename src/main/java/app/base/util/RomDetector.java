/*
 * Reads Android system properties to decide whether the device's ROM matches a marker and meets a
 * version threshold. getSystemProperty calls the hidden android.os.SystemProperties.get by
 * reflection and returns the default on any failure. isFlyme and isMiui each read a property, cut
 * out a version number, pass it to taskQueue.parseInt and compare it with a threshold. They return
 * false when the text is blank or any step throws. Nested PatchProxy checks let a patch replace
 * the whole test, the version lookup or the ROM check separately.
 */
package app.base.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Method;

public final class RomDetector {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getSystemProperty(String key, String defaultValue) {
        Object[] args = {key, defaultValue};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {String.class, String.class};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, redirect, true, 19793, paramTypes, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method method = cls.getMethod("get", String.class, String.class);
            // SystemProperties.get is static, so the Class object passed as receiver is ignored; a
            // missing class or method, or a refused call, lands in the catch and returns
            // defaultValue.
            return (String) method.invoke(cls, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public boolean isFlyme() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[0];
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 19789, paramTypes, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        String flymeVersion;
        PatchProxyResult versionProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19790, new Class[0], String.class);
        if (versionProxy.isSupported) {
            flymeVersion = (String) versionProxy.result;
        } else {
            boolean flymeRom;
            PatchProxyResult romProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19791, new Class[0], Boolean.TYPE);
            if (romProxy.isSupported) {
                flymeRom = ((Boolean) romProxy.result).booleanValue();
            } else {
                PatchProxyResult displayProxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19792, new Class[0], String.class);
                // The ROM test lowercases ro.build.display.id and looks for "flyme" anywhere in
                // it.
                flymeRom = (displayProxy.isSupported ? (String) displayProxy.result : getSystemProperty("ro.build.display.id", ""))
                        .toLowerCase().contains("flyme");
            }
            // The same display id serves as the version text, and a non-matching ROM gets "" so
            // the blank check below returns false.
            flymeVersion = flymeRom ? getSystemProperty("ro.build.display.id", "") : "";
        }
        if (!((StringUtils) ServiceRegistry.stringUtils).isBlank(flymeVersion, true)) {
            try {
                // The major version digit sits at a different index when the id contains "os"
                if ((flymeVersion.toLowerCase().contains("os") ? ServiceRegistry.taskQueue.parseInt(flymeVersion.substring(9, 10))
                        : ServiceRegistry.taskQueue.parseInt(flymeVersion.substring(6, 7))) >= 4) {
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    public boolean isMiui() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[0];
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 19786, paramTypes, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        String miuiVersion;
        PatchProxyResult versionProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19787, new Class[0], String.class);
        if (versionProxy.isSupported) {
            miuiVersion = (String) versionProxy.result;
        } else {
            boolean miuiRom;
            PatchProxyResult romProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19788, new Class[0], Boolean.TYPE);
            if (romProxy.isSupported) {
                miuiRom = ((Boolean) romProxy.result).booleanValue();
            } else {
                // The ROM test is only whether ro.miui.ui.version.name is non-blank; the same
                // property is then read again as the version.
                String versionName = getSystemProperty("ro.miui.ui.version.name", "");
                miuiRom = !((StringUtils) ServiceRegistry.stringUtils).isBlank(versionName, true);
            }
            miuiVersion = miuiRom ? getSystemProperty("ro.miui.ui.version.name", "") : "";
        }
        if (!((StringUtils) ServiceRegistry.stringUtils).isBlank(miuiVersion, true)) {
            // For "V12", substring(1) gives "12", which meets the >= 6 threshold; "V5" gives 5 and
            // returns false, as does any text that throws.
            try {
                // Skips the leading "V" of the version name
                if (ServiceRegistry.taskQueue.parseInt(miuiVersion.substring(1)) >= 6) {
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }
}
