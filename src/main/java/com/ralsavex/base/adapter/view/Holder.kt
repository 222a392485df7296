/*
 * Abstract RecyclerView holder for Model items: subclasses bind a model and handle attach and
 * detach, and onExposure reports an exposure for the item view.
 */
package com.ralsavex.base.adapter.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.action.Model
import ui.placeholder.PlaceholderAdapter
import app.exposure.reportViewExposure
import java.util.Objects

abstract class Holder<T : Model>(
    itemView: View,
    delegate: PlaceholderAdapter<T, *>
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Always null, since this val has no other assignment.
     */
    val itemShowPercentage : Int? = null

    init {
        // Throws NullPointerException when delegate is null, so such a holder is never built.
        Objects.requireNonNull(delegate)
    }

    abstract fun bindModel(model: T)

    abstract fun onAttachedToWindow()

    abstract fun onDetachedToWindow()

    fun onExposure() {
        itemView.reportViewExposure()
    }

}
