/*
 * Builds the workspace tab. The header offers sharing the user's own card and contacting a
 * consultant. Below it, a pager shows pages whose tab titles come from TabIndex. The background
 * image follows the user's membership identity. The binding exists only between onCreateView and
 * onDestroyView, and initView and initListener run inside onCreateView once it is set.
 */
package com.ralsavex.zennolio.business.workspace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.callback.LoginInfoService
import app.util2.ConsultantHelper
import app.util2.ShareCardHelper
import com.google.android.material.tabs.TabLayoutMediator
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.common.config.ConsultantType
import com.ralsavex.zennolio.common.utils.StatusBarHelper
import com.ralsavex.zennolio.databinding.FragmentWorkspaceBinding
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import com.ralsavex.zennolio.userpermission.config.UserIdentity

/**
 * 工作台 Tab：顶部为分享名片与联系顾问，下方按 [TabIndex] 分页
 */
class WorkspaceFragment : HeroBaseFragment() {

    /**
     * 工作台的分页，顺序即页面位置（跳转时以 ordinal 传 Local_ChildTabIndex）
     */
    enum class TabIndex(val title: String) {
        IM("消息")
    }

    private var _binding: FragmentWorkspaceBinding? = null

    /**
     * Throws if read outside the view's lifetime, because _binding is null then.
     */
    private val mBinding: FragmentWorkspaceBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWorkspaceBinding.inflate(inflater, container, false)
        // Both helpers read mBinding, so they must run after the inflate above.
        initView()
        initListener()
        return mBinding.root
    }

    private fun initView() {
        StatusBarHelper.applyTopMargin(mBinding.layoutTitle)
        mBinding.vpContent.adapter = WorkspaceTabPagerAdapter(this)
        // Tab titles are looked up by position, so the enum order must match the pager's page
        // order. A position with no entry gets a null title instead of throwing.
        TabLayoutMediator(mBinding.tabLayout, mBinding.vpContent) { tab, position ->
            tab.text = TabIndex.entries.getOrNull(position)?.title
        }.attach()
    }

    private fun initListener() {
        mBinding.layoutShareProfile.setOnClickListener {
            // Shares the logged-in user's own card, taking the uid from the login service at click
            // time.
            ShareCardHelper.showShareCardDialog(activity, true, null, LoginInfoService.getInstance().uid)
        }
        mBinding.layoutContactConsultant.setOnClickListener {
            // Uses the IM consultant scene, which ConsultantConfigVo keeps under im.
            ConsultantHelper.jumpContactConsultant(activity, ConsultantType.IM)
        }
        // 会员样式
        UserPermissionHelper.distinctIdentityLiveData.observe(viewLifecycleOwner) {
            // VIP is checked before silver VIP, so an identity that passes both gets the VIP
            // background. Any other identity gets the normal one. Because the observer is tied to
            // viewLifecycleOwner, it stops before the binding is cleared.
            mBinding.imgBg.setImageResource(
                when {
                    UserIdentity.isVip(it) -> R.drawable.bg_workspace_vip
                    UserIdentity.isSliverVip(it) -> R.drawable.bg_workspace_sliver_vip
                    else -> R.drawable.bg_workspace_normal
                }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed views are not held. mBinding must not be read after
        // this.
        _binding = null
    }
}
