/*
 * Keeps process-wide app state (package and process names, the Application and a current Activity)
 * in one shared instance reached through GlobalsHolder.instance. The constructor sets the
 * lifecycle callbacks object once. getApplication reads the application field, so that field must
 * be assigned before any caller asks for it. Each method first lets PatchProxy supply a result,
 * and the local body runs only when isSupported is false.
 */
package app.base.context;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Objects;

public class AppGlobals {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String packageName;
    public String processName;
    public Application application;
    public Activity currentActivity;

    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    public AppGlobals() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19551, new Class[0], Application.ActivityLifecycleCallbacks.class);
        // Set in the constructor because the field is final; unless a patch supplies a callbacks
        // object, a GlobalsLifecycleCallbacks bound to this instance is used.
        lifecycleCallbacks = result.isSupported ? (Application.ActivityLifecycleCallbacks) result.result : new GlobalsLifecycleCallbacks(this);
    }

    public Application getApplication() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19549, new Class[0], Application.class);
        if (result.isSupported) {
            return (Application) result.result;
        }
        // While application is still null this throws NullPointerException with this message, so
        // callers never receive null here from the unpatched path.
        return Objects.requireNonNull(application, "demo util module init fail, you need set application");
    }

    public interface GlobalsHolder {
        /**
         * Interface fields are implicitly public static final, so instance is created once, when
         * GlobalsHolder is first initialised; the lint suppression covers the Application and
         * Activity it keeps.
         */
        @SuppressLint("StaticFieldLeak")
        AppGlobals instance = new AppGlobals();
    }
}
