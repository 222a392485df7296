package common.task.impl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Sizes are fixed at class load. For example, 4 processors give corePoolSize 5 and maxPoolSize 9.
 */
public final class ExecutorConfig
{
    /**
     * Shared instance.
     */
    public final static ExecutorConfig instance = new ExecutorConfig();

    /**
     * CPU kernel number.
     */
    public final static int cpuCount = Runtime.getRuntime().availableProcessors();

    /**
     * Number of available cores plus one.
     */
    public final static int corePoolSize = cpuCount + 1;

    /**
     * quantity of 2*cpu plus one
     */
    public final static int maxPoolSize = cpuCount * 2 + 1;
    /**
     * Object reference that returns the result to the main thread after the task is complete.
     */
    public final Executor mainThreadExecutor = new MainThreadExecutor();

    public static final class MainThreadExecutor implements Executor
    {
        /**
         * Only created by {@link ExecutorConfig}.
         */
        private MainThreadExecutor()
        {
        }

        /**
         * Posts the runnable to the main thread.
         * @param paramRunnable A class instance of the main thread class.
         */
        @Override
        public final void execute(Runnable paramRunnable)
        {
            // A runnable is always queued, never run inline, even when posted from the main
            // thread; runnables run in post order.
            new Handler(Looper.getMainLooper()).post(paramRunnable);
        }
    }
}
