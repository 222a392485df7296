/*
 * Shares an image to a Weibo super group. doShare builds the image on the IO dispatcher through
 * createMultiImageObject. That method writes the compressed image to a temporary JPEG in the app's
 * external files directory and exposes it to the Weibo app through a FileProvider URI. The message
 * pairs this image with a SuperGroupObject carrying remark and is sent through WeiboShareDelegate.
 * A thrown error and a null image object are both reported to the callback, and either one ends
 * the share.
 */
package com.ralsavex.module.share.platform.weibo.channel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.sina.weibo.sdk.api.MultiImageObject
import com.sina.weibo.sdk.api.SuperGroupObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.ralsavex.module.share.ShareException
import com.ralsavex.module.share.notifyError
import app.share2.ImageChannel
import app.share2.ShareCallback
import app.share.image.ShareImage
import app.share.util.FileUtils
import app.share.weibo.action.WeiboAvailabilityChecker
import share.weibo.WeiboShareDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 微博-超话.
 */
class WeiboSgImageChannel : ImageChannel() {

    override fun checkActivity(activity: Activity, callback: ShareCallback): Boolean {
        return WeiboAvailabilityChecker.checkAvailable(activity, callback)
    }

    override fun doShare(activity: Activity, callback: ShareCallback) {
        val applicationContext = activity.applicationContext
        GlobalScope.launch(Dispatchers.IO) {
            val imageObject = try {
                createMultiImageObject(
                    applicationContext,
                    image,
                    // 1 MB
                    1048576
                )
            } catch (t: Throwable) {
                callback.notifyError(ShareException(t))
                return@launch
            } ?: run {
                callback.notifyError(ShareException("图片不存在"))
                return@launch
            }

            val message = WeiboMultiMessage()
            val sgObject = SuperGroupObject().apply {
                sgExtParam = remark
            }
            message.multiImageObject = imageObject
            message.superGroupObject = sgObject
            WeiboShareDelegate.send(activity, message, callback)
        }
    }

    companion object {

        /**
         * 创建微博分享图片对象.
         */
        fun createMultiImageObject(
            context: Context,
            image: ShareImage?,
            maxSize: Int
        ): MultiImageObject? {
            // getExternalFilesDir returns null when external storage is unavailable, and then no
            // image object is built.
            val cacheDir = context.getExternalFilesDir(null) ?: return null
            val bytes = image?.compress(context, maxSize = maxSize)
            if (bytes == null) return null

            val outFile = FileUtils.createTempFile(cacheDir, "jpg")
            outFile.writeBytes(bytes)
            if (!outFile.exists()) return null

            val multiImageObject = MultiImageObject()
            val uriList = ArrayList<Uri>()
            // The authority must match a FileProvider declared for this package with this suffix.
            // Otherwise getUriForFile throws, and doShare reports that as an error.
            val uri = FileProvider.getUriForFile(
                context,
                context.packageName + ".share-weibo-file-provider",
                outFile
            )
            // Weibo opens the content URI from another app, so it needs this read grant.
            context.grantUriPermission("com.sina.weibo", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            uriList.add(uri)
            multiImageObject.imageList = uriList
            return multiImageObject
        }

    }
}
