/*
 * Delays the activity's busy indicator. showDelayed schedules one BusyTask on a main-looper
 * Handler to run 500 ms later, and cancelPending removes it if the work ends first. The task
 * clears the shared pending flag and then calls setOnBusy on the activity. The pending flag keeps
 * at most one task queued, so an operation that calls showDelayed and then cancelPending within
 * 500 ms never shows anything.
 */
package app.res2;

import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.base.page.BaseActivity;

public class BusyDialogController {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final BaseActivity activity;
    public final BusyTask task = new BusyTask();
    /**
     * True only from showDelayed until the task runs or cancelPending removes it.
     */
    public boolean pending = false;

    public BusyDialogController(BaseActivity activity) {
        this.activity = activity;
    }

    public final void cancelPending() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 741, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Once the task has run, pending is already false, so this does nothing and does not hide
        // an indicator that is already showing.
        if (pending) {
            pending = false;
            handler.removeCallbacks(task);
        }
    }

    public final void showDelayed(boolean cancelable) {
        if (PatchProxy.proxy(new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 739, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A second call while a task is queued is ignored, including its cancelable value. For
        // example, showDelayed(false) at 0 ms and showDelayed(true) at 200 ms still give one run
        // at 500 ms with cancelable false.
        if (!pending) {
            pending = true;
            task.setCancelable(cancelable);
            handler.postDelayed(task, 500);
        }
    }

    /**
     * Inner (non-static) class, so it reads and writes the enclosing controller's pending flag and
     * activity.
     */
    @NBSInstrumented
    public class BusyTask implements Runnable {
        private boolean cancelable = true;

        public static ChangeQuickRedirect changeQuickRedirect;

        private BusyTask() {
        }

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 742,
                    new Class[0], Void.TYPE).isSupported) {
                // Exit is also called on this early return, so every preRunMethod stays paired
                // with a sufRunMethod.
                NBSRunnableInstrumentation.sufRunMethod(this);
                return;
            }
            // Cleared before setOnBusy, so a showDelayed made from then on can queue a new run.
            pending = false;
            //显示繁忙对话框处理
            activity.setOnBusy(true, cancelable);
            NBSRunnableInstrumentation.sufRunMethod(this);
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    }
}
