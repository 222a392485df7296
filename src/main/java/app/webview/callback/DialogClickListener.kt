package app.webview.callback

import androidx.annotation.RestrictTo

/**
 * This carries no arguments, so a listener cannot tell which dialog it came from unless it
 * captured that when it was created.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface DialogClickListener {
    /**
     * dialog 功能按钮的 click 回调
     */
    fun onClick()
}
