package com.ralsavex.uilib.moredialog

import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

/**
 * Description :  一个分享渠道项的基本配置
 * @param id 每个渠道项的唯一标识id
 * @param icon 渠道项的🍀icon id 或者 uri
 * @param title 渠道项的🍀标题文字
 * @param clickHandler 渠道项的🍀点击处理者，对象必须实现Serializable
 */
data class ChannelItemConfig(
    val id: String,
    val icon: Any,
    val title: String,
    val clickHandler: ChannelItemClickHandler
) : Serializable {
    /**
     * Every field, including icon and clickHandler, must be serializable for the whole config to
     * serialize.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
