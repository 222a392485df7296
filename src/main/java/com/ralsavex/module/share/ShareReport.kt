/*
 * Turns share events into Logcat lines under the tag ShareReport, with the shared instance doing
 * the writing. ChannelReporter holds the fields of one share and wraps the caller's ShareCallback,
 * so each success, cancel or error is logged with those fields before it is passed on. The
 * companion functions log channel-level failures, such as an unsupported content type, at warn
 * level with fields taken from IAnonymousShare.ShareData. getInstance and popReport both return
 * the same lazily built instance.
 */
package com.ralsavex.module.share

import android.util.Log
import app.share2.ShareCallback
import com.ralsavex.module.share.channel.IAnonymousShare

/**
 * 分享埋点：每次分享的开始、结果和失败原因写入日志
 */
class ShareReport private constructor() {

    /**
     * Writes one info line: the event name, then the map's toString, e.g. "shareSuccess {scene=a,
     * type=b, title=null, ...}".
     */
    fun report(event: String, params: Map<String, String?>) {
        Log.i(TAG, "$event $params")
    }

    /**
     * Same line format as report, but at warn level.
     */
    fun logWarn(event: String, params: Map<String, String?>) {
        Log.w(TAG, "$event $params")
    }

    /**
     * One reporter per channel instance; reportCallback reports each result before passing it on.
     */
    class ChannelReporter(val scene: String, val type: String) {
        /**
         * The caller's callback; while null, results are still logged but go nowhere else.
         */
        var callback: ShareCallback? = null
        var content: String? = null
        var image: String? = null
        var title: String? = null
        var url: String? = null

        /**
         * Built fresh on each call, so fields set after reportCallback was fetched still show up
         * in the logged map.
         */
        fun buildParams(): Map<String, String?> =
            mapOf("scene" to scene, "type" to type, "title" to title, "content" to content, "image" to image, "url" to url)

        /**
         * Each access builds a new wrapper object, but every wrapper reads callback and the share
         * fields of this reporter at the moment a result arrives.
         */
        val reportCallback: ShareCallback
            get() = object : ShareCallback {
                override fun onError(e: ShareException) {
                    // Adding the pair makes a new map with the exception message under "error";
                    // the message may be null.
                    getInstance().report("shareFail", buildParams() + ("error" to e.message))
                    callback?.onError(e)
                }

                override fun onCancel() {
                    getInstance().report("shareCancel", buildParams())
                    callback?.onCancel()
                }

                override fun onSuccess() {
                    getInstance().report("shareSuccess", buildParams())
                    callback?.onSuccess()
                }
            }
    }

    companion object {
        private const val TAG = "ShareReport"
        /**
         * Built on first use; lazy's default mode synchronizes that first creation, so all callers
         * share one instance.
         */
        private val shared by lazy { ShareReport() }

        @JvmStatic
        fun getInstance(): ShareReport = shared

        /**
         * Returns the same instance as getInstance.
         */
        @JvmStatic
        fun popReport(): ShareReport = shared

        /**
         * Takes no other path: every call is logged as an unsupported content type.
         */
        internal fun report(channel: String, type: String, data: IAnonymousShare.ShareData) =
            reportUnsupportedType(channel, type, data)

        /**
         * Fills scene with an empty string and code with "unsupportContentType", and puts the type
         * into the message.
         */
        internal fun reportUnsupportedType(channel: String, type: String, data: IAnonymousShare.ShareData) =
            reportFailure(channel, "", "unsupportContentType", "不支持该分享类型：$type", data)

        internal fun reportFailure(channel: String, scene: String, code: String, msg: String, data: IAnonymousShare.ShareData) {
            // The url entry comes from jumpUrl and img from imgUrl.
            shared.logWarn("shareFail", mapOf("channel" to channel, "scene" to scene, "code" to code, "msg" to msg,
                "title" to data.title, "url" to data.jumpUrl, "img" to data.imgUrl))
        }
    }
}
