/*
 * Shares one local image to a QQ chat. A coroutine on the IO dispatcher turns the inherited image
 * into a cached file. It then passes a Bundle holding that file's absolute path to QqShareProxy,
 * and it reports any failure through the callback.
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

internal class QQImageChannel : QqShareBase() {

    override fun doShare(activity: Activity, callback: ShareCallback) {
        GlobalScope.launch(Dispatchers.IO) {
            // getCacheFile may throw. The error is wrapped in ShareException and sent to the
            // callback, and return@launch ends the coroutine so no share is tried.
            val file = try {
                image?.getCacheFile(activity.applicationContext)
            } catch (e: Throwable) {
                callback.notifyError(ShareException(e))
                return@launch
            }
            // A null image, a null cache file and a file that is gone all lead to the same error
            // callback.
            if (file != null && file.exists()) {
                val params = Bundle().apply {
                    putInt("req_type", 5)
                    putString("imageLocalUrl", file.absolutePath)
                }
                QqShareProxy.share(activity, false, params, callback)
            } else {
                callback.notifyError(ShareException("图片不存在"))
            }
        }
    }

}
