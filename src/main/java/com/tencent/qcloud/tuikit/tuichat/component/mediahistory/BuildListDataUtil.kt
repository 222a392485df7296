/*
 * Turns a message list into a flat list for a month-grouped view. Before each run of consecutive
 * messages that share a year/month label, it inserts a row with no message and type 0. Each
 * message then becomes a type 1 row carrying that label.
 */
package com.tencent.qcloud.tuikit.tuichat.component.mediahistory

import android.text.TextUtils
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.TUIMessageBeanExt
import com.tencent.qcloud.tuikit.tuichat.util.DateUtils

object BuildListDataUtil {

    fun buildListData(sourceList: List<TUIMessageBean?>): List<TUIMessageBeanExt> {
        val list: MutableList<TUIMessageBeanExt> = ArrayList()

        if (sourceList.isEmpty()) {
            return ArrayList()
        }

        // Elements must be non-null, because `!!` throws on a null one. Grouping only compares
        // each message with the one before it, so unsorted input can repeat a label: labels A, B,
        // A produce three header rows.
        var timeSymbol = DateUtils.timestampToYearMonth(sourceList[0]!!.getMessageTime())

        list.add(TUIMessageBeanExt(null, 0, timeSymbol))
        list.add(TUIMessageBeanExt(sourceList[0], 1, timeSymbol))

        for (i in 1..<sourceList.size) {
            val timeSymbolNew = DateUtils.timestampToYearMonth(sourceList[i]!!.getMessageTime())
            if (TextUtils.equals(timeSymbol, timeSymbolNew)) {
                list.add(TUIMessageBeanExt(sourceList[i], 1, timeSymbolNew))
            } else {
                list.add(TUIMessageBeanExt(null, 0, timeSymbolNew))
                list.add(TUIMessageBeanExt(sourceList[i], 1, timeSymbolNew))
                timeSymbol = timeSymbolNew
            }
        }
        return list
    }
}
