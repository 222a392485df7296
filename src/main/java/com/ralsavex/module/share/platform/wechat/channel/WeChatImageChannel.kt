/*
 * Shares one image to WeChat: on an IO coroutine it caches the image to a file, wraps it in a
 * WXImageObject inside a WXMediaMessage and hands that to WeChatShareTask with the creator's scene
 * and the "img" tag. The image is referenced either by a FileProvider content uri that the WeChat
 * package is granted read access to, or by a plain absolute path, chosen by the API level the
 * installed WeChat reports. checkActivity leaves the decision to share to WeChatShareChecker.
 */
package com.ralsavex.module.share.platform.wechat.channel

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import app.share2.ImageChannel
import app.share2.ShareCallback
import app.share.wechat.WeChatShareTask
import share.wechat.check.WeChatShareChecker
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.ralsavex.module.share.ShareException
import com.ralsavex.module.share.platform.wechat.WeChatShare
import com.ralsavex.module.share.reportError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WeChatImageChannel : ImageChannel() {
    override fun doShare(activity: Activity, callback: ShareCallback) {
        // Taken before the coroutine starts so the FileProvider lookup and the permission grant
        // both use the application context.
        val applicationContext = activity.applicationContext
        GlobalScope.launch(Dispatchers.IO) {
            val file = try {
                image?.getCacheFile(activity.applicationContext)
            } catch (e: Throwable) {
                callback.reportError(ShareException(e))
                return@launch
            }

            // A null image and a cache file that does not exist both end in the "image missing"
            // error instead of a share.
            if (file != null && file.exists()) {
                val imageObject = WXImageObject().apply {
                    val api = WeChatShare.api
                    // When no api has been created by WeChatShare.init, or its reported level is
                    // below the threshold, the branch falls back to the absolute file path.
                    this.imagePath = if (api != null && api.wxAppSupportAPI >= 654314752) {
                        // newer WeChat builds read the image through a FileProvider uri
                        val uri = if (file.exists()) {
                            // The authority is the app's package name plus a fixed suffix, so it
                            // must match the provider declared for that name.
                            FileProvider.getUriForFile(
                                applicationContext,
                                applicationContext.packageName + ".share-wechat-file-provider",
                                file
                            ).also {
                                // The read grant lets the WeChat app open this content uri.
                                applicationContext.grantUriPermission(
                                    "com.tencent.mm",
                                    it,
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                                )
                            }
                        } else {
                            null
                        }
                        uri?.toString()
                    } else {
                        file.absolutePath
                    }
                }

                val msg = WXMediaMessage().apply {
                    mediaObject = imageObject
                }

                // The share result reaches the caller through the callback passed to
                // WeChatShareTask.
                WeChatShareTask.share(activity, creator.scene, "img", msg, callback)
            } else {
                callback.reportError(ShareException("图片不存在"))
            }
        }
    }

    override fun checkActivity(
        activity: Activity,
        callback: ShareCallback
    ): Boolean {
        // Both the yes/no answer and any error sent to the callback come from WeChatShareChecker.
        return WeChatShareChecker.canShare(activity, callback)
    }
}
