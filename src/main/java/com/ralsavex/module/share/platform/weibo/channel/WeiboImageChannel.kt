/*
 * Shares one image to Weibo. doShare builds the image object on an IO coroutine, wraps it in a
 * WeiboMultiMessage and passes it to WeiboShareDelegate.send; a thrown error or a null image goes
 * to notifyError instead. buildImageObject is also used by the image-and-text channel. It writes
 * the compressed bytes to a temp file in the external files directory and shares that file through
 * a FileProvider URI that the Weibo package may read.
 */
package com.ralsavex.module.share.platform.weibo.channel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.FileProvider

import com.sina.weibo.sdk.api.MultiImageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.ralsavex.module.share.ShareException
import com.ralsavex.module.share.notifyError

import app.share2.ImageChannel
import app.share2.ShareCallback
import app.share.image.ShareImage
import share.weibo.WeiboShareDelegate
import app.share.weibo.action.WeiboAvailabilityChecker
import app.share.util.FileUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WeiboImageChannel : ImageChannel() {

    override fun checkActivity(activity: Activity, callback: ShareCallback): Boolean =
        WeiboAvailabilityChecker.instance.checkAvailable(activity, callback)

    override fun doShare(activity: Activity, callback: ShareCallback) {
        // The background work only needs the application context; the activity is still passed to
        // send.
        val applicationContext = activity.applicationContext
        GlobalScope.launch(Dispatchers.IO) {
            // 异步处理图片
            val image = try {
                buildImageObject(applicationContext, image, 1024 * 1024)
            } catch (e: Throwable) {
                // Any Throwable from compressing or writing the file ends the coroutine after the
                // error is reported.
                return@launch notifyError(callback, ShareException(e))
            }
            if (image == null) {
                return@launch notifyError(callback, ShareException("图片不存在"))
            }

            WeiboMultiMessage().apply {
                multiImageObject = image
            }.let {
                WeiboShareDelegate.send(activity, it, callback = callback)
            }
        }
    }

    companion object {
        fun buildImageObject(context: Context, image: ShareImage?, maxSize: Int): MultiImageObject? {
            // A missing external files directory yields null, which doShare reports as a missing
            // image.
            val saveDir = context.getExternalFilesDir(null) ?: return null
            image?.compress(context, maxSize = maxSize)?.let { data ->
                // 图片写入临时文件，再通过 FileProvider 授权微博读取
                FileUtils.createTempFile(saveDir, "jpg").apply file@{
                    writeBytes(data)
                    if (exists()) {
                        // Because apply and let are inline, this return leaves buildImageObject
                        // itself, with a list holding a single URI.
                        return MultiImageObject().apply {
                            imageList = arrayListOf<Uri>().also { list ->
                                FileProvider.getUriForFile(
                                    context, "${context.packageName}.share-weibo-file-provider", this@file
                                ).also { uri ->
                                    context.grantUriPermission(
                                        "com.sina.weibo", uri,
                                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    )
                                }.let { uri ->
                                    list.add(uri)
                                }
                            }
                        }
                    }
                }
            }
            // Reached for a null image, a null compress result, or a temp file that does not exist
            // after writing.
            return null
        }
    }
}
