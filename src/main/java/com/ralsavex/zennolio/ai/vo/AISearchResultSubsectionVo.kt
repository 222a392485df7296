/*
 * Stores one subsection as a nullable title and nullable content, with hand-written destructuring,
 * copy, toString, hashCode and equals over both fields. AISearchResultSectionVo compares and
 * hashes its list of these through equals and hashCode, so changing which fields take part here
 * also changes when two sections count as equal. Each member other than the components tries
 * PatchProxy first and returns its result when supported.
 */
package com.ralsavex.zennolio.ai.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@Keep
class AISearchResultSubsectionVo constructor(title: String?, content: String?) {
    val title: String?
    val content: String?

    operator fun component1(): String? = title

    operator fun component2(): String? = content

    /**
     * Defaults keep the current values, so copy(content = x) keeps the title.
     */
    fun copy(title: String? = this.title, content: String? = this.content): AISearchResultSubsectionVo {
        val result = PatchProxy.proxy(arrayOf<Any?>(title, content), this, changeQuickRedirect, false, 2931, arrayOf<Class<*>>(String::class.java, String::class.java), AISearchResultSubsectionVo::class.java)
        if (result.isSupported) {
            return result.result as AISearchResultSubsectionVo
        }
        return AISearchResultSubsectionVo(title, content)
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2933, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return "AISearchResultSubsectionVo(title=$title, content=$content)"
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2934, arrayOf<Class<*>>(), Integer.TYPE)
        if (result.isSupported) {
            return result.result as Int
        }
        // Order matters. Title "a" with null content gives 31 * 97 + 0 = 3007, while null title
        // with content "a" gives 0 + 97 = 97, so swapping the values changes the hash.
        val hash = title?.hashCode() ?: 0
        return 31 * hash + (content?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 2935, arrayOf<Class<*>>(Any::class.java), java.lang.Boolean.TYPE)
        if (result.isSupported) {
            return result.result as Boolean
        }
        when {
            this === other -> return true
            other !is AISearchResultSubsectionVo -> return false
            // Strings are compared with ==, which checks content, and two nulls count as equal.
            this.title != other.title -> return false
            this.content != other.content -> return false
        }
        return true
    }

    /**
     * Assigns both constructor parameters to the val properties, which have no initializers of
     * their own.
     */
    init {
        this.title = title
        this.content = content
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
