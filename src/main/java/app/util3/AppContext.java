/*
 * Holds the process-wide Application and the current Activity in a lazily created singleton.
 * getInstance returns the instance held by InstanceHolder, which is created on first use of that
 * holder class. setApplication must run before getApplication, which throws otherwise, and it
 * moves the activity-lifecycle callbacks from the old application to the new one.
 */
package app.util3;

import android.app.Activity;
import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Objects;

@Deprecated
public class AppContext {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only through setApplication, so the callbacks stay registered with the current
     * application.
     */
    public Application application;
    /**
     * Public and read directly by AppInfoProvider.getActivity; it stays null until assigned.
     */
    public Activity activity;
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    public AppContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32076, new Class[0],
                Application.ActivityLifecycleCallbacks.class);
        // A single callbacks object is built per instance, so re-registering always reuses that
        // object.
        lifecycleCallbacks = result.isSupported ? (Application.ActivityLifecycleCallbacks) result.result
                : new ActivityLifecycleTracker(this);
    }

    public static class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Created during class initialization of InstanceHolder, which happens on the first
         * getInstance call, unless a patch answers that call instead.
         */
        public static AppContext instance = new AppContext();
    }

    public static AppContext getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32073, new Class[0],
                AppContext.class);
        if (result.isSupported) {
            return (AppContext) result.result;
        }
        return InstanceHolder.instance;
    }

    public Application getApplication() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32074, new Class[0],
                Application.class);
        if (result.isSupported) {
            return (Application) result.result;
        }
        // Fails with NullPointerException and this message until setApplication has been given a
        // non-null application.
        Objects.requireNonNull(application, "acme util module init fail, you need set application");
        return application;
    }

    public void setApplication(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, this, changeQuickRedirect, false, 32075,
                new Class[]{Application.class}, void.class).isSupported) {
            return;
        }
        // The old registration is removed only when both the old and the new application are
        // non-null; passing null clears the field but leaves the callbacks registered on the old
        // application.
        if (this.application != null) {
            if (application != null) {
                this.application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            }
        }
        this.application = application;
        if (application != null) {
            // Because the old registration is removed first, setting the same application twice
            // does not register the callbacks twice.
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }
}
