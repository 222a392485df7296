package com.ralsavex.base.adapter

import androidx.recyclerview.widget.DiffUtil
import app.action.Model

/**
 * Items are the same when they have the same class and value; contents are compared with equals.
 */
class ModelDiffCallback(
        private val oldList: List<Model>,
        private val newList: List<Model>,
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Matching class and value marks an item as moved or changed rather than removed and
        // reinserted.
        return oldList[oldItemPosition].let { oldItem ->
            newList[newItemPosition].let { newItem ->
                newItem.javaClass == oldItem.javaClass && oldItem.value == newItem.value
            }
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Full equality decides whether a matched item needs rebinding.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
