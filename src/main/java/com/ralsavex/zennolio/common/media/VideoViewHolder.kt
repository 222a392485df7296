/*
 * Holds the video player, cover image, play control and loading overlay views of one video page,
 * each looked up once by id when the holder is built.
 */
package com.ralsavex.zennolio.common.media

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.ralsavex.zennolio.R

import kotlin.jvm.JvmField

class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    var videoContent: HunterVideoView = itemView.findViewById(R.id.video_content)
    @JvmField
    var coverImage: SimpleDraweeView = itemView.findViewById(R.id.img_cover)
    @JvmField
    var playLayout: View = itemView.findViewById(R.id.layout_play)
    @JvmField
    val loadingLayout: View = itemView.findViewById(R.id.layout_loading)
}
