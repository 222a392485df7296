/*
 * Receives data through DataCallback and runs it inside the owner's lifecycleScope. onData casts
 * the value to DataItem and calls handleDataCallback, which launches the block returned by
 * promotionalDialogOnHasData() as a coroutine tied to the owner's lifecycle, so it is cancelled
 * with that scope. onFailure does nothing. Each of the two methods has its own PatchProxy check.
 */
package app.dialog.promotion

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.callback.DataItem
import app.tracking.click.callback.DataCallback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlinx.coroutines.launch

/**
 * 对话框数据监听器
 * 接收推广弹窗数据，并在生命周期协程中处理
 */
class DialogDataListener(private val owner: LifecycleOwner) : DataCallback<Any?> {
    /**
     * 接收到数据时的回调
     * @param data 回调数据，类型为DataItem
     */
    override fun onData(data: Any?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(data),
                this,
                changeQuickRedirect,
                false,
                12156,
                arrayOf<Class<*>>(Any::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // A null or non-DataItem value throws here, before any coroutine is launched.
        handleDataCallback(data as DataItem)
    }

    /**
     * 请求失败时的回调，空实现
     */
    override fun onFailure() {
    }

    /**
     * 处理数据回调的核心逻辑方法
     * 将对话框数据处理委托给promotionalDialogOnHasData扩展函数
     * 
     * @param data 推广弹窗数据项
     */
    fun handleDataCallback(data: DataItem) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(data),
                this,
                changeQuickRedirect,
                false,
                12155,
                arrayOf<Class<*>>(DataItem::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // promotionalDialogOnHasData() is called right away on the calling thread to build the
        // block; only the block runs in the launched coroutine.
        owner.lifecycleScope.launch(block = data.promotionalDialogOnHasData())
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
