/*
 * Shows each PublishLabelVo as a title above a FlowLayout of child label chips, with at most one
 * chip selected per item. The selection lives in the item's childSelectedPos, so a rebound or
 * recycled row shows it again. A chip tap writes that field and then updates the selected state of
 * every chip in the row directly, without notifying the adapter. The selected property hands back
 * listData itself, so callers read each entry's childSelectedPos.
 */
package com.ralsavex.zennolio.business.publish.widget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.util.ServiceRegistry
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.publish.vo.PublishLabelVo
import com.ralsavex.zennolio.business.publish.widget.FlowLayout

class PublishLastListAdapter(var listData: MutableList<PublishLabelVo> = mutableListOf()) :
    RecyclerView.Adapter<PublishLastListAdapter.ViewHolderItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderItem {
        val parentView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_publish_last_list, parent, false)
        return ViewHolderItem(parentView)
    }

    override fun onBindViewHolder(holder: ViewHolderItem, position: Int) {
        // The !! throws if getItem returns null for this position.
        val item = ServiceRegistry.displayUtils.getItem(listData, position)!!
        holder.titleView.text = item.labelName
        // A recycled holder still has the previous item's chips, so without this call they would
        // pile up.
        holder.flowLayout.removeAllViews()
        item.childLabels?.forEachIndexed { index, labelDetail ->
            val labelView: TextView = LayoutInflater.from(holder.itemView.context).inflate(
                R.layout.item_publish_last_list_tv, holder.flowLayout, false
            ) as TextView
            labelView.text = labelDetail?.labelName
            // A childSelectedPos that matches no index, such as -1, leaves every chip unselected.
            labelView.isSelected = index == item.childSelectedPos
            labelView.setOnClickListener {
                AutoTrackClick.autoTrackOnClick(it)
                // Tapping the already selected label clears the selection
                val pos = if (index == item.childSelectedPos) -1 else index
                item.childSelectedPos = pos
                // Refreshing every child removes the old highlight, for example selecting index 2
                // while 0 was selected leaves only child 2 selected; each child is cast to
                // TextView.
                for (i in 0 until holder.flowLayout.childCount) {
                    val child = holder.flowLayout.getChildAt(i) as TextView
                    child.isSelected = i == pos
                }
            }
            holder.flowLayout.addView(labelView)
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    class ViewHolderItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var flowLayout: FlowLayout = itemView.findViewById<FlowLayout>(R.id.item_last_flow)
        var titleView: TextView = itemView.findViewById<TextView>(R.id.item_last_title)
    }

    /**
     * This is the live list, not a filtered copy.
     */
    val selected:MutableList<PublishLabelVo>
        get() {
            return listData
        }
}
