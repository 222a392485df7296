/*
 * Describes one popup window's settings, held entirely as nullable strings, and @Keep keeps the
 * class from being shrunk. The show flags are stored as text and read as booleans through
 * isAlwaysShow, isDelayShow and isGeneralWindow, each of which PatchProxy can override by id. The
 * plain setters change the stored text without any redirect check. The companion holds the shared
 * redirect field and a set of window id names.
 */
package com.ralsavex.uilib.manager

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.HashMap

/**
 * Every constructor argument except windowId and priority is copied into its property by the init
 * block at the end of the class.
 */
@Keep
class PopupWindowConfig(var windowId: String?, windowType: String?,
                        var priority: String?, alwaysShow: String?,
                        delayShow: String?, isGeneralWindow: String?,
                        desc: String?, frequency: String?) {
    var windowType: String?
        private set

    private var alwaysShow: String?
    private var delayShow: String?
    private val isGeneralWindow: String?

    val desc: String?

    var frequency: String? = null
    /**
     * This is true only for exactly "1"; null, "0", "true" and " 1" all give false.
     */
    fun isAlwaysShow(): Boolean {
        val patchRedirectParams = arrayOf<Class<*>?>()
        val patchPrevious = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 30504, patchRedirectParams, Boolean::class.java)
        return if (patchPrevious.isSupported) {
            patchPrevious.result as Boolean
        } else "1" == alwaysShow
    }

    fun isDelayShow(): Boolean {
        val patchRedirectParams = arrayOf<Class<*>?>()
        val patchPrevious = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 30505, patchRedirectParams, Boolean::class.java)
        return if (patchPrevious.isSupported) {
            patchPrevious.result as Boolean
        } else "1" == delayShow
    }

    fun isGeneralWindow(): Boolean {
        val patchRedirectParams = arrayOf<Class<*>?>()
        val patchPrevious = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 30506, patchRedirectParams, Boolean::class.java)
        return if (patchPrevious.isSupported) {
            patchPrevious.result as Boolean
        } else "1" == isGeneralWindow
    }

    /**
     * The text is stored as given, and isAlwaysShow later treats anything other than "1" as false.
     */
    fun setAlwaysShow(alwaysShow: String?) {
        this.alwaysShow = alwaysShow
    }

    fun setDelayShow(delayShow: String?) {
        this.delayShow = delayShow
    }

    /**
     * This is the only way to change windowType after construction, since its setter is private.
     */
    fun windowType(windowType: String?) {
        this.windowType = windowType
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        private val popupWindowConfigMap = HashMap<String?, PopupWindowConfig?>()

        /**
         * Each of these constants holds a string equal to its own name.
         */
        const val popupWindowUpdateVersion = "popupWindowUpdateVersion"

        const val popupWindowLoginPrompt = "popupWindowLoginPrompt"
        const val popupWindowPublishDraft = "popupWindowPublishDraft"

        const val popupWindowPrivateLetter = "popupWindowPrivateLetter"

        const val popupWindowNotPay = "popupWindowNotPay"

        const val popupWindowCommunityHomeMantle = "popupWindowCommunityHomeMantle"

        const val popupWindowPublishBubble = "popupWindowPublishBubble"

        const val popupWindowShake = "popupWindowShake"

        const val popupWindowSlideGuide = "popupWindowSlideGuide"
        const val popupWindowFunctionGuide = "popupWindowFunctionGuide"

        const val popupWindowTopOperation = "popupWindowTopOperation"

        // 申请系统权限弹窗
        const val popupWindowSystemPermission = "popupWindowSystemPermission"
        const val popupWindowOrderEvaluate = "popupWindowOrderEvaluate"
        const val popupWindowGoodEvaluateGuide = "popupWindowGoodEvaluateGuide" //好评引导弹窗

        const val popupWindowSlideDownward = "popupWindowSlideDownward"

        const val popupWindowCopyUrlPublish = "popupWindowCopyUrlPublish"
    }

    /**
     * Property initializers and init blocks run in source order, so frequency is first set to null
     * above and then overwritten here with the constructor value. The vals desc and
     * isGeneralWindow get their only assignment here.
     */
    init {
        this.windowType = windowType
        this.alwaysShow = alwaysShow
        this.delayShow = delayShow
        this.isGeneralWindow = isGeneralWindow
        this.desc = desc
        this.frequency = frequency
    }
}
