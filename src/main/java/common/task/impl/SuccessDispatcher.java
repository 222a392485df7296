package common.task.impl;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import common.task.CancellableCompleteListener;
import common.task.OnSuccessListener;
import common.task.Task;

import java.util.concurrent.Executor;

/**
 * This task is specifically for sending tasks successful threads.
 *
 * @param <TResult> Specifies the return type of the task.
 */
public final class SuccessDispatcher<TResult> implements CancellableCompleteListener<TResult> {

    /**
     * must provide a listener class instance for a successful task.
     */
    public OnSuccessListener<TResult> listener;

    /**
     * synchronous lock object.
     */
    public final Object lock = new Object();

    /**
     * The executor that delivers the callback.
     */
    public Executor executor;

    /**
     * To be able to create a task to dispatch successful objects, you need an executor to execute it and a listener to handle the event.
     * @param executor is the thread pool object that executes the task.
     * @param listener A listener class instance that is specifically designed to handle the successful execution of a task.
     */
    public SuccessDispatcher(Executor executor, OnSuccessListener<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }

    /**
     * Empty the binding between the listener object and the task object.
     */
    @Override
    public final void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    /**
     * Receives notification of task success after the task is complete.
     * @param task is the task that needs to be completed.
     */
    @Override
    public final void onComplete(final Task<TResult> task) {
        // Failed and canceled tasks are skipped here. The cast requires the task to be a TaskImpl.
        if ((!task.isSuccessful()) || (((TaskImpl)task).canceled)) {
            return;
        }
        executor.execute(new Runnable(){
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public final void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                try {
                    // Holding the lock makes cancel() wait for a running callback; once cancel()
                    // returns, no later callback fires.
                    synchronized (lock) {
                        if (listener != null) {
                            // getResult cannot throw here, since only tasks whose exception is
                            // null get this far.
                            listener.onSuccess(task.getResult());
                        }
                    }
                } finally {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }
        });
    }
}
