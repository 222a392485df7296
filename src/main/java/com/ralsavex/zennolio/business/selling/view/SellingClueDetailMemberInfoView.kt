/*
 * Shows the member card for the user behind a selling clue: avatar, avatar frame, nickname,
 * identity tags, a scrolling transaction summary and user labels. fillData is the entry point, and
 * only a SellingGoodsClueDetailVo makes the view visible. That item goes to handleBaseInfo, which
 * passes its nested clueUserVO to the title, transaction and label setters and wires the head
 * click. The binding is created once in init and shared by every setter. Each method first asks
 * PatchProxy whether a replacement handles the call, and returns at once if so without touching
 * any view.
 */
package com.ralsavex.zennolio.business.selling.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.selling.util.UserLabelHelper
import com.ralsavex.zennolio.business.selling.vo.ClueUserVO
import com.ralsavex.zennolio.business.selling.vo.SellingGoodsClueDetailVo
import com.ralsavex.zennolio.common.utils.CommonHelper
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout
import com.ralsavex.zennolio.databinding.LayoutSellingClueGuestBinding

import app.tracking.TrackerHolder
import app.callback.DataItem
import app.util2.ImageUrlUtils

@NBSInstrumented
class SellingClueDetailMemberInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HeroConstraintLayout<DataItem>(context, attrs) {

    /**
     * Assigned in init, which runs in the constructor, so it is set before fillData can ever be
     * called.
     */
    private var mBinding: LayoutSellingClueGuestBinding

    init {
        // Passing this as the root attaches the layout's children to this view and returns this
        // view, which bind then maps to the typed fields.
        mBinding = LayoutSellingClueGuestBinding.bind(
            inflate(
                context,
                R.layout.layout_selling_clue_guest,
                this
            )
        )
    }

    private fun handleBaseInfo(data: SellingGoodsClueDetailVo) {
        // When the patch lookup reports the call as supported, the method ends here and none of
        // the setters or the click listener below run.
        if (PatchProxy.proxy(
                arrayOf<Any>(data),
                this,
                changeQuickRedirect,
                false,
                11247,
                arrayOf<Class<*>>(SellingGoodsClueDetailVo::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // All three setters accept a null clueUserVO, so a detail without a user still gets an
        // empty name, a hidden transaction row and false certification flags.
        setupTitleMine(data.clueUserVO)
        setupUserTransactionListMine(data.clueUserVO)
        setupUserLabelMine(data.clueUserVO, data)

        // The listener captures this data, and each fillData call installs a new one, so a tap
        // always reports the item bound last.
        mBinding.rlHeadMine.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Every way out of onClick calls onClickEventExit after this, so each enter is
                // matched by an exit.
                NBSActionInstrumentation.onClickEventEnter(v)
                if (PatchProxy.proxy(
                        arrayOf<Any?>(this@SellingClueDetailMemberInfoView, data, v),
                        null,
                        changeQuickRedirect,
                        true,
                        11251,
                        arrayOf<Class<*>>(
                            SellingClueDetailMemberInfoView::class.java,
                            SellingGoodsClueDetailVo::class.java,
                            View::class.java
                        ),
                        Void.TYPE
                    ).isSupported
                ) {
                    NBSActionInstrumentation.onClickEventExit()
                    return
                }
                AutoTrackClick.autoTrackOnClick(v)
                // Sends the whole detail with position -1 and the code TO_HOME_PAGE_GUEST; if
                // onItemClick is unset, the tap is only recorded by the tracking call above.
                onItemClick?.onItemClick(data, -1, TO_HOME_PAGE_GUEST)
                NBSActionInstrumentation.onClickEventExit()
            }
        })
    }

    private fun setupTitleMine(clueUserVO: ClueUserVO?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(clueUserVO),
                this,
                changeQuickRedirect,
                false,
                11248,
                arrayOf<Class<*>>(ClueUserVO::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Each image load is made only when its URL is non-null; otherwise no load call is issued
        // for that image view.
        clueUserVO?.profilePhoto?.let { ImageUrlUtils.loadImage(mBinding.zzUserHeaderMine, it) }
        clueUserVO?.avatarFrame?.let { ImageUrlUtils.loadImage(mBinding.ivHeadBottomMine, it) }
        // Certification badges, platform duration and business licence state under the name
        TrackerHolder.updateIdentityTag(
            clueUserVO?.realPersonCertified ?: false,
            clueUserVO?.enterpriseCertified ?: false,
            clueUserVO?.platformDuration,
            clueUserVO?.hasUploadBusinessLicense,
            mBinding.headSubNameMine,
            clueUserVO?.userMemberState
        )
        // A null or empty nickname both end up as empty text.
        mBinding.headNameMine.text = if (clueUserVO?.nickName.isNullOrEmpty()) "" else clueUserVO?.nickName
    }

    private fun setupUserLabelMine(clueUserVO: ClueUserVO?, parentData: SellingGoodsClueDetailVo?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(clueUserVO, parentData),
                this,
                changeQuickRedirect,
                false,
                11249,
                arrayOf<Class<*>>(ClueUserVO::class.java, SellingGoodsClueDetailVo::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // The third argument is the negation of checkPermission, built from the uid, the member
        // state and whether parentData.matchStatus equals 1. A null parentData counts as not 1.
        // The remaining constants and the map are passed through unchanged.
        UserLabelHelper.renderUserLabels(
            context,
            clueUserVO,
            !CommonHelper.checkPermission(
                clueUserVO?.uid,
                clueUserVO?.userMemberState,
                parentData?.matchStatus == 1,
                false
            ),
            mBinding.headLabelsLinear,
            mBinding.headLabelsMine,
            "M2329",
            "51",
            mutableMapOf("ismy" to "0")
        )
    }

    private fun setupUserTransactionListMine(clueUserVO: ClueUserVO?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(clueUserVO),
                this,
                changeQuickRedirect,
                false,
                11250,
                arrayOf<Class<*>>(ClueUserVO::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // A null or empty list hides the whole row, and the text below becomes null or an empty
        // string.
        mBinding.userTransactionInfoRootMine.visibility =
            if (clueUserVO?.userTransactionList.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Entries are joined with a full-width bar, for example ["A", "B"] becomes "A ｜ B".
        mBinding.userTransactionInfoMine.text =
            clueUserVO?.userTransactionList?.joinToString(" ｜ ")
        // Marquee scrolling only runs while a TextView is selected, so this starts it if the
        // layout enables marquee.
        mBinding.userTransactionInfoMine.isSelected = true
    }

    override fun fillData(data: DataItem?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(data),
                this,
                changeQuickRedirect,
                false,
                11246,
                arrayOf<Class<*>>(DataItem::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Null or any other DataItem type hides the root and leaves the views' previous content in
        // place.
        if (data is SellingGoodsClueDetailVo) {
            mBinding.root.visibility = View.VISIBLE
            handleBaseInfo(data)
        } else {
            mBinding.root.visibility = View.GONE
        }
    }

    companion object {
        // Hot-patch hook checked by the PatchProxy calls
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Action code that onItemClick receives when the head area is tapped.
         */
        const val TO_HOME_PAGE_GUEST = 60008
    }
}
