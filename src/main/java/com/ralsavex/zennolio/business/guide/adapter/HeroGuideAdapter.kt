/*
 * Shows a fixed list of drawable resource ids in a RecyclerView, one image per item:
 * onCreateViewHolder inflates an ItemGuideBinding row, and onBindViewHolder puts the id at that
 * position into its imgContent view.
 */
package com.ralsavex.zennolio.business.guide.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralsavex.zennolio.databinding.ItemGuideBinding

class HeroGuideAdapter(private val imgResList: List<Int>) : RecyclerView.Adapter<HeroGuideAdapter.ViewHolder>() {

    override fun getItemCount(): Int = imgResList.size

    override fun onBindViewHolder(holder: HeroGuideAdapter.ViewHolder, position: Int) {
        // Position indexes imgResList directly, so its size must match what getItemCount last
        // reported.
        holder.binding.imgContent.setImageResource(imgResList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeroGuideAdapter.ViewHolder {
        return ViewHolder(ItemGuideBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class ViewHolder(val binding: ItemGuideBinding) : RecyclerView.ViewHolder(binding.root)
}
