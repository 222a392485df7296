/*
 * Lists chat groups as rows, each with a circular avatar image and a title. setData replaces the
 * adapter's own copy of the groups and redraws all rows, onCreateViewHolder inflates
 * ItemLeadsSourceChatGroupBinding, and onBindViewHolder fills a row from the group at that
 * position. Each method is guarded by a PatchProxy check on changeQuickRedirect, which can return
 * a result in place of the method's own body.
 */
package com.ralsavex.zennolio.business.leads.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.business.leads.vo.LeadsSourceChatGroupVo
import com.ralsavex.zennolio.databinding.ItemLeadsSourceChatGroupBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop

@NBSInstrumented
class LeadsSourceChatGroupAdapter : RecyclerView.Adapter<LeadsSourceChatGroupAdapter.ViewHolder>() {

    /**
     * Owned copy filled only by setData; getItemCount and onBindViewHolder read from it by index.
     */
    private val dataList: MutableList<LeadsSourceChatGroupVo> = mutableListOf()

    inner class ViewHolder(val binding: ItemLeadsSourceChatGroupBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5677, arrayOf(), Int::class.java)
        if (patch.isSupported) {
            return patch.result as Int
        }
        return dataList.size
    }

    fun setData(dataList: List<LeadsSourceChatGroupVo>?) {
        val patch = PatchProxy.proxy(arrayOf<Any?>(dataList), this, changeQuickRedirect, false, 5678, arrayOf(List::class.java), Void.TYPE)
        if (patch.isSupported) {
            return
        }
        // Clearing before adding means null or empty input empties the list, and
        // notifyDataSetChanged redraws every row.
        this.dataList.clear()
        if (!dataList.isNullOrEmpty()) {
            this.dataList.addAll(dataList)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val patch = PatchProxy.proxy(arrayOf<Any?>(holder, position), this, changeQuickRedirect, false, 5676, arrayOf(ViewHolder::class.java, Int::class.java), Void.TYPE)
        if (patch.isSupported) {
            return
        }
        // getOrNull gives null for an out-of-range position; Glide is then asked to load a null
        // model, and the title is set to null.
        val chatGroup = dataList.getOrNull(position)
        // load the group avatar with a bitmap transformation into the avatar view
        Glide.with(holder.itemView.context)
            .load(chatGroup?.groupChatAvatar)
            .transform(CircleCrop())
            .into(holder.binding.imgAvatar)
        // The title is set right away, while Glide loads the avatar asynchronously, so the text
        // can appear before the image.
        holder.binding.tvName.text = chatGroup?.groupChatTitle
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val patch = PatchProxy.proxy(arrayOf<Any?>(parent, viewType), this, changeQuickRedirect, false, 5675, arrayOf(ViewGroup::class.java, Int::class.java), ViewHolder::class.java)
        if (patch.isSupported) {
            return patch.result as ViewHolder
        }
        val binding = ItemLeadsSourceChatGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
