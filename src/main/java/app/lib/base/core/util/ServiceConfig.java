package app.lib.base.core.util;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;

/**
 * Which service environment the app runs against.
 */
public final class ServiceConfig {

    private ServiceConfig() {
    }

    /**
     * Whether the app talks to the official services: a release (not debuggable) build. The
     * argument names an environment a caller asks about; empty asks about the official one.
     */
    public static boolean isOfficial(String environment) {
        ApplicationInfo info = ((ContextResources) ServiceRegistry.appInfo).getContext().getApplicationInfo();
        return TextUtils.isEmpty(environment) && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }
}
