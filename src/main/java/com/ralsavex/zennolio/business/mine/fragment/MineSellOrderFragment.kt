/*
 * Shows a tab bar over a ViewPager2 with one page per filter item that the view model loads for
 * the clue type passed in the arguments. When the filter LiveData emits a non-empty list,
 * setupTabsWithFilterData first removes the previous callback, listener, mediator and queued
 * retry, and then builds new ones. Each page selection posts a call that looks up the child page
 * by the tag "f" plus position and passes that filter's status to it, retrying every 100 ms until
 * the child exists. Selecting a tab restyles the tabs and reports a click event built from the
 * status kept in the tab text's tag.
 */
package com.ralsavex.zennolio.business.mine.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.mine.MineClueViewModel
import com.ralsavex.zennolio.business.mine.adapter.OrderPagerAdapter
import com.ralsavex.zennolio.business.mine.vo.MineFilterVo
import com.ralsavex.zennolio.databinding.ActivitySellGoodsBinding
import com.ralsavex.zpm.ZPMPage
import app.analytics.newLinkedMapWithCheck
import app.analytics.putIntAndString
import app.base.util.ServiceRegistry
import app.callback.DataItem
import app.callback.ItemClickListener
import app.config.callback.LoginInfoService
import app.zpm.track.ZpmEventReporter
import kotlin.collections.getOrNull

/**
 * 我的线索订单列表页面，按筛选项分 Tab 展示
 */
@ZPMPage(id = "E3757", level = 0)
class MineSellOrderFragment : HeroBaseFragment(), ItemClickListener {
    /**
     * Read from the "kid" argument and handed to the pager adapter for every page.
     */
    private var mHigerfromsearchId: String = ""
    /**
     * Read from "CLUE_TYPE" and sent with the filter request; only "selling" picks the sell title,
     * and any other value, empty included, picks the purchase title.
     */
    private var mType: String = ""
    private val mViewModel: MineClueViewModel by lazy {
        ViewModelProvider(this)[MineClueViewModel::class.java]
    }
    private var _binding: ActivitySellGoodsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * span and this getter throws.
     */
    private val mBinding get() = _binding!!
    /**
     * Latest non-empty filter list; notifyCurrentFragmentFilterChanged reads each page's status
     * from it by position.
     */
    private var filterList: List<MineFilterVo>? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * At most one retry is queued at a time, and it is removed before every new notify and on
     * teardown.
     */
    private var pendingRetryRunnable: Runnable? = null
    private var tabMediator: TabLayoutMediator? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /** 记录上次已通知的位置，避免重复通知 */
    private var lastNotifiedPosition: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActivitySellGoodsBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These calls still go through mBinding, so they must run before _binding is cleared
        // below.
        pageChangeCallback?.let { mBinding.viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
        pendingRetryRunnable?.let { mBinding.viewPager.removeCallbacks(it) }
        pendingRetryRunnable = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView runs first because initTitle and getFilterData depend on mType, which it reads
        // from the arguments.
        initView()
        initTitle()
        initLiveData()
        getFilterData()
    }

    private fun initView() {
        mBinding.imgBack.setOnClickListener {
            activity?.finish()
        }
        arguments?.let {
            mHigerfromsearchId = it.getString("kid").orEmpty()
            mType = it.getString("CLUE_TYPE").orEmpty()
        }
    }

    private fun initTitle() {
        mBinding.tvTitle.text = if ("selling" == mType) {
            ServiceRegistry.appInfo.getString2(R.string.mine_sell_clue)
        } else {
            ServiceRegistry.appInfo.getString2(R.string.mine_purchase)
        }
    }

    private fun getFilterData() {
        // The result arrives through filterData, which initLiveData observes.
        mViewModel.getFilterData(viewLifecycleOwner, mType)
    }

    private fun initLiveData() {
        // Null or empty lists, and emissions while isUpdateView() is false, are dropped, so the
        // tabs already shown stay in place.
        mViewModel.filterData.observe(viewLifecycleOwner) { filter ->
            if (filter.isNullOrEmpty() || !isUpdateView()) {
                return@observe
            }
            filterList = filter
            setupTabsWithFilterData(filter)
        }
    }

