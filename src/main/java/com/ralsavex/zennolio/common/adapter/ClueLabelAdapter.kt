/*
 * Shows a list of clue labels, each as a text whose background and text color depend on the
 * label's type. setData replaces the adapter's own list and redraws everything, and
 * onBindViewHolder styles each row from the type value using three fixed ClueLabelType cases.
 */
package com.ralsavex.zennolio.common.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralsavex.zennolio.R
import app.clue.ClueLabelVo
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.common.databinding.ItemClueLabelBinding

@NBSInstrumented
class ClueLabelAdapter : RecyclerView.Adapter<ClueLabelAdapter.ViewHolder>() {
    /**
     * Owned by the adapter: setData copies items in, so later changes to the caller's list do not
     * reach this one.
     */
    private val dataList = mutableListOf<ClueLabelVo>()

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull gives null for a position outside the list, which leaves the text empty and
        // matches no branch below.
        val bean = dataList.getOrNull(position)
        holder.binding.tvContent.text = bean?.labelName
        // A type matching none of the three cases keeps whatever background and color the recycled
        // view already had.
        when (bean?.type) {
            // INIT and NORMAL share the line background and differ only in text color.
            ClueLabelType.INIT.value -> {
                holder.binding.root.setBackgroundResource(R.drawable.bg_clue_label_line)
                holder.binding.tvContent.setTextColor(Color.parseColor("#FF567CE3"))
            }

            ClueLabelType.NORMAL.value -> {
                holder.binding.root.setBackgroundResource(R.drawable.bg_clue_label_line)
                holder.binding.tvContent.setTextColor(Color.parseColor("#FF111111"))
            }

            ClueLabelType.BESTSELLING.value -> {
                holder.binding.root.setBackgroundResource(R.drawable.bg_clue_label_sku)
                holder.binding.tvContent.setTextColor(Color.parseColor("#FFE15130"))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = ItemClueLabelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(viewBinding)
    }

    fun setData(dataList: List<ClueLabelVo>?) {
        this.dataList.clear()
        // Null and empty input both leave the list cleared.
        if (!dataList.isNullOrEmpty()) {
            this.dataList.addAll(dataList)
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemClueLabelBinding) :
        RecyclerView.ViewHolder(binding.root)
}
