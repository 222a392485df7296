package common.task;

import android.os.Looper;

import common.task.impl.CallableTask;
import common.task.impl.TaskHelpers;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Unified entry point for task management.
 */
public class Tasks
{
    public static TaskHelpers helpers = new TaskHelpers();

    /**
     * Waits synchronously for the end of the asynchronous task.
     * @param task Specifies the task.
     * @param <TResult> The return type of the task.
     * @return TResult
     */
    public static <TResult> TResult await(Task<TResult> task)
            throws ExecutionException, InterruptedException {
        // Callbacks are posted to the main looper, so blocking it here would keep the latch from
        // ever being released.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("await must not be called on the UI thread");
        }
        // An already complete task returns or throws at once, without registering listeners.
        if (task.isComplete()){
            return TaskHelpers.unwrapResult(task);
        }
        TaskHelpers.BlockingListener<TResult> listener = new TaskHelpers.BlockingListener();
        task.addOnSuccessListener(listener)
                .addOnFailureListener(listener);
        // Returns once either callback counts down the latch; the outcome is then re-read from the
        // task.
        listener.latch.await();
        return TaskHelpers.unwrapResult(task);
    }

    /**
     * Convenience method for creating tasks.
     * @param callable Specifies the callable object.
     * @param <TResult> Specifies the return type of the task.
     * @return Task<TResult>
     */
    public static <TResult> Task<TResult> callInBackground(Callable<TResult> callable) {
        TaskHelpers localTaskHelpers = helpers;
        Executor executor = TaskExecutors.instance.backgroundExecutor;
        TaskCompletionSource<TResult> taskCompletionSource = new TaskCompletionSource();
        try {
            // If the executor refuses the job, the returned task fails with that exception instead
            // of this call throwing.
            executor.execute(new CallableTask(localTaskHelpers, taskCompletionSource,callable));
        } catch (Exception e) {
            taskCompletionSource.setException(e);
        }
        return taskCompletionSource.task;
    }
}
