/*
 * Routes a dialog result by its code in onResultWithTag: code 1005 stores the result's popup in
 * HeroDialogCacheManager.currentDialog, code 1000 calls RefreshNotifier.refresh(), and any other
 * code does nothing. The tag is only passed to the PatchProxy check.
 */
package app.dialog.promotion

import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback
import app.refresh.RefreshNotifier
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.config.HeroDialogCacheManager

/**
 * 对话框回调处理类
 * 处理不同对话框类型的回调结果
 * 
 * @property changeQuickRedirect 热修复相关的补丁代理对象
 */
class DialogCodeCallback : DialogCallback<Boolean>() {
    /**
     * 带标签的回调结果处理方法
     * @param popupInfo 弹窗信息
     * @param tag 标签参数
     */
    override fun onResultWithTag(popupInfo: PopupInfo?, tag: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(popupInfo, tag),
                this,
                changeQuickRedirect,
                false,
                12167,
                arrayOf<Class<*>>(
                    PopupInfo::class.java, String::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // A null popupInfo leaves both the cache and the refresh untouched.
        if (popupInfo == null) {
            return
        }
        // Example: code 1000 refreshes without touching the cache, while 1005 replaces
        // currentDialog without refreshing.
        when (popupInfo.code) {
            1005 -> {
                val heroDialogCacheManager = HeroDialogCacheManager
                heroDialogCacheManager.currentDialog = popupInfo.popup
            }

            1000 -> RefreshNotifier.refresh()
            else -> {}
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
