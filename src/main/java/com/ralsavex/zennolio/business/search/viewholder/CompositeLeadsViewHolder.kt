/*
 * Binds one lead entry from a composite search list to its row and handles taps on it.
 * Construction attaches listeners to the row, the avatar frame, the nickname and the countdown
 * view, and each handler looks up the item through mRealPosition and getItem when it fires.
 * refresh fills the avatars, highlighted text, optional subtitle and description, a countdown
 * while the status is unfinished, and a status icon. Opening the detail goes through a permission
 * check; only on grant is the notify id stored on the fragment and the route followed, while a
 * finished countdown asks the fragment for notify data by clueId.
 */
package com.ralsavex.zennolio.business.search.viewholder

import android.view.View
import androidx.fragment.app.Fragment
import com.ralsavex.zennolio.business.leads.vo.LeadsStatusGuest
import com.ralsavex.zennolio.business.leads.vo.LeadsVo
import com.ralsavex.zennolio.business.search.adapter.CompositeAdapter
import com.ralsavex.zennolio.business.search.fragment.CompositeFragment
import com.ralsavex.zennolio.business.search.vo.CompositeTrackClickType
import com.ralsavex.zennolio.common.utils.CommonHelper
import com.ralsavex.zennolio.databinding.ItemCompositeLeadsBinding
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import app.permission.PermissionChecker
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.search.composite.CompositeVo
import app.util2.HighlightTextHelper
import app.util2.SpanTextBuilder
import app.util2.TextHighlighter
import app.countdown.CountDownCallback
import app.countdown.CountDownTimerInfo
import app.router2.RouteDispatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * 爆料单元布
 */
