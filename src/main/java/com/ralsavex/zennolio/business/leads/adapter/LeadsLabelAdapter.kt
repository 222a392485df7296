/*
 * Shows lead labels in a RecyclerView, one inflated ItemLeadsLabelBinding row per LeadsLabelVo,
 * styled by the label's type. setData copies the caller's list into the adapter's own dataList and
 * redraws every row, and getItemCount and onBindViewHolder then read that copy by position. Every
 * method first asks PatchProxy, through changeQuickRedirect, whether a patch handles the call; if
 * isSupported is true, the patch result is returned and the method's own body is skipped.
 */
package com.ralsavex.zennolio.business.leads.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.leads.vo.LeadsLabelType
import com.ralsavex.zennolio.business.leads.vo.LeadsLabelVo
import com.ralsavex.zennolio.databinding.ItemLeadsLabelBinding

@NBSInstrumented
class LeadsLabelAdapter : RecyclerView.Adapter<LeadsLabelAdapter.ViewHolder>() {

    /**
     * The adapter's own copy of the labels, changed only by setData, so later additions or
     * removals in the caller's list do not reach the adapter.
     */
    private val dataList: MutableList<LeadsLabelVo> = mutableListOf()

    inner class ViewHolder(val binding: ItemLeadsLabelBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5671, arrayOf(), Int::class.java)
        if (patch.isSupported) {
            return patch.result as Int
        }
        return dataList.size
    }

    fun setData(dataList: List<LeadsLabelVo>?) {
        val patch = PatchProxy.proxy(arrayOf<Any?>(dataList), this, changeQuickRedirect, false, 5672, arrayOf(List::class.java), Void.TYPE)
        if (patch.isSupported) {
            return
        }
        // Clearing first means a null or empty argument leaves no rows rather than keeping the old
        // labels; notifyDataSetChanged then redraws everything, since no finer change set is
        // worked out.
        this.dataList.clear()
        if (!dataList.isNullOrEmpty()) {
            this.dataList.addAll(dataList)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val patch = PatchProxy.proxy(arrayOf<Any?>(holder, position), this, changeQuickRedirect, false, 5670, arrayOf(ViewHolder::class.java, Int::class.java), Void.TYPE)
        if (patch.isSupported) {
            return
        }
        // getOrNull turns an out-of-range position into null rather than an exception; the row
        // then gets null text and no style branch runs.
        val label = dataList.getOrNull(position)
        holder.binding.tvContent.text = label?.labelName
        // The style is chosen by comparing type with each LeadsLabelType value: INIT and NORMAL
        // share bg_leads_label and differ only in text color, while BESTSELLING uses
        // bg_leads_label_sku. A type matching no branch leaves a recycled view with the background
        // and color from its previous bind.
        when(label?.type) {
            LeadsLabelType.INIT.value -> {
                holder.binding.root.setBackgroundResource(R.drawable.bg_leads_label)
                holder.binding.tvContent.setTextColor(Color.parseColor("#FF567CE3"))
            }
            LeadsLabelType.NORMAL.value -> {
                holder.binding.root.setBackgroundResource(R.drawable.bg_leads_label)
                holder.binding.tvContent.setTextColor(Color.parseColor("#FF111111"))
            }
            LeadsLabelType.BESTSELLING.value -> {
                holder.binding.root.setBackgroundResource(R.drawable.bg_leads_label_sku)
                holder.binding.tvContent.setTextColor(Color.parseColor("#FFE15130"))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val patch = PatchProxy.proxy(arrayOf<Any?>(parent, viewType), this, changeQuickRedirect, false, 5669, arrayOf(ViewGroup::class.java, Int::class.java), ViewHolder::class.java)
        if (patch.isSupported) {
            return patch.result as ViewHolder
        }
        val binding = ItemLeadsLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
