/*
 * Handles the personal-info header's callbacks for a MineFragment. It toggles and restyles the
 * follow tag area in the fragment's content view, opens certification or queries its status, and
 * sends reliable-button actions to the fragment's view model. State is read from the fragment and
 * view at call time.
 */
package com.ralsavex.zennolio.business.mine

import android.view.View
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.mine.view.MinePersonalInfoView
import lib.shared.router.core.Router
import lib.shared.util.text.impl.StringUtilImpl
import lib.shared.util.text.impl.UtilProvider

class TitleViewListener(
        val fragment: MineFragment,
        val view: MinePersonalInfoView
) : MinePersonalInfoView.Callback {

    override fun onVisibilityToggled(visible: Boolean) {
        fragment.let {
            val contentView = MineFragment.getContentView(it)
            // Works as a toggle on followTagCloud's current visibility: if it is visible it is
            // hidden, and otherwise it is shown.
            if (contentView.binding.layoutContent.followTagCloud.visibility == View.VISIBLE) {
                contentView.binding.layoutContent.followTagCloud.visibility = View.GONE
                // On hiding, the styling depends on the member type. Type "1" that is open to
                // follow gets the content image and the RGB_090400 tag background. Type "1" that
                // is not open, and type "0", get RGB_F7F6F6. Any other type leaves clFollowTag as
                // it is.
                if (contentView.mMemberType == "1") {
                    if (contentView.isOpenToFollow) {
                        contentView.binding.layoutContent.vBgVipMine.setActualImageResource(R.drawable.bg_mine_content, contentView.context)
                        contentView.binding.layoutContent.clFollowTag.setBackgroundResource(R.color.RGB_090400)
                    } else {
                        contentView.binding.layoutContent.clFollowTag.setBackgroundResource(R.color.RGB_F7F6F6)
                    }
                } else if (contentView.mMemberType == "0") {
                    contentView.binding.layoutContent.clFollowTag.setBackgroundResource(R.color.RGB_F7F6F6)
                }
            } else {
                contentView.binding.layoutContent.followTagCloud.visibility = View.VISIBLE
                // On showing, vBgVipMine's visibility follows isOpenToFollow, and clFollowTag is
                // recolored only when it is not open.
                if (contentView.isOpenToFollow) {
                    contentView.binding.layoutContent.vBgVipMine.visibility = View.VISIBLE
                    contentView.binding.layoutContent.vBgVipMine.setActualImageResource(R.drawable.bg_mine_content, contentView.context)
                } else {
                    contentView.binding.layoutContent.vBgVipMine.visibility = View.GONE
                    contentView.binding.layoutContent.clFollowTag.setBackgroundResource(R.color.RGB_F7F6F6)
                }
            }
        }
    }

    override fun onCertifyClicked() {
        fragment.apply {
            // When mIsMy is "1", the handler navigates straight to the certification route.
            // Otherwise it shows loading while the view model fetches the certify status for
            // belongUid.
            if (mIsMy == "1") {
                Router.build("https://m.shop.example/u/hunter_m_hero/mine/peers-cert?needHideHead=1").navigate(this@TitleViewListener.view.context)
            } else {
                setLoading(true)
                viewModel?.geCertifyStatus(this, belongUid)
            }
        }
    }

    override fun onReliableBtnClicked() {
        val stringUtil = UtilProvider.stringUtil
        // When btnCode is WAIT_CERTIFY, certification is requested; otherwise an evaluation is
        // sent.
        if ((stringUtil as StringUtilImpl).isEqual(view.mMineInfoVo?.reliableBtn?.btnCode, "WAIT_CERTIFY")) {
            fragment.viewModel?.apply {
                certifyReliable(fragment.belongUid)
            }
        } else {
            fragment.viewModel?.apply {
                // CANCEL_RELIABLE evaluates with "1", and any other code with "2".
                evaluateReliable(if ((stringUtil as StringUtilImpl).isEqual(view.mMineInfoVo?.reliableBtn?.btnCode, "CANCEL_RELIABLE")) "1" else "2", fragment.belongUid)
            }
        }
    }

    override fun onReliableQualifyChecked() {
        // When viewModel is null, ?.apply skips the call, so nothing is checked.
        fragment.viewModel?.apply {
            checkReliableQualify(fragment.belongUid)
        }
    }


}
