/*
 * Implements the three-level Logger2 callback: in the shown code debug and error only run the
 * patch check, and info runs the check and then queries the debug flag without writing anything.
 */
package app.log4;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.module.web.resource.WebResourceManager;
import i.d0.i.h0.g.callback.Logger2;

public class EventLogWriter implements Logger2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void debug(String tag, String msg) {
        // The proxy result is not checked because there is no body after it to skip.
        PatchProxy.proxy(new Object[]{tag, msg}, this, changeQuickRedirect, false, 27862, new Class[]{String.class, String.class}, Void.TYPE);
    }

    @Override
    public void info(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, this, changeQuickRedirect, false, 27860, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        WebResourceManager.isDebug();
    }

    @Override
    public void error(String tag, String msg, Throwable tr) {
        PatchProxy.proxy(new Object[]{tag, msg, tr}, this, changeQuickRedirect, false, 27863, new Class[]{String.class, String.class, Throwable.class}, Void.TYPE);
    }
}
