package app.zpm.track

/**
 * maxLength and enabled are mutable globals, shared by every caller.
 */
class FeatureFlags {
    companion object {
        @JvmField
        var maxLength: Int = 40

        @JvmField
        var enabled: Boolean = false

        fun isEnabled(): Boolean {
            return enabled
        }
    }
}
