/*
 * Callbacks an AlarmTask passes on for each loop, for completion and for cancellation.
 */
package scheduler;

public interface TaskListener {
    void onFinish(AlarmTask task);

    void onLoop(AlarmTask task);

    void onCancel(AlarmTask task);
}
