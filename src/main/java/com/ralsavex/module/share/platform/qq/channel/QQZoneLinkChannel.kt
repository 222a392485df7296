/*
 * Shares a link to QQ Zone: on an IO coroutine it turns the optional image into a cached file,
 * fills a Bundle of share parameters and hands it with the callback to QqShareProxy. If caching
 * the image throws, the callback gets the error and nothing is shared. setUrl tags each link
 * before the base class stores it.
 */
package com.ralsavex.module.share.platform.qq.channel

import android.app.Activity
import android.os.Bundle
import app.share2.LinkChannel
import app.share2.ShareCallback
import share.qq.QqSdkHolder
import share.qq.QqShareProxy
import app.share.qq.base.QqLinkShareBase
import app.share.util.UrlUtils
import com.ralsavex.module.share.ShareException
import com.ralsavex.module.share.reportError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class QQZoneLinkChannel : QqLinkShareBase() {

    override fun doShare(activity: Activity, callback: ShareCallback) {
        GlobalScope.launch(Dispatchers.IO) {
            // A null image gives a null file, which only drops the image from the parameters; only
            // a thrown failure stops the share.
            val file = try {
                image?.getCacheFile(activity.applicationContext)
            } catch (e: Throwable) {
                callback.reportError(ShareException(e))
                return@launch
            }

            val params = Bundle();
            params.putInt("req_type", 1)
            params.putString("title", title)
            params.putString("targetUrl", url)
            params.putString("site", url)
            val summary = content
            // Null or empty content leaves the summary key out of the Bundle entirely.
            if (!summary.isNullOrEmpty()) {
                params.putString("summary", summary)
            }
            // The image list holds at most one local path, and only when the cached file is on
            // disk.
            if (file != null && file.exists()) {
                val imageUrls = ArrayList<String>()
                imageUrls.add(file.absolutePath)
                params.putStringArrayList("imageUrl", imageUrls)
            }
            params.putString(
                "appName",
                QqSdkHolder.getAppName(activity.applicationContext)
            )

            QqShareProxy.share(activity, true, params, callback)
        }
    }

    override fun setUrl(url: String?, prop: Boolean): LinkChannel {
        // Every url gets the query pair zzfrom=QQZone appended by UrlUtils before the base setUrl
        // receives it; prop is passed through unchanged.
        return super<QqLinkShareBase>.setUrl(UrlUtils.appendQueryParams(url, mapOf("zzfrom" to "QQZone")), prop)
    }
}
