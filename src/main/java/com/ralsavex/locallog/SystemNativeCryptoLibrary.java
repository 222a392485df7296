/*
 * Loads the native libraries named in libraryNames at most once per instance and reports the
 * outcome to Conceal through ensureCryptoLoaded. loadLibraries keeps the result, or the caught
 * error, in instance fields, so later calls return the first outcome without loading again. Both
 * entry points are synchronized on the instance.
 */
package com.ralsavex.locallog;

import android.content.Context;

import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.util.NativeCryptoLibrary;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class SystemNativeCryptoLibrary implements NativeCryptoLibrary {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Loaded in list order, so a failure on the first name leaves the second unloaded.
     */
    public static final ArrayList<String> libraryNames = new ArrayList<String>() {{
        add("conceal");
        add("encryptlog");
    }};

    public boolean needsLoad = true;
    public boolean loaded = false;
    /**
     * Keeps the Throwable from a failed load so that ensureCryptoLoaded can wrap it in the
     * exception it throws.
     */
    public volatile Throwable loadError = null;

    public SystemNativeCryptoLibrary(Context context) {

    }

    public final synchronized boolean loadLibraries() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19358, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (!needsLoad) {
            return loaded;
        }

        try {
            for (String library : libraryNames) {
                System.loadLibrary(library);
            }
            loaded = true;
        } catch (Throwable e){
            loadError = e;
            loaded = false;
        }
        // Cleared after success and after failure alike, so a failed load is not retried on this
        // instance.
        needsLoad = false;
        return loaded;
    }

    @Override
    public synchronized void ensureCryptoLoaded() throws CryptoInitializationException {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19357, new Class[0], void.class).isSupported) {
            return;
        }
        // A false result becomes a CryptoInitializationException that carries the stored load
        // error.
        if (!loadLibraries()) {
            throw new CryptoInitializationException(loadError);
        }
    }
}
