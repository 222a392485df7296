package app.util2

import android.view.View
import android.widget.TextView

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

    /**
     * Pads the text's top so its first line sits centred against the icon beside it; runs after
     * layout, when both heights are known.
     */
    fun TextView.alignIconWithText(icon: View) {
        post {
            val pad = (icon.height - lineHeight) / 2
            if (pad > 0) {
                setPadding(paddingLeft, pad, paddingRight, paddingBottom)
            }
        }
    }
}
