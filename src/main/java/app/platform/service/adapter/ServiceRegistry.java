package app.platform.service.adapter;

import android.content.Context;

import app.api.StringHelper;

/**
 * The registry entries the login page reads: app() the application (context, device id) and
 * strings() the text checks, both served by app.base.util.ServiceRegistry.
 */
public final class ServiceRegistry {

    private ServiceRegistry() {
    }

    public static AppService app() {
        return AppService.INSTANCE;
    }

    public static StringHelper strings() {
        return app.base.util.ServiceRegistry.strings;
    }

    public static final class AppService {
        static final AppService INSTANCE = new AppService();

        public Context getContext() {
            return app.base.util.ServiceRegistry.appInfo.getContext();
        }

        // the device id the app sends with requests (see CommonUtils)
        public String getDeviceId() {
            return app.base.util.ServiceRegistry.deviceInfo.getAndroidId();
        }
    }
}
