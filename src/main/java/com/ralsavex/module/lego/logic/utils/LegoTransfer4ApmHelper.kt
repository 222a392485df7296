/*
 * Keeps a fixed set of page and action type pairs, and an interceptor that sends an event log only
 * for those pairs. When TransferLogger.intercept is called, it asks
 * isPageActionInterceptionEnabled, which scans the lazily built list. For a matching pair it
 * forwards the call's data to MainLegoLogger.sendEventLog and returns true.
 */
package com.ralsavex.module.lego.logic.utils

import android.content.Context
import lego.callback.UrlInterceptor
import lego.logic.MainLegoLogger

object LegoTransfer4ApmHelper {

    @JvmField
    var enabled: Boolean = false

    /**
     * 上报数据类型
     */
    val transferLogDataTypes: ArrayList<TransferLogDataType> by lazy {
        // The list is built only on first access. Order does not matter, because matching uses
        // any().
        val list = ArrayList<TransferLogDataType>()
        list.add(TransferLogDataType("webWhiteAuth", "webUrlAuthUsage"))
        list.add(TransferLogDataType("ZHUANZHUANM", "nativeMethodResult"))
        list.add(TransferLogDataType("ZHUANZHUANM", "nativeMethodCalled"))
        list.add(TransferLogDataType("ZHUANZHUANM", "webViewLoadUrl"))
        list.add(TransferLogDataType("PreRender", "renderTime"))
        // 离线包
        list.add(TransferLogDataType("mOfflinePage", "offlineInterceptSuccess"))
        // 内存低
        list.add(TransferLogDataType("application", "onTrimMemory"))
        list.add(TransferLogDataType("homeTab", "feedRequest"))
        list.add(TransferLogDataType("PAGELOGIN", "loginSuccess"))
        list
    }

    /**
     * 上报日志的拦截器实例
     */
    @JvmField
    val transferLogger: TransferLogger = TransferLogger()

    /**
     * 上报日志的拦截器
     *
     */
    class TransferLogger : UrlInterceptor {
        override fun intercept(context: Context,
                               pageType: String,
                               actionType: String,
                               url: String?,
                               dataMap: Map<String, String>): Boolean {
            val shouldLog = LegoTransfer4ApmHelper.isPageActionInterceptionEnabled(pageType, actionType)
            // True means the event was sent to MainLegoLogger. False means nothing was logged. The
            // url may be null and is passed through unchanged.
            return if (shouldLog) {
                MainLegoLogger.sendEventLog(pageType, actionType, url, dataMap)
                true
            } else {
                false
            }
        }
    }

    /**
     * 是否为需要上报的页面类型与操作类型
     */
    fun isPageActionInterceptionEnabled(pageType: String, actionType: String): Boolean {
        // Both fields must be equal, case-sensitively. For example, ("ZHUANZHUANM",
        // "webViewLoadUrl") matches, but ("PreRender", "webViewLoadUrl") does not. Several entries
        // share pageType "ZHUANZHUANM", so the page type alone never decides.
        return transferLogDataTypes.any {
            it.pageType == pageType && it.actionType == actionType
        }
    }

    /**
     * 上传至apm的数据类型
     */
    data class TransferLogDataType(val pageType: String, val actionType: String)
}
