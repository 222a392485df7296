/*
 * Adapts a completion callback to an Rx Action1, passing each emitted value to the callback; a
 * null callback makes each call do nothing.
 */
package app.base.util;

import app.api.CompletionCallback;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public class CompleteSubscriber implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null; call checks for null before each delivery.
     */
    public final CompletionCallback completeListener;

    public CompleteSubscriber(CompletionCallback listener) {
        this.completeListener = listener;
    }

    @Override
    public void call(Object result) {
        NBSRunnableInstrumentation.preRunMethod(this);
        // A patch that handles the call replaces the callback delivery entirely, while the
        // monitoring hooks still bracket both paths.
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 19930, new Class[]{Object.class}, Void.TYPE).isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        CompletionCallback listener = this.completeListener;
        if (listener != null) {
            listener.onComplete(result);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
