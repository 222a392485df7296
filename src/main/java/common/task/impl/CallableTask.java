/*
 * Runnable that Tasks.callInBackground submits to the background pool. It runs a Callable once and
 * settles the paired TaskCompletionSource with the returned value or the thrown exception, which
 * completes the task and notifies its listeners.
 */
package common.task.impl;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import common.task.TaskCompletionSource;

import java.util.concurrent.Callable;

/**
 * Separate the asynchronous execution thread from the callable object.
 */
@NBSInstrumented
public final class CallableTask
        implements Runnable
{
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    public final TaskHelpers helpers;
    public final TaskCompletionSource task;
    public final Callable callable;

    public CallableTask(TaskHelpers helpers, TaskCompletionSource task,Callable callable)
    {
        this.helpers = helpers;
        this.task = task;
        this.callable = callable;
    }

    /**
     * Runs the callable and sets its result or exception on the task.
     */
    public final void run()
    {
        NBSRunnableInstrumentation.preRunMethod(this);
        try {
            // setResult and setException ignore calls once the task is completed, so only this
            // first outcome counts. A null return value still leaves the task successful.
            this.task.setResult(this.callable.call());
        }
        catch (Exception localException)
        {
            this.task.setException(localException);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