internal class CompositeLeadsViewHolder(
    mFragment: Fragment,
    mAdapter: CompositeAdapter,
    private val mBinding: ItemCompositeLeadsBinding
) : BaseCompositeViewHolder<LeadsVo>(mFragment, mAdapter, mBinding.root) {
    /**
     * Listeners are attached once per holder and resolve the item only when they fire, so a
     * recycled row acts on the item at its current position, not one captured at bind time.
     */
    init {
        initView()
        initListener()
    }

    private fun initView() {
    }

    private fun initListener() {
        mBinding.root.setOnClickListener {
            onItemClick()
        }
        mBinding.imgAvatarFrameUser.setOnClickListener {
            onUserClick()
        }
        mBinding.tvNameUser.setOnClickListener {
            onUserClick()
        }
        // When the row's countdown ends, the host fragment is asked to fetch fresh notify data for
        // this lead.
        mBinding.cdtvContent.setListener(object : CountDownCallback() {
            override fun onFinish(info: CountDownTimerInfo) {
                super.onFinish(info)
                onCountDownTimerFinish()
            }
        })
    }

    /**
     * Only a CompositeFragment host can fetch notify data; any other fragment makes this a no-op,
     * and missing data passes a null clueId.
     */
    private fun getNotifyData(data: LeadsVo?) {
        val fragment = mFragment
        if (fragment is CompositeFragment) {
            fragment.getLeadsNotifyData(data?.clueId)
        }
    }

    private fun onCountDownTimerFinish() {
        val position = mRealPosition
        val item = getItem(position)
        getNotifyData(item?.data)
    }

    private fun onItemClick() {
        val position = mRealPosition
        val item = getItem(position)
        trackClick(CompositeTrackClickType.ITEM, position, item)
        jumpDetail(item?.data)
    }

    /**
     * The click is tracked before the permission test, so it is recorded even when the profile is
     * not opened.
     */
    private fun onUserClick() {
        val position = mRealPosition
        val item = getItem(position)
        trackClick(CompositeTrackClickType.USER_PROFILE, position, item)
        val uid = item?.data?.uid
        // The profile opens only when CommonHelper.checkPermission returns true for this uid,
        // member state and established flag.
        if (CommonHelper.checkPermission(
                uid,
                item?.data?.userMemberState,
                item?.data?.isEstablished
            )
        ) {
            jumpUserProfile(UserPermissionSceneCode.GRAB_ALLOW_JUMP_PERSONAL_CENTER, uid)
        }
    }

    private fun setNotifyId(data: LeadsVo?) {
        if (mFragment is CompositeFragment) {
            (mFragment as CompositeFragment).setLeadsNotifyId(data?.clueId)
        }
    }

    private fun jumpDetail(data: LeadsVo?) {
        val url = data?.detailUrl
        // Nothing happens without data or a non-empty detailUrl, though onItemClick has already
        // tracked the click.
        if (data == null || url.isNullOrEmpty()) {
            return
        }
        val permissionExtras = mutableMapOf<String, Any>()
        // A missing clueId is stored as an empty string because the map holds only non-null
        // values.
        permissionExtras["clueId"] = data.clueId ?: ""
        // The groupIdList key is added only for a non-empty list, with one entry per chat in order
        // and an empty string for a null chat or id. For example, two chats where the second lacks
        // an id give ["g1", ""].
        data.sourceGroupChats?.takeIf { it.isNotEmpty() }?.let { list ->
            val groupIdList = mutableListOf<String>()
            list.forEach { itemData ->
                itemData?.groupChatId?.let { groupIdList.add(it) } ?: groupIdList.add("")
            }
            permissionExtras["groupIdList"] = groupIdList
        }
        val permissionChecker = PermissionChecker.of(itemView)
            .withSceneCode(UserPermissionSceneCode.GRAB_ALLOW_DETAIL)
        permissionChecker.extras = permissionExtras
        permissionChecker.check(object : DefaultPermissionResultListener() {
            override fun onGranted(
                grantedData: UserPermissionGrantedVo2
            ) {
                super.onGranted(grantedData)
                // The notify id is set only after permission is granted and before navigating, so
                // a denied check leaves it unchanged.
                setNotifyId(data)
                RouteDispatcher.buildBusFromString(url).jumpFromFragment(mFragment)
            }
        })
    }

    override fun refresh(item: CompositeVo<LeadsVo>?) {
        val keywords = item?.keywordList
        val data = item?.data
        val status = LeadsStatusGuest.from(data)
        Glide.with(mContext).load(data?.profilePhoto).transform(CircleCrop())
            .into(mBinding.imgAvatarUser)
        Glide.with(mContext).load(data?.memberAvatarFrameUrl)
            .into(mBinding.imgAvatarFrameUser)
        mBinding.tvNameUser.text = TextHighlighter.highlight(data?.nickName, keywords)
        // The countdown row shows only while the status is not finished, and setTime is skipped
        // otherwise.
        val isCountingDown = !status.isFinished
        mBinding.layoutGroupCountDownTime.visibility = if (isCountingDown) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (isCountingDown) {
            val startTime = data?.countDownStartTime ?: 0L
            // The duration is multiplied by 1000 before setTime, so 90 becomes 90000. A missing
            // start time or duration falls back to 0.
            val countDownTime = (data?.countdownTime ?: 0L) * 1000
            mBinding.cdtvContent.setTime(startTime, countDownTime)
        }
        val content = TextHighlighter.highlight(data?.contentTitle, keywords)
        mBinding.tvTitleCommodity.text = SpanTextBuilder.buildLabeledText(
            mBinding.tvTitleCommodity,
            data?.finenessName,
            content
        )
        val contentSubtitle = data?.contentSubTitle
        val hasContentSubtitle = !contentSubtitle.isNullOrEmpty()
        mBinding.tvSubtitleCommodity.visibility = if (hasContentSubtitle) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Text is written only when the subtitle is visible, so a hidden view keeps text from an
        // earlier bind.
        if (hasContentSubtitle) {
            mBinding.tvSubtitleCommodity.text = TextHighlighter.highlight(
                HighlightTextHelper.highlightSeparators(contentSubtitle),
                keywords
            )
        }
        val commodityText = data?.commodityText
        val hasCommodityText = !commodityText.isNullOrEmpty()
        mBinding.tvDescCommodity.visibility = if (hasCommodityText) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (hasCommodityText) {
            mBinding.tvDescCommodity.text = TextHighlighter.highlight(commodityText, keywords)
        }
        mBinding.tvAddress.text = data?.address
        mBinding.tvTime.text = data?.postTime
        val statusIconRes = status.iconResId
        // INVISIBLE rather than GONE keeps the icon's space when the status has no icon. The old
        // image is hidden but not cleared.
        mBinding.imgStatus.visibility = if (statusIconRes != null) View.VISIBLE else View.INVISIBLE
        statusIconRes?.let { mBinding.imgStatus.setImageResource(it) }
    }
}
