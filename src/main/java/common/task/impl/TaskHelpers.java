/*
 * Helpers behind Tasks.await. BlockingListener is attached as both the success and the failure
 * listener, so the waiting thread wakes on either outcome. unwrapResult then turns the finished
 * task into a value or an exception.
 */
package common.task.impl;

import common.task.OnFailureListener;
import common.task.OnSuccessListener;
import common.task.Task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

/**
 * Provides convenience methods in the task mechanism for accessing internal data of the task and listeners for compatible exceptions.
 */
public final class TaskHelpers
{
    public static <TResult> TResult unwrapResult(Task<TResult> task) throws ExecutionException {
        if (!task.isSuccessful()) {
            // A canceled task holds no exception, so this ExecutionException carries a null cause.
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }

    public static final class BlockingListener<TResult>
            implements OnFailureListener, OnSuccessListener<TResult>
    {
        public final CountDownLatch latch = new CountDownLatch(1);

        public final void onFailure(Exception paramException)
        {
            this.latch.countDown();
        }

        public final void onSuccess(TResult paramTResult)
        {
            this.latch.countDown();
        }
    }
}
