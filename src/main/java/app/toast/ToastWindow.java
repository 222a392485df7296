/*
 * Shows a content view as a floating, untouchable window through a WindowManager and removes it
 * after duration milliseconds. The caller sets contentView, duration, gravity and offsets, may
 * swap in another windowManager, and then calls show once. The delayed disappear nulls every
 * field, so any later show returns at its null check.
 */
package app.toast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import apm.log.ApmLog;
import app.log.Logger2;

/**
 * 利用window实现自定义Toast
 */
public class ToastWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int duration = 2000; //显示时长由外层设置
    public View contentView;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public Handler handler;
    public String tag = ToastWindow.class.getSimpleName();

    /**
     * Takes the context's window manager as the default. The flags make the window neither
     * focusable nor touchable, so input goes to the windows below, and keep the screen on while it
     * is shown. The no-argument Handler binds to the constructing thread's looper, so this must be
     * built on a looper thread.
     */
    public ToastWindow(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.windowAnimations = android.R.style.Animation_Toast;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_TOUCHABLE_WHEN_WAKING
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        handler = new Handler();
    }

    /**
     * Does nothing once disappear has nulled windowManager. A removeView failure, such as removing
     * a view that was never added, is logged rather than thrown.
     */
    public final void removeToastView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29301, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (windowManager == null) {
            return;
        }
        try {
            windowManager.removeView(contentView);
        } catch (Exception e) {
            Logger2.logThrowable(30, tag, e);
        }
    }

    public void show() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29299, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (contentView == null || windowManager == null || handler == null) {
            return;
        }

        // A contentView still attached from an earlier show is detached first, because addView
        // rejects a view that already has a parent.
        if (contentView.getParent() != null) {
            removeToastView();
            Logger2.logMessage(20, tag, "toast removeView");
        }
        try {
            windowManager.addView(contentView, layoutParams);
        } catch (Exception e) {
            ApmLog.logWarnParams("zzCrouton", "addViewErr", "error", e.toString());
        }
        // Removal is scheduled even when addView failed; in that case removeToastView only logs
        // the failure.
        handler.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29302, new Class[]{}, Void.TYPE).isSupported) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                disappear();
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, duration);
    }

    /**
     * Nulling the fields makes the instance single use and drops its references to the view and
     * the window manager.
     */
    private void disappear() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29300, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        removeToastView();
        layoutParams = null;
        windowManager = null;
        contentView = null;
        handler = null;
    }
}
