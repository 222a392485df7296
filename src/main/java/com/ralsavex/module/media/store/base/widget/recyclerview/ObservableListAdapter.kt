/*
 * Base RecyclerView adapter that reads items from a plain list reference. It keeps that reference
 * in step with an ObservableArrayList through dataChangedCallback. Once the callback is added to
 * the observable list, each change stores the list in data and then fires the matching notify
 * call. Subclasses only bind views using getItem.
 */
package com.ralsavex.module.media.store.base.widget.recyclerview

import android.annotation.SuppressLint
import androidx.annotation.RestrictTo
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView

/**
 * @param T 数据类型
 * @param VH View类型
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
abstract class ObservableListAdapter<T, VH> : RecyclerView.Adapter<VH>() where VH : RecyclerView.ViewHolder {

    /**
     * Null means no items: getItemCount returns 0 and getItem returns null.
     */
    var data: List<T>? = null

    fun getItem(position: Int): T? {
        // An out-of-range position, such as 5 in a 3-item list, yields null instead of throwing.
        return data?.getOrNull(position)
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    /**
     * Must be added with addOnListChangedCallback. Data is only set when an event fires, so a
     * list's existing contents must be assigned to data directly. Each handler stores sender
     * before notifying so RecyclerView's follow-up queries see the new list.
     */
    val dataChangedCallback: ObservableList.OnListChangedCallback<ObservableArrayList<T>> = object : ObservableList.OnListChangedCallback<ObservableArrayList<T>>() {

        @SuppressLint("NotifyDataSetChanged")
        override fun onChanged(sender: ObservableArrayList<T>?) {
            data = sender
            notifyDataSetChanged()
        }

        override fun onItemRangeChanged(sender: ObservableArrayList<T>?, positionStart: Int, itemCount: Int) {
            data = sender
            notifyItemRangeChanged(positionStart, itemCount)
        }

        override fun onItemRangeInserted(sender: ObservableArrayList<T>?, positionStart: Int, itemCount: Int) {
            data = sender
            notifyItemRangeInserted(positionStart, itemCount)
        }

        override fun onItemRangeMoved(sender: ObservableArrayList<T>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
            data = sender
            notifyItemMoved(fromPosition, toPosition)
        }

        override fun onItemRangeRemoved(sender: ObservableArrayList<T>?, positionStart: Int, itemCount: Int) {
            data = sender
            notifyItemRangeRemoved(positionStart, itemCount)
        }
    }
}
