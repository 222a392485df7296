/*
 * Supplies the application context, resources and package facts behind the ResourceProvider
 * interface. Every method first offers the call to the Robust PatchProxy and returns a patch's
 * result when it is supported; otherwise the method computes the answer itself. The context comes
 * from the AppContext singleton, so AppContext.setApplication must have run before any lookup
 * here. Label, cache paths, channel, signature and version name are looked up once and kept in
 * public fields, and the lookups print their failures and return "unknown" or null instead of
 * throwing.
 */
package app.service.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.apkconfig.ApkChannelConfig;
import app.channel.ChannelReader;
import app.common.api.ResourceProvider;
import app.util3.AppContext;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
@NBSInstrumented
public final class AppInfoProvider implements ResourceProvider {
    /**
     * Passed to every PatchProxy.proxy call in this class, so a patch attached here can replace
     * the result of any method below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Internal cache directory path remembered by getFilesPath; once set, the directory is not
     * queried again.
     */
    public String internalCachePath;
    /**
     * External cache directory path remembered by getFilesPath for the fallback branch.
     */
    public String externalCachePath;
    /**
     * Channel id computed by getAppVersion; it is recomputed on each call while it is empty, so
     * presetting it skips the whole lookup.
     */
    public String channel;
    /**
     * Hex form of the first signing signature, filled by getPackageName2.
     */
    public String signatureKey;
    /**
     * Application label, filled and returned by getCachePath.
     */
    public String appLabel;
    /**
     * Package versionName, filled and returned by getLanguageTag.
     */
    public String versionName;

