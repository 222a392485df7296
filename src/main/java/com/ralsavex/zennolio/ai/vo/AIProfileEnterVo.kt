/*
 * Holds a nullable Boolean and two nullable strings with value semantics written out by hand.
 * Component functions, copy, toString, hashCode and equals all cover the same three properties in
 * the same order. Every member except the components first asks PatchProxy, and a supported result
 * is cast to that member's return type and returned instead of running the body. The androidx Keep
 * annotation stops code shrinking from removing or renaming the class.
 */
package com.ralsavex.zennolio.ai.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@Keep
class AIProfileEnterVo constructor(isShow: Boolean?, imgUrl: String?, jumpUrl: String?) {
    val isShow: Boolean?
    val imgUrl: String?
    val jumpUrl: String?

    operator fun component1(): Boolean? = isShow

    operator fun component2(): String? = imgUrl

    operator fun component3(): String? = jumpUrl

    /**
     * Defaults read the current values, so copy(jumpUrl = x) keeps isShow and imgUrl. The
     * properties are val, so copy is the only way to get an instance with changed values.
     */
    fun copy(isShow: Boolean? = this.isShow, imgUrl: String? = this.imgUrl, jumpUrl: String? = this.jumpUrl): AIProfileEnterVo {
        val result = PatchProxy.proxy(arrayOf<Any?>(isShow, imgUrl, jumpUrl), this, changeQuickRedirect, false, 2921, arrayOf<Class<*>>(java.lang.Boolean::class.java, String::class.java, String::class.java), AIProfileEnterVo::class.java)
        if (result.isSupported) {
            return result.result as AIProfileEnterVo
        }
        return AIProfileEnterVo(isShow, imgUrl, jumpUrl)
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2923, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return "AIProfileEnterVo(isShow=$isShow, imgUrl=$imgUrl, jumpUrl=$jumpUrl)"
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2924, arrayOf<Class<*>>(), Integer.TYPE)
        if (result.isSupported) {
            return result.result as Int
        }
        // Uses the 31-multiplier scheme with 0 for null. For example, isShow = true with both
        // strings null gives 31 * (31 * 1231 + 0) + 0 = 1182991, and all-null gives 0.
        val hash = if (isShow != null) isShow.hashCode() else 0
        return 31 * (31 * hash + if (imgUrl != null) imgUrl.hashCode() else 0) + if (jumpUrl != null) jumpUrl.hashCode() else 0
    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 2925, arrayOf<Class<*>>(Any::class.java), java.lang.Boolean.TYPE)
        if (result.isSupported) {
            return result.result as Boolean
        }
        when {
            // Comparisons use == on nullable values, so two nulls match while null against false
            // does not.
            this === other -> return true
            other !is AIProfileEnterVo -> return false
            isShow != other.isShow -> return false
            imgUrl != other.imgUrl -> return false
            jumpUrl != other.jumpUrl -> return false
        }
        return true
    }

    /**
     * The val properties are declared without initializers, so this block must assign all three
     * from the constructor parameters.
     */
    init {
        this.isShow = isShow
        this.imgUrl = imgUrl
        this.jumpUrl = jumpUrl
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
