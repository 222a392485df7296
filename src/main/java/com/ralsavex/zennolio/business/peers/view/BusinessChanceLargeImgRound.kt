/*
 * Shows one post's first attachment as a picture with rounded corners, or hides itself when the
 * post or the item type is null. Construction inflates the layout and clips its root to a rounded
 * outline. fillData then takes the first attachment's link, sets the video, count and ad markers,
 * picks the long or short picture view by item type, and loads the picture into it. Taps go to the
 * inherited onItemClick listener.
 */
package com.ralsavex.zennolio.business.peers.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import app.util2.ImageLoader
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import com.ralsavex.zennolio.common.view.BaseConstraintLayout
import com.ralsavex.zennolio.databinding.LayoutBusinessLargeImgRoundBinding

/**
 * 圆角大图
 */
@NBSInstrumented
class BusinessChanceLargeImgRound(context: Context, attr: AttributeSet? = null) : BaseConstraintLayout(context, attr){
    private var mBinding =  LayoutBusinessLargeImgRoundBinding.bind(inflate(context, R.layout.layout_business_large_img_round, this))
    init {
        // getDimension returns pixels, so the corner radius scales with screen density.
        val dimension = context.resources.getDimension(R.dimen.dp8)
        mBinding.root.outlineProvider = object : ViewOutlineProvider() {
            // Width and height are read whenever the outline is computed, so the rounding follows
            // the laid-out size rather than the size at construction.
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, dimension)
            }
        }
        mBinding.root.clipToOutline = true
    }

    fun fillData(data: PeersDataVo?, position: Int?, itemType: Int?)  {
        if (data != null && itemType != null) {
            mBinding.root.visibility = VISIBLE
            // 获取图片链接
            var clickUrl: String? = null
            // The first attachment's url wins, and its coverUrl is used only when url is null. An
            // empty or null list gives no link.
            val urlTmp =
                if (data.attachmentList.isNullOrEmpty()) null else
                    data.attachmentList!![0].url ?: data.attachmentList!![0].coverUrl
            clickUrl = urlTmp
            mBinding.root.setOnClickListener {
                // A blank or missing link reports CLICK_NO_IMG. Otherwise the event carries the
                // attachment list, start index 0 and the post.
                if(clickUrl.isNullOrBlank()){
                    onItemClick?.onDataEvent(data, position, BusinessClickType.CLICK_NO_IMG)
                }else{
                    onItemClick?.onDataEvent(data, position, BusinessClickType.CLICK_TYPE_IMG, Triple(data.attachmentList, 0, data))
                }
            }
            // 视频
            val type = data.attachmentList?.getOrNull(0)?.type
            val showVideoIcon = type == 2
            mBinding.videoImg.visibility = if (showVideoIcon) VISIBLE else GONE
            // 图片数量
            val showImgNum = type == 1 || type == 3
            val imgListSize = data.attachmentList?.size ?: 0
            // The count needs type 1 or 3 and more than one attachment. For example, three type-1
            // attachments show "3", while a single one hides the badge even though its text is
            // still written below.
            mBinding.imgNum.visibility = if (showImgNum && imgListSize > 1) VISIBLE else GONE
            if (showImgNum) {
                mBinding.imgNum.text = "${data.attachmentList?.size}"
            }
            // 广告
            mBinding.tvAd.visibility =  if (data.contentType == 2) VISIBLE else GONE

            // 长图类型
            val isLongImg = itemType == 7
                    || itemType == 8
            // The view of the post's type shows the picture: the long one for types 7 and 8, the
            // short one otherwise.
            mBinding.shortImgView.visibility = if (isLongImg) GONE else VISIBLE
            mBinding.longImgView.visibility = if (isLongImg) VISIBLE else GONE
            val defaultImg = R.drawable.icon_business_l_default
            ImageLoader.loadImage(if (isLongImg) mBinding.longImgView else mBinding.shortImgView,clickUrl, defaultImg)
        } else {
            mBinding.root.visibility = GONE
        }
    }
}
