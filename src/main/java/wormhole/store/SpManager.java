/*
 * Stores app and config version strings in the private shared preferences file named wormhole. The
 * constructor binds the file; getInstance only returns an instance assigned elsewhere, logging a
 * warning while it is null. Each setter checks PatchProxy first.
 */
package wormhole.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import wormhole.log.WormholeLog;

public class SpManager {

    public SharedPreferences prefs;

    public static volatile SpManager instance;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the last version passed to setAppVersion; it starts null and is not loaded from prefs.
     */
    public String appVersion = null;

    public SpManager(Context context) {
        prefs = context.getSharedPreferences("wormhole", Context.MODE_PRIVATE);
    }

    public static SpManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32823, new Class[0], SpManager.class);
        if (result.isSupported) {
            return (SpManager) result.result;
        } else {
            if (instance == null) {
                WormholeLog.warn( "SPManager was not initialize!");
            }

            return instance;
        }
    }

    public void setAppVersion(String version) {
        if (PatchProxy.proxy(new Object[]{version}, this, changeQuickRedirect, false, 32825, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        } else {
            this.appVersion = version;
            // apply writes to disk asynchronously, while reads from prefs see the new value at
            // once.
            this.prefs.edit().putString("appVersion", version).apply();
        }

    }

    public void setConfigVersion(String version) {
        if (PatchProxy.proxy(new Object[]{version}, this, changeQuickRedirect, false, 32827, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // Only persisted; unlike appVersion, no field keeps a copy.
            this.prefs.edit().putString("configVersion", version).apply();
        }

    }
}
