/*
 * Gives app-wide access to the Application context and its resources, the cache directories, the
 * version name and the current Activity, all drawn from the shared AppGlobals instance. Context
 * lookups go from getContext to getAppContext to AppGlobals.getApplication, so they fail until
 * that Application is set. The version name and both cache paths are read once and kept in fields,
 * reused while StringUtils.isBlank reports them non-blank. Failed reads are not kept, so the next
 * call retries. Most methods first let PatchProxy supply a patched result.
 */
package app.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;

import app.api.MarkerA;
import app.base.context.AppGlobals;

/**
 * context资源相关的。
 */
@NBSInstrumented
public final class ContextResources implements MarkerA {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Memo fields filled by getVersionName, getInternalCacheDir and getExternalCacheDir2; while a
     * field is blank, its getter queries the system again.
     */
    public String versionName;
    public String cacheDirPath;
    public String externalCacheDirPath;

    @NonNull
    public Context getContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19553, new Class[0], Context.class);
        if (result.isSupported) {
            return (Context) result.result;
        }
        // Delegates to getAppContext, so unpatched callers get the Application, not an Activity;
        // @NonNull holds because getApplication throws instead of returning null.
        return getAppContext();
    }

    @NonNull
    public Context getAppContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19554, new Class[0], Context.class);
        if (result.isSupported) {
            return (Context) result.result;
        }
        return AppGlobals.GlobalsHolder.instance.getApplication();
    }

    /**
     * The application context under the name Kotlin callers read as applicationContext; same as
     * getAppContext.
     */
    @NonNull
    public Context getApplicationContext() {
        return getAppContext();
    }

    public String getVersionName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19556, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (!((StringUtils) ServiceRegistry.stringUtils).isBlank(versionName, false)) {
            return versionName;
        }
        try {
            // Looks up PackageInfo for this app's own package with flags 0; any exception is
            // printed and reported as "unknown", which is not stored, so a later call retries.
            versionName = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
            return versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "unknown";
        }
    }

    public String getInternalCacheDir() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19557, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (!((StringUtils) ServiceRegistry.stringUtils).isBlank(cacheDirPath, false)) {
            return cacheDirPath;
        }
        try {
            // On failure this returns null and leaves cacheDirPath blank, so the next call tries
            // again.
            cacheDirPath = getContext().getCacheDir().getPath();
            return cacheDirPath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getExternalCacheDir2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19558, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (!((StringUtils) ServiceRegistry.stringUtils).isBlank(externalCacheDirPath, false)) {
            return externalCacheDirPath;
        }
        boolean mounted = false;
        boolean removable = false;
        try {
            // If either storage query throws, both flags stay false; since !removable is then
            // true, the code still tries getExternalCacheDir.
            mounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
            removable = Environment.isExternalStorageRemovable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 外部存储已挂载或不可移除时才使用外部缓存目录
        if ((mounted || !removable)) {
            // Example: removable storage that is not mounted gives mounted false and removable
            // true, so this block is skipped and null is returned.
            try {
                File externalCacheDir = getContext().getExternalCacheDir();
                // getExternalCacheDir may return null; then nothing is stored and the method falls
                // through to return null.
                if (externalCacheDir != null) {
                    externalCacheDirPath = externalCacheDir.getPath();
                    return externalCacheDirPath;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public float getDimension2(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 19563, new Class[]{Integer.TYPE}, Float.TYPE);
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        }
        // Returns the dimension converted to pixels as a float; here and in the resource getters
        // below, an unknown resId throws Resources.NotFoundException.
        return getContext().getResources().getDimension(resId);
    }

    @SuppressWarnings("deprecation")
    public Drawable getDrawable2(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 19562, new Class[]{Integer.TYPE}, Drawable.class);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        // Uses the deprecated Resources.getDrawable without a theme, so theme attributes inside
        // the drawable are not resolved.
        return getContext().getResources().getDrawable(resId);
    }

    public int getColor2(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 19561, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Returns a packed ARGB int, again with no theme applied.
        return getContext().getResources().getColor(resId);
    }

    public String getString2(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 19559, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getContext().getResources().getString(resId);
    }

    public String getFormattedString(int resId, Object... objArr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId), objArr}, this, changeQuickRedirect, false, 19560, new Class[]{Integer.TYPE, Object[].class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Formats the string resource with objArr as format arguments, using the resource text as
        // the pattern, as String.format does.
        return getContext().getResources().getString(resId, objArr);
    }

    public Activity getCurrentActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19566, new Class[0], Activity.class);
        if (result.isSupported) {
            return (Activity) result.result;
        }
        // Returns whatever AppGlobals.currentActivity holds at the moment, null if nothing has set
        // it; check it with isActivityDead before using it.
        return AppGlobals.GlobalsHolder.instance.currentActivity;
    }

    public boolean isActivityDead(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 19565, new Class[]{Activity.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Null, finishing and destroyed activities all count as dead; only a live, non-finishing
        // Activity returns false.
        if (activity == null) {
            return true;
        }
        if (activity.isFinishing()) {
            return true;
        }
        return activity.isDestroyed();
    }

    public String getCacheDir2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19567, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Example: if the internal lookup throws, it returns null, which is blank, so the external
        // path is tried; when that also fails, the result is null.
        String internalCacheDir = getInternalCacheDir();
        return ((StringUtils) ServiceRegistry.stringUtils).isBlank(internalCacheDir, false) || "unknown".equals(internalCacheDir) ? getExternalCacheDir2() : internalCacheDir;
    }
}
