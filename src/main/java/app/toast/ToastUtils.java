/*
 * Creates and shows CustomToast instances by mapping each ToastStyle to an integer show type,
 * which is passed to CustomToast.make with a fixed 2000 ms duration. makeTextFromRes resolves a
 * string resource and delegates to makeText, and the Activity overload of show builds its toast
 * through makeText and then calls showNow. makeAppText and show(int, CharSequence) use the
 * application context, taken from ServiceRegistry.appInfo cast to ContextResources.
 * makeTextFromRes, makeAppText and the Activity overload of show first consult PatchProxy and
 * return its result when isSupported, skipping their own body.
 */
package app.toast;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;

/**
 * Shows toast.
 */
@SuppressWarnings("ALL")
@NBSInstrumented
public final class ToastUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public static CustomToast makeTextFromRes(@NonNull Activity activity, @StringRes int stringRes, ToastStyle toastStyle) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, new Integer(stringRes), toastStyle}, null,
                changeQuickRedirect, true, 29228, new Class[]{Activity.class, int.class, ToastStyle.class}, CustomToast.class);
        if (proxyResult.isSupported) {
            return (CustomToast) proxyResult.result;
        }
        // Resolves the text through the activity's resources and reuses makeText's style mapping.
        // A stringRes that does not exist makes getString throw Resources.NotFoundException.
        return makeText(activity, activity.getString(stringRes), toastStyle);
    }


    @NonNull
    @Deprecated
    public static CustomToast makeText(@NonNull Context context, @NonNull CharSequence seq, ToastStyle toastStyle) {
        // Maps tertiary to 1, legacy to 2 and secondary to 4. Anything else, including null,
        // quaternaryStyle and fallbackStyle, goes to 3. This method has no PatchProxy check.
        if (toastStyle == ToastStyle.tertiaryStyle) {
            return CustomToast.make(context, seq, 2000, 1);
        } else if (toastStyle == ToastStyle.legacyStyle) {
            return CustomToast.make(context, seq, 2000, 2);
        } else if (toastStyle == ToastStyle.secondaryStyle) {
            return CustomToast.make(context, seq, 2000, 4);
        } else {
            return CustomToast.make(context, seq, 2000, 3);
        }
    }

    public static CustomToast makeAppText(@NonNull CharSequence seq, ToastStyle toastStyle) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{seq, toastStyle}, null, changeQuickRedirect, true,
                29224, new Class[]{CharSequence.class, ToastStyle.class}, CustomToast.class);
        if (proxyResult.isSupported) {
            return (CustomToast) proxyResult.result;
        }

        // Same mapping as makeText, except that quaternaryStyle gives 5 and fallbackStyle gives 6.
        // For example, quaternaryStyle yields CustomToast.make(appContext, seq, 2000, 5), while
        // makeText maps the same style to 3.
        if (toastStyle == ToastStyle.tertiaryStyle) {
            // The cast requires ServiceRegistry.appInfo to implement ContextResources; otherwise a
            // ClassCastException is thrown before any toast is made.
            return CustomToast.make(((ContextResources) ServiceRegistry.appInfo).getContext(), seq, 2000, 1);
        } else if (toastStyle == ToastStyle.legacyStyle) {
            return CustomToast.make(((ContextResources) ServiceRegistry.appInfo).getContext(), seq, 2000, 2);
        } else if (toastStyle == ToastStyle.secondaryStyle) {
            return CustomToast.make(((ContextResources) ServiceRegistry.appInfo).getContext(), seq, 2000, 4);
        } else if (toastStyle == ToastStyle.quaternaryStyle) {
            return CustomToast.make(((ContextResources) ServiceRegistry.appInfo).getContext(), seq, 2000, 5);
        } else if (toastStyle == ToastStyle.fallbackStyle) {
            return CustomToast.make(((ContextResources) ServiceRegistry.appInfo).getContext(), seq, 2000, 6);
        } else {
            return CustomToast.make(((ContextResources) ServiceRegistry.appInfo).getContext(), seq, 2000, 3);
        }
    }

    /**
     * Show toast.
     */
    public static void show(@NonNull Activity activity, CharSequence seq, ToastStyle toastStyle) {

        // When a redirect reports isSupported, the toast is neither built nor shown.
        if (PatchProxy.proxy(new Object[]{activity, seq, toastStyle}, null, changeQuickRedirect, true,
                29235, new Class[]{Activity.class, CharSequence.class, ToastStyle.class}, Void.TYPE).isSupported) return;

        // Because this goes through makeText, quaternary and fallback styles show as type 3 here
        // rather than 5 or 6.
        ToastUtils.makeText(activity, seq, toastStyle).showNow();
    }

    /**
     * Shows text on the application context with the given CustomToast show type (1 success icon,
     * 4 no icon, 6 honey-bee layout, other values the plain layout) for 2000 ms.
     */
    public static void show(int showType, CharSequence seq) {
        // showType is passed to CustomToast.make unchecked, and it has no PatchProxy hook, so no
        // redirect can replace this call.
        CustomToast.make(((ContextResources) ServiceRegistry.appInfo).getContext(), seq, 2000, showType).showNow();
    }
}
