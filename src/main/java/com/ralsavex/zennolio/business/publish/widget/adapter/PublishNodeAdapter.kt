/*
 * Shows a row of PublishLabelNodeVo nodes, each captioned by its currentSelect label, and tracks
 * one selected node in selectedPos. A tap on any node except the first stores its position,
 * rebinds every row so the old highlight clears, then passes the node and position to
 * clickCallback. Selection state and bold type are decided by separate rules in onBindViewHolder.
 */
package com.ralsavex.zennolio.business.publish.widget.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.util.ServiceRegistry
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.publish.vo.PublishLabelNodeVo

class PublishNodeAdapter(
    var listData: MutableList<PublishLabelNodeVo> = mutableListOf(),
    private var clickCallback: ((node: PublishLabelNodeVo, pos:Int) -> Unit)
) : RecyclerView.Adapter<PublishNodeAdapter.ViewHolderItem>() {

    /**
     * Computed once when the adapter is created, for example 3 nodes give 2 and an empty list
     * gives -1; replacing listData later does not change it.
     */
    var selectedPos: Int = listData.size - 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderItem {
        val parentView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_publish_node, parent, false)
        return ViewHolderItem(parentView)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolderItem, position: Int) {
        val item = ServiceRegistry.displayUtils.getItem(listData, position)!!
        // A node whose current selection has the fixed code shows a fixed caption instead of its
        // label name; a null currentSelect sets null text.
        holder.textView.text =
            if (item.currentSelect?.labelCode == "6-FORSALE") "品类" else item.currentSelect?.labelName
        // Without a selection past the first node, the last node is highlighted
        holder.textView.isSelected = if (selectedPos > 0) {
            selectedPos == position
        } else {
            selectedPos == (listData.size - 1)
        }
        // Bold needs a position above 0, so the first node is never bold.
        if (selectedPos > 0 && selectedPos == position) {
            holder.textView.setTypeface(null, Typeface.BOLD)
        } else {
            holder.textView.setTypeface(null, Typeface.NORMAL)
        }
        holder.itemView.setOnClickListener {
            AutoTrackClick.autoTrackOnClick(it)
            // Taps on the first node are ignored, so clicks only set selectedPos to 1 or more.
            if(position == 0 ) return@setOnClickListener
            selectedPos = position
            // Every row is rebound because both the old and new selected rows must change.
            notifyDataSetChanged()
            clickCallback.invoke(listData[position], position)
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    inner class ViewHolderItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView = itemView.findViewById<TextView>(R.id.item_view_filter_text)
    }


}
