/*
 * Shows a pull-to-refresh list of commodity items that can be opened for detail or edited, and
 * lets the user publish a new item. Nearly every method first offers its arguments to
 * PatchProxy.proxy with changeQuickRedirect; when the returned result isSupported, that result is
 * used and the normal body is skipped. onCreateView inflates the binding, sets up the list,
 * registers listeners and the view-model observer, then starts loading. Refresh, load-more and
 * resume all go through loadData, and results return through the view model's result LiveData into
 * loadComplete.
 */
package com.ralsavex.zennolio.business.im

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.shared.core.common.helper.CommonParamsHelper
import app.shared.core.common.helper.LoadResultHelper
import app.shared.core.view.PtrViewHelper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.im.viewmodel.CommodityListViewModel
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import com.ralsavex.zennolio.business.publish.adapter.CommodityAdapter
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.zennolio.databinding.FragmentCommodityListBinding
import com.ralsavex.zzrouter.annotation.RouteParam

/**
 * CommodityListFragment
 *
 * @Description 商品列表
 */
@NBSInstrumented
@RouteParam
class CommodityListFragment : HeroBaseFragment() {
    /**
     * changeQuickRedirect is shared by every PatchProxy.proxy call in this class; each call passes
     * its own number to identify the method being redirected.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Adds at most one entry describing where the list was opened from. For example,
         * sourceType "1" with sourceData "88" puts moduleid=88, while any value other than "1" or
         * "2" leaves params untouched.
         */
        fun appendSourceParams(
            sourceType: String,
            sourceData: String,
            params: MutableMap<String, in String>
        ) {
            if (PatchProxy.proxy(
                    arrayOf(
                        sourceType,
                        sourceData,
                        params
                    ), this, changeQuickRedirect, false, 2741,
                    arrayOf<Class<*>>(
                        String::class.java, String::class.java,
                        Map::class.java
                    ), Void.TYPE
                ).isSupported
            ) {
                return
            }
            // Both keys take sourceData unchanged, so an empty sourceData still adds an empty
            // value.
            when (sourceType) {
                "2" -> params["belonguid"] = sourceData
                "1" -> params["moduleid"] = sourceData
            }
        }
    }

    /**
     * Route-injected values; while they stay empty, appendSourceParams adds nothing to the detail
     * parameters.
     */
    @RouteParam(name = "sourceType")
    private var sourceType: String = ""

    @RouteParam(name = "sourceData")
    private var sourceData: String = ""

    private var _binding: FragmentCommodityListBinding? = null
    /**
     * The getter throws if it runs before onCreateView has assigned _binding, so initView,
     * initListener and onResume all rely on the view already existing.
     */
    private val binding: FragmentCommodityListBinding
        get() {
            val result = PatchProxy.proxy(
                arrayOf<Any>(), this,
                changeQuickRedirect, false, 2721, arrayOf<Class<*>>(), FragmentCommodityListBinding::class.java
            )
            if (result.isSupported) {
                return result.result as FragmentCommodityListBinding
            }
            return _binding!!
        }
    /**
     * Built on first use. If either redirect is supported, its result is used; otherwise a new
     * CommodityAdapter is created and kept for the fragment's lifetime.
     */
    private val mAdapter by lazy {
        val result = PatchProxy.proxy(
            arrayOf<Any>(), this,
            changeQuickRedirect, false, 2749, arrayOf<Class<*>>(), Any::class.java
        )
        if (result.isSupported) {
            return@lazy result.result as CommodityAdapter
        }
        PatchProxy.proxy(
            arrayOf<Any>(), this,
            changeQuickRedirect, false, 2748, arrayOf<Class<*>>(), CommodityAdapter::class.java
        ).let {
            if (it.isSupported) {
                return@lazy it.result as CommodityAdapter
            }
        }
        CommodityAdapter()
    }
    /**
     * Scoped to this fragment through ViewModelProvider(this), so the same view model is reused
     * across view recreations.
     */
    private val mViewModel by lazy {
        val result = PatchProxy.proxy(
            arrayOf<Any>(), this,
            changeQuickRedirect, false, 2751, arrayOf<Class<*>>(), Any::class.java
        )
        if (result.isSupported) {
            return@lazy result.result as CommodityListViewModel
        }
        PatchProxy.proxy(
            arrayOf<Any>(), this,
            changeQuickRedirect, false, 2750, arrayOf<Class<*>>(), CommodityListViewModel::class.java
        ).let {
            if (it.isSupported) {
                return@lazy it.result as CommodityListViewModel
            }
        }
        ViewModelProvider(this).get(CommodityListViewModel::class.java)
    }
    /**
     * Lets onResume skip the first resume, because onCreateView has already started a load.
     */
    private var isFirstResume: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every exit path, including the redirected one, ends with fragmentOnCreateViewEnd, so the
        // begin and end calls stay paired.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        val result = PatchProxy.proxy(
            arrayOf<Any?>(
                inflater,
                container, savedInstanceState
            ), this, changeQuickRedirect, false, 2724,
            arrayOf<Class<*>>(
                LayoutInflater::class.java, ViewGroup::class.java,
                Bundle::class.java
            ), View::class.java
        )
        if (result.isSupported) {
            val view = result.result as View
            NBSFragmentSession.fragmentOnCreateViewEnd(this)
            return view
        }
        // The binding must exist before initView and initListener read it. loadData comes last, so
        // the result observer is registered before the first request.
        _binding = FragmentCommodityListBinding.inflate(inflater, container, false)
        initView()
        initListener()
        loadData()
        val root = binding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2725, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentResumeEnd(this)
            return
        }
        super.onResume()
        // On later resumes, when the fragment is visible, autoRefresh reloads the list through
        // ptrListener. The first resume only clears the flag.
        if (isVisible && !isFirstResume) {
            binding.ptrFrameLayout.autoRefresh()
        } else {
            isFirstResume = false
        }
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    /**
     * 初始化View
     */
    private fun initView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2726, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        binding.ptrFrameLayout.setHeaderView(PtrViewHelper.createHeaderView(binding.ptrFrameLayout))
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        // The empty layout is attached to rvContent, so it shows when the adapter holds no items.
        mAdapter.setEmptyView(R.layout.empty_trade_frag, binding.rvContent)
        binding.rvContent.adapter = mAdapter
    }

    /**
     * View Listener
     */
    private fun initListener() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2727, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        binding.layoutBack.setOnClickListener {
            activity?.onBackPressed()
        }
        // Pull-to-refresh and load-more both call loadData, which always calls mViewModel.refresh.
        // The view model reports whether a result was a refresh through the first value of the
        // Pair.
        binding.ptrFrameLayout.ptrListener = {
            loadData()
        }
        mAdapter.setOnLoadMoreListener({
            loadData()
        }, binding.rvContent)
        // pos indexes mAdapter.data directly. The detail page gets productId plus source and
        // common parameters, along with the item's jumpUrl and an empty callback.
        mAdapter.setOnItemClickListener { _, _, pos ->
            mAdapter.data[pos].let {
                HeroRouteCenter.COMMON.jumpProductDetail(
                    buildParams(it),
                    it.jumpUrl
                ) {}
            }
        }
        mAdapter.setOnItemChildClickListener { _, _, pos ->
            mAdapter.data[pos].let {
                // A child click opens the publish screen in edit mode for that commodity, while
                // goodsPublish below opens it with no product id.
                HeroRouteCenter.HOME.jumpPublishReleaseForEdit(productId = it.commodityId)
            }
        }
        //观察数据
        mViewModel.result.observe(viewLifecycleOwner) { pair ->
            if (PatchProxy.proxy(arrayOf<Any?>(pair), this, changeQuickRedirect, false, 2745,
                    arrayOf<Class<*>>(Pair::class.java), Void.TYPE).isSupported) {
                return@observe
            }
            loadComplete(pair.first, pair.second)
        }
        binding.goodsPublish.setOnClickListener {
            HeroRouteCenter.HOME.jumpPublishReleaseForEdit()
        }
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2728, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Passes viewLifecycleOwner so the view model can scope its request to the current view.
        mViewModel.refresh(viewLifecycleOwner)
    }

    /**
     * 更新状态
     */
    private fun loadComplete(
        isRefresh: Boolean, resource: ComponentResource<List<MineGoodsItemVo>>?
    ) {
        // The Boolean is passed to the proxy as a byte, 1 or 0, matching the primitive boolean
        // type declared next to it.
        if (PatchProxy.proxy(arrayOf<Any?>((if (isRefresh) 1 else 0).toByte(), resource), this, changeQuickRedirect, false, 2729,
                arrayOf(Boolean::class.javaPrimitiveType!!, ComponentResource::class.java), Void.TYPE).isSupported) {
            return
        }
        // Only a refresh ends the pull-to-refresh header. Load-more completion is left to
        // LoadResultHelper, which receives the same isRefresh flag.
        if (isRefresh) {
            binding.ptrFrameLayout.refreshComplete()
        }
        LoadResultHelper.handleLoadResult(mAdapter, isRefresh, resource)
    }
    private fun buildParams(item: MineGoodsItemVo): Map<String, String> {
        val result = PatchProxy.proxy(arrayOf<Any>(item), this, changeQuickRedirect, false, 2730,
            arrayOf<Class<*>>(MineGoodsItemVo::class.java), Map::class.java)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as Map<String, String>
        }
        // For commodityId "c1", sourceType "2" and sourceData "u9", the map becomes productId=c1
        // and belonguid=u9 before the common parameters are appended.
        val hashMapOf = mutableMapOf("productId" to item.commodityId)
        appendSourceParams(sourceType, sourceData, hashMapOf)
        CommonParamsHelper.appendCommonParams(hashMapOf)
        return hashMapOf
    }
}
