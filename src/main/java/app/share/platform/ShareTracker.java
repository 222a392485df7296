/*
 * Reports share events to EventReporter with the page and action types. When a ShareInfoProxy is
 * given, it adds key-value fields taken from it.
 */
package app.share.platform;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.base.share.proxy.ShareInfoProxy;

import app.service.adapter.ServiceRegistry;
import i.trace.core.EventReporter;

import java.util.Objects;

public class ShareTracker {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Alias that only forwards to trace.
     */
    public static void trackShareEvent(String pageType, String actionType, ShareInfoProxy proxy) {
        trace(pageType, actionType, proxy);
    }

    public static void trace(String pageType, String actionType, ShareInfoProxy proxy) {
        if (PatchProxy.proxy(new Object[]{pageType, actionType, proxy}, null, changeQuickRedirect, true, 1897, new Class[]{String.class, String.class, ShareInfoProxy.class}, Void.TYPE).isSupported) {
            return;
        }

        // Without a proxy, the event carries only the page and action types.
        if (proxy == null) {
            EventReporter.report(ServiceRegistry.getBaseService().getContext(), pageType, actionType);
        }
        if (proxy != null) {
            // The page field falls back to an empty string when proxy.url is empty.
            boolean hasPage = !ServiceRegistry.getRouteService().isEmpty(proxy.url, false);
            String user = null;
            boolean hasUser = !ServiceRegistry.getRouteService().isEmpty(null, false);
            boolean hasLogParam = false;
            if (proxy.shareContent != null) {
                Objects.requireNonNull(proxy.shareContent);
                hasLogParam = !ServiceRegistry.getRouteService().isEmpty("", false);
            }
            ServiceRegistry.getRouteService().isEmpty(proxy.getText(), false);
            // The context comes from the base service rather than from the caller.
            Context context = ServiceRegistry.getBaseService().getContext();
            if (hasLogParam) {
                Objects.requireNonNull(proxy.shareContent);
            }
            // Fields go out as key-value pairs: page, url from getText(), user, and logParam and
            // infoId, which are always empty strings here.
            EventReporter.report(context, pageType, actionType,
                    "page", hasPage ? proxy.url : "",
                    "url", proxy.getText(),
                    "user", hasUser ? user : "",
                    "logParam", "",
                    "infoId", "");
        }
    }
}
