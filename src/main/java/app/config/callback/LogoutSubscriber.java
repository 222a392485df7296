/*
 * Clears the saved user record when subscribed. The Action1 entry casts its argument to an rx
 * Subscriber, deletes the "user.vo" file in the app's files directory through the HTTP service,
 * then completes the subscriber. NBS pre/suf instrumentation calls bracket each exit, including
 * the early returns taken when a Robust patch handles the call.
 */
package app.config.callback;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import app.service.adapter.AppContext;

/**
 * 删除本地保存的用户信息
 */
@NBSInstrumented
public class LogoutSubscriber implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The cache argument is accepted but not kept.
     */
    public LogoutSubscriber(final UserSessionCache cache) {

    }

    @Override
    public void call(Object obj) {
        NBSRunnableInstrumentation.preRunMethod(this);
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 19070, new Class[]{Object.class}, Void.TYPE).isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        // Throws ClassCastException if obj is not an rx.Subscriber.
        call((rx.Subscriber) obj);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    private void call(rx.Subscriber observer) {
        NBSRunnableInstrumentation.preRunMethod(this);
        if (PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 19069, new Class[]{rx.Subscriber.class}, Void.TYPE).isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        //删除信息
        AppContext.getHttpService().deleteFile(AppContext.getBaseService().getContext().getFileStreamPath("user.vo"), null);
        // Completes without emitting any item here, so downstream sees only onCompleted.
        observer.onCompleted();
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