    @NonNull
    @Override
    public Context getAppContext() {
        // When a patch supports this call, its result is returned as-is and the body is skipped;
        // each method below opens the same way.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32081,
                new Class[0], Context.class);
        if (result.isSupported) {
            return (Context) result.result;
        }
        // Delegates to getContext, so both methods return the Application held by AppContext.
        return getContext();
    }

    @Override
    public Activity getActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32096,
                new Class[0], Activity.class);
        if (result.isSupported) {
            return (Activity) result.result;
        }
        // Reads the public activity field of the singleton directly; it stays null until something
        // assigns it.
        return AppContext.getInstance().activity;
    }

    @NonNull
    @Override
    public Context getContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32082,
                new Class[0], Context.class);
        if (result.isSupported) {
            return (Context) result.result;
        }
        // AppContext.getApplication throws NullPointerException if setApplication has not run yet,
        // and that exception reaches every resource getter below.
        return AppContext.getInstance().getApplication();
    }

    @Override
    public String getStringById(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resId}, this, changeQuickRedirect, false, 32087,
                new Class[]{int.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Resources.getString throws Resources.NotFoundException for an id that does not exist.
        return getAppContext().getResources().getString(resId);
    }

    @Override
    public String getFormattedString(int resId, Object... args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resId, args}, this, changeQuickRedirect, false,
                32088, new Class[]{int.class, Object[].class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The args are applied as format arguments to the resource string, following String.format
        // rules.
        return getAppContext().getResources().getString(resId, args);
    }

    @Override
    public int getColor3(int colorId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{colorId}, this, changeQuickRedirect, false, 32089,
                new Class[]{int.class}, int.class);
        if (result.isSupported) {
            // A patch must return a boxed Integer here, or the cast fails.
            return (Integer) result.result;
        }
        return getAppContext().getResources().getColor(colorId);
    }

    @Override
    public float getDimension3(int dimenId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dimenId}, this, changeQuickRedirect, false, 32091,
                new Class[]{int.class}, float.class);
        if (result.isSupported) {
            return (Float) result.result;
        }
        // Returns the dimension scaled to pixels, e.g. a 16dp resource on a display with density
        // 2.0 gives 32.0f.
        return getAppContext().getResources().getDimension(dimenId);
    }

    @Override
    public Drawable getDrawable3(int drawId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawId}, this, changeQuickRedirect, false, 32090,
                new Class[]{int.class}, Drawable.class);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        return getAppContext().getResources().getDrawable(drawId);
    }

    @Override
    public String getCachePath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32083,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns the cached label as long as the route service does not report it empty.
        if (!ServiceRegistry.getRouteService().isEmpty(appLabel, false)) {
            return appLabel;
        }
        try {
            // The assignment inside the return caches the label that applicationInfo.loadLabel
            // resolves through the PackageManager.
            return appLabel = getAppContext().getPackageManager().getPackageInfo(getAppContext().getPackageName(), 0)
                    .applicationInfo.loadLabel(getAppContext().getPackageManager()).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the lookup throws; "unknown" is not stored in appLabel, so the next
        // call tries again.
        return "unknown";
    }

    @Override
    public String getFilesPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32097,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String filePath = null;
        // A second patch hook covers only the internal-path step, so a patch can supply that path
        // while the external fallback below still runs.
        PatchProxyResult internalResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32085,
                new Class[0], String.class);
        if (internalResult.isSupported) {
            filePath = (String) internalResult.result;
        } else if (!ServiceRegistry.getRouteService().isEmpty(internalCachePath, false)) {
            filePath = internalCachePath;
        } else {
            try {
                // getCacheDir is read once and its path is kept in internalCachePath for later
                // calls.
                filePath = internalCachePath = getAppContext().getCacheDir().getPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A path equal to "unknown" counts as missing here, so a patch or preset field holding
        // that value sends the lookup to external storage.
        if (ServiceRegistry.getRouteService().isEmpty(filePath, false) || "unknown".equals(filePath)) {
            // fall back to the external cache dir; null if it is not available
            filePath = null;
            // A separate patch hook covers only the external-path step.
            PatchProxyResult externalResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32086,
                    new Class[0], String.class);
            if (externalResult.isSupported) {
                filePath = (String) externalResult.result;
            } else if (!ServiceRegistry.getRouteService().isEmpty(externalCachePath, false)) {
                filePath = externalCachePath;
            } else {
                // Both flags stay false if Environment throws, and then mounted || !removable is
                // false || true, so the external directory is still tried.
                boolean mounted = false;
                boolean removable = false;
                try {
                    mounted = "mounted".equals(Environment.getExternalStorageState());
                    removable = Environment.isExternalStorageRemovable();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // External storage is skipped only when it is known to be both unmounted and
                // removable.
                if (mounted || !removable) {
                    try {
                        File externalFileDir = getAppContext().getExternalCacheDir();
                        // getExternalCacheDir returns null when shared storage is unavailable,
                        // which leaves filePath null.
                        if (externalFileDir != null) {
                            filePath = externalCachePath = externalFileDir.getPath();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // May return null when neither directory could be resolved.
        return filePath;
    }

    @NonNull
    @Override
    public String getAppVersion() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32092,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Computes the channel only while the field is empty; a non-empty result is reused on
        // later calls.
        if (TextUtils.isEmpty(channel)) {
            Context appContext = getAppContext();

            Map<String, String> configMap = null;
            // The loaded flag makes the load run once per process; it is set after load returns,
            // whether or not any configs were filled.
            if (!ApkChannelConfig.loaded) {
                ApkChannelConfig.load(appContext);
                ApkChannelConfig.loaded = true;
            }
            if (!ApkChannelConfig.loaded) {
                ApkChannelConfig.load(appContext);
                ApkChannelConfig.loaded = true;
            }
            String config = "";
            // configs[0] wins and configs[1] is used only when the first is empty, so configs must
            // hold at least two entries.
            if (!TextUtils.isEmpty(ApkChannelConfig.configs[0])) {
                config = ApkChannelConfig.configs[0];
            } else if (!TextUtils.isEmpty(ApkChannelConfig.configs[1])) {
                config = ApkChannelConfig.configs[1];
            }
            if (!TextUtils.isEmpty(config)) {
                try {
                    // The JSON object is flattened into a key-to-string map; one bad value aborts
                    // the loop, and the catch blocks then discard the whole map.
                    JSONObject jsonObject = new JSONObject(config);
                    Iterator<String> iterator = jsonObject.keys();
                    configMap = new HashMap<>();
                    while (iterator.hasNext()) {
                        String key = iterator.next().toString();
                        String value = jsonObject.getString(key);
                        configMap.put(key, value);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    configMap = null;
                } catch (Exception e) {
                    e.printStackTrace();
                    configMap = null;
                }
            }
            String channel2 = "";
            if (configMap != null && configMap.size() > 0) {
                // With config {"hume_channel_id":"abc"}, channel2 becomes "abc"; if the key is
                // absent, get returns null, which counts as empty below.
                channel2 = configMap.get("hume_channel_id");
            }
            if (TextUtils.isEmpty(channel2) || TextUtils.equals(channel2, "unknown")) {
                // ChannelReader is asked only when the config gave nothing or gave "unknown".
                channel2 = ChannelReader.getChannel(getAppContext());
            }
            // Only an exact "unknown" triggers the APK scan; a null or empty result from
            // ChannelReader is kept as it is.
            if (TextUtils.equals(channel2, "unknown")) {
                channel2 = getChannelFromApk();
            }
            // An empty channel2 leaves the field empty, so the entire lookup repeats on the next
            // call.
            channel = channel2;
        }
        return channel;
    }

    // The channel id is the part after the first '_' of a META-INF/zzchannel entry name.
    private String getChannelFromApk() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32093,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String channelId = "";
        //从apk包中获取
        String sourceDir = getAppContext().getApplicationInfo().sourceDir;
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();

            // Stops at the first entry whose name starts with the prefix, in the zip's own entry
            // order.
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith("META-INF/zzchannel")) {
                    channelId = entryName;
                    break;
                }
            }
        } catch (Exception e) {
            // Any error while opening or reading leaves channelId as "", which ends in "unknown".
            e.printStackTrace();
        } finally {
            // The archive is closed in finally, so it is released even when the scan fails.
            try {
                if (zipfile != null) {
                    zipfile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // With the entry "META-INF/zzchannel_abc_01", the split gives three parts and the
        // substring after the first part returns "abc_01", keeping any later underscores.
        String[] split = channelId.split("_");
        if (split != null && split.length >= 2) {
            return channelId.substring(split[0].length() + 1);
        }

        // A missing entry, or a name with nothing after its first '_', gives "unknown", because
        // split drops trailing empty strings and leaves only one part.
        return "unknown";
    }

    @Override
    public String getPackageName2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32080,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns the cached key while the route service reports it non-empty.
        if (!ServiceRegistry.getRouteService().isEmpty(signatureKey, false)) {
            return signatureKey;
        }
        try {
            // Only the first signature from GET_SIGNATURES is used; an empty array throws and the
            // catch turns that into "unknown".
            Signature signature = getAppContext().getPackageManager().getPackageInfo(
                    getAppContext().getPackageName(), PackageManager.GET_SIGNATURES).signatures[0];
            // The raw signature bytes are turned into text by the event service's toHexString,
            // with no digest applied first.
            String sigSha1 = ServiceRegistry.getEventService().toHexString(signature.toByteArray());
            // The route service normalizes the hex string, and the result is cached in
            // signatureKey.
            return signatureKey = ServiceRegistry.getRouteService().normalize(sigSha1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "unknown";
    }

    @Override
    public String getLanguageTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32084,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns the cached versionName while the route service reports it non-empty.
        if (!ServiceRegistry.getRouteService().isEmpty(versionName, false)) {
            return versionName;
        }
        try {
            // The PackageManager's versionName is cached in the field; when the lookup throws,
            // nothing is cached and "unknown" is returned.
            return versionName = getAppContext().getPackageManager().getPackageInfo(getAppContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "unknown";
    }
}
