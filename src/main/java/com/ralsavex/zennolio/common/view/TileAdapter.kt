/*
 * Shows advertisement images as tiles with 8 dp rounded corners and reports taps by adapter
 * position. It holds its own copy of the list, which setDataList replaces whole before refreshing
 * every row. The base create and bind methods delegate to typed overloads built around the inner
 * ViewHolder. Each holder's init sets up the outline and click handler once.
 */
package com.ralsavex.zennolio.common.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.countdown.OnPositionClickListener
import app.core.club.common.util.loadImage
import app.image.fresco.RoundRectOutline
import app.base.util.DpConverter
import com.ralsavex.zennolio.ad.vo.AdvertisementVo
import com.ralsavex.zennolio.databinding.ItemTileBinding

/**
 * Description: 瓷砖图adapter
 */
class TileAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 瓷砖list
    private val mDataList = mutableListOf<AdvertisementVo>()

    // 瓷砖点击回调
    private var mListener: OnPositionClickListener? = null

    fun setDataList(dataList: MutableList<AdvertisementVo>?) {
        // Items are copied, so later edits to the caller's list don't show until the next
        // setDataList; null leaves the adapter empty.
        mDataList.clear()
        if (dataList != null) {
            this.mDataList.addAll(dataList)
        }
        notifyDataSetChanged()
    }

    fun setOnTileClickListener(listener: OnPositionClickListener?) {
        this.mListener = listener
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast expects every holder to come from onCreateTileViewHolder; any other holder type
        // throws here.
        onBindViewHolder((holder as ViewHolder?)!!, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return onCreateTileViewHolder(parent, viewType)
    }

    fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull gives null for an out-of-range position, and loadImage then receives a null
        // URL.
        val data: AdvertisementVo? = mDataList.getOrNull(position)
        holder.binding.imgContent.loadImage(data?.imgUrl)
    }

    fun onCreateTileViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemTileBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ViewHolder(val binding: ItemTileBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // 设置圆角轮廓
            binding.imgContent.outlineProvider = RoundRectOutline(DpConverter.dpToPx(8f).toFloat())
            // 开启裁切
            binding.imgContent.clipToOutline = true

            binding.imgContent.setOnClickListener(View.OnClickListener {
                // The position is read at click time, so it reflects moves since binding; an
                // unbound holder yields RecyclerView.NO_POSITION (-1), passed on as is.
                mListener?.onClick(bindingAdapterPosition)
            })
        }
    }
}
