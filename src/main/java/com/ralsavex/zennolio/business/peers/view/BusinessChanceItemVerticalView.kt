/*
 * Binds one peer-opportunity item into a vertical card with avatar, top info, content, image list,
 * an edit button, an exposure/contact line and a bottom action bar. fillData is the only entry
 * point: it fills each child view with the item, passes the shared onItemClick listener to the
 * children that report clicks, and picks the visible bottom-row parts from isMe, showIsEditButton
 * and exposureAndCommunicationDesc. The edit button reports CLICK_TYPE_V_EDIT through that same
 * listener, and a null item hides the binding root.
 */
package com.ralsavex.zennolio.business.peers.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import com.ralsavex.zennolio.databinding.LayoutBusinessChanceVerticalViewBinding
import app.util2.HighlightTextHelper

/**
 * 同行机会：竖版单品
 */
@NBSInstrumented
class BusinessChanceItemVerticalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BusinessMaskLayout(context, attrs) {
    private val binding = LayoutBusinessChanceVerticalViewBinding.bind(
        ViewGroup.inflate(context, R.layout.layout_business_chance_vertical_view, this)
    )

    fun fillData(
        data: PeersDataVo?, position: Int?, itemType: Int?, keyWordList: List<String>? = null
    ) {
        if (PatchProxy.proxy(
                arrayOf(data, position, itemType, keyWordList), this,
                changeQuickRedirect, false, 8915, arrayOf(PeersDataVo::class.java, Int::class.javaObjectType, Int::class.javaObjectType, List::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        binding.root.isVisible = data != null
        if (data == null) {
            return
        }
        // Children receive a copy of the current listener reference, so changing onItemClick after
        // binding takes effect for them only on the next fillData.
        binding.avatarInfo.onItemClick = onItemClick
        binding.topInfo.onItemClick = onItemClick
        binding.avatarInfo.fillData(data, position)
        binding.topInfo.fillData(data, position, itemType, keyWordList)
        binding.content.fillData(data, position, keyWordList)
        binding.imgList.onItemClick = onItemClick
        binding.imgList.fillData(data, position, itemType)
        val isMe = data.isMe ?: false
        // 允许编辑且是本人发布时显示编辑按钮
        binding.editBtn.isVisible = data.showIsEditButton ?: false && isMe
        // The listener is replaced on every bind and captures this call's data and position, so a
        // recycled card reports its current item; every exit path calls onClickEventExit after
        // onClickEventEnter.
        binding.editBtn.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            if (PatchProxy.proxy(
                    arrayOf(this, data, position, it), null,
                    changeQuickRedirect, true, 8917, arrayOf(BusinessChanceItemVerticalView::class.java, PeersDataVo::class.java, Int::class.javaObjectType, View::class.java), Void.TYPE
                ).isSupported
            ) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            AutoTrackClick.autoTrackOnClick(it)
            onItemClick?.onDataEvent(data, position, BusinessClickType.CLICK_TYPE_V_EDIT, null)
            NBSActionInstrumentation.onClickEventExit()
        }

        // A blank description makes infoNum invisible, keeping its space and any stale text.
        val isExposureOrContactEmpty = data.exposureAndCommunicationDesc().isNullOrBlank()
        binding.infoNum.isInvisible = isExposureOrContactEmpty
        if (!isExposureOrContactEmpty) {
            binding.infoNum.text = HighlightTextHelper.highlightSeparators(data.exposureAndCommunicationDesc())
        }

        // 显示底部的内容
        binding.bottomBtn.isVisible = isMe.not()
        if (isMe.not()) {
            binding.bottomBtn.onItemClick = onItemClick
            binding.bottomBtn.fillData(data, position)
        }
        // isVisible counts only VISIBLE, so an invisible infoNum does not keep the row; e.g. isMe
        // true, showIsEditButton null and a blank description collapse the whole bottom row.
        binding.bottomView.isVisible = binding.bottomBtn.isVisible || binding.infoNum.isVisible || binding.editBtn.isVisible
    }

    companion object {
        /**
         * Static redirect read by every PatchProxy.proxy call in this class; it is null unless
         * assigned from outside.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
