package common.task;

import common.task.impl.ExecutorConfig;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Provides thread pool management mechanisms and task execution methods.
 */
public final class TaskExecutors
{
    /**
     * Shared instance.
     */
    public static final TaskExecutors instance = new TaskExecutors();
    /**
     * Thread pool that runs background tasks.
     */
    public final ExecutorService backgroundExecutor;
    /**
     * Executor objects used to execute tasks on the main thread.
     */
    public final Executor mainExecutor;

    /**
     * Create and initialize a thread pool object instance.
     */
    public TaskExecutors()
    {
        ExecutorConfig localExecutorConfig = ExecutorConfig.instance;
        int i = ExecutorConfig.corePoolSize;
        int j = ExecutorConfig.maxPoolSize;

        // Because the queue is unbounded, the pool never grows past corePoolSize. Extra jobs wait
        // in the queue, and idle threads, core included, end after 1 second.
        this.backgroundExecutor = new ThreadPoolExecutor(
                i
                , j
                , 1L
                , TimeUnit.SECONDS
                , new LinkedBlockingQueue());
        ((ThreadPoolExecutor)this.backgroundExecutor).allowCoreThreadTimeOut(true);
        // Every listener added through TaskImpl is delivered on this main-thread executor.
        this.mainExecutor = ExecutorConfig.instance.mainThreadExecutor;
    }
}
