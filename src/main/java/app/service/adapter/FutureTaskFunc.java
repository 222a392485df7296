/*
 * Adapts a FutureTask into an RxJava Func1 so a pipeline step can run the task and pass its value
 * on. call runs the held task on the calling thread and returns what FutureTask#get gives, or null
 * if either step throws. Two patch checks, one before and one after the argument is cast, may
 * supply the result instead.
 */
package app.service.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import rx.functions.Func1;

import java.util.concurrent.FutureTask;

/**
 * 使任务具有返回值的回调包装类，返回FutureTask#get的结果
 */
@NBSInstrumented
public class FutureTaskFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A FutureTask runs its work at most once, so a second call skips the work and get returns the
     * stored value again.
     */
    public final FutureTask task;

    public FutureTaskFunc(FutureTask task) {
        this.task = task;
    }

    @Override
    public Object call(Object task) {
        NBSRunnableInstrumentation.preRunMethod(this);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 32477, new Class[]{Object.class}, Object.class);
        if (proxy.isSupported) {
            Object patched = proxy.result;
            NBSRunnableInstrumentation.sufRunMethod(this);
            return patched;
        }
        // The argument must be a Runnable, but it only goes to the second patch check; the work
        // below always uses the field, not the argument.
        Runnable runnable = (Runnable) task;
        NBSRunnableInstrumentation.preRunMethod(this);
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 32476, new Class[]{Runnable.class}, Object.class);
        Object result;
        if (proxy2.isSupported) {
            result = proxy2.result;
        } else {
            try {
                // run executes on this thread, so the following get does not block; if the task
                // threw, get throws ExecutionException and the result becomes null.
                this.task.run();
                result = this.task.get();
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        }
        // These two calls balance the two preRunMethod calls made on this path.
        NBSRunnableInstrumentation.sufRunMethod(this);
        NBSRunnableInstrumentation.sufRunMethod(this);
        return result;
    }
}
