package app.module.web.resource;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.module.webview.container.WebContainer;

import app.offline.OfflineInitTask;
import app.offline.OfflineResourceManager;
import app.skeleton.SkeletonManager;
import app.webres.intercept.OfflineListener;
import app.webres.util.DisplayHelper;
import app.webres.util.ThreadUtils2;

/**
 * Entry of the web resource module (offline packages and skeleton images): holds the module
 * switch, its options, the offline package manager and the skeleton manager, and starts the
 * offline package initialisation the first time a resource is asked for.
 */
public class WebResourceManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Options of the module; read by the offline tasks.
     */
    public static final Config config = new Config();

    private static final WebResourceManager INSTANCE = new WebResourceManager();

    private static volatile boolean enabled = true;
    private static volatile boolean initialized = false;

    private static OfflineResourceManager offlineResourceManager;
    private static SkeletonManager skeletonManager;

    public static WebResourceManager getInstance() {
        return INSTANCE;
    }

    /**
     * The interceptor that serves requests from offline packages.
     */
    public OfflineListener getOfflineListener() {
        return manager().storage;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    /**
     * Debug mode follows the web container's debug switch.
     */
    public static boolean isDebug() {
        return WebContainer.INSTANCE.getInitialized();
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isSkeletonEnabled() {
        return isEnabled();
    }

    public static boolean isOfflineSupported() {
        return isEnabled() && manager().isOfflineEnabled();
    }

    /**
     * The application of the web container; also handed to {@link DisplayHelper}, whose context the
     * offline directories and display metrics are read from.
     */
    public static Context getContext() {
        Context context = WebContainer.INSTANCE.getConfig() != null ? WebContainer.INSTANCE.getApplication() : null;
        if (context != null && DisplayHelper.context == null) {
            DisplayHelper.context = context;
        }
        return context;
    }

    public static synchronized OfflineResourceManager manager() {
        if (offlineResourceManager == null) {
            offlineResourceManager = new OfflineResourceManager();
        }
        return offlineResourceManager;
    }

    public static OfflineResourceManager offlineManager() {
        return manager();
    }

    public static OfflineResourceManager getOfflinePackageManager() {
        return manager();
    }

    /**
     * The offline package state: configs, updating flag and last update time.
     */
    public static OfflineResourceManager getConfig() {
        return manager();
    }

    public static synchronized SkeletonManager getSkeletonManager() {
        if (skeletonManager == null) {
            skeletonManager = new SkeletonManager();
        }
        return skeletonManager;
    }

    /**
     * Starts the offline package initialisation once, on a background thread, while the module is
     * enabled.
     */
    public static void prepare() {
        if (!isEnabled() || getContext() == null) {
            return;
        }
        synchronized (WebResourceManager.class) {
            if (initialized) {
                return;
            }
            initialized = true;
        }
        ThreadUtils2.runOnBackground(new OfflineInitTask(manager()));
    }

    /**
     * Lets the next {@link #prepare()} run the initialisation again, e.g. after the offline
     * directories were removed.
     */
    public static void resetState() {
        synchronized (WebResourceManager.class) {
            initialized = false;
        }
    }

    public static class Config {
        public final Options options = new Options();
    }

    public static class Options {
        public final Offline offline = new Offline();
    }

    public static class Offline {
        /**
         * Type of the offline config asked from the server.
         */
        public String configType = "";
        /**
         * Whether the package built into the app is unpacked on first start.
         */
        public boolean builtInPackageEnabled = false;
    }
}
