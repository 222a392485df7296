/*
 * Serializable click callback for one channel item, stored in ChannelItemConfig.
 */
package com.ralsavex.uilib.moredialog

import app.channel2.ChannelClickContext
import java.io.Serializable

/**
 * Description : 渠道项🍀点击事件灵活处理者
 */
fun interface ChannelItemClickHandler : Serializable {
    fun onClick(context: ChannelClickContext)
}
