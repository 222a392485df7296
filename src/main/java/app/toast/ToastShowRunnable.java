/*
 * Runnable that shows a given CustomToast by calling CustomToast.showToast. It uses the same patch
 * check and instrumentation bracketing as CustomToast's own showRunnable, but takes the toast as a
 * constructor argument instead of being an inner instance.
 */
package app.toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

/**
 * 控制Toast显示的Runnable
 */
@NBSInstrumented
public class ToastShowRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    /**
     * Fixed at construction; if it is null, run throws from CustomToast.showToast.
     */
    public final CustomToast customToast;

    public ToastShowRunnable(CustomToast customToast) {
        this.customToast = customToast;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29318, new Class[]{}, Void.TYPE).isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        CustomToast.showToast(customToast);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
