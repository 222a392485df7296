/*
 * A plain RecyclerView adapter for chat-group user rows, backed by a list it owns. setData
 * replaces that list's contents and redraws every row. userList exposes the same backing list for
 * in-place edits, which then need their own notify call. Each row passes its user to
 * layoutUser.bindData, and a tap reports the bound position and item.
 */
package com.ralsavex.zennolio.business.leads.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralsavex.zennolio.business.leads.vo.LeadsChatGroupUserVo
import com.ralsavex.zennolio.databinding.ItemLeadsChatGroupUserBinding

class LeadsChatGroupUserAdapter : RecyclerView.Adapter<LeadsChatGroupUserAdapter.ViewHolder>() {

    /**
     * setData copies entries into this list instead of keeping the caller's list.
     */
    private val dataList = ArrayList<LeadsChatGroupUserVo>()

    /** The rows shown; the group list adapter refills it in place and then notifies. */
    val userList: MutableList<LeadsChatGroupUserVo> get() = dataList

    var onItemClickListener: ((Int, LeadsChatGroupUserVo?) -> Unit)? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * A null or empty argument leaves the adapter with no rows.
     */
    fun setData(dataList: List<LeadsChatGroupUserVo>?) {
        this.dataList.clear()
        if (!dataList.isNullOrEmpty()) {
            this.dataList.addAll(dataList)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLeadsChatGroupUserBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull returns null for an out-of-range position, and that null is passed on to
        // bindData.
        val item = dataList.getOrNull(position)
        // 用户信息
        holder.binding.layoutUser.bindData(item)
        // 点击事件
        holder.itemView.setOnClickListener {
            // The position and item are captured at bind time, so a tap reports them as they were
            // at the last bind.
            onItemClickListener?.invoke(position, item)
        }
    }

    inner class ViewHolder(val binding: ItemLeadsChatGroupUserBinding) :
        RecyclerView.ViewHolder(binding.root)
}
