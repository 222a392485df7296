/*
 * Collapses every ranged change event of an ObservableList into the single onChanged(sender) that
 * subclasses still implement. Positions and counts are dropped, so any insert, move, removal or
 * item change triggers the same full refresh.
 */
package com.ralsavex.module.media.store.base.widget.recyclerview

import androidx.annotation.RestrictTo
import androidx.databinding.ObservableList

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
abstract class ObservableListChangedListener<T> : ObservableList.OnListChangedCallback<ObservableList<T>>() {

    override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {

        onChanged(sender)
    }

    override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {

        onChanged(sender)
    }

    override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) {

        onChanged(sender)
    }

    override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {

        onChanged(sender)
    }

}
