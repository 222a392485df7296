/*
 * Keeps the app-wide map from task id to AlarmTask that SchedulerProxy consults. register and
 * remove are synchronized on the one shared instance, and SchedulerProxy.isRegistered locks that
 * same object before reading the map. A task with a null id is never stored. Registering a second
 * task under an existing id replaces the first.
 */
package scheduler;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class TaskRegistry {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static TaskRegistry instance = new TaskRegistry();
    public Map<String, AlarmTask> tasks = new HashMap<>();

    public synchronized void register(AlarmTask task) {
        if (!PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 28291, new Class[]{AlarmTask.class}, Void.TYPE).isSupported) {
            String id = task.id;
            if (id != null) {
                this.tasks.put(id, task);
            }
        }
    }

    public synchronized AlarmTask remove(String taskId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect, false, 28294, new Class[]{String.class}, AlarmTask.class);
        if (result.isSupported) {
            return (AlarmTask) result.result;
        }
        // Returns null when the id is absent, which SchedulerProxy.unregister treats as nothing to
        // stop.
        return this.tasks.remove(taskId);
    }
}
