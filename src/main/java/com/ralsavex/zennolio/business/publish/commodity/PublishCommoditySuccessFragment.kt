/*
 * Renders the publish success content and wires its buttons. The layout is inflated in
 * onCreateView and wired in onViewCreated. Each button closes the hosting activity, and the
 * success action first navigates to routeUrl, which is marked for the router under that name.
 */
package com.ralsavex.zennolio.business.publish.commodity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.view.isVisible
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.common.utils.StatusBarHelper
import com.ralsavex.zennolio.databinding.DialogCommoditySuccessFragBinding
import com.ralsavex.zzrouter.annotation.RouteParam
import app.router2.RouteDispatcher

/**
 * <p> 发布商品 发布成功弹框 </p>
 */
@RouteParam
class PublishCommoditySuccessFragment : HeroBaseFragment() {

    private var _binding: DialogCommoditySuccessFragBinding? = null
    /**
     * Non-null accessor for _binding that throws if read before onCreateView has inflated the
     * layout.
     */
    private val mBinding: DialogCommoditySuccessFragBinding get() = _binding!!

    @RouteParam(name = "routeUrl")
    var routeUrl: String? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogCommoditySuccessFragBinding.inflate(inflater, container, false)

        StatusBarHelper.applyTopPadding(mBinding.fragRoot)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ensureViewInit()
    }

    private fun ensureViewInit() {
        mBinding.imgBackRoot.isVisible = true
        mBinding.imgBack.setOnClickListener {
            requireActivity().finish()
        }

        mBinding.publishSuccessAction.setOnClickListener {
            // Navigation starts before finish, so the route is launched from this fragment's
            // context, and a null routeUrl passes a null Uri to the dispatcher.
            RouteDispatcher.buildBusFromUri(routeUrl?.toUri())
                .navigate(context)
            requireActivity().finish()
        }

        mBinding.publishBackAction.setOnClickListener {
            requireActivity().finish()
        }
    }

}
