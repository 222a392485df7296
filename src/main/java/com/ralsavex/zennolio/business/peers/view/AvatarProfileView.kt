/*
 * Shows a peer's avatar, circle-cropped, with a frame image over it. fillData hides the view for
 * null data; otherwise handleData loads both images and makes the whole view send a CLICK_AVATAR
 * event through onItemClick.
 */
package com.ralsavex.zennolio.business.peers.view

import android.content.Context
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import com.ralsavex.zennolio.common.view.BaseConstraintLayout
import com.ralsavex.zennolio.databinding.LayoutAvatarViewBinding

@NBSInstrumented
class AvatarProfileView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseConstraintLayout(context, attrs) {

    /**
     * The layout is inflated into this view and bound once at construction, so binding is ready
     * before any fillData call.
     */
    private val binding = LayoutAvatarViewBinding.bind(inflate(context, R.layout.layout_avatar_view, this))

    private fun handleData(data: PeersDataVo, position: Int?) {

        try {
            //头像
            Glide.with(context).load(data.headUrl).transform(CircleCrop())
                    .into(binding.imgAvatarUser)
            // The frame gets no crop, so it keeps its own shape. If either load throws, the stack
            // trace is printed and the click listener below is still set.
            Glide.with(context).load(data.memberAvatarFrameUrl).into(binding.imgAvatarFrameUser)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Each call replaces the listener, so a reused view reports its latest data and position.
        binding.root.setOnClickListener {
            onItemClick?.onDataEvent(data, position, BusinessClickType.CLICK_AVATAR, null)
        }
    }

    fun fillData(data: PeersDataVo?, position: Int?) {
        if (data == null) {
            binding.root.visibility = GONE
            return
        }
        binding.root.visibility = VISIBLE
        handleData(data, position)
    }
}
