/*
 * Runs after each layout pass. It measures how far the visible window frame ends above the screen
 * bottom and picks one of two callbacks from that gap. It records the gap in the monitor only when
 * the gap is small.
 */
package app.keyboard;

import android.graphics.Rect;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public class VisibleFrameCheck implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final KeyboardLayoutListener listener;

    public VisibleFrameCheck(KeyboardLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // NBS pre-run and post-run calls must stay paired, so both exits below call sufRunMethod.
        NBSRunnableInstrumentation.preRunMethod(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10698, new Class[0], Void.TYPE).isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        Rect rect = new Rect();
        this.listener.monitor.decorView.getWindowVisibleDisplayFrame(rect);
        // 屏幕高度与可见区域底部的差值
        int heightDiff = this.listener.monitor.screenHeight - rect.bottom;
        // Example with screenHeight 1920 and threshold 320: a bottom of 1800 gives 120, which is
        // stored and reported through onKeyboardShown. A later bottom of 1000 gives 920, and
        // onKeyboardHeightChanged receives 920 - 120 = 800.
        if (heightDiff < this.listener.monitor.keyboardThreshold) {
            this.listener.monitor.keyboardHeight = heightDiff;
            if (this.listener.callback != null) {
                this.listener.callback.onKeyboardShown();
            }
        } else {
            if (this.listener.callback != null) {
                this.listener.callback.onKeyboardHeightChanged(heightDiff - this.listener.monitor.keyboardHeight);
            }
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
}
