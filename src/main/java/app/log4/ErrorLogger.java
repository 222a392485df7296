/*
 * Forwards each reported error message and its throwable to WebResourceLog's error output, unless
 * a patch takes over the call.
 */
package app.log4;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import i.d0.i.h0.g.callback.ErrorCallback;
import i.d0.i.h0.g.log.WebResourceLog;

public class ErrorLogger implements ErrorCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void report(String message, Throwable th) {
        if (PatchProxy.proxy(new Object[]{message, th}, this, changeQuickRedirect, false, 27859, new Class[]{String.class, Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Message and throwable are passed through unchanged, with no formatting.
        WebResourceLog.logError(message, th);
    }
}
