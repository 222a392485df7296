/*
 * Lazily created singleton that holds the executors and a main-thread Handler used to schedule
 * router work. executeInBackground queues tasks on a three-thread pool, and runOnMainThread posts
 * them to the main Looper's queue. Both return before the task runs.
 */
package app.router.util;

import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Deprecated
public class ThreadPoolManager {

    public static volatile ThreadPoolManager instance;

    public static ChangeQuickRedirect changeQuickRedirect;

    public ExecutorService singleThreadPool = Executors.newFixedThreadPool(1);

    /**
     * With three fixed threads, background tasks can run concurrently and finish in a different
     * order than they were queued.
     */
    public ExecutorService workerPool = Executors.newFixedThreadPool(3);

    /**
     * Built from the main Looper, so posted runnables run on the main thread whichever thread
     * calls runOnMainThread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ThreadPoolManager getInstance() {
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[0],null, changeQuickRedirect,true,28280,new Class[] {},ThreadPoolManager.class);
        if(proxyResult.isSupported) {

            return(ThreadPoolManager)proxyResult.result;
        }
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }

        return instance;

    }

    public void executeInBackground(Runnable runnable) {
        if(PatchProxy.proxy(new Object[]{runnable},this, changeQuickRedirect,false,28282,new Class[] {Runnable.class},Void.TYPE).isSupported) {

            return;
        }
        // After shutdown, the runnable is dropped quietly instead of being handed to execute.
        if (!this.workerPool.isShutdown()) {
            this.workerPool.execute(runnable);
        }
    }

    public void runOnMainThread(Runnable runnable) {
        if(PatchProxy.proxy(new Object[]{runnable},this, changeQuickRedirect,false,28283,new Class[] {Runnable.class},Void.TYPE).isSupported) {

            return;
        }
        this.mainHandler.post(runnable);
    }
}
