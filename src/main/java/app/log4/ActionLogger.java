/*
 * Implements the map-style tracking callback by writing each page event and its parameters as one
 * info line through WebResourceLog.
 */
package app.log4;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import i.d0.i.h0.g.callback.MapCallback;
import i.d0.i.h0.g.log.WebResourceLog;

import java.util.Map;

public class ActionLogger implements MapCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void submit(String pageType, String event, Map<String, String> params) {
        // When PatchProxy reports isSupported, a Robust patch has run in place of this body, so
        // nothing is logged here.
        if (PatchProxy.proxy(new Object[]{pageType, event, params}, this, changeQuickRedirect, false, 27858, new Class[]{String.class, String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null params map is logged as an empty string; a non-null map uses Map.toString, for
        // example {id=3}.
        WebResourceLog.logInfo("pageType=%s actionType=%s params=%s", pageType, event, params != null ? params.toString() : "");
    }
}
