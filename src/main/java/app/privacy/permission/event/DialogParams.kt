/*
 * Mutable holder for a dialog's title, message, permission names, typed data, button callbacks and
 * cancel flag.
 */
package app.privacy.permission.event

// 通用弹窗参数容器
class DialogParams<T> {
    var title: CharSequence? = null
    var message: CharSequence? = null
    var permissions: Array<out String>? = null
    var data: T? = null

    var onPositive: (() -> Unit)? = null
    var onNegative: (() -> Unit)? = null
    var cancelable: Boolean = true
}
