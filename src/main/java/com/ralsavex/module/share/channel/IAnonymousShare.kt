/*
 * Defines the abstract base for anonymous share channels and the data they carry. A caller creates
 * a subclass instance, assigns type and data, then calls share, whose implementation can read them
 * directly or through getType2 and getData. Both are lateinit, so reading either before assignment
 * throws UninitializedPropertyAccessException. ShareData bundles text, image, link, video and
 * mini-program fields, and derives the combined share text and the short-link flag from them. Each
 * class has its own changeQuickRedirect field, which PatchProxy checks before the normal body of a
 * method runs.
 */
package com.ralsavex.module.share.channel

import android.app.Activity
import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import app.share2.ShareCallback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.share.ShareException

/**
 * Description: 匿名分享基类
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
abstract class IAnonymousShare {
    /**
     * Description: 分享数据统一处理
     */
    @Keep
    data class ShareData(
            val title: String?,
            val content: String?,
            val imgUrl: String?,
            val jumpUrl: String?,
            val autoConvertTinyUrl: String? /* "1" 需要将jumpUrl转成短链 */,
            val miniProgram: MiniProgram?,
            val imgUrls: List<String>? = null,
            val videoUrls: List<String>? = null,
            val sgExtParam: String? = null
    ) {
        /**
         * Only the exact string "1" returns true; null, empty or any other value returns false.
         */
        fun autoToTinyUrl(): Boolean {
            val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24758, arrayOf(), Boolean::class.java)
            if (patch.isSupported) {
                return patch.result as Boolean
            }
            return autoConvertTinyUrl == "1"
        }

        /**
         * Joins title and content with one space when both are non-empty. For example, title "A"
         * and content "B" give "A B". A null or empty content returns title as is, even if that is
         * null or empty. An empty title with content "B" returns "B".
         */
        fun text(): String? {
            val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24759, arrayOf(), String::class.java)
            if (patch.isSupported) {
                return patch.result as String?
            }
            return when {
                content.isNullOrEmpty() -> title
                title.isNullOrEmpty() -> content
                else -> "$title $content"
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null

        }
    }

    /**
     * Description: 小程序相关的数据
     */
    @Keep
    data class MiniProgram(
            val appId: String?,
            val path: String?,
            val type: Int?,
            val withShareTicket: String?,
            val disableForward: String?
    ) {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null

        }
    }

    /**
     * Subclasses carry out the share and report the outcome through callback, relying on type and
     * data being set before this call.
     */
    abstract fun share(activity: Activity, callback: ShareCallback)

    /**
     * Description: 分享类型
     */
    lateinit var type: String

    /**
     * Description: 分享数据
     */
    internal lateinit var data: ShareData

    class UnSupportShareTypeException(message: String) : ShareException(message)

    /**
     * Description: 暂不支持的分享渠道
     */
    class UnSupportShareChannelException(message: String) : ShareException(message)

    /**
     * Public read access to the internal data; throws if data is unset, unless the proxy supplies
     * a result.
     */
    fun getData(): ShareData {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24749, arrayOf(), ShareData::class.java)
        if (patch.isSupported) {
            return patch.result as ShareData
        }
        return data
    }

    /**
     * Returns type through the same proxy check, and throws if type was never assigned.
     */
    fun getType2(): String {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24747, arrayOf(), String::class.java)
        if (patch.isSupported) {
            return patch.result as String
        }
        return type
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
