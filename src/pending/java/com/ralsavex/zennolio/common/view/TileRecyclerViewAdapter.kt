/*
 * Shows each advertisement's image in a recycled list. Callers fill the public advertisements list
 * and may set listener. Each holder rounds its image corners once when created and hands clicks on
 * the image to an ItemClickListener built from this adapter and that holder.
 */
package com.ralsavex.zennolio.common.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.ad.vo.AdvertisementVo
import com.ralsavex.zennolio.databinding.ItemTileBinding
import shared.core.ui.widget.image.loadUrl
import shared.core.ui.widget.listener.ItemClickListener
import shared.core.ui.widget.listener.TileActionListener
import shared.core.util.display.density.DensityUtils
import shared.core.graphics.outline.RoundOutlineProvider

class TileRecyclerViewAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    var listener: TileActionListener? = null

    /**
     * Callers change this list directly and nothing here notifies the RecyclerView, so they must
     * call a notify method after each change.
     */
    val advertisements = mutableListOf<AdvertisementVo>()

    @NBSInstrumented
    inner class ViewHolder(val binding: ItemTileBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Runs once per holder, so the outline and click listener stay in place when the holder is
        // rebound to another position.
        init {
            // ✅ 设置圆角
            binding.imgContent.outlineProvider =
                RoundOutlineProvider(DensityUtils.dp2px(8f))
            binding.imgContent.clipToOutline = true

            binding.imgContent.setOnClickListener(ItemClickListener(this@TileRecyclerViewAdapter, this))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {

        return ViewHolder(
            ItemTileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return advertisements.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position:
        Int
    ) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        holder as ViewHolder
        // getOrNull gives null rather than throwing when the list shrank without a matching
        // notify.
        val itemVo: AdvertisementVo? = advertisements.getOrNull(position)
        holder.binding.imgContent.loadUrl(itemVo?.imgUrl)
    }

}
