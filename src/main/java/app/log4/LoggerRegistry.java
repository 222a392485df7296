/*
 * Keeps one shared registry instance with three slots for the logging, tracking and
 * error-reporting callbacks, and exposes each slot through a static getter. The nested Holder2
 * class builds that instance when a getter first touches Holder2, following Java's lazy class
 * initialization. Each getter first lets a patch supply the return value and only otherwise reads
 * the slot.
 */
package app.log4;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import i.d0.i.h0.g.callback.ErrorCallback;
import i.d0.i.h0.g.callback.Logger2;
import i.d0.i.h0.g.callback.MapCallback;

public class LoggerRegistry {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The getters read these public fields directly, so callers receive whatever was last assigned
     * through Holder2.instance.
     */
    public Logger2 logWriter;
    public MapCallback tracker;
    public ErrorCallback errorReporter;

    @NonNull
    public static MapCallback getTracker() {
        // A static patch check with no receiver; when supported, the patch's result is cast and
        // returned instead of the field.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 27855, new Class[0], MapCallback.class);
        if (proxy.isSupported) {
            return (MapCallback) proxy.result;
        }
        return Holder2.instance.tracker;
    }

    @NonNull
    public static ErrorCallback getErrorReporter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 27856, new Class[0], ErrorCallback.class);
        if (proxy.isSupported) {
            return (ErrorCallback) proxy.result;
        }
        return Holder2.instance.errorReporter;
    }

    @NonNull
    public static Logger2 getLogWriter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 27857, new Class[0], Logger2.class);
        if (proxy.isSupported) {
            return (Logger2) proxy.result;
        }
        return Holder2.instance.logWriter;
    }

    public static class Holder2 {

        public static ChangeQuickRedirect changeQuickRedirect;

        public static final LoggerRegistry instance = new LoggerRegistry();
    }
}
