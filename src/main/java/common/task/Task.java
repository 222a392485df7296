package common.task;

/**
 * Task whose result is set through {@link TaskCompletionSource}.
 * @param <TResult> The return type of the task.
 */
public abstract class Task<TResult>
{
    /**
     * Returns the specific processing method that the obtained task is complete.
     * <p></p>
     * @param onCompleteListener Specifies the callback when the task is complete.
     * @return Returns this task, that is, the current task.
     */
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> onCompleteListener) {
        // The base version always throws. Subclasses that accept completion listeners must
        // override it, as TaskImpl does, otherwise callers get UnsupportedOperationException
        // instead of a callback.
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    /**
     * Returns the specific processing method for which the task failed.
     * <p></p>
     * @param onFailureListener Specifies the callback when the task fails.
     * @return Returns this task, that is, the current task.
     */
    public abstract Task<TResult> addOnFailureListener(OnFailureListener onFailureListener);

    /**
     * Get the specific processing methods for successful tasks.
     * <p></p>
     * @param onSuccessListener Specifies the callback when the task is complete.
     * @return Returns this task, that is, the current task.
     */
    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> onSuccessListener);

    /**
     * Get the type of failure that makes the task fail or fail.
     * <p></p>
     * @return Exception
     */
    public abstract Exception getException();

    /**
     * Get the results returned after the task completes successfully.
     * <p></p>
     * @return TResult
     */
    public abstract TResult getResult();

    /**
     * Verify that the task is complete.
     * <p></p>
     * @return Returns TRUE if the task is complete; otherwise, returns FALSE.
     */
    public abstract boolean isComplete();

    /**
     * Check if the task succeeded.
     * <p></p>
     * @return TRUE if the task completed without being canceled or failing; otherwise, FALSE.
     */
    public abstract boolean isSuccessful();
}
