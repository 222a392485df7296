/*
 * Share handler for pages: the start, cancel, success and complete callbacks do nothing, messages
 * are shown as toasts, and page shares are reported as events. logPageShare fixes the event and
 * label and hands off to logShareEvent, which builds the report from the share info.
 */
package app.share.page;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.base.share.proxy.ShareInfoProxy;

import app.share.base.ShareHandler;
import app.toast.ToastStyle;
import app.toast.ToastUtils;
import app.service.adapter.ServiceRegistry;
import app.log.Logger2;
import i.trace.core.EventReporter;

public class PageShareHandler extends ShareHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Left empty, so share lifecycle events trigger nothing for page shares.
     */
    @Override
    public void onShareStart(ShareInfoProxy param) {

    }

    @Override
    public void onShareCancel(ShareInfoProxy param) {

    }

    @Override
    public void onShareSuccess(ShareInfoProxy param) {

    }

    @Override
    public void onShareComplete(ShareInfoProxy param) {

    }

    @Override
    public void showShareText(ShareInfoProxy shareInfo, String msg) {
        if (PatchProxy.proxy(new Object[]{shareInfo, msg}, this, changeQuickRedirect, false, 1990, new Class[]{ShareInfoProxy.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtils.makeAppText(msg, ToastStyle.legacyStyle).show();
    }

    public void logPageShare(ShareInfoProxy param) {
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 1987, new Class[]{ShareInfoProxy.class}, Void.TYPE).isSupported) {
            return;
        }
        logShareEvent("PAGESHARE", "SHARELOGGERKEYWEIXIN", param);
    }

    /**
     * 打分享日志
     */
    public final void logShareEvent(String event, String label, ShareInfoProxy shareMap) {
        if (PatchProxy.proxy(new Object[]{event, label, shareMap}, this, changeQuickRedirect, false, 1989, new Class[]{String.class, String.class, ShareInfoProxy.class}, Void.TYPE).isSupported) {
            return;
        }
        // The two checks are exclusive, so each call that gets this far reports once; with no
        // share info, only the event and label are sent.
        if (shareMap == null) {
            EventReporter.report(ServiceRegistry.getBaseService().getAppContext(), event, label);
        }
        if (shareMap != null) {
            boolean hasUrl = !Logger2.isEmpty(shareMap.url);
            boolean hasUserId = !Logger2.isEmpty(null);
            // The pairs are page, holding the url or ""; user, holding null or "" as chosen by
            // Logger2.isEmpty(null); and logParam, always "".
            EventReporter.report(ServiceRegistry.getBaseService().getAppContext(), event, label, "page", hasUrl ? shareMap.url : "", "user", hasUserId ? null : "", "logParam", "");
        }
    }
}
