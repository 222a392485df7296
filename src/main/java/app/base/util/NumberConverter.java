package app.base.util;

import app.res.dimen.DpUtilsKt;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class NumberConverter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Treats the value as dp and returns pixels; any rounding is decided by dpToPx.
     */
    public int toInt(float value) {
        Object[] args = {new Float(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = {Float.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 19782, paramTypes, Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : DpUtilsKt.dpToPx(value);
    }

    /**
     * dp2px and dpToPx are the names most callers give toInt.
     */
    public int dp2px(float value) {
        return toInt(value);
    }

    public int dpToPx(float value) {
        return toInt(value);
    }

    /**
     * Treats the value as sp and returns pixels (the display's font scale applies).
     */
    public float spToPx(float value) {
        return android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, value,
                ServiceRegistry.appInfo.getContext().getResources().getDisplayMetrics());
    }

    /** Kotlin callers pass whole dp values as Int. */
    public int dpToPx(int value) {
        return toInt(value);
    }

}
