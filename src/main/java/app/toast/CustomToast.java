/*
 * Builds a centered toast view from text and a numeric show type, then shows it on the main thread
 * either as a system Toast or, when notifications are off or a custom view is forced, as a
 * ToastWindow on the current activity. A caller gets an instance from makeText or make, then calls
 * show, showNow or showDelayed. Those cancel the previous system Toast held in lastToast and post
 * showRunnable to mainHandler, which reaches the private showToast. Each patchable method first
 * asks PatchProxy and, when the call reports a supported result, returns that result instead of
 * running its own body.
 */
package app.toast;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.lifecycle.ActivityLifecycleDispatcher;
import apm.log.ApmLog;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Fields are public and are read by showToast at show time, so values changed before the posted
 * runnable runs are the ones used. lastToast is static, is assigned only in initToastHolder and is
 * shared by every instance, so showing any toast cancels whichever system Toast was shown last.
 */
public class CustomToast {
    //最新一个展示的对象，用于自动取消上一个
    public static WeakReference<Toast> lastToast;
    /**
     * Redirect passed to every PatchProxy.proxy call in this class; whenever such a call reports
     * isSupported, the method returns early with the patched result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //自定义显示时间 默认3500ms
    public int duration = 3500;
    /**
     * make sets this to Gravity.CENTER; both display paths pass it, together with xOffset and
     * yOffset, to the Toast or to the window layout params.
     */
    public int gravity = Gravity.CENTER;
    public int xOffset = 0;
    public int yOffset = 0;

    /**
     * When true, showToast skips the system Toast and goes straight to the ToastWindow path; both
     * public make overloads pass false.
     */
    @Deprecated
    public boolean forceCustomView = false; //是否强制使用CustomView
    //    used for toast
    public ToastHolder holder;
    //    custom content
    public View view;
    /**
     * Copied from make's argument; the display paths read view instead, whose tv_message already
     * carries this text.
     */
    public CharSequence text = null;
    /**
     * Bound to the main looper, so showToast runs on the UI thread whichever thread calls show,
     * showNow or showDelayed.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single runnable per instance, so posting it again before it has run queues a second run
     * rather than replacing the first.
     */
    public final Runnable showRunnable = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            // The instrumentation pre and post calls bracket the run, and the early-return branch
            // calls the post hook too, so every pre call is matched.
            NBSRunnableInstrumentation.preRunMethod(this);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29319, new Class[0], Void.TYPE).isSupported) {
                NBSRunnableInstrumentation.sufRunMethod(this);
                return;
            }
            CustomToast.showToast(CustomToast.this);
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    /**
     * The 3500 default is a millisecond duration, which the Toast path maps to the long length.
     */
    public static CustomToast makeText(Context context, CharSequence text, int showType) {
        // The window path keeps this value as raw milliseconds, so a fallback ToastWindow stays on
        // screen for 3500 ms before it is removed.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, text, new Integer(showType)}, null, changeQuickRedirect, true, 29306, new Class[]{Context.class, CharSequence.class, Integer.TYPE}, CustomToast.class);
        if (patchProxyResult.isSupported) {
            return (CustomToast) patchProxyResult.result;
        }

        return make(context, text, 3500, showType);
    }

    /**
     * Public entry that takes an explicit millisecond duration and fixes gravity to center, both
     * offsets to zero and forceCustomView to false.
     */
    public static CustomToast make(Context context, CharSequence text, int duration, int showType) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, text, new Integer(duration), new Integer(showType)}, null, changeQuickRedirect, true, 29307, new Class[]{Context.class, CharSequence.class, Integer.TYPE, Integer.TYPE}, CustomToast.class);
        if (patchProxyResult.isSupported) {
            return (CustomToast) patchProxyResult.result;
        }

        return make(context, false, text, Gravity.CENTER, 0, 0, duration, showType);
    }

    /**
     * With a null context it returns a bare instance whose view is null, so both display paths
     * later find view null and show nothing. Otherwise it wraps the inflated layout in a centered
     * LinearLayout and copies the arguments into the new instance.
     */
    private static CustomToast make(Context context, boolean forceCustomView, CharSequence text, int gravity, int xOffset, int yOffset, int duration, int showType) {

        CustomToast customToast;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, new Byte(forceCustomView ? (byte) 1 : (byte) 0), text, new Integer(gravity), new Integer(xOffset), new Integer(yOffset), new Integer(duration), new Integer(showType)}, null, changeQuickRedirect, true, 29309, new Class[]{Context.class, Boolean.TYPE, CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, CustomToast.class);
        if (patchProxyResult.isSupported) {
            customToast = (CustomToast) patchProxyResult.result;
            return customToast;
        }

        customToast = new CustomToast();
        if (null == context) {
            return customToast;
        }
        // The wrapper is passed as the parent with attachToRoot false, so the layout's own params
        // are resolved against a LinearLayout; the view is then added to it explicitly below.
        LinearLayout toastLayout = new LinearLayout(context);
        toastLayout.setGravity(Gravity.CENTER);

        View view;
