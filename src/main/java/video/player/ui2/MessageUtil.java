/*
 * Forwards a message, its tip type and any extra strings to EventReporter.report, adding the
 * context from the base service; a redirect set in changeQuickRedirect can take the call over
 * first.
 */
package video.player.ui2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.service.adapter.ServiceRegistry;
import i.trace.core.EventReporter;

public class MessageUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showMessage(String msg, String tipType, String... args) {
        if (PatchProxy.proxy(new Object[]{msg, tipType, args}, null, changeQuickRedirect, true, 1724, new Class[]{String.class, String.class, String[].class}, Void.TYPE).isSupported) {
            return;
        }
        EventReporter.report(ServiceRegistry.getBaseService().getContext(), msg, tipType, args);
    }

}
