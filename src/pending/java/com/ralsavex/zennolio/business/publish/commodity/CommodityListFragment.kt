/*
 * Shows a list of MineGoodsItemVo items with pull-to-refresh and load-more, and routes taps to
 * detail or order pages. onCreateView inflates the binding and then runs initView, initListener
 * and initData in that order. The first two set up views, clicks and the view model observer, so
 * the observer is in place before initData requests the first page. Results arrive from
 * CommodityListViewModel as (isRefresh, resource) pairs and pass through handleResult to
 * ListResultHelper. The companion's addSourceParams turns sourceType and sourceData into tracking
 * keys for both this fragment and its host activity.
 */
package com.ralsavex.zennolio.business.publish.commodity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import com.ralsavex.zennolio.business.publish.adapter.CommodityAdapter
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.zennolio.databinding.FragmentCommodityListBinding
import com.ralsavex.zzrouter.annotation.RouteParam
import app.base.club.common.util.ListResultHelper
import app.base.club.common.util.TrackParamsHelper
import app.base.club.refresh.RefreshHeaderFactory

@NBSInstrumented
@RouteParam
class CommodityListFragment : HeroBaseFragment() {

    /**
     * Assigned only in onCreateView; it stays null when PatchProxy supplies the view instead.
     */
    var _binding: FragmentCommodityListBinding? = null

    /**
     * Throws NullPointerException if read while _binding is null, so every binding access must
     * come after inflation in onCreateView.
     */
    val binding: FragmentCommodityListBinding
        get() = _binding!!

    /**
     * Only the values "1" and "2" add a source key in buildParams; any other value adds nothing.
     */
    @RouteParam(name = "sourceType")
    private var sourceType: String = ""
    @RouteParam(name = "sourceData")
    private var sourceData: String = ""

    /**
     * Created on first access in initView; the same instance holds the items and the empty view
     * and triggers load-more.
     */
    val mAdapter: CommodityAdapter by lazy {
        CommodityAdapter()
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it survives recreation of the
     * fragment's view.
     */
    val mViewModel: CommodityListViewModel by lazy {
        ViewModelProvider(this).get(CommodityListViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(
            this.javaClass.name,
            "com.ralsavex.zennolio.business.publish.commodity.CommodityListFragment",
            container
        )
        // If the proxy supports the call, its result is returned as the view, and inflation and
        // all three init steps are skipped. The NBS end mark is reported on both paths.
        val result = PatchProxy.proxy(
            arrayOf<Any?>(inflater, container, savedInstanceState),
            this,
            changeQuickRedirect,
            false,
            3203,
            arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java),
            View::class.java
        )
        if (result.isSupported) {
            val patchedView = result.result as View
            NBSFragmentSession.fragmentOnCreateViewEnd(
                this.javaClass.name,
                "com.ralsavex.zennolio.business.publish.commodity.CommodityListFragment"
            )
            return patchedView
        }
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentCommodityListBinding.inflate(inflater, container, false)
        initView()
        initListener()
        initData()
        val view = binding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(
            this.javaClass.name,
            "com.ralsavex.zennolio.business.publish.commodity.CommodityListFragment"
        )
        return view
    }

    private fun initView() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                3204,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        binding.ptrFrameLayout.setHeaderView(RefreshHeaderFactory.create(binding.ptrFrameLayout))
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        mAdapter.setEmptyView(R.layout.empty_trade_frag, binding.rvContent)
        binding.rvContent.adapter = mAdapter
    }