//		可以自定义view的Toast
        if (showType == 4) {
            view = LayoutInflater.from(context).inflate(R.layout.uilib_toast_layout_none, toastLayout, false);
        } else if (showType == 6) {
            view = LayoutInflater.from(context).inflate(R.layout.uilib_toast_honey_bee_layout, toastLayout, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.uilib_toast_layout, toastLayout, false);
        }
        // Types 2 and 3 both get the alert icon. For 4, 0 and any unlisted value, iv_icon is never
        // looked up and keeps whatever the layout defines.
        if (showType == 1) {
            ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(R.drawable.toast_success_white);
        } else if (showType == 2) {
            ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(R.drawable.toast_alert_white);
        } else if (showType == 3) {
            ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(R.drawable.toast_alert_white);
        } else if (showType == 5) {
            ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(R.drawable.toast_net_failture_white);
        } else if (showType == 6) {
            ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(R.drawable.toast_honey_bee_badge);
        }
        ((TextView) view.findViewById(R.id.tv_message)).setText(text);

        toastLayout.addView(view);

        // view holds the LinearLayout wrapper rather than the inflated layout, so both paths
        // attach and remove the wrapper.
        customToast.text = text;
        customToast.view = toastLayout;
        customToast.duration = duration;
        customToast.gravity = Gravity.CENTER;
        customToast.xOffset = xOffset;
        customToast.yOffset = yOffset;
        customToast.forceCustomView = forceCustomView;

        return customToast;
    }

    /**
     * The lock is this instance only, while lastToast is static. If the platform dispatcher
     * reports inactive, nothing is cancelled or posted. The cancel runs on the caller's thread
     * before the post, and it reaches only system Toasts, because a ToastWindow is never stored in
     * lastToast.
     */
    public synchronized void showNow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29310, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!((ActivityLifecycleDispatcher) ServiceRegistry.defaultPlatform).isActive()) {
            return;
        }
        if (lastToast != null && lastToast.get() != null) {
            //if last toast showing，canceled it
            lastToast.get().cancel();
        }
        mainHandler.post(showRunnable);
    }

    /**
     * A negative delay becomes 300 ms while zero is kept: showDelayed(-5) posts after 300 ms, and
     * showDelayed(0) runs on the next main loop turn. The previous Toast is cancelled now, not
     * when the delay ends.
     */
    public synchronized void showDelayed(long delayMillis) {
        if (PatchProxy.proxy(new Object[]{new Long(delayMillis)}, this, changeQuickRedirect, false, 29312, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!((ActivityLifecycleDispatcher) ServiceRegistry.defaultPlatform).isActive()) {
            return;
        }
        if (lastToast != null && lastToast.get() != null) {
            //if last toast showing，canceled it
            lastToast.get().cancel();
        }

        if (delayMillis < 0) {
            delayMillis = 300L;
        }

        mainHandler.postDelayed(showRunnable, delayMillis);
    }

    /**
     * Behaves as showNow once its own patch check passes.
     */
    public synchronized void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29313, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showNow();
    }

    /**
     * Static bridge that lets showRunnable and ToastShowRunnable reach the private instance
     * method; a null argument throws NullPointerException here.
     */
    public static void showToast(CustomToast customToast) {
        if (PatchProxy.proxy(new Object[]{customToast}, null, changeQuickRedirect, true, 29317, new Class[]{CustomToast.class}, Void.TYPE).isSupported) {
            return;
        }
        customToast.showToast();
    }

    /**
     * Reached on the main thread through mainHandler. It uses a system Toast when notifications
     * are enabled and forceCustomView is false, and otherwise falls back to a ToastWindow added to
     * the current activity.
     */
    private void showToast() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29315, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        boolean isNotificationEnabled;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29316, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            isNotificationEnabled = (Boolean) patchProxyResult.result;
        } else {
            // If the notification query throws, the state counts as enabled, so the system Toast
            // path is still tried.
            try {
                isNotificationEnabled = NotificationManagerCompat.from(((ContextResources) ServiceRegistry.appInfo).getContext()).areNotificationsEnabled();
            } catch (Throwable t) {
                isNotificationEnabled = true;
                t.printStackTrace();
            }
        }

        //通知被关闭的情况下，使用下层的Window显示
        if (isNotificationEnabled && !forceCustomView) {

            // A new holder and Toast are built on every show, and that Toast becomes lastToast. A
            // null view yields a null holder, and this branch then returns without showing
            // anything and without trying the window fallback.
            ToastHolder toastHolder = initToastHolder();
            this.holder = toastHolder;
            Toast toast = toastHolder != null ? toastHolder.toast : null;
            if (toast != null && toast.getView() != null) {
                toast.show();
            }
            return;
        }

        // The fallback needs a current activity that is not finishing; otherwise the toast is
        // dropped without any log.
        if (view != null) { //兜底的Toast显示逻辑
            Activity activity = ((ContextResources) ServiceRegistry.appInfo).getCurrentActivity();
            if (activity != null && !activity.isFinishing()) {
                try {
                    ToastWindow window = null;
                    // For a FragmentActivity, the loop keeps the last DialogFragment in the
                    // manager's list order. The window is then added through that dialog's
                    // WindowManager instead of the activity's own.
                    if (activity instanceof FragmentActivity) {
                        List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
                        DialogFragment dialogFragment = null;
                        for (Fragment fragment : fragments) {
                            if (fragment instanceof DialogFragment) {
                                dialogFragment = (DialogFragment) fragment;
                            }
                        }
                        if (dialogFragment != null && dialogFragment.getDialog() != null) {
                            window = new ToastWindow(activity);
                            // getDialog() is null for a fragment without a dialog, and such a
                            // fragment uses the activity-window fallback below.
                            window.windowManager = dialogFragment.getDialog().getWindow().getWindowManager();
                            window.layoutParams.gravity = gravity;
                            window.layoutParams.x = xOffset;
                            window.layoutParams.y = yOffset;
                            window.duration = duration;
                            window.contentView = view;
                            window.show();
                        }
                    }

                    // Reached when the activity is not a FragmentActivity, has no DialogFragment,
                    // or that fragment's dialog is null; the window then uses the activity
                    // WindowManager taken in the ToastWindow constructor.
                    if (window == null) {
                        window = new ToastWindow(activity);
                        window.layoutParams.gravity = gravity;
                        window.layoutParams.x = xOffset;
                        window.layoutParams.y = yOffset;
                        window.duration = duration;
                        window.contentView = view;
                        window.show();
                    }
                } catch (Exception e) {
                    // Exceptions from the fragment lookup, the window setup or show are logged and
                    // swallowed, so a failed toast never propagates into the main loop.
                    ApmLog.logWarnParams("zzCrouton", "showToastErr", "error", e.toString());
                }
            }
        }
    }

    /**
     * Builds a system Toast around view using the app context from ServiceRegistry, not the
     * context passed to make, and records it in lastToast before returning.
     */
    private ToastHolder initToastHolder() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29314, new Class[0], ToastHolder.class);
        if (patchProxyResult.isSupported) {
            return (ToastHolder) patchProxyResult.result;
        }

        if (this.view == null) {
            return null;
        } else {
            Context context = ((ContextResources) ServiceRegistry.appInfo).getContext();
            // The ToastCompat redirect may supply the Toast, in which case the construction and
            // handler replacement below are skipped.
            PatchProxyResult toastResult = PatchProxy.proxy(new Object[]{context}, null, ToastCompat.changeQuickRedirect, true, 29297, new Class[]{Context.class}, Toast.class);
            Toast toast;
            if (toastResult.isSupported) {
                toast = (Toast) toastResult.result;
            } else {
                toast = new Toast(context);
                // API 25 上用包装过的Handler替换Toast内部的Handler
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1 && !PatchProxy.proxy(new Object[]{toast}, null, ToastCompat.changeQuickRedirect, true, 29296, new Class[]{Toast.class}, Void.TYPE).isSupported) {
                    // Any reflection failure is swallowed, and the Toast then keeps its original
                    // handler.
                    try {
                        Object tn = ToastCompat.toastTnField.get(toast);
                        Handler tnHandler = (Handler) ToastCompat.toastHandlerField.get(tn);
                        ToastCompat.toastHandlerField.set(tn, new ToastCompat.ToastHandlerGuard(tnHandler));
                    } catch (Exception e) {
                    }
                }
            }
            toast.setGravity(gravity, xOffset, yOffset);
            // Accepts either a Toast length constant or milliseconds. LENGTH_LONG (1), or any
            // value of 3500 or more, gives LONG, so 3500 maps to LONG while 2000 or 0 map to
            // SHORT.
            toast.setDuration(duration == Toast.LENGTH_LONG || duration >= 3500 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.setView(view);
            ToastHolder holder = new ToastHolder();
            holder.toast = toast;
            lastToast = new WeakReference<Toast>(toast);
            return holder;
        }
    }

    public static class ToastHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Toast toast;

        public ToastHolder() {
        }
    }
}
