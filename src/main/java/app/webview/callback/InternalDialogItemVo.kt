package app.webview.callback

import androidx.annotation.RestrictTo

/**
 * 带副文案的 item 数据类型
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class InternalDialogItemVo(var text: String?, var subText: String? = null)
