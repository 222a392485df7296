/*
 * Adapts ValueCallback2 to a Boolean handler: accept casts the incoming value to Boolean? and
 * passes it to handleBooleanCallback, whose body is empty, so the value is consumed with no
 * effect.
 */
package app.dialog.promotion

import app.callback.ValueCallback2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 布尔值回调处理类
 * 实现了ValueCallback2<Any?>接口，用于处理布尔类型的回调事件
 *
 * @property changeQuickRedirect 热修复相关的代理字段
 */
class BooleanValueCallback : ValueCallback2<Any?> {
    /**
     * 接收回调的值并将其作为布尔值处理
     * @param value 要接收的对象，将被强制转换为布尔值
     */
    override fun accept(value: Any?) {
        // When PatchProxy reports the call as supported, the body is skipped.
        if (PatchProxy.proxy(
                arrayOf<Any?>(value),
                this,
                changeQuickRedirect,
                false,
                12166,
                arrayOf<Class<*>>(Any::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Null passes through; a non-null value that is not a Boolean throws ClassCastException.
        handleBooleanCallback((value as Boolean?))
    }

    /**
     * 处理布尔值回调的方法，空实现
     * @param bool 布尔值参数
     */
    fun handleBooleanCallback(bool: Boolean?) {}

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
