/*
 * Records which chat clues are unlocked by reading a process-wide map before the trueModeSwitch
 * store, and writes to both on unlock.
 */
package com.ralsavex.zennolio.common.helper

import app.base.util.ServiceRegistry
import app.toast.ToastStyle
import app.toast.ToastUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * 英雄会聊天线索配置
 */
object HeroIMClueHelper {
    // 当前时效性缓存
    val clueMap: ConcurrentHashMap<String, Any> by lazy { ConcurrentHashMap<String, Any>() }

    /**
     * 判断是否开启过
     */
    fun isClueOpened(key: String?): Boolean {
        if (key.isNullOrBlank()) return false
        var ret = false
        if (clueMap.isNotEmpty() && clueMap.containsKey(key)) {
            // A cached value that is not a Boolean reads as false.
            ret = clueMap[key] as? Boolean ?: run { false }
        }else{
            ret = ServiceRegistry.trueModeSwitch.getBoolean(key, false)
        }
        return ret
    }

    /**
     * 开启聊天线索
     */
    fun unlockClue(key: String?) {
        if (key.isNullOrBlank()) return
        // This is set before the store write, so isClueOpened returns true at once.
        clueMap[key] = true
        // For example, "toast_clue_a" shows the toast and "clue_a" does not.
        if (key.startsWith("toast_clue_")) {
            ToastUtils.makeAppText(
                "恭喜你成功开通档口，现在可以去抢单了！",
                ToastStyle.secondaryStyle
            ).show()
        }
        ServiceRegistry.trueModeSwitch.putBoolean(key, true).commit()
    }
}
