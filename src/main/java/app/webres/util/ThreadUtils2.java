/*
 * Dispatches work either to the main thread through a Handler or to a shared fixed pool of three
 * threads. execute forwards to runOnBackground.
 */
package app.webres.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils2 {

    public static void runOnMainThread(Runnable runnable) {
        // Runs the task inline when already on the main looper's thread, and otherwise posts it to
        // run later on that thread.
        if(Thread.currentThread() != ThreadHolder.instance.mainHandler.getLooper().getThread()) {
            ThreadHolder.instance.mainHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    public static void runOnBackground(Runnable runnable) {
        // A shut-down pool is replaced with a new three-thread pool so that submissions aren't
        // rejected.
        if (ThreadHolder.instance.executor.isShutdown() || ThreadHolder.instance.executor.isTerminated()) {
            ThreadHolder.instance.executor = Executors.newFixedThreadPool(3);
        }
        ThreadHolder.instance.executor.execute(runnable);
    }

    public static class ThreadHolder {
        public static ThreadUtils2 instance = new ThreadUtils2();
    }

    public ExecutorService executor = Executors.newFixedThreadPool(3);
    public Handler mainHandler = new Handler(Looper.getMainLooper());


    public static void execute(Runnable runnable) {
        runOnBackground(runnable);
    }
}
