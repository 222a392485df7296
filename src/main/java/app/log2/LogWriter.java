/*
 * Offers an info and an error logging method whose bodies consist only of a patch check, so any
 * output comes from an installed Robust patch.
 */
package app.log2;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LogWriter{
    public static ChangeQuickRedirect changeQuickRedirect;

    public void logInfo(@NonNull String tag, String message) {
        // If no patch handles the call, the tag and message are dropped.
        if (PatchProxy.proxy(new Object[]{tag,message}, this, changeQuickRedirect, false, 19459, new Class[]{String.class,String.class}, Void.TYPE).isSupported) {
            return;
        }
    }

    public void logError(@NonNull String tag, Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{tag,throwable}, this, changeQuickRedirect, false, 19460, new Class[]{String.class,Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
    }
}
