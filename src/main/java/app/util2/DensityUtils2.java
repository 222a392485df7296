/*
 * Converts density-independent pixels to pixels, either through a given context's display metrics
 * or through the system's. Each method first offers its call to the Robust patch hook.
 */
package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DensityUtils2 {
    /**
     * Redirect passed to each PatchProxy.proxy call below; when the proxy result is supported,
     * that result replaces the method's own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DensityUtils2() {
    }

    public static float dipToPx(@NonNull Context context, float dipValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, dipValue}, null, changeQuickRedirect, true, 13542, new Class[]{Context.class, Float.TYPE}, Float.TYPE);
        if (proxy.isSupported) {
            return (Float) proxy.result;
        } else {
            // Uses the context's own resources, so a density set on them is honoured. For example,
            // dipValue 16 at density 2.75 gives 44.0.
            float density = context.getResources().getDisplayMetrics().density;
            return dipValue * density;
        }
    }

    /**
     * Uses system display metrics with the dip unit, so no context is needed; this may differ from
     * an app whose resources override density.
     */
    public static float dipToPxSystem(float dipValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dipValue}, null, changeQuickRedirect, true, 13535, new Class[]{Float.TYPE}, Float.TYPE);
        return proxy.isSupported ? (Float) proxy.result : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, Resources.getSystem().getDisplayMetrics());
    }
}
