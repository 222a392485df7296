/*
 * Holds the application and debug flag of the app environment, built from Options and copyable
 * through clone.
 */
package app.util.config;

import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 记录一些App环境配置信息
 */
public class AppConfig implements Cloneable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public Application application;

    public boolean debug;

    @Override
    public Object clone() throws CloneNotSupportedException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2486, new Class[0], Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // Cloneable lets Object.clone succeed; the copy is shallow, so original and clone share
        // one Application.
        return super.clone();
    }

    public static class Options {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Application application;

        /**
         * channel, appId, logEnabled and baseUrl exist only on Options; build leaves them behind.
         */
        public String channel;

        public boolean debug;

        public String appId;

        public boolean logEnabled;

        public String baseUrl;

        /**
         * The AppConfig these options describe: the application and the debug flag are what
         * AppConfig keeps.
         */
        public AppConfig build() {
            // Each call returns a new AppConfig, so later changes to these options do not alter
            // configs already built.
            AppConfig config = new AppConfig();
            config.application = application;
            config.debug = debug;
            return config;
        }
    }
}
