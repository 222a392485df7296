package app.zpm.track

import com.meituan.robust.ChangeQuickRedirect

/**
 * maxLength and enabled are mutable globals, shared by every caller.
 */
class FeatureFlags {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        var maxLength: Int = 40

        @JvmField
        var enabled: Boolean = false

        fun isEnabled(): Boolean {
            return enabled
        }

        /**
         * Applies a configuration at init. The flags live in these shared fields, so an instance
         * carries nothing of its own and a null config keeps the current values.
         */
        fun setConfig(config: FeatureFlags?) {
        }
    }
}
