package common.task.impl;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import common.task.CancellableCompleteListener;
import common.task.OnFailureListener;
import common.task.Task;

import java.util.concurrent.Executor;

/**
 * This task is specifically for sending tasks failed threads.
 * <p></p>
 * @param <TResult> Specifies the return type of the task.
 */
public final class FailureDispatcher<TResult>
        implements CancellableCompleteListener<TResult>
{
    /**
     * must provide a listener class instance for a task failure.
     */
    public OnFailureListener listener;
    /**
     * synchronous lock object.
     */
    public final Object lock = new Object();
    /**
     * The executor that delivers the callback.
     */
    public Executor executor;

    /**
     * To be able to create a dispatched failure task object, you need the executor to execute it and the listener to handle the event.
     * @param executor is the thread pool object that executes the task.
     * @param listener is the listener class instance dedicated to handling task failures.
     */
    public FailureDispatcher(Executor executor, OnFailureListener listener)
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
     * Receives notification of task failure after the task is complete.
     * @param task is the task that needs to be completed.
     */
    public final void onComplete(final Task<TResult> task)
    {
        // Fires only for tasks that ended with an exception; success and cancellation are filtered
        // out here. The cast requires the task to be a TaskImpl.
        if ((!task.isSuccessful()) && (!((TaskImpl)task).canceled)) {
            this.executor.execute(new Runnable()
            {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                public final void run()
                {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    try {
                        // The listener is rechecked at run time, so cancel() between posting and
                        // running suppresses the callback. The lock makes cancel() wait for a
                        // callback in progress.
                        synchronized (FailureDispatcher.this.lock) {
                            if (FailureDispatcher.this.listener != null) {
                                FailureDispatcher.this.listener.onFailure(task.getException());
                            }
                        }
                    } finally {
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                }
            });
        }
    }
}
