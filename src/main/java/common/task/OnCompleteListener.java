package common.task;

/**
 * Completes the callback after the task is complete and notifies the listener of both successful and failed tasks.
 * @param <TResult> The type of the return value.
 */
public interface OnCompleteListener<TResult>
{
    /**
     * Method that the callback must implement and called when the task is completed.
     * @param task Indicates the task result.
     */
    void onComplete(Task<TResult> task);
}
