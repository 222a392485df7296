/*
 * Sends plain text to WeChat as a TextChannel: checkActivity defers to WeChatShareChecker, and
 * doShare wraps the inherited text in a WXMediaMessage and hands it to WeChatShareTask with the
 * scene taken from creator. doShare performs none of the checks itself.
 */
package share.wechat.check

import android.app.Activity
import app.share2.ShareCallback
import app.share2.TextChannel
import app.share.wechat.WeChatShareTask
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject

internal class WeChatShareDelegate : TextChannel() {
    override fun checkActivity(activity: Activity, callback: ShareCallback): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any>(activity, callback),
            this,
            changeQuickRedirect,
            false,
            24892,
            arrayOf<Class<*>>(Activity::class.java, ShareCallback::class.java),
            Boolean::class.javaPrimitiveType
        )
        if (result.isSupported) return result.result as Boolean
        // A false result comes after the checker has already reported the reason through
        // callback.onError, so no second error is sent here.
        return WeChatShareChecker.canShare(activity, callback)
    }

    override fun doShare(activity: Activity, callback: ShareCallback) {
        if (PatchProxy.proxy(
                arrayOf<Any>(activity, callback),
                this,
                changeQuickRedirect,
                false,
                24893,
                arrayOf<Class<*>>(Activity::class.java, ShareCallback::class.java),
                Void.TYPE
            ).isSupported
        ) return
        val message = WXMediaMessage()
        val webObject = WXTextObject()
        // The text goes into both the WXTextObject and the message description, so both carry
        // identical content.
        webObject.text = text
        message.mediaObject = webObject
        message.description = text
        // The literal "text" is passed together with the scene and message, and callback is
        // forwarded unchanged.
        WeChatShareTask.share(
            activity,
            creator.scene,
            "text",
            message,
            callback
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
