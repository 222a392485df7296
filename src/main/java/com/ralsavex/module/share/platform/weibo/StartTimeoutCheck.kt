/*
 * Waits three seconds, then, if started2 is still true, stores a timeout failure result and
 * finishes the activity.
 */
package com.ralsavex.module.share.platform.weibo

import android.app.Activity

import com.ralsavex.module.share.ShareException

import app.share.activity.ShareActivityHandler
import share.weibo.WeiboShareDelegate

import kotlinx.coroutines.delay

// 3 秒后仍在等待调起则按超时处理并关闭页面
internal suspend fun WeiboShareDelegate.startTimeoutCheck(activity: Activity) {
    delay(3000L)
    // Nothing happens if started2 was cleared during the wait.
    if (started2) {
        result = ShareActivityHandler.ShareResult(2, ShareException("调起分享超时"))
        activity.finish()
    }
}
