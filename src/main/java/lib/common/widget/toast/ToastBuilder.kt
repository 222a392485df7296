package lib.common.widget.toast

import app.toast.CustomToast
import app.toast.ToastStyle
import app.toast.ToastUtils

/**
 * Builds an app-wide toast in one of the ToastStyle presets; the caller shows it. It needs no
 * Activity: the toast takes the application context, as ToastUtils.makeAppText does.
 */
object ToastBuilder {

    @JvmStatic
    fun make(text: CharSequence, style: ToastStyle?): CustomToast = ToastUtils.makeAppText(text, style)

    @JvmStatic
    fun makeText(text: CharSequence, style: ToastStyle?): CustomToast = make(text, style)

    @JvmStatic
    fun create(text: CharSequence, style: ToastStyle?): CustomToast = make(text, style)
}
