/*
 * Shares a Weibo super-topic post made of optional text and images, tagged with the extension
 * string held in extra. doShare loads the image on the IO dispatcher, stops with a failure when
 * there is neither an image nor text, and then passes the assembled WeiboMultiMessage and the
 * caller's callback to WeiboShareDelegate. checkActivity leaves the availability check to
 * WeiboAvailabilityChecker.
 */
package com.ralsavex.module.share.platform.weibo.channel

import android.app.Activity
import com.sina.weibo.sdk.api.MultiImageObject
import com.sina.weibo.sdk.api.SuperGroupObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.ralsavex.module.share.ShareException
import com.ralsavex.module.share.dispatchFailure
import app.share2.MixedChannel
import app.share2.ShareCallback
import app.share.weibo.action.WeiboAvailabilityChecker
import share.weibo.WeiboShareDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WeiboSgImageWithTextChannel : MixedChannel() {

    /** 超话扩展参数 */
    var extra: String? = null

    /**
     * Alias for setDescription; both write the same extra field.
     */
    fun setSuperTitle(superTitle: String?): WeiboSgImageWithTextChannel = setDescription(superTitle)

    /**
     * Stores the value for the super-topic extension parameter and returns this so setters can be
     * chained before sharing.
     */
    fun setDescription(description: String?): WeiboSgImageWithTextChannel {
        extra = description
        return this
    }

    override fun doShare(activity: Activity, callback: ShareCallback) {
        val applicationContext = activity.applicationContext
        // The work runs in GlobalScope on the IO dispatcher, so it is not cancelled with the
        // activity; image loading uses the application context captured above.
        GlobalScope.launch(Dispatchers.IO) {
            val multiImageObject: MultiImageObject? = try {
                WeiboSgImageChannel.createMultiImageObject(applicationContext, image, 1048576)
            } catch (th: Throwable) {
                // Any throwable from image loading ends the coroutine after reporting it to the
                // callback, so no partial message is sent.
                callback.dispatchFailure(ShareException(th))
                return@launch
            }
            // Without an image the share only goes on when there is text to send
            if (multiImageObject == null && text.isNullOrEmpty()) {
                callback.dispatchFailure(ShareException("图片加载失败"))
                return@launch
            }
            val weiboMultiMessage = WeiboMultiMessage()
            val superGroupObject2 = SuperGroupObject()
            superGroupObject2.sgExtParam = extra
            // A text object is attached only for non-empty text; otherwise the message carries
            // just the images, which the check above guarantees exist.
            if (!text.isNullOrEmpty()) {
                val textObject = TextObject()
                textObject.text = text
                weiboMultiMessage.textObject = textObject
            }
            weiboMultiMessage.multiImageObject = multiImageObject
            weiboMultiMessage.superGroupObject = superGroupObject2
            // The activity captured by the coroutine is used here, after the image work has
            // finished.
            WeiboShareDelegate.share(activity, weiboMultiMessage, callback)
        }
    }

    override fun checkActivity(activity: Activity, callback: ShareCallback): Boolean {
        return WeiboAvailabilityChecker.checkAvailable(activity, callback)
    }
}
