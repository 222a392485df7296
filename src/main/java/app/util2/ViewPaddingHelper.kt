package app.util2

import android.view.View

object ViewPaddingHelper {

    /**
     * Null receivers are ignored.
     */
    fun View?.setUniformPadding(padding: Int = 0) {
        this?.setPadding(padding, padding, padding, padding)
    }

    fun View?.setEnabledAndClickable(enabledAndClickable: Boolean?) {
        // A null flag leaves both properties as they are.
        if (this != null && enabledAndClickable != null) {
            isEnabled = enabledAndClickable
            isClickable = enabledAndClickable
        }
    }

    /**
     * This member extension shadows View.setPadding only where the helper is imported; the inner
     * call on a smart-cast non-null View resolves to the platform method.
     */
    fun View?.setPadding(
            left: Int, top: Int, right: Int, bottom: Int) {
        this?.setPadding(left, top, right, bottom)
    }
}
