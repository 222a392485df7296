package common.task;

/**
 * Imports specific failure callback methods to listen for task failure or failure.
 */
public interface OnFailureListener
{
    /**
     * Callback that is called when the task failed or fails.
     * @param e is the object that is called when a task fails or fails to execute.
     */
    void onFailure(Exception e);
}