    private fun initListener() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                3205,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Back finishes the whole host activity, not only this fragment.
        binding.layoutBack.setOnClickListener {
            activity?.finish()
        }
        // Refresh and load-more both pass the view's lifecycle owner to the view model; their
        // results come back through the observer below, not here.
        binding.ptrFrameLayout.setOnRefreshListener {
            mViewModel.refresh(viewLifecycleOwner)
        }
        mAdapter.setOnLoadMoreListener({
            mViewModel.loadMore(viewLifecycleOwner)
        }, binding.rvContent)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val vo = adapter.getItem(position) as? MineGoodsItemVo ?: return@setOnItemClickListener
            mViewModel.openDetail(view.context, vo)
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val vo = adapter.getItem(position) as? MineGoodsItemVo ?: return@setOnItemChildClickListener
            // Child clicks open the order flow with tracking params built for this item in
            // buildParams.
            mViewModel.openOrder(view.context, vo, buildParams(vo))
        }
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        mViewModel.result.observe(viewLifecycleOwner, Observer {
            val (isRefresh, resource) = it
            handleResult(isRefresh, resource)
        })
    }

    private fun initData() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                3206,
                arrayOf<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // isLoading is set before the first request and is cleared only when a refresh result
        // reaches handleResult.
        isLoading = true
        mViewModel.refresh(viewLifecycleOwner)
    }

    private fun handleResult(isRefresh: Boolean, resource: ComponentResource<List<MineGoodsItemVo>>) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(isRefresh, resource),
                this,
                changeQuickRedirect,
                false,
                3207,
                arrayOf<Class<*>>(java.lang.Boolean.TYPE, ComponentResource::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Only refresh results clear isLoading and end the pull-to-refresh indicator. Load-more
        // results go straight to ListResultHelper, which gets isRefresh to tell the two cases
        // apart.
        if (isRefresh) {
            isLoading = false
            binding.ptrFrameLayout.refreshComplete()
        }
        ListResultHelper.applyResult(mAdapter, isRefresh, resource)
    }

    /**
     * 构建埋点参数
     */
    fun buildParams(vo: MineGoodsItemVo): Map<String, String> {
        // A supported proxy result replaces the built map entirely.
        val result = PatchProxy.proxy(
                arrayOf<Any?>(vo),
                this,
                changeQuickRedirect,
                false, 3208,
                arrayOf<Class<*>>(MineGoodsItemVo::class.java), MutableMap::class.java)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as Map<String, String>
        }
        // Example: commodityId "c1" with sourceType "2" and sourceData "u9" gives productId=c1 and
        // belonguid=u9, and the common params are appended after that. With sourceType "1" the
        // second entry would be moduleid=u9 instead.
        val params = mutableMapOf(
            "productId" to vo.commodityId
        )
        SourceParamHelper.addSourceParams(sourceType, sourceData, params)
        TrackParamsHelper.appendCommonParams(params)
        return params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fragment tracing begins before super.onCreate and the end mark follows it; the other
        // lifecycle overrides use the same before-and-after pairing around super.
        NBSTraceEngine.startTracingInFragment(this.javaClass.name)
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(this.javaClass.name)
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.javaClass.name, this)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(
            this.javaClass.name,
            "com.ralsavex.zennolio.business.publish.commodity.CommodityListFragment"
        )
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(
            this.javaClass.name,
            "com.ralsavex.zennolio.business.publish.commodity.CommodityListFragment"
        )
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(
            this.javaClass.name,
            "com.ralsavex.zennolio.business.publish.commodity.CommodityListFragment",
            this
        )
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(
            this.javaClass.name,
            "com.ralsavex.zennolio.business.publish.commodity.CommodityListFragment"
        )
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.javaClass.name)
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * This changeQuickRedirect is also the one that every instance method of the fragment passes
     * to PatchProxy. The activity calls addSourceParams through the SourceParamHelper name.
     */
    companion object SourceParamHelper {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * The in-projection accepts maps whose value type is String or a supertype of it.
         * sourceType "2" stores sourceData under belonguid and "1" stores it under moduleid,
         * replacing any existing value for that key. Any other sourceType leaves the map
         * unchanged.
         */
        fun addSourceParams(sourceType: String, sourceData: String, targetParams: MutableMap<String, in String>) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(
                        sourceType,
                        sourceData,
                        targetParams
                    ),
                    this,
                    changeQuickRedirect,
                    false,
                    3219,
                    arrayOf<Class<*>>(
                        String::class.java,
                        String::class.java,
                        MutableMap::class.java
                    ), Void.TYPE).isSupported) {
                return
            }
            when (sourceType) {
                "2" -> {
                    targetParams["belonguid"] = sourceData
                }
                "1" -> {
                    targetParams["moduleid"] = sourceData
                }
            }
        }
    }
}