    private fun setupTabsWithFilterData(dataList: List<MineFilterVo>) {
        // The list is already stored in filterList, but no tabs are built while isVisibleToUser is
        // false.
        if (!isVisibleToUser) {
            return
        }
        // Reset so that the post at the end of this method notifies page 0 for the new data.
        lastNotifiedPosition = -1
        pendingRetryRunnable?.let { mBinding.viewPager.removeCallbacks(it) }
        pendingRetryRunnable = null
        pageChangeCallback?.let { mBinding.viewPager.unregisterOnPageChangeCallback(it) }
        tabSelectedListener?.let { mBinding.tabLayout.removeOnTabSelectedListener(it) }
        tabSelectedListener = null
        // The old mediator is detached before a new one is attached to the same TabLayout and
        // ViewPager2.
        tabMediator?.detach()
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Posted so the notify runs after the page change has been handled, which gives
                // the child page a chance to exist.
                mBinding.viewPager.post {
                    notifyCurrentFragmentFilterChanged(position)
                }
            }
        }
        mBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback!!)
        mBinding.viewPager.let {
            it.adapter = OrderPagerAdapter(
                fragment = this,
                tabCount = dataList.size,
                higerfromsearchId = mHigerfromsearchId,
                type = mType,
            )
        }
        // Every tab's width is computed against the full number of items.
        val count = dataList.size
        tabMediator = TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            val vo = dataList.getOrNull(position)
            val tabStatus = vo?.status
            // An item with no status gets no custom view, and updateSingleTabStyle then returns
            // early for that tab, so it gets no styling and no tracking.
            val view = if (vo == null || tabStatus == null) {
                null
            } else {
                createTabView(vo.title.orEmpty(), vo.num ?: 0, count, tabStatus)
            }
            tab.customView = view
        }.apply { attach() }

        // Posted so the tab strip (the TabLayout's first child) already holds its tab views;
        // clipping and padding are turned off so the custom views are not cut off.
        mBinding.tabLayout.post {
            val tabStrip = mBinding.tabLayout.getChildAt(0) as? ViewGroup ?: return@post
            mBinding.tabLayout.clipChildren = false
            mBinding.tabLayout.clipToPadding = false
            tabStrip.clipChildren = false
            tabStrip.clipToPadding = false
            for (i in 0 until tabStrip.childCount) {
                val tabView = tabStrip.getChildAt(i)
                tabView.setPadding(0, 0, 0, 0)
                if (tabView is ViewGroup) {
                    tabView.clipChildren = false
                    tabView.clipToPadding = false
                }
            }
        }
        // Tab 0 is styled as selected before the listener is added, so this first styling reports
        // no click.
        updateTabStyle(mBinding.tabLayout, 0)
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateSingleTabStyle(tab, true)
                // A tracking click is reported only when the user selects a tab. The tag is the
                // Int set in createTabView.
                val tabText = tab.customView?.findViewById<TextView>(R.id.tvTab)
                (tabText?.tag as? Int)?.let { trackFilterClick(it, tabText.text.toString()) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateSingleTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        }
        mBinding.tabLayout.addOnTabSelectedListener(tabSelectedListener!!)
        // Covers page 0 when onPageSelected has not already notified some position.
        mBinding.viewPager.post {
            if (lastNotifiedPosition < 0) {
                notifyCurrentFragmentFilterChanged(0)
            }
        }
    }

    private fun notifyCurrentFragmentFilterChanged(position: Int) {
        // A hidden or detached parent notifies nothing, and no retry is queued.
        if (!isAdded || !isVisible || isDetached) {
            return
        }
        pendingRetryRunnable?.let { mBinding.viewPager.removeCallbacks(it) }
        pendingRetryRunnable = null
        val list = filterList ?: return
        val vo = list.getOrNull(position) ?: return
        // A missing status is sent as 0.
        val status = vo.status ?: 0
        // For example, position 2 is looked up under the tag "f2".
        val fragment = childFragmentManager.findFragmentByTag("f$position") as? MineClueFragment
        if (fragment == null) {
            // 子页面尚未创建，稍后重试
            pendingRetryRunnable = Runnable {
                notifyCurrentFragmentFilterChanged(position)
            }
            // Retries every 100 ms with no limit while the parent stays added and visible.
            mBinding.viewPager.postDelayed(pendingRetryRunnable!!, 100L)
            return
        }
        // This check comes after the child lookup, so a retry never marks a position as notified
        // before its child has received the status.
        if (position == lastNotifiedPosition) {
            return
        }
        lastNotifiedPosition = position
        fragment.setFilterType(status)
    }

    /**
     * The badge shows count; itemCount is only used to size the tab.
     */
    private fun createTabView(title: String, count: Int, itemCount: Int, status: Int): View {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.view_mine_order_tab_text, null, false)

        val screenWidth = resources.displayMetrics.widthPixels
        val minWidth = ServiceRegistry.platformHelper.dp2px(72f)
        // Example: on a 1080 px screen with 4 tabs each tab is 270 px; if 72 dp is 216 px, then 6
        // tabs give 180 < 216, so each tab is 216 px and the row is wider than the screen.
        val targetWidth = if (itemCount > 0) {
            val evenWidth = screenWidth / itemCount
            if (evenWidth >= minWidth) evenWidth else minWidth
        } else {
            minWidth
        }
        view.layoutParams = ViewGroup.LayoutParams(targetWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        val tab = view.findViewById<TextView>(R.id.tvTab)
        val badge = view.findViewById<TextView>(R.id.tvBadge)
        tab.text = title
        // onTabSelected reads this Int back to build the tracking event.
        tab.tag = status
        if (count > 0) {
            badge.visibility = View.VISIBLE
            // For example, 120 shows "99+", 99 shows "99", and 0 or a negative count hides the
            // badge.
            badge.text = if (count > 99) "99+" else count.toString()
        } else {
            badge.visibility = View.GONE
        }

        return view
    }

    /**
     * Truncates toward zero; 10 at density 2.75 gives 27.
     */
    private fun dp(value: Int): Int =
        (value * resources.displayMetrics.density).toInt()

    private fun updateTabStyle(tabLayout: TabLayout, selectedPos: Int) {
        val tabCount = tabLayout.tabCount
        for (i in 0 until tabCount) {
            val tab = tabLayout.getTabAt(i)
            tab?.let {
                updateSingleTabStyle(it, i == selectedPos)
            }
        }
    }

    /**
     * Color and size are the same either way; only the weight and the indicator visibility depend
     * on select.
     */
    private fun updateSingleTabStyle(tab: TabLayout.Tab, select: Boolean) {
        val customView = tab.customView ?: return
        val tabText = customView.findViewById<TextView>(R.id.tvTab) ?: return
        val tvIndicator = customView.findViewById<ImageView>(R.id.tv_indicator) ?: return

        tabText.setTextColor(Color.BLACK)
        tabText.typeface =
            if (select) android.graphics.Typeface.DEFAULT_BOLD else android.graphics.Typeface.DEFAULT
        tabText.textSize = 16f
        tvIndicator.visibility = if (!select) View.INVISIBLE else View.VISIBLE
    }

    private fun trackFilterClick(sortId: Int, sortName: String) {
        // putAll below adds belonguid to paramsAll, replacing any entry under the same key.
        val params = mutableMapOf("belonguid" to LoginInfoService.getInstance().getUid())
        val paramsAll =
            newLinkedMapWithCheck(
                "E3757", "pageId",
                "340", "sectionId",
                "sectionId", "340"
            )
        // The tab's status plus one goes in as sortId, so status 0 is reported as 1, together with
        // the tab title as sortName.
        putIntAndString(
            sortId + 1, paramsAll,
            "sortId", "sortName",
            sortName
        )
        paramsAll.putAll(params)
        // Reported under the same page id as the @ZPMPage annotation.
        ZpmEventReporter.trackWithParams("zpmclick", "E3757", paramsAll)
    }

    override fun onItemClick(item: DataItem?, position: Int?, id: Int?) {
        // 不处理
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    companion object {
        /**
         * The clue type and the search id go in under the keys onCreate reads them from.
         */
        @JvmStatic
        fun newInstance(type: String, higerfromsearchId: String): MineSellOrderFragment {
            // The keys here must match the ones initView reads, or mType and mHigerfromsearchId
            // stay empty.
            return MineSellOrderFragment().apply {
                arguments = Bundle().apply {
                    putString("CLUE_TYPE", type)
                    putString("kid", higerfromsearchId)
                }
            }
        }
    }
}
