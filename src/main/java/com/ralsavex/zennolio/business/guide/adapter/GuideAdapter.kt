/*
 * Displays a list of drawable resource IDs in a RecyclerView, one image per item; the item count
 * is the list size, and each bound holder shows the ID at its position.
 */
package com.ralsavex.zennolio.business.guide.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.databinding.ItemGuideBinding

@NBSInstrumented
class GuideAdapter(private val imgResList: List<Int>) : RecyclerView.Adapter<GuideAdapter.ViewHolder> () {

    override fun getItemCount(): Int {
        return imgResList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.imgContent.setImageResource(imgResList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The parent supplies layout params, but attachToRoot stays false because RecyclerView
        // attaches item views itself.
        val binding = ItemGuideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemGuideBinding): RecyclerView.ViewHolder(binding.root)
}
