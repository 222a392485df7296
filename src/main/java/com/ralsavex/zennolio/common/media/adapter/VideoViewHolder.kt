/*
 * Holds the views of one video page in a RecyclerView, each found once when the holder is created:
 * the video player, its cover image, a play layout and a loading overlay, all exposed as Java
 * fields for binding code.
 */
package com.ralsavex.zennolio.common.media.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.common.media.view.HunterVideoView

class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    var videoContent: HunterVideoView = itemView.findViewById(R.id.video_content)
    @JvmField
    var imgCover: SimpleDraweeView = itemView.findViewById(R.id.img_cover)
    @JvmField
    var layoutPlay: View = itemView.findViewById(R.id.layout_play)

    @JvmField
    val layoutLoading: View = itemView.findViewById(R.id.layout_loading)
}
