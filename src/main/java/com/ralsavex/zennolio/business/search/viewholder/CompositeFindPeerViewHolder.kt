/*
 * Binds a peer-finding user card in the composite search list and opens that user's profile on
 * tap. refresh fills the avatar, frame, nickname, online badge, city, two optional labelled tag
 * lines and the description. Each text field is run through TextHighlighter with the item's
 * keywordList. refreshOtherInfo handles both labelled lines in the same way: it hides the line
 * when there is no content, and otherwise writes the prefix followed by the highlighted text. A
 * tap on the whole card is tracked first and then leads to the profile jump.
 */
package com.ralsavex.zennolio.business.search.viewholder

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.search.composite.CompositeVo
import app.util2.fragmentString
import app.util2.TextHighlighter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo
import com.ralsavex.zennolio.business.search.adapter.CompositeAdapter
import com.ralsavex.zennolio.business.search.vo.CompositeTrackClickType
import com.ralsavex.zennolio.databinding.ItemCompositeFindPeerBinding
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

/**
 * 找搭子
 *
 */
@NBSInstrumented
class CompositeFindPeerViewHolder(
    mFragment: Fragment,
    mAdapter: CompositeAdapter,
    private val mBinding: ItemCompositeFindPeerBinding
) : BaseCompositeViewHolder<MainCardInfoVo>(mFragment, mAdapter, mBinding.root) {

    init {
        initView()
        initListener()
    }

    private fun initView() {
    }

    private fun initListener() {
        mBinding.root.setOnClickListener{
            onItemClick()
        }
    }

    /**
     * mRealPosition is read when the click fires, not at construction, so the item matches what
     * the holder shows at that moment. The uid may be null when the item or its data is missing,
     * and it is passed to jumpUserProfile as it is.
     */
    private fun onItemClick() {
        val realPosition = mRealPosition
        val vo = getItem(realPosition)
        trackClick(CompositeTrackClickType.ITEM, realPosition, vo)
        jumpUserProfile(UserPermissionSceneCode.BROWSE_PROFILES_CLICK_CARD, vo?.data?.uid)
    }

    /**
     * Hides the TextView when content is null or empty, and otherwise shows it with the localized
     * prefix plus the highlighted content. Because visibility is set on both paths, a recycled row
     * never keeps a stale state.
     */
    private fun refreshOtherInfo(
        tvContent: TextView,
        @StringRes prefixStrResId: Int,
        content: String?,
        keywordList: List<String>?
    ) {
        if (content.isNullOrEmpty()) {
            tvContent.visibility = View.GONE
            return
        }
        tvContent.visibility = View.VISIBLE
        val builder = SpannableStringBuilder()
        val prefix = mFragment.fragmentString(prefixStrResId)
        if (prefix.isNotEmpty()) {
            builder.append(prefix)
        }
        // The highlighted text shadows the parameter and is checked for null and emptiness before
        // it is appended.
        val content = TextHighlighter.highlight(
            s = content,
            highlight = keywordList
        )
        if (content != null && content.isNotEmpty()) {
            builder.append(content)
        }
        tvContent.text = builder
    }

    /**
     * With a null composite or null data, every highlight input is null, the online badge is
     * hidden, and both tag lines are hidden.
     */
    override fun refresh(composite: CompositeVo<MainCardInfoVo>?) {
        val keywordList = composite?.keywordList
        // The online badge is shown only when onlineStatus is exactly 1.
        val vo = composite?.data

        // 头像
        Glide.with(mContext).load(vo?.headUrl).transform(CircleCrop()).into(mBinding.imgAvatarUser)

        // 头像框
        Glide.with(mContext).load(vo?.memberAvatarFrameUrl).into(mBinding.imgAvatarFrameUser)

        // 昵称
        mBinding.tvNameUser.text = TextHighlighter.highlight(
            s = vo?.nickName,
            highlight = keywordList
        )

        // 是否在线
        mBinding.layoutOnlineUser.visibility =
            if (vo != null && vo.onlineStatus == 1) View.VISIBLE else View.GONE

        // 地址
        mBinding.tvAddress.text = TextHighlighter.highlight(
            s = vo?.cityName,
            highlight = keywordList
        )

        // 你能跟我分享你的独门技能是什么
        val meritoStr = vo?.meritoList?.joinToString(" ") { it.name }
        // Merit names are joined with single spaces. A null or empty list makes refreshOtherInfo
        // hide tvMerit.
        refreshOtherInfo(
            tvContent = mBinding.tvMerit,
            prefixStrResId = R.string.composite_item_find_peer_merit,
            content = meritoStr,
            keywordList = keywordList
        )

        // 你希望我可以提供什么帮助
        val advantageStr = vo?.advantageCateList?.joinToString(" ") { it.name }
        // The advantage categories follow the same rule, so tvAdvantage is hidden when the list is
        // null or empty.
        refreshOtherInfo(
            tvContent = mBinding.tvAdvantage,
            prefixStrResId = R.string.composite_item_find_peer_advantage,
            content = advantageStr,
            keywordList = keywordList
        )

        // 自我介绍
        mBinding.tvDesc.text = TextHighlighter.highlight(
            s = vo?.desc,
            highlight = keywordList
        )
    }

}
