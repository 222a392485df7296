/*
 * Shares a WeChat mini program. Callers set fields through the chained setters, which also copy
 * title, description, image and url into channelReporter, or set the @JvmField properties
 * directly. validate requires a non-empty userName and path. doShare then compresses the thumbnail
 * on the IO dispatcher, with limits chosen by the installed WeChat API level, and wraps a
 * WXMiniProgramObject in a WXMediaMessage. It passes that message to WeChatShareTask with the
 * creator's scene. Thumbnail downloads go through onConvertImageUrl, which rewrites query
 * parameters for hosts ending in .imgcdn.example.
 */
package com.ralsavex.module.share.platform.wechat.channel

import android.app.Activity
import android.net.Uri
import app.share2.ShareCallback
import app.share2.ShareChannel
import app.share.image.ShareImage
import app.share.wechat.WeChatShareTask
import share.wechat.check.WeChatShareChecker
import app.share.util.FileUtils
import app.share.util.UrlUtils
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.ralsavex.module.share.ShareException
import com.ralsavex.module.share.dispatchError
import com.ralsavex.module.share.platform.wechat.WeChatShare
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WeChatMiniAppChannel : ShareChannel() {

    @JvmField
    var title: String? = null
    @JvmField
    var description: String? = null
    @JvmField
    var thumbnailGenerator: ShareImage? = null
    @JvmField
    var userName: String? = null
    @JvmField
    var webpageUrl: String? = null
    @JvmField
    var path: String? = null
    @JvmField
    var miniProgramType: Int? = null
    @JvmField
    var withShareTicket: Boolean? = null
    @JvmField
    var disableForward: Boolean? = null

    fun setTitle(title: String?) = apply {
        this.title = title
        channelReporter.title = title
    }

    fun setDescription(description: String?) = apply {
        this.description = description
        channelReporter.content = description
    }

    fun setThumbnailGenerator(thumbnailGenerator: ShareImage?) = apply {
        this.thumbnailGenerator = thumbnailGenerator
        // Only a String source is reported; any other source type leaves channelReporter.image
        // null.
        channelReporter.image = thumbnailGenerator?.source as? String
    }

    fun setWebpageUrl(webpageUrl: String?) = apply {
        this.webpageUrl = webpageUrl
        channelReporter.url = webpageUrl
    }

    fun setUserName(userName: String?) = apply {
        this.userName = userName
    }

    fun setMiniProgramType(miniProgramType: Int?) = apply {
        this.miniProgramType = miniProgramType
    }

    override fun checkActivity(activity: Activity, callback: ShareCallback): Boolean =
        WeChatShareChecker.canShare(activity, callback)

    override fun validate(callback: ShareCallback): Boolean =
        when {
            // Empty strings fail the same as null. The checks run in order, so only the first
            // failure reaches the callback.
            userName.isNullOrEmpty() -> {
                callback.onError(ShareException("小程序Id不能为空"))
                false
            }
            path.isNullOrEmpty() -> {
                callback.onError(ShareException("小程序路径不能为空"))
                false
            }
            else -> true
        }

    override fun doShare(activity: Activity, callback: ShareCallback) {
        // A null api gives -1, which picks the smaller thumbnail limits below.
        val supportAPI = WeChatShare.api?.wxAppSupportAPI ?: -1
        // Newer WeChat versions accept a larger thumbnail
        val useBigImageSize = supportAPI >= 0x25000006
        GlobalScope.launch(Dispatchers.IO) {
            val thumbnailData = thumbnailGenerator?.let {
                // This replaces whatever downloader the shared ShareImage already had, so the
                // image fetch goes through this channel's URL rewrite.
                it.downloader = ImageUrlDownloader(this@WeChatMiniAppChannel)
                try {
                    // Newer clients get 300 and 128 KiB, older ones 150 and 32 KiB, passed as the
                    // two limits after the context.
                    it.compress(
                        activity.applicationContext,
                        if (useBigImageSize) 300 else 150,
                        if (useBigImageSize) 128 * 1024 else 32 * 1024
                    )
                } catch (t: Throwable) {
                    callback.dispatchError(ShareException(t))
                    // Ending the coroutine here stops the message from being built or shared after
                    // a compression failure.
                    return@launch
                }
            }
            // Null here means either no thumbnailGenerator was set or compress returned null. Both
            // report the same error, so no share is sent without a thumbnail.
            if (thumbnailData != null) {
                WXMiniProgramObject().run {
                    this.userName = this@WeChatMiniAppChannel.userName
                    this.webpageUrl = this@WeChatMiniAppChannel.webpageUrl
                    this.path = this@WeChatMiniAppChannel.path
                    // Unset fields default to type 0 and withShareTicket true. disableforward is
                    // sent as the int 1 only when disableForward is exactly true.
                    this.miniprogramType = this@WeChatMiniAppChannel.miniProgramType ?: 0
                    this.withShareTicket = this@WeChatMiniAppChannel.withShareTicket ?: true
                    this.disableforward = if (this@WeChatMiniAppChannel.disableForward == true) 1 else 0
                    // run returns this WXMediaMessage, not the mini program object, so the apply
                    // below fills the message.
                    WXMediaMessage(this)
                }.apply {
                    title = this@WeChatMiniAppChannel.title
                    description = this@WeChatMiniAppChannel.description
                    thumbData = thumbnailData
                }.let {
                    WeChatShareTask.share(activity, creator.scene, "miniApp", it, callback)
                }
            } else {
                callback.dispatchError(ShareException("缩略图生成失败"))
            }
        }
    }

    /**
     * The downloader keeps the channel so it can call the channel's private onConvertImageUrl.
     */
    private class ImageUrlDownloader(private val channel: WeChatMiniAppChannel) : ShareImage.Downloader {

        override fun download(url: String, destFile: File): Boolean =
            FileUtils.downloadToFile(channel.onConvertImageUrl(url), destFile)
    }

    // Images on the static CDN are fetched as a resized, recompressed copy
    private fun onConvertImageUrl(url: String): String {
        val uri = Uri.parse(url)
        // A URL with no parseable host is returned unchanged.
        if (uri.host?.endsWith(".imgcdn.example") == true) {
            // If replaceQueryParams returns null, the original url is used as is.
            return UrlUtils.replaceQueryParams(
                url, mapOf(
                    "t" to "5",
                    "q" to "90",
                    "w" to "500",
                    "h" to "500"
                )
            ) ?: url
        }
        return url
    }
}
