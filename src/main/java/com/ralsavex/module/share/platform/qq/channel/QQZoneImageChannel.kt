/*
 * Shares one local image to QZone. An IO coroutine turns the inherited image into a cached file.
 * It puts that file's path into a one-element list and calls QqShareProxy with the QZone flag set,
 * and it sends errors to the callback.
 */
package com.ralsavex.module.share.platform.qq.channel

import android.app.Activity
import android.os.Bundle
import com.ralsavex.module.share.ShareException
import com.ralsavex.module.share.notifyError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.share2.ShareCallback
import share.qq.QqShareProxy
import app.share.qq.base.QqShareBase

internal class QQZoneImageChannel : QqShareBase() {

    override fun doShare(activity: Activity, callback: ShareCallback) {
        GlobalScope.launch(Dispatchers.IO) {
            // Any exception from getCacheFile is reported as a ShareException, and the coroutine
            // returns early.
            val file = try {
                image?.getCacheFile(activity.applicationContext)
            } catch (e: Throwable) {
                callback.notifyError(ShareException(e))
                return@launch
            }
            if (file != null && file.exists()) {
                val params = Bundle().apply {
                    // The path goes in as an ArrayList under imageUrl, unlike the single string
                    // used by the chat image channel.
                    putStringArrayList("imageUrl", arrayListOf(file.absolutePath))
                    putInt("req_type", 3)
                }
                // true sends the request to QZone instead of a QQ chat
                QqShareProxy.share(activity, true, params, callback)
            } else {
                // Reached when there is no image, no cache file, or the file no longer exists; no
                // share request is sent.
                callback.notifyError(ShareException("图片不存在"))
            }
        }
    }

}
