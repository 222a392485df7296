/*
 * Shares a web link through QQ. First, setUrl adds a zzfrom=QQ query parameter before the base
 * class gets the URL. Later, doShare builds a Bundle on an IO coroutine from the title, the tagged
 * URL, an optional summary, an optional thumbnail path and the app name. It then passes this
 * Bundle to QqShareProxy for a chat share.
 */
package com.ralsavex.module.share.platform.qq.channel

import android.app.Activity
import android.os.Bundle
import com.ralsavex.module.share.ShareException
import com.ralsavex.module.share.notifyError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.share2.LinkChannel
import app.share2.ShareCallback
import share.qq.QqSdkHolder
import share.qq.QqShareProxy
import app.share.qq.base.QqLinkShareBase
import app.share.util.UrlUtils

internal class QQLinkChannel : QqLinkShareBase() {

    override fun doShare(activity: Activity, callback: ShareCallback) {
        GlobalScope.launch(Dispatchers.IO) {
            // Only an exception aborts the share here; a null image or a missing file just leaves
            // the thumbnail out.
            val file = try {
                image?.getCacheFile(activity.applicationContext)
            } catch (e: Throwable) {
                callback.notifyError(ShareException(e))
                return@launch
            }
            val params = Bundle().apply {
                putInt("req_type", 1)
                putString("title", title)
                putString("targetUrl", url)
                // Content that is null or empty leaves the summary key out of the Bundle.
                if (!content.isNullOrEmpty()) putString("summary", content)
                if (file != null && file.exists()) putString("imageUrl", file.absolutePath)
                putString("appName", QqSdkHolder.getAppName(activity.applicationContext))
            }
            QqShareProxy.share(activity, false, params, callback)
        }
    }

    /**
     * The URL passed in, possibly null, goes through appendQueryParams, and only that result
     * reaches super.setUrl.
     */
    override fun setUrl(url: String?, byHttpsSchema: Boolean): LinkChannel {
        // QQ分享的Url想添加一个来源参数，区分来源。
        val append = UrlUtils.appendQueryParams(url, mapOf("zzfrom" to "QQ"))
        return super.setUrl(append, byHttpsSchema)
    }

}
