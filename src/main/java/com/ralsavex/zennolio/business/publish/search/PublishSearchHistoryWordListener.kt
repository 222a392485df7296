/*
 * Reacts to a history word by reading the fragment's history word. PatchProxy gets the first
 * chance to handle the call, with the word as its single String argument.
 */
package com.ralsavex.zennolio.business.publish.search

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import kotlin.jvm.functions.Function1

internal class PublishSearchHistoryWordListener(private val fragment: PublishSearchFragment) : Function1<String, Unit> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(word: String) {
        if (PatchProxy.proxy(arrayOf(word), this, changeQuickRedirect, false, 9755, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            return
        }

        // Only reads the property; the received word is not used or passed on.
        fragment.getHistoryWord()
    }
}
