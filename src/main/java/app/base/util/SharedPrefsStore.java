/*
 * Implements KeyValueStore on one Android SharedPreferences file, named after the process when
 * shared is true and after the package otherwise. getPrefs opens the file lazily, and getEditor
 * keeps one cached Editor, both under the instance lock, so every write stages into the same
 * editor. set* and remove put and apply at once, while put* only stage a value and return this for
 * chaining until commit applies the editor and drops it. Each accessor first defers to PatchProxy.
 */
package app.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import app.api.KeyValueStore;
import app.base.context.AppGlobals;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SharedPrefsStore implements KeyValueStore {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cached editor shared by all writes; commit clears it, while set* and remove apply it but
     * keep it.
     */
    public SharedPreferences.Editor editor;
    /**
     * Opened on the first getPrefs call and kept for the life of the instance.
     */
    public SharedPreferences prefs;
    /**
     * Chooses the file name: process name when true, package name when false.
     */
    public final boolean shared;

    public SharedPrefsStore(boolean shared) {
        this.shared = shared;
    }

    public final synchronized SharedPreferences.Editor getEditor() {
        SharedPreferences.Editor editor;
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[0];
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 19810, paramTypes, SharedPreferences.Editor.class);
        if (proxy.isSupported) {
            editor = (SharedPreferences.Editor) proxy.result;
        } else {
            // Created from getPrefs on first use; synchronized on this, the same lock commit and
            // the put* blocks take.
            if (this.editor == null) {
                this.editor = getPrefs().edit();
            }
            editor = this.editor;
        }
        return editor;
    }

    public final synchronized SharedPreferences getPrefs() {
        SharedPreferences sharedPreferences;
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[0];
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 19809, paramTypes, SharedPreferences.class);
        if (proxy.isSupported) {
            sharedPreferences = (SharedPreferences) proxy.result;
        } else {
            if (this.prefs == null) {
                // In a process whose name equals the package name, both values of shared select
                // the same file.
                String name = this.shared ? AppGlobals.GlobalsHolder.instance.processName : AppGlobals.GlobalsHolder.instance.packageName;
                this.prefs = AppGlobals.GlobalsHolder.instance.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
            }
            sharedPreferences = this.prefs;
        }
        return sharedPreferences;
    }

    @Override // app.api.KeyValueStore
    public boolean contains(String key) {
        Object[] args = {key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {String.class};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 19823, paramTypes, Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : getPrefs().contains(key);
    }

    @Override // app.api.KeyValueStore
    public synchronized void commit() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[0];
        if (!PatchProxy.proxy(args, this, redirect, false, 19827, paramTypes, Void.TYPE).isSupported) {
            // Applying and clearing happen under one lock, so no put* can stage into this editor
            // after it is applied and before it is dropped; the next getEditor creates a fresh
            // one.
            getEditor().apply();
            this.editor = null;
        }
    }

    @Override // app.api.KeyValueStore
    public boolean getBoolean(String key, boolean defaultValue) {
        Object[] args = {key, new Byte(defaultValue ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {String.class, Boolean.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 19811, paramTypes, Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : getPrefs().getBoolean(key, defaultValue);
    }

    @Override // app.api.KeyValueStore
    public int getInt(String key, int defaultValue) {
        Object[] args = {key, new Integer(defaultValue)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {String.class, Integer.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 19817, paramTypes, Integer.TYPE);
        // A key stored with another type makes getInt throw ClassCastException instead of
        // returning defaultValue.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : getPrefs().getInt(key, defaultValue);
    }

    @Override // app.api.KeyValueStore
    public long getLong(String key, long defaultValue) {
        Object[] args = {key, new Long(defaultValue)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {String.class, Long.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 19815, paramTypes, Long.TYPE);
        return proxy.isSupported ? ((Long) proxy.result).longValue() : getPrefs().getLong(key, defaultValue);
    }

    @Override // app.api.KeyValueStore
    public String getString(String key, String defaultValue) {
        Object[] args = {key, defaultValue};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {String.class, String.class};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 19813, paramTypes, String.class);
        // defaultValue, which may be null, is returned only when the key is absent.
        return proxy.isSupported ? (String) proxy.result : getPrefs().getString(key, defaultValue);
    }

    @Override // app.api.KeyValueStore
    public void setInt(String key, int value) {
        Object[] args = {key, new Integer(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {String.class, Integer.TYPE};
        if (PatchProxy.proxy(args, this, redirect, false, 19818, paramTypes, Void.TYPE).isSupported) {
            return;
        }
        // Applies the whole shared editor, so values staged earlier by put* are written too, and
        // the editor stays cached.
        getEditor().putInt(key, value).apply();
    }

    @Override // app.api.KeyValueStore
    public KeyValueStore putBoolean(String key, boolean value) {
        Object[] args = {key, new Byte(value ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {String.class, Boolean.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 19833, paramTypes, KeyValueStore.class);
        if (proxy.isSupported) {
            return (KeyValueStore) proxy.result;
        }
        synchronized (this) {
            getEditor().putBoolean(key, value);
        }
        return this;
    }

    @Override // app.api.KeyValueStore
    public KeyValueStore putLong(String key, long value) {
        Object[] args = {key, new Long(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {String.class, Long.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 19831, paramTypes, KeyValueStore.class);
        if (proxy.isSupported) {
            return (KeyValueStore) proxy.result;
        }
        synchronized (this) {
            getEditor().putLong(key, value);
        }
        return this;
    }

    @Override // app.api.KeyValueStore
    public KeyValueStore putString(String key, @Nullable String value) {
        Object[] args = {key, value};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {String.class, String.class};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 19829, paramTypes, KeyValueStore.class);
        if (proxy.isSupported) {
            return (KeyValueStore) proxy.result;
        }
        synchronized (this) {
            // A null value removes the key when the editor is applied, as
            // SharedPreferences.Editor.putString defines.
            getEditor().putString(key, value);
        }
        return this;
    }

    @Override // app.api.KeyValueStore
    public KeyValueStore remove(String key) {
        Object[] args = {key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {String.class};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 19826, paramTypes, KeyValueStore.class);
        if (proxy.isSupported) {
            return (KeyValueStore) proxy.result;
        }
        // Applies immediately like the set* methods, even though it returns this like put*, and so
        // also writes anything staged before it.
        getEditor().remove(key).apply();
        return this;
    }

    @Override // app.api.KeyValueStore
    public void setBoolean(String key, boolean value) {
        Object[] args = {key, new Byte(value ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {String.class, Boolean.TYPE};
        if (PatchProxy.proxy(args, this, redirect, false, 19812, paramTypes, Void.TYPE).isSupported) {
            return;
        }
        getEditor().putBoolean(key, value).apply();
    }

    @Override // app.api.KeyValueStore
    public void setLongObject(String key, Long value) {
        Object[] args = {key, value};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {String.class, Long.class};
        if (PatchProxy.proxy(args, this, redirect, false, 19816, paramTypes, Void.TYPE).isSupported) {
            return;
        }
        // value is unboxed for putLong, so a null Long throws NullPointerException here.
        getEditor().putLong(key, value).apply();
    }

    @Override // app.api.KeyValueStore
    public void setString(String key, String value) {
        Object[] args = {key, value};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {String.class, String.class};
        if (PatchProxy.proxy(args, this, redirect, false, 19814, paramTypes, Void.TYPE).isSupported) {
            return;
        }
        // Applies the shared editor, publishing any earlier put* values along with this one.
        getEditor().putString(key, value).apply();
    }
}
