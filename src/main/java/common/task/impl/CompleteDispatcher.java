package common.task.impl;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import common.task.CancellableCompleteListener;
import common.task.OnCompleteListener;
import common.task.Task;

import java.util.concurrent.Executor;

/**
 * Dedicated to dispatching thread-overcompleted tasks.
 * <p></p>
 * @param <TResult> Specifies the return type of the task.
 */
public final class CompleteDispatcher<TResult>
        implements CancellableCompleteListener<TResult>
{
    /**
     * must provide a listener class instance for a completed task.
     */
    public OnCompleteListener<TResult> listener;
    /**
     * synchronous lock object.
     */
    public final Object lock = new Object();
    /**
     * The executor that delivers the callback.
     */
    public Executor executor;

    /**
     * To be able to create a task that completes dispatched objects, you need the executor to execute it and the listener to handle the event.
     * @param executor is the thread pool object that executes the task.
     * @param listener A listener class instance that is specifically designed to handle task completion.
     */
    public CompleteDispatcher(Executor executor, OnCompleteListener<TResult> listener)
    {
        this.listener = listener;
        this.executor = executor;
    }

    /**
     * Empty the binding between the listener object and the task object.
     */
    public final void cancel()
    {
        synchronized (this.lock)
        {
            this.listener = null;
        }
    }

    /**
     * Receives notifications after the task is complete.
     * @param task is the task that needs to be completed.
     */
    public final void onComplete(final Task<TResult> task)
    {
        // Posts on every outcome, including failure and cancellation; the listener itself runs
        // later on the executor.
        this.executor.execute(new Runnable()
        {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            public final void run()
            {
                NBSRunnableInstrumentation.preRunMethod(this);
                try {
                    // The listener is rechecked when the job runs, so cancel() before that
                    // suppresses the callback. Holding the lock also makes cancel() wait for a
                    // callback in progress.
                    synchronized (CompleteDispatcher.this.lock) {
                        if (CompleteDispatcher.this.listener != null) {
                            CompleteDispatcher.this.listener.onComplete(task);
                        }
                    }
                } finally {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }
        });
    }
}
