package common.task;

/**
 * Dedicated success callbacks for listening for successful task execution.
 * @param <TResult> Specifies the return value of the task.
 */
public interface OnSuccessListener<TResult>
{

    /**
     * The method that the callback must implement that will be called when the task is successfully executed.
     * @param result means the result returned by the task.
     */
    void onSuccess(TResult result);
}
