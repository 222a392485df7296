package app.service.adapter;

import android.app.Activity;
import android.content.Context;

import java.io.File;

import app.api.CompletionCallback;
import app.common.api.GsonHelper;
import app.common.api.ResourceProvider;

/**
 * The service registry under the name the login, share and video-settings callers read it by: the
 * static getters hand out the services that ServiceRegistry registers, and getInstance gives the
 * application context to callers that pass it on as a Context or route sender.
 */
@Deprecated
public final class AppContext {

    private static final AppContext instance = new AppContext();
    private static final HttpService httpService = new HttpService();
    private static final AuthService authService = new AuthService();
    private static final ArrayService arrayService = new ArrayService();

    public static AppContext getInstance() {
        return instance;
    }

    /**
     * Context, resources and the top activity (ResourceProvider).
     */
    public static ResourceProvider getBaseService() {
        return ServiceRegistry.getBaseService();
    }

    /**
     * Text checks (GsonHelper).
     */
    public static GsonHelper getRouteService() {
        return ServiceRegistry.getRouteService();
    }

    public static HttpService getHttpService() {
        return httpService;
    }

    public static AuthService getAuthService() {
        return authService;
    }

    /**
     * Strings, colours and drawables by resource id.
     */
    public static ResourceProvider resources() {
        return ServiceRegistry.getBaseService();
    }

    public static app.base.util.NumberConverter dimens() {
        return app.base.util.ServiceRegistry.dimens;
    }

    public static ArrayService arrays() {
        return arrayService;
    }

    public Context getContext() {
        return ServiceRegistry.getBaseService().getContext();
    }

    /**
     * The activity on top: route jumps are sent from it and the busy state is set on it.
     */
    public Activity getEventService() {
        return ServiceRegistry.getBaseService().getTopActivity();
    }

    /**
     * The context that tracking events are reported with.
     */
    public Context getLoginService() {
        return getContext();
    }

    public static final class HttpService {
        /**
         * Deletes the file (or folder) off the main thread; the callback, when given, gets the
         * result.
         */
        public void deleteFile(File file, CompletionCallback<Boolean> callback) {
            app.base.util.ServiceRegistry.deviceImpl.deleteFileAsync(file, callback);
        }
    }

    public static final class AuthService {
        /**
         * Reports a message under a tag through the registry's log sink.
         */
        public void report(String tag, String message) {
            ServiceRegistry.getAuthService().logMessage(tag, message);
        }
    }

    public static final class ArrayService {
        public <V> int getLength(V[] array) {
            return ServiceRegistry.getEventService().getArrayLength(array);
        }
    }
}
