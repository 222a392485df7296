/*
 * Describes one section of a search result: a title, content, a source note and a nullable list of
 * subsections. Equality, hashing, toString and copy are written out over all four properties in
 * declaration order. Two sections are equal only when their subsection lists are equal, which
 * under the List contract means same size and pairwise-equal elements in order, delegating to
 * AISearchResultSubsectionVo.equals. Each of those members first passes its arguments and its own
 * number to PatchProxy and returns the redirected result when isSupported is set.
 */
package com.ralsavex.zennolio.ai.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@Keep
class AISearchResultSectionVo constructor(title: String?, content: String?, sourceNote: String?, subsections: List<AISearchResultSubsectionVo?>?) {
    val title: String?
    val content: String?
    val sourceNote: String?
    val subsections: List<AISearchResultSubsectionVo?>?

    operator fun component1(): String? = title

    operator fun component2(): String? = content

    operator fun component3(): String? = sourceNote

    operator fun component4(): List<AISearchResultSubsectionVo?>? = subsections

    /**
     * The existing subsections reference is passed through unchanged, so the copy and the original
     * share one list object; a change made through a mutable list shows in both.
     */
    fun copy(
        title: String? = this.title,
        content: String? = this.content,
        sourceNote: String? = this.sourceNote,
        subsections: List<AISearchResultSubsectionVo?>? = this.subsections
    ): AISearchResultSectionVo {
        // The argument types given to PatchProxy must match the four parameters in order, or a
        // redirect cannot line up with this method.
        val result = PatchProxy.proxy(arrayOf<Any?>(title, content, sourceNote, subsections), this, changeQuickRedirect, false, 2926, arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java, List::class.java), AISearchResultSectionVo::class.java)
        if (result.isSupported) {
            return result.result as AISearchResultSectionVo
        }
        return AISearchResultSectionVo(title, content, sourceNote, subsections)
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2928, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return "AISearchResultSectionVo(title=$title, content=$content, sourceNote=$sourceNote, subsections=$subsections)"
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2929, arrayOf<Class<*>>(), Integer.TYPE)
        if (result.isSupported) {
            return result.result as Int
        }
        // Example: title "a" (hash 97) with the other three null gives 31 * (31 * (31 * 97)) =
        // 2889727. The list's hash is built from each subsection's hashCode, with 0 for a null
        // element.
        val hash = if (title != null) title.hashCode() else 0
        val result1 = 31 * hash + if (content != null) content.hashCode() else 0
        val result2 = 31 * result1 + if (sourceNote != null) sourceNote.hashCode() else 0
        return 31 * result2 + if (subsections != null) subsections.hashCode() else 0
    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 2930, arrayOf<Class<*>>(Any::class.java), java.lang.Boolean.TYPE)
        if (result.isSupported) {
            return result.result as Boolean
        }
        when {
            this === other -> return true
            other !is AISearchResultSectionVo -> return false
            title != other.title -> return false
            content != other.content -> return false
            sourceNote != other.sourceNote -> return false
            // A null list equals only another null list; an empty list and a null list are
            // unequal.
            subsections != other.subsections -> return false
        }
        return true
    }

    /**
     * Assigns the four constructor parameters to the val properties, which are declared without
     * initializers.
     */
    init {
        this.title = title
        this.content = content
        this.sourceNote = sourceNote
        this.subsections = subsections
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
