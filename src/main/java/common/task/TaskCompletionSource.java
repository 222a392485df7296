package common.task;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import common.task.impl.TaskImpl;

/**
 * based on task templates.
 * @param <TResult> Specifies the return type of the task.
 */
public class TaskCompletionSource<TResult>
{
    /**
     * The single backing task; callers hand it out and complete it only through this source.
     */
    public final TaskImpl<TResult> task = new TaskImpl();

    /**
     * Creates thread pool task templates.
     */
    public TaskCompletionSource()
    {
    }

    /**
     * Builds a callback that cancels the task; always throws a NullPointerException.
     */
    public TaskCompletionSource(TaskBase runnable)
    {
        new Runnable()
        {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            /**
             * Marks the task as canceled and notifies its listeners.
             */
            @Override
            public void run()
            {
                NBSRunnableInstrumentation.preRunMethod(this);
                synchronized (TaskCompletionSource.this.task.lock)
                {
                    // Cancellation follows the same first-wins rule and leaves result and
                    // exception null.
                    if (!TaskCompletionSource.this.task.completed) {
                        TaskCompletionSource.this.task.completed = true;
                        TaskCompletionSource.this.task.canceled = true;
                        TaskCompletionSource.this.task.lock.notifyAll();
                        TaskCompletionSource.this.task.notifyListeners();
                    }
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        };
        throw null;
    }

    /**
     * Notification mechanism that triggers task execution exceptions.
     * @param e Specifies the exception that is called when the task is completed.
     */
    public void setException(Exception e)
    {
        synchronized (this.task.lock)
        {
            // First completion wins; later setResult or setException calls are ignored.
            if (!this.task.completed)
            {
                this.task.completed = true;
                // A null e leaves exception null, so the task then reports success with a null
                // result.
                this.task.exception = e;
                this.task.lock.notifyAll();
                this.task.notifyListeners();
            }
        }
    }

    /**
     * An event trigger mechanism that provides notification of successful execution of the task.
     * @param result is the return value on which the task is executed.
     */
    public void setResult(TResult result)
    {
        synchronized (this.task.lock)
        {
            // First completion wins; later setResult or setException calls are ignored.
            if (!this.task.completed)
            {
                this.task.completed = true;
                this.task.result = result;
                this.task.lock.notifyAll();
                this.task.notifyListeners();
            }
        }
    }
}
