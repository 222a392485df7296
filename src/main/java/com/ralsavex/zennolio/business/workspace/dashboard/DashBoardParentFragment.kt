/*
 * Hosts the workspace dashboard as a child fragment under a title bar with back and share buttons,
 * and sets the background image to match the user's membership tier. onCreateView inflates the
 * binding and then sets the status-bar margin, the click listeners and the tier observer, and
 * finally attaches the child, so every step can rely on the binding already existing. A share
 * click first reports a tracking event, then opens the share-card dialog for the logged-in user's
 * id.
 */
package com.ralsavex.zennolio.business.workspace.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.callback.LoginInfoService
import app.util2.ExposureTracker
import app.util2.ShareCardHelper
import app.zpm.track.ZpmEventReporter
import app.analytics.newLinkedMapWithCheck
import app.analytics.putIntAndString
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.common.utils.StatusBarHelper
import com.ralsavex.zennolio.databinding.FragmentDashBoardParentBinding
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import com.ralsavex.zennolio.userpermission.config.UserIdentity

class DashBoardParentFragment : HeroBaseFragment() {

    companion object {
        /** A new page each time it is asked for, ready to be given its arguments. */
        val fragment: DashBoardParentFragment
            get() = DashBoardParentFragment()
    }

    /**
     * Set in onCreateView; reading mBinding before that throws, because it unwraps this with !!.
     */
    private var _binding: FragmentDashBoardParentBinding? = null

    /**
     * Lazy, so a new DashboardFragment is built only when initData has to add one; after
     * recreation the restored child is found and this is never created.
     */
    private val childFragmentDelegate = lazy {
        DashboardFragment()
    }

    private val childFragment: DashboardFragment
        get() = childFragmentDelegate.value

    private val mBinding: FragmentDashBoardParentBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDashBoardParentBinding.inflate(inflater, container, false)
        initView()
        initListener()
        initData()
        return mBinding.root
    }

    private fun initData() {
        // Only add the dashboard once; it survives recreation in the child fragment manager
        if (childFragmentManager.findFragmentById(R.id.child_fragment_container) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.child_fragment_container, childFragment)
                .commit()
        }
    }

    private fun initListener() {

        mBinding.layoutShareProfile.setOnClickListener {
            trackShareProfileClick()
            ShareCardHelper.showShareCardDialog(activity, true, null, LoginInfoService.getInstance().uid)
        }
        mBinding.imgBack.setOnClickListener {
            // Closes the whole hosting activity, not just this page.
            activity?.finish()
        }

        // 会员样式
        UserPermissionHelper.distinctIdentityLiveData.observe(viewLifecycleOwner) {
            when {
                UserIdentity.isVip(it) -> {
                    mBinding.imgBg.setImageResource(R.drawable.bg_workspace_vip)
                }
                UserIdentity.isSliverVip(it) -> {
                    mBinding.imgBg.setImageResource(R.drawable.bg_workspace_sliver_vip)
                }
                else -> {
                    mBinding.imgBg.setImageResource(R.drawable.bg_workspace_normal)
                }
            }
        }
    }


    private fun initView() {
        // Moves the title bar down by the status-bar height so it is not drawn under it.
        StatusBarHelper.applyTopMargin(mBinding.layoutTitle)
    }

    private fun trackShareProfileClick() {
        val mergeMap = mutableMapOf<String, String>()
        mergeMap["membertype"] = ExposureTracker.getMemberType()
        val map = newLinkedMapWithCheck("J6412", "pageId", "100", "sectionId", "sectionId", "100")
        // Adds the sort position 6 and its display name to the fixed page and section fields.
        putIntAndString(6, map, "sortId", "sortName", "名片分享")
        if (mergeMap != null) {
            map.putAll(mergeMap)
        }
        ZpmEventReporter.trackWithParams("zpmclick", "J6412", map)
    }

    override fun onVisibleToUser(isVisibleToUser: Boolean) {
        super.onVisibleToUser(isVisibleToUser)
    }
}
