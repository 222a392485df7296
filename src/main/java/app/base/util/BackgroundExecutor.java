/*
 * Holds one shared thread pool with 4 core threads and at most 128 threads, which keeps idle extra
 * threads for 30 seconds and queues up to 256 tasks. Loading the class starts a background thread
 * that hands two empty tasks to the pool, unless a registered patch takes over that thread's body.
 */
package app.base.util;

import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@Deprecated
public final class BackgroundExecutor {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Because the queue is bounded at 256, the pool grows past 4 threads only once the queue is
     * full. When 128 threads are busy and the queue is full, execute throws
     * RejectedExecutionException.
     */
    public static ThreadPoolExecutor executor = new ThreadPoolExecutor(4, 128, 30, TimeUnit.SECONDS, new ArrayBlockingQueue(256));

    static {
        // Task with an empty body; it is submitted twice to the pool from a background thread.
        Runnable emptyTask = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        };
        new Thread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                // If a patch handles this run, the pool is never touched and only the closing
                // monitoring hook runs.
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19897, new Class[0], Void.TYPE).isSupported) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                BackgroundExecutor.executor.execute(emptyTask);
                BackgroundExecutor.executor.execute(emptyTask);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }).start();
        new Handler(Looper.getMainLooper());
    }
}
