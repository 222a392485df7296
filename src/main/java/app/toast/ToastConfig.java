/*
 * Holds an immutable toast duration created through the nested Builder, whose default is 3000 ms,
 * and DEFAULT is a shared instance built once from that default. Both toString and build first
 * call PatchProxy with their own numeric id, and when the returned PatchProxyResult reports
 * isSupported they return its result instead of running their own body.
 */
package app.toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Toast configuration.
 */
public class ToastConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built during class initialization from an untouched builder, so its duration is 3000 unless
     * PatchProxy supplies a result for build.
     */
    public static final ToastConfig DEFAULT = new ToastConfig.Builder().build();

    // ~ FIELD ======================================================================================

    public final int durationInMilliseconds;

    private ToastConfig(Builder builder) {
        durationInMilliseconds = builder.durationInMilliseconds;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                29222, new Class[0], String.class);
        // The animation ids always print as a literal 0 because the class keeps no such fields;
        // only the duration varies between instances.
        return proxyResult.isSupported
                ? (String) proxyResult.result
                : "Configuration{" + "durationInMilliseconds=" + durationInMilliseconds + ", inAnimationResId=" + 0 + ", outAnimationResId=" + 0 + '}';
    }

    // ~ INNER CLASS ================================================================================

    /**
     * Builder for {@link ToastConfig}.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Public and mutable. build copies the current value into the new config, so later changes
         * to the builder leave configs that are already built unchanged.
         */
        public int durationInMilliseconds = 3000;

        public ToastConfig build() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                    29223, new Class[0], ToastConfig.class);
            return proxyResult.isSupported ? (ToastConfig) proxyResult.result : new ToastConfig(this);
        }
    }

}
