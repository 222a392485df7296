/*
 * Logs each string it receives as a debug line under the "WebPrerender" tag, prefixed with the
 * bind_prerender_arguments label. The single INSTANCE keeps no state, so one object serves every
 * call.
 */
package app.webview.prerender;

import android.webkit.ValueCallback;

import com.meituan.robust.PatchProxy;
import com.ralsavex.module.webview.prerender.PrerenderLogger;
import com.ralsavex.module.webview.prerender.WebPrerender;

import app.analytics.AppUtils;

public final class PrerenderBindCallback implements ValueCallback<String> {
    public static final PrerenderBindCallback INSTANCE = new PrerenderBindCallback();

    @Override
    public final void onReceiveValue(String result) {
        // The patch hook is checked as a static call through WebPrerender's redirect field with no
        // target object; when it reports a patch, nothing is logged here.
        if (PatchProxy.proxy(new Object[]{result}, null, WebPrerender.changeQuickRedirect, true, 27665, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        String concatTwoStrings = AppUtils.concatTwoStrings("bind_prerender_arguments result=", result);
        PrerenderLogger prerenderLogger = PrerenderLogger.INSTANCE;
        prerenderLogger.logDebug("WebPrerender", concatTwoStrings, null);
    }
}
