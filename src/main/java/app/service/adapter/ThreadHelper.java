/*
 * Decides from the RunWorkThread annotation whether a reflected method should run on the main
 * thread, and owns a shared thread pool. Loading the class runs the static block, which starts a
 * thread that submits two empty tasks to the pool.
 */
package app.service.adapter;

import android.os.Handler;
import android.os.Looper;

import app.common.api.MethodFilter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.util.interf.RunWorkThread;

import java.lang.reflect.Method;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@Deprecated
public final class ThreadHelper implements MethodFilter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The pool has 4 core threads and a maximum of 128. Because the ArrayBlockingQueue holds 256
     * tasks, threads beyond the core 4 start only once the queue is full, and idle extra threads
     * end after 30 seconds. A task that arrives with 128 threads busy and the queue full is
     * rejected with RejectedExecutionException.
     */
    public static ThreadPoolExecutor executor = new ThreadPoolExecutor(4, 128, 30, TimeUnit.SECONDS, new ArrayBlockingQueue(256));

    @Override
    public boolean isTargetMethod(Method method) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{method}, this, changeQuickRedirect, false, 32429, new Class[]{Method.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        } else if (!method.isAccessible()) {
            // This changes the Method object the caller passed in, so it also stays accessible for
            // the caller's later reflective calls.
            method.setAccessible(true);
        }
        RunWorkThread thread = method.getAnnotation(RunWorkThread.class);
        // Methods without the annotation count as main-thread methods; only @RunWorkThread with
        // isMainThread false gives false.
        if (thread == null || thread.isMainThread()) {
            return true;
        }
        return false;
    }

    static {
        // Warms up the pool with two no-op tasks
        Runnable task = new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        };
        Thread t = new Thread(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32430, new Class[0], Void.TYPE).isSupported) {
                    ThreadHelper.executor.execute(task);
                    ThreadHelper.executor.execute(task);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
        t.start();
        new Handler(Looper.getMainLooper());
    }
}
