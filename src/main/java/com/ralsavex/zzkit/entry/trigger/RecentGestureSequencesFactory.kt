/*
 * Supplies a new, empty LinkedList of Int on each call, for use as a function value.
 */
package com.ralsavex.zzkit.entry.trigger

import java.util.LinkedList

object RecentGestureSequencesFactory : () -> LinkedList<Int> {

    override fun invoke(): LinkedList<Int> {
        return createSequences()
    }

    private fun createSequences(): LinkedList<Int> {
        return LinkedList()
    }
}
