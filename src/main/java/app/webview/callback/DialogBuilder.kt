package app.webview.callback

import android.content.DialogInterface
import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class DialogBuilder<T> {

    /**
     * Dialog 的文本
     */
    var title: CharSequence? = null

    /**
     * Dialog 的副文本
     */
    var message: CharSequence? = null

    /**
     * Dialog 的按钮文本集合
     */
    var buttons: List<String>? = null

    /**
     * dialog 携带的数据，
     * 具体是什么类型，可以由外层透传过来
     */
    var data: T? = null

    /**
     * 正向功能按钮点击监听
     */
    var positiveListener: DialogClickListener? = null

    /**
     * 反向功能按钮点击监听
     */
    var negativeListener: DialogClickListener? = null

    /**
     * 具体 item 项的回调监听
     */
    var itemListener: OnIndexSelectedListener? = null

    /**
     * dismiss 状态监听
     */
    var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * 设置 Dialog 的按钮文本集合
     *
     * @return this
     */
    fun setButtons(btnText: List<String>): DialogBuilder<*> {
        // The list is stored by reference, so later changes made by the caller to that list show
        // up in the builder.
        buttons = btnText
        // The return type is DialogBuilder<*>, so chaining past this call loses T, unlike the
        // listener setters.
        return this
    }

    /**
     * 设置 dialog 的正向功能点击监听器
     *
     * @param listener 正向功能点击监听器
     * @return this
     */
    fun setPositiveListener(listener: DialogClickListener): DialogBuilder<T> {
        // Setting this again replaces the previous listener; only one positive listener is kept.
        positiveListener = listener
        return this
    }

    /**
     * 设置 dialog 的反向功能点击监听器
     *
     * @param listener 反向功能点击监听器
     * @return this
     */
    fun setNegativeListener(listener: DialogClickListener): DialogBuilder<T> {
        negativeListener = listener
        return this
    }

    /**
     * 设置列表数据
     */
    @Suppress("UNCHECKED_CAST")
    fun <D> data(data: D): DialogBuilder<D> {
        val builder = this as DialogBuilder<D>
        builder.data = data
        return builder
    }

    /**
     * 设置 dialog 隐藏后的回调
     */
    fun dismissListener(onDismiss: () -> Unit): DialogBuilder<T> {
        dismissListener = DialogInterface.OnDismissListener { onDismiss() }
        return this
    }

    /**
     * 设置列表项选中监听器
     */
    fun itemListener(listener: OnIndexSelectedListener): DialogBuilder<T> {
        itemListener = listener
        return this
    }

    /**
     * Because the companion object is named, callers can write DialogBuilderFactory.create() as
     * well as DialogBuilder.create().
     */
    companion object DialogBuilderFactory {

        /**
         * Every caller writes create() without a type, so the builder carries Any?.
         */
        fun create(): DialogBuilder<Any?> {
            return DialogBuilder()
        }

    }

}
