/*
 * Turns a FutureTask into an Rx Func1 whose call runs the wrapped task on the calling thread and
 * returns its result. The input is only cast to Runnable and is otherwise ignored. A failure
 * inside the task, or an interrupted wait, ends in a printed stack trace and a null result.
 */
package app.base.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.concurrent.FutureTask;

@NBSInstrumented
public class FutureTaskWrapper implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FutureTask task;

    public FutureTaskWrapper(FutureTask task) {
        this.task = task;
    }

    @Override
    public Object call(Object input) {
        NBSRunnableInstrumentation.preRunMethod(this);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19932, new Class[]{Object.class}, Object.class);
        if (result.isSupported) {
            Object dispatched = result.result;
            NBSRunnableInstrumentation.sufRunMethod(this);
            return dispatched;
        }
        // A non-Runnable input throws ClassCastException here, before the task runs and outside
        // the try block; null passes the cast, and the Runnable itself is never used.
        Object call = call((Runnable) input);
        NBSRunnableInstrumentation.sufRunMethod(this);
        return call;
    }

    public Object call(Runnable runnable) {
        NBSRunnableInstrumentation.preRunMethod(this);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 19931, new Class[]{Runnable.class}, Object.class);
        if (result.isSupported) {
            Object dispatched = result.result;
            NBSRunnableInstrumentation.sufRunMethod(this);
            return dispatched;
        }
        try {
            // FutureTask.run does nothing once the task has finished, so later calls return the
            // first result again, or null again if the task failed.
            this.task.run();
            Object obj = this.task.get();
            NBSRunnableInstrumentation.sufRunMethod(this);
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
            NBSRunnableInstrumentation.sufRunMethod(this);
            return null;
        }
    }
}
