package common.task;

/**
 * Imports specific callback methods when the task is complete and provides methods to cancel the callback.
 * @param <TResult> Specifies the return value of the task.
 */
public interface CancellableCompleteListener<TResult>
{
    /**
     * stops delivering all results.
     */
    void cancel();

    /**
     * Sets the async callback if the task terminates normally or abnormally.
     * @param task records the return result.
     */
    void onComplete(Task<TResult> task);
}
