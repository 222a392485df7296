/*
 * Wraps one SharedPreferences file for reads and writes of strings and booleans. The file and its
 * Editor are created lazily on first use and then cached in the prefs and editor fields. Both
 * getters are synchronized on the instance, so concurrent first calls create only one of each.
 * Every write goes through that single cached Editor and is applied at once with apply(), and
 * which file is used depends only on the clearable flag fixed in the constructor.
 */
package app.service.adapter;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.api.EmptyMarker;
import app.util3.AppContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Deprecated
public final class PreferenceStore implements EmptyMarker {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final, so an instance stays bound to one file for its whole life.
     */
    public final boolean clearable;
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public PreferenceStore(boolean clearable2) {
        this.clearable = clearable2;
    }

    public boolean hasKey(String prefKey) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{prefKey}, this, changeQuickRedirect, false, 32372, new Class[]{String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        return getPrefs().contains(prefKey);
    }

    public final synchronized SharedPreferences.Editor getEditor() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32361, new Class[0], SharedPreferences.Editor.class);
        if (patchProxyResult.isSupported) {
            return (SharedPreferences.Editor) patchProxyResult.result;
        }
        // getPrefs is called while this monitor is held; it synchronizes on the same object, and
        // Java monitors are reentrant, so this does not block.
        if (this.editor == null) {
            this.editor = getPrefs().edit();
        }
        return this.editor;
    }

    public final synchronized SharedPreferences getPrefs() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32360, new Class[0], SharedPreferences.class);
        if (patchProxyResult.isSupported) {
            return (SharedPreferences) patchProxyResult.result;
        }
        // The file is chosen on first access from clearable: "ralsavex.shareInfo" when true,
        // "ralsavex.shareInfo.notdelete" otherwise. Mode 0 is MODE_PRIVATE.
        if (this.prefs == null) {
            if (this.clearable) {
                this.prefs = AppContext.getInstance().getApplication().getSharedPreferences("ralsavex.shareInfo", Context.MODE_PRIVATE);
            } else {
                this.prefs = AppContext.getInstance().getApplication().getSharedPreferences("ralsavex.shareInfo.notdelete", Context.MODE_PRIVATE);
            }
        }
        return this.prefs;
    }

    public String getString(String prefKey, String defValue) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{prefKey, defValue}, this, changeQuickRedirect, false, 32364, new Class[]{String.class, String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // defValue is returned when the key is absent; SharedPreferences throws ClassCastException
        // if the key holds a non-string value.
        return getPrefs().getString(prefKey, defValue);
    }

    public EmptyMarker remove(String prefKey) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{prefKey}, this, changeQuickRedirect, false, 32375, new Class[]{String.class}, EmptyMarker.class);
        if (patchProxyResult.isSupported) {
            return (EmptyMarker) patchProxyResult.result;
        }
        // apply() updates the in-memory values at once and writes to disk asynchronously;
        // returning this lets removals be chained.
        getEditor().remove(prefKey).apply();
        return this;
    }

    public void putBoolean(String prefKey, boolean value) {
        if (!PatchProxy.proxy(new Object[]{prefKey, new Byte(value ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 32363, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            // Each put is applied on its own rather than batched, so N puts schedule N
            // asynchronous writes.
            getEditor().putBoolean(prefKey, value).apply();
        }
    }

    public void putString(String prefKey, String value) {
        if (!PatchProxy.proxy(new Object[]{prefKey, value}, this, changeQuickRedirect, false, 32365, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            getEditor().putString(prefKey, value).apply();
        }
    }
}
