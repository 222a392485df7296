/*
 * Describes one repeating timed job: its id, the delay between runs, how many runs are allowed,
 * how many have happened, and a listener that receives its events. SchedulerProxy drives it. It
 * calls onLoop each time the delay elapses, and onCancel or onFinish when the task is
 * unregistered. Each callback hands the task itself, not the argument it received, on to the
 * listener.
 */
package scheduler;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AlarmTask implements TaskListener {

    /**
     * Shared by all instances and used only to keep generated ids distinct when two are created in
     * the same millisecond.
     */
    public static int idCounter = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    public int loopCount = 0;
    public TaskListener listener;
    public String id;
    public long intervalMillis;
    public int maxLoop;

    public AlarmTask(String taskId, long intervalMillis, int maxLoop, TaskListener listener) {
        // The id is set only when no patch takes over this step. Otherwise it stays null, and
        // TaskRegistry.register will not store the task.
        if (!PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect, false, 28299, new Class[]{String.class}, AlarmTask.class).isSupported) {
            this.id = (taskId == null || taskId.isEmpty()) ? "ACTION_ALARM_" + System.currentTimeMillis() + "_" + idCounter++ : taskId;
        }
        // A zero or negative interval falls back to 60000 ms.
        this.intervalMillis = intervalMillis <= 0 ? 60000 : intervalMillis;
        // -1 is kept as the unlimited marker and any positive count is kept; every other value
        // becomes 0. For example, -5 becomes 0, which makes scheduleNext finish the task at once
        // because loopCount 0 is already >= 0.
        if (maxLoop == -1) {
            this.maxLoop = -1;
        } else if (maxLoop > 0) {
            this.maxLoop = maxLoop;
        } else {
            this.maxLoop = 0;
        }
        this.listener = listener;
    }

    @Override
    public void onFinish(AlarmTask task) {
        if (!PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 28302, new Class[]{AlarmTask.class}, Void.TYPE).isSupported && this.listener != null) {
            this.listener.onFinish(this);
        }
    }

    @Override
    public void onLoop(AlarmTask task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 28300, new Class[]{AlarmTask.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.listener != null) {
            this.listener.onLoop(this);
        }
        // The count rises after the listener runs, so the listener sees the number of earlier
        // loops. scheduleNext then compares the new count with maxLoop.
        this.loopCount++;
        System.currentTimeMillis();
    }

    @Override
    public void onCancel(AlarmTask task) {
        if (!PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 28301, new Class[]{AlarmTask.class}, Void.TYPE).isSupported && this.listener != null) {
            this.listener.onCancel(this);
        }
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28303, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.toString() + " id=" + this.id + " currentLoop=" + this.loopCount + " maxLoop=" + this.maxLoop;
    }
}
