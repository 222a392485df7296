/*
 * Adapts a Callback2 into an RxJava Action1, so each emitted value, null included, is handed to
 * onComplete. A null listener makes the call do nothing, and an installed patch can take over the
 * call entirely.
 */
package app.service.adapter;

import app.common.api.Callback2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import rx.functions.Action1;

/**
 * 任务回调，将调用结果回调至Callback2#onComplete(Object)
 *
 */
@NBSInstrumented
public class ResultCallbackAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Callback2 listener;

    public ResultCallbackAction(Callback2 listener) {
        this.listener = listener;
    }

    @Override
    public void call(Object result) {
        NBSRunnableInstrumentation.preRunMethod(this);
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 32475, new Class[]{Object.class}, Void.TYPE).isSupported) {
            // The early return still ends the instrumentation, so every preRunMethod keeps a
            // matching sufRunMethod.
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        // Only a null listener is skipped; a null result is still forwarded.
        Callback2 callback = listener;
        if (callback != null) {
            callback.onComplete(result);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
