/*
 * Keeps a process-wide list of names: register appends, unregister removes and isRegistered checks
 * membership, and each of them rejects null.
 */
package app.config.callback;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有注册的名字
 */
public class RegisteredNames {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * An unsynchronized ArrayList that allows duplicates: registering "a" twice and unregistering
     * it once leaves one "a", so isRegistered("a") stays true.
     */
    public static List<String> items = new ArrayList<>();


    public static boolean register(String name) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{name}, null, changeQuickRedirect, true, 18986, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (null != name) {
            items.add(name);
            return true;
        }
        return false;
    }

    public static boolean unregister(String name) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{name}, null, changeQuickRedirect, true, 18987, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (null != name) {
            // Removes only the first matching entry, and returns false when the name was not
            // present.
            return items.remove(name);
        }
        return false;
    }

    /**
     * Whether the name is currently registered (registered and not yet unregistered).
     */
    public static boolean isRegistered(String name) {
        return null != name && items.contains(name);
    }

}
