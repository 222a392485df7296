/*
 * Runs AlarmTasks as a chain of delayed messages on a main-thread Handler. scheduleNext either
 * posts the task with its interval or, once loopCount has reached a maxLoop other than -1, ends it
 * through finish and unregister. When a message arrives, the handler calls onLoop and schedules
 * again. unregister takes the task out of TaskRegistry, drops its queued messages, and reports
 * onCancel or onFinish. Example: for a registered task with maxLoop 2 and interval 1000, loops run
 * at about 1 s and 2 s, then onFinish fires.
 */
package scheduler;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.log.Logger2;

public class SchedulerProxy {

    public static SchedulerProxy instance = null;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static SchedulerProxy getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28284, new Class[0], SchedulerProxy.class);
        if (result.isSupported) {
            return (SchedulerProxy) result.result;
        }
        if (instance == null) {
            synchronized (SchedulerProxy.class) {
                // The second null check inside the class lock stops two threads that both saw null
                // from each creating an instance.
                if (instance == null) {
                    instance = new SchedulerProxy();
                }
            }
        }
        return instance;
    }

    /**
     * Bound to the main looper, so every onLoop call and every reschedule runs on the main thread,
     * whichever thread first scheduled the task.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean handleMessage(Message message) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 28290, new Class[]{Message.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            } else if (124578 == message.what && message.obj != null) {
                AlarmTask task = (AlarmTask) message.obj;
                task.onLoop(task);
                SchedulerProxy.this.scheduleNext(task);
                return true;
            } else {
                return false;
            }
        }
    });

    public boolean isRegistered(AlarmTask task) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 28286, new Class[]{AlarmTask.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        TaskRegistry registry = TaskRegistry.instance;
        String id = task.id;
        boolean registered;
        // Registry lookup done in place, with its own patch point
        synchronized (registry) {
            PatchProxyResult lookupResult = PatchProxy.proxy(new Object[]{id}, registry, TaskRegistry.changeQuickRedirect, false, 28292, new Class[]{String.class}, Boolean.TYPE);
            if (lookupResult.isSupported) {
                registered = (Boolean) lookupResult.result;
            } else {
                // Locking the registry object matches the lock its synchronized register and
                // remove hold, so the map is not read mid-change.
                registered = registry.tasks.containsKey(id);
            }
        }
        return registered;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void scheduleNext(AlarmTask task) {
        if (!PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 28287, new Class[]{AlarmTask.class}, Void.TYPE).isSupported) {
            // With maxLoop -1 this test never passes, so the task repeats until unregistered.
            if (task.loopCount >= task.maxLoop && -1 != task.maxLoop) {
                Logger2.log(20, "SchedulerProxysetNextLoopTime id=%s loopFinish", task.id);
                finish(task);
                return;
            }
            Logger2.log(10, "SchedulerProxysetNextLoopTime id=%s continue", task.id);
            // Using the task as the message object lets unregister remove pending messages by
            // passing the task as the token.
            Message message = Message.obtain(this.handler, 124578, task);
            this.handler.sendMessageDelayed(message, task.intervalMillis);
        }
    }

    public synchronized void finish(AlarmTask task) {
        if (!PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 28288, new Class[]{AlarmTask.class}, Void.TYPE).isSupported) {
            unregister(task.id);
        }
    }

    public synchronized void unregister(String taskId) {
        if (!PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect, false, 28289, new Class[]{String.class}, Void.TYPE).isSupported) {
            Logger2.log(20, "SchedulerProxy unregister id=%s", taskId);
            if (taskId != null) {
                AlarmTask task = TaskRegistry.instance.remove(taskId);
                if (task != null) {
                    this.handler.removeCallbacksAndMessages(task);
                    // A task stopped short of its count, or any unlimited task, is reported
                    // cancelled; one that reached maxLoop is reported finished. An id not in the
                    // registry gets no callback and no message removal.
                    if (task.loopCount < task.maxLoop || -1 == task.maxLoop) {
                        task.onCancel(task);
                    } else {
                        task.onFinish(task);
                    }
                }
            }
        }
    }
}
