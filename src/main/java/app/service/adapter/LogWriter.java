/*
 * Implements LogSink for plain messages and for throwables, and both calls drop their arguments
 * unless a patch attached to changeQuickRedirect supplies a body.
 */
package app.service.adapter;

import androidx.annotation.NonNull;

import app.common.api.LogSink;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// Logging is a no-op here; only the hotfix hook runs.
@Deprecated
public final class LogWriter implements LogSink {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void logMessage(@NonNull String tag, String message) {
        // Nothing here checks the non-null tag, and the message may be null.
        if (PatchProxy.proxy(new Object[]{tag, message}, this, changeQuickRedirect, false, 32078,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
    }

    @Override
    public void logError(@NonNull String tag, Throwable throwable) {
        // The throwable is neither printed nor rethrown, so errors sent here vanish without a
        // patch.
        if (PatchProxy.proxy(new Object[]{tag, throwable}, this, changeQuickRedirect, false, 32079,
                new Class[]{String.class, Throwable.class}, void.class).isSupported) {
            return;
        }
    }

}
