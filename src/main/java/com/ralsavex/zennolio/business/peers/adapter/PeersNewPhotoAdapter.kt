/*
 * Shows a post's attachments as a grid of images and video covers. setNawData replaces the whole
 * list and refreshes it. getItemCount trims the list to six while the limit is on, and
 * getItemViewType picks the image or video layout from each attachment's type. onBindViewHolder
 * loads the URL or the cover and sends each tap, as an adapter position, to OnItemClickListener2.
 * setIsHasMaxVisible does not refresh by itself, so a new limit shows only after the next refresh,
 * such as a setNawData call.
 */
package com.ralsavex.zennolio.business.peers.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralsavex.uilib.image.ZZSimpleDraweeView
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.peers.vo.Attachment
import app.util2.ImageUrlUtils

/**
 * 同行机会卡片里的图片/视频列表：图片行显示原图，其余（视频）显示封面；
 * 开启数量上限时最多显示 6 个，第 6 个上显示剩余数量。
 */
class PeersNewPhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * With the limit on, this is both the row cap and the index-plus-one of the row that shows
         * the extra count.
         */
        private const val MAX_VISIBLE_ITEMS = 6
        const val MEDIA_IMG = 1
        const val MEDIA_VIDEO = 2
    }

    interface OnItemClickListener2 {
        fun onItemClick(index: Int)
    }

    private var mList: List<Attachment> = emptyList()
    private var mIsHasMaxVisible = true
    private var mIsAdvertisement = false
    private var mListener: OnItemClickListener2? = null

    fun setIsHasMaxVisible(isHasMaxVisible: Boolean) {
        mIsHasMaxVisible = isHasMaxVisible
    }

    /**
     * 替换列表数据
     * @param isAdvertisement 是否为广告内容
     */
    fun setNawData(list: List<Attachment>?, isAdvertisement: Boolean) {
        mList = list ?: emptyList()
        mIsAdvertisement = isAdvertisement
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener2?) {
        mListener = listener
    }

    /**
     * For example, 9 attachments show 6 rows with the limit on and 9 rows with it off.
     */
    override fun getItemCount(): Int =
        if (mIsHasMaxVisible) minOf(mList.size, MAX_VISIBLE_ITEMS) else mList.size

    /**
     * Only type 2 uses the video layout; any other type, null included, is drawn as an image.
     */
    override fun getItemViewType(position: Int): Int =
        if (mList[position].type == MEDIA_VIDEO) MEDIA_VIDEO else MEDIA_IMG

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == MEDIA_IMG) R.layout.item_peer_photo else R.layout.item_peer_video
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mList[position]
        val draweeView = holder.itemView.findViewById<ZZSimpleDraweeView>(R.id.drawee_view)
        if (holder.itemViewType == MEDIA_IMG) {
            ImageUrlUtils.loadImage(draweeView, item.url)
            val remainingCount = holder.itemView.findViewById<TextView>(R.id.remaining_count)
            // Only an image in the sixth slot shows the count: 9 attachments give "+3" on position
            // 5. If that slot holds a video, no count appears.
            if (mIsHasMaxVisible && position == MAX_VISIBLE_ITEMS - 1 && mList.size > MAX_VISIBLE_ITEMS) {
                remainingCount.visibility = View.VISIBLE
                remainingCount.text = "+${mList.size - MAX_VISIBLE_ITEMS}"
            } else {
                remainingCount.visibility = View.GONE
            }
        } else {
            ImageUrlUtils.loadImage(draweeView, item.coverUrl)
        }
        holder.itemView.setOnClickListener {
            // The position is read when tapped, so it stays correct after the list shifts;
            // RecyclerView gives NO_POSITION (-1) if the holder is no longer bound.
            mListener?.onItemClick(holder.bindingAdapterPosition)
        }
    }
}
