/*
 * Listens for global layout changes on whatever view tree it is registered with. On each layout
 * pass it posts a VisibleFrameCheck to the monitor's decor view, so the visible window frame is
 * measured in a later message rather than inside the layout callback.
 */
package app.keyboard;

import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 进行键盘弹出收起监听
 */

public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SoftKeyboardMonitor monitor;
    public final SoftKeyboardMonitor.SoftKeyboardCallback callback;

    public KeyboardLayoutListener(SoftKeyboardMonitor monitor, SoftKeyboardMonitor.SoftKeyboardCallback callback) {
        this.monitor = monitor;
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        // When PatchProxy reports the call as supported, the patched path has handled it and
        // nothing is posted.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10697, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            this.monitor.decorView.post(new VisibleFrameCheck(this));
        }
    }

}
