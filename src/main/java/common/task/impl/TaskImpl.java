/*
 * Holds a task's completion state under one lock and hands it to listeners. TaskCompletionSource
 * sets completed, result or exception and calls notifyListeners while holding that lock. Each add
 * method wraps its callback in a dispatcher that filters by outcome and posts to the main-thread
 * executor.
 */
package common.task.impl;

import common.task.CancellableCompleteListener;
import common.task.OnCompleteListener;
import common.task.OnFailureListener;
import common.task.OnSuccessListener;
import common.task.Task;
import common.task.TaskExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskImpl<TResult> extends Task<TResult>
{
    public boolean completed;
    /**
     * The dispatchers read this without taking the lock. A canceled task gets completion callbacks
     * but neither success nor failure ones.
     */
    public volatile boolean canceled;
    public TResult result;
    public Exception exception;
    public final Object lock = new Object();
    /**
     * notifyListeners sets this to null. addListener checks completed first, so it never adds to
     * the cleared list.
     */
    public List<CancellableCompleteListener<TResult>> listeners = new ArrayList();

    public final Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> onCompleteListener)
    {
        Executor asyncExecutor = TaskExecutors.instance.mainExecutor;
        addListener(new CompleteDispatcher(asyncExecutor, onCompleteListener));
        return this;
    }

    public final Task<TResult> addOnFailureListener(OnFailureListener onFailureListener)
    {
        Executor asyncExecutor = TaskExecutors.instance.mainExecutor;
        addListener(new FailureDispatcher(asyncExecutor, onFailureListener));
        return this;
    }

    public final Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> onSuccessListener)
    {
        Executor asyncExecutor = TaskExecutors.instance.mainExecutor;
        addListener(new SuccessDispatcher(asyncExecutor, onSuccessListener));
        return this;
    }

    public final boolean isSuccessful()
    {
        synchronized (this.lock) {
            return (this.completed) && (!this.canceled) && (this.exception == null);
        }
    }

    public final Task<TResult> addListener(CancellableCompleteListener<TResult> callback)
    {
        boolean bool = false;
        synchronized (this.lock)
        {
            synchronized (this.lock) {
                bool = this.completed;
            }
            // Completion and notifyListeners run under this same lock. A callback is therefore
            // either queued here before completion and reached by that notification, or it is
            // handled directly below.
            if (!bool) {
                this.listeners.add(callback);
            }
        }
        // Runs outside the lock. The dispatchers only post to the executor, so the user's callback
        // arrives later on the main thread.
        if (bool) {
            callback.onComplete(this);
        }
        return this;
    }

    public final Exception getException()
    {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    public final TResult getResult() {
        synchronized (this.lock)
        {
            if (this.exception != null) {
                // A failed task throws here, wrapping its exception. A canceled or unfinished task
                // returns the field's default of null.
                throw new RuntimeException(this.exception);
            }
            return this.result;
        }
    }

    public final boolean isComplete()
    {
        synchronized (this.lock) {
            return this.completed;
        }
    }

    public final void notifyListeners() {
        synchronized (this.lock)
        {
            for (CancellableCompleteListener<TResult> localCancellableCompleteListener : this.listeners)
            {
                try
                {
                    localCancellableCompleteListener.onComplete(this);
                } catch (RuntimeException localRuntimeException) {
                    throw localRuntimeException;
                } catch (Exception localException) {
                    throw new RuntimeException(localException);
                }
            }
            this.listeners = null;
        }
    }
}
