/*
 * Predicate on a URL string that accepts every URL, returning true unconditionally.
 */
package com.ralsavex.zennolio.common.view

object LoadGifPredicate : (String) -> Boolean {
    override fun invoke(url: String): Boolean {
        return true
    }
}
