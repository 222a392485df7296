/*
 * A DialogCallback<Boolean> whose onResult ignores the popup info and calls
 * RefreshNotifier.refresh(), unless the PatchProxy check reports the call as supported and returns
 * first.
 */
package app.dialog.promotion

import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback
import app.refresh.RefreshNotifier
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 弹窗结果回调处理类
 * 收到结果后触发刷新
 * 
 * @property changeQuickRedirect 热修复相关的补丁代理对象
 */
class CacheDismissCallback : DialogCallback<Boolean>() {
    /**
     * 对话框结果回调方法
     * @param popupInfo 对话框的弹窗信息
     */
    override fun onResult(popupInfo: PopupInfo?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(popupInfo),
                this,
                changeQuickRedirect,
                false,
                12165,
                arrayOf<Class<*>>(PopupInfo::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Runs for any popupInfo, null included, since the argument is never read after the proxy
        // check.
        RefreshNotifier.refresh()
    }

    companion object {
        /*
     * 热修复相关的补丁代理对象
     */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
