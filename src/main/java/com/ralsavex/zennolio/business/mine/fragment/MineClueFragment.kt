package com.ralsavex.zennolio.business.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.leads.vo.LeadsVo
import com.ralsavex.zennolio.business.mine.MineClueViewModel
import com.ralsavex.zennolio.business.mine.MineConnectViewModel
import com.ralsavex.zennolio.business.mine.adapter.MineClueAdapter
import com.ralsavex.zennolio.business.mine.adapter.MineFilterAdapter
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.business.mine.vo.MineFilterVo
import com.ralsavex.zennolio.business.selling.dialog.sellingoods.SellingGoodsDialogFragment
import com.ralsavex.zennolio.common.view.RVItemExposureListener
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.zennolio.databinding.FragmentMineClueGoodsBinding
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout
import app.config.callback.LoginInfoService
import app.conversation.vo.IMConversationVo
import app.callback.DataItem
import app.callback.ItemClickListener
import app.dialog.promotion.ZpmSort
import app.dialog.promotion.TradeFilterTypes
import app.util2.ListStateHelper
import app.util2.ExposureTracker
import app.tracking.PlaceOrderTracker
import app.leads.grab.GroupConversationStore
import app.permission.PermissionChecker
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.ptr.PtrListenerAdapter
import app.ptr.PullRefreshHeader
import app.ptr.ScrollUtils
import app.router2.RouteDispatcher
import app.base.util.ServiceRegistry
import java.util.ArrayList

class MineClueFragment : HeroBaseFragment(), ItemClickListener {
    private var _binding: FragmentMineClueGoodsBinding? = null
    private val mBinding: FragmentMineClueGoodsBinding
        get() = _binding!!

    internal val mFilterAdapter: MineFilterAdapter by lazy {
        MineFilterAdapter()
    }
    private val mAdapter: MineClueAdapter by lazy {
        MineClueAdapter()
    }
    private val mViewModel: MineClueViewModel by lazy {
        ViewModelProvider(this)[MineClueViewModel::class.java]
    }
    private val mMineConnectViewModel: MineConnectViewModel by lazy {
        ViewModelProvider(requireActivity())[MineConnectViewModel::class.java]
    }
    private var hasLoadedClueData = false
    private var mType: String? = null
    private var hideInternalFilter = false
    private var isNeedRefresh = true
    private var listAreaExposure: RVItemExposureListener? = null
    private var filterAreaExposure: RVItemExposureListener? = null
    private var hasInitEmptyView = false
    private var higerfromrubikid: String? = null


    private fun getFilterType(): Int {
        // An externally set filter type always wins over the adapter's own selection, and 0 is the
        // fallback when neither is set.
        return externalFilterType ?: mFilterAdapter.filterType ?: 0
    }

    fun setFilterType(filterType: Int) {
        // Once set, the external value stays in force for every later request, including
        // pull-to-refresh and load-more.
        externalFilterType = filterType
        getClueList()
    }

    fun setNeedRefresh(isNeedRefresh: Boolean) {
        this.isNeedRefresh = isNeedRefresh
    }

    private var externalFilterType: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave mType null, which disables tracking and the permission checks
        // that depend on it.
        arguments?.let {
            mType = it.getString(TYPE)
            higerfromrubikid = it.getString(HIGER_FROM_RUBI_KID)
            hideInternalFilter = it.getBoolean(HIDE_INTERNAL_FILTER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMineClueGoodsBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycleView()
        initRefreshView()
        initLiveData()
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers tied to the view lifecycle are removed here because the fragment itself can
        // outlive its view and create a new one.
        mViewModel.remove(viewLifecycleOwner)
        mMineConnectViewModel.mineAppbarScroll.removeObservers(viewLifecycleOwner)
        // The binding is dropped with the view; mBinding throws if read between here and the next
        // onCreateView.
        _binding = null
    }

    private fun initRecycleView() {
        mBinding.ptrFrameLayout.disableWhenHorizontalMove = true
        if (hideInternalFilter) {
            mBinding.layoutFilter.visibility = View.GONE
        } else {
            mBinding.rvFilter.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            mBinding.rvFilter.adapter = mFilterAdapter
            mBinding.rvFilter.setHasFixedSize(true)
        }
        mBinding.rvContent.layoutManager = LinearLayoutManager(context)
        mBinding.rvContent.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                R.color.RGB_F7F6F6,
                ServiceRegistry.platformHelper.toInt(8f),
                ServiceRegistry.platformHelper.toInt(0f)
            )
        )
        mAdapter.setOnItemClick(this)
        mBinding.rvContent.setHasFixedSize(true)
        mAdapter.bindToRecyclerView(mBinding.rvContent)
        // The list stays invisible until the first result arrives, so the empty view is not shown
        // before any data has loaded.
        mBinding.rvContent.visibility = View.INVISIBLE
        initAreaFilterReport()
        initAreaListReport()
    }

    private fun initAreaFilterReport() {
        filterAreaExposure = RVItemExposureListener(mBinding.rvFilter, object : RVItemExposureListener.ExposureCallback {
            override fun onExposure(position: Int) {
                // The bounds and null checks guard against exposure callbacks arriving for
                // positions whose data has been replaced in the meantime.
                if (mFilterAdapter.data.isNotEmpty() && position < mFilterAdapter.data.size
                    && mFilterAdapter.data[position] != null
                ) {
                    zpmAreaFilter(
                        mFilterAdapter.data[position]
                    )
                }
            }

            override fun onUpload(exposureList: MutableList<Int>?): Boolean {
                return false
            }
        })

    }

    private fun initAreaListReport() {
        listAreaExposure = RVItemExposureListener(mBinding.rvContent, object : RVItemExposureListener.ExposureCallback {
            override fun onExposure(position: Int) {
                if (mAdapter.data.isNotEmpty() && position < mAdapter.data.size
                    && mAdapter.data[position] != null
                ) {
                    zpmAreaList(mAdapter.data[position], position)
                }
            }

            override fun onUpload(exposureList: MutableList<Int>?): Boolean {
                return false
            }
        })

    }

    private fun initRefreshView() {

        mBinding.ptrFrameLayout.addPtrUIHandler(PullRefreshHeader.create(mBinding.ptrFrameLayout)).ptrHandler =
            object : PtrListenerAdapter() {
                override fun onRefreshBegin(layout: PtrFrameLayout?) {
                    // Refresh reloads both the filter data and the list.
                    getFilterData()
                    getClueList()
                }

                override fun checkCanDoRefresh(
                    list: ArrayList<View>?,
                    x1: Float,
                    y1: Float,
                    x2: Float,
                    y2: Float
                ): Boolean {
                    // Pull-to-refresh starts only when the content list is scrolled to its top.
                    return ScrollUtils.isAtTop(mBinding.rvContent)
                }
            }
    }

    private fun initLiveData() {
        mViewModel.filterData.observe(viewLifecycleOwner) {
            if (!isUpdateView()) {
                return@observe
            }
        }
        mViewModel.dataList.observe(viewLifecycleOwner) {
            if (!isUpdateView()) {
                return@observe
            }
            refreshListView(it.first, it.second)
        }
        mViewModel.notifyData.observe(viewLifecycleOwner) {
            if (!isUpdateView()) {
                return@observe
            }
            refreshNotifyData(it)
        }
        GroupConversationStore.conversations.observe(viewLifecycleOwner) {
            refreshUnreadCountFromConversation(it)
        }
        mViewModel.unReadNum.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (!isUpdateView()) {
                return@observe
            }
            if (mAdapter.data.isNullOrEmpty()) return@observe
            // The match requires a non-empty clueId, so rows without a clueId never take an unread
            // update.
            var index = mAdapter.data.indexOfFirst { item ->
                item?.clueId.isNullOrEmpty().not() && it.clueId == item?.clueId
            }
            if (index >= 0) {
                val indexHolder = mBinding.rvContent.findViewHolderForAdapterPosition(
                    mAdapter.headerLayoutCount + index
                )
                // Only a holder that is currently laid out is updated in place; an off-screen row
                // keeps its old unread data until it is bound again.
                if (indexHolder != null) mAdapter.notifyItemData(indexHolder as BaseViewHolder, it)
            }
        }
        mMineConnectViewModel.mineAppbarScroll.observe(viewLifecycleOwner) {
            listAreaExposure?.checkExposure()
        }
        mMineConnectViewModel.clueToUnRead.observe(viewLifecycleOwner) {
            // Jumping to the first unread row only applies to the selling list under filter types
            // 0, 1 or 2.
            if (mType == SELLING && (getFilterType() == 0 || getFilterType() == 1 || getFilterType() == 2)) {
                // -1 means no unread row is among the rows loaded so far, so the toast tells the
                // user whether paging down could still reveal one.
                if (mAdapter.toFirstUnreadItem() == -1) {
                    if (mViewModel.sellingHasNext) {
                        CommonUtils.showToast("请手动上拉加载更多数据")
                    } else {
                        CommonUtils.showToast("没有数据了")
                    }
                }
            }
        }
    }

    private fun initListener() {
        mFilterAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                if (mFilterAdapter.setSelectedPosition(position)) {
                    zpmClickFilter()
                    getFilterData()
                }
            }
        mAdapter.setOnLoadMoreListener { loadMoreListData() }

    }


    private fun refreshFilterView(dataList: List<MineFilterVo>?) {
        if (!dataList.isNullOrEmpty()) {
            mFilterAdapter.setNewData(dataList)
            filterAreaExposure?.ready = true
            // The filter row stays hidden even when filter data is present.
            mBinding.layoutFilter.visibility = View.GONE
            // The default flag is cleared after use, so only the first filter load selects
            // position 0.
            if (mFilterAdapter.getDefault() && mFilterAdapter.data.isNotEmpty()) {
                mFilterAdapter.setDefault(false)
                mFilterAdapter.setSelectedPosition(0)
            }
        } else {
            mBinding.layoutFilter.visibility = View.GONE
        }
        // The list is always requested after filter data is handled, whether or not it was empty.
        getClueList()
    }

    private fun refreshListView(isRefresh: Boolean, data: ComponentResource<List<LeadsVo>>) {
        if (isRefresh) {
            // setOnBusy is called only while the fragment is added and visible, matching the guard
            // in getClueList.
            if (isAdded && isVisible) {
                setOnBusy(false)
            }
            // A refresh returns to the top and resets list exposure, so rows are reported again
            // for the new result set.
            mBinding.rvContent.scrollToPosition(0)
            listAreaExposure?.reset()
            mBinding.ptrFrameLayout.refreshComplete()
            // refreshListView passes getFilterType() + 1 and trackAreaExposure adds 1 again, so
            // the reported "channelname" is the filter type plus two; filter type 0 reports "2".
            trackAreaExposure(channelName = getFilterType() + 1)
        }
        // The empty view is attached only once, whatever the number of results delivered.
        if (!hasInitEmptyView) {
            mAdapter.setEmptyView(R.layout.layout_empty_list, mBinding.rvContent)
            hasInitEmptyView = true
        }
        // The empty view is enabled only when the delivered page has no items.
        mAdapter.isUseEmpty(data.data.isNullOrEmpty())
        ListStateHelper.bindListState(mAdapter, isRefresh, data)
        // Runs only on the first result; after that, later refreshes leave visibility as it is.
        if (!hasLoadedClueData) {
            hasLoadedClueData = true
            mBinding.rvContent.visibility = View.VISIBLE
        }
        listAreaExposure?.ready = true
        // Each loaded row asks the view model for its unread count; the result comes back through
        // unReadNum.
        data.data?.forEach {
            if (it != null) {
                refreshUnreadCount(it)
            }
        }
    }


    private fun refreshNotifyData(leadsVo: LeadsVo?) {
        if (leadsVo == null) return
        if (mAdapter.data.isEmpty()) {
            return
        }
        val index = mAdapter.data.indexOfFirst {
            it?.clueId == leadsVo.clueId
        }
        if (index < 0) {
            return
        }
        val target = mAdapter.data.getOrNull(index)
        // An equal item needs no update; otherwise the new object takes state from the row it
        // replaces before being put in its place.
        if (target == leadsVo) {
            return
        }
        // syncData runs before setData so the replacement row keeps the state copied from target.
        leadsVo.syncData(target)
        mAdapter.setData(index, leadsVo)
        refreshUnreadCount(leadsVo)
    }

    private fun refreshUnreadCount(conversation: IMConversationVo?) {
        if (conversation == null) return
        if (mAdapter.data.isEmpty()) {
            return
        }
        val index = mAdapter.data.indexOfFirst {
            // Rows are matched to a conversation by groupId against the conversation id; the first
            // match wins.
            it?.groupId == conversation.id
        }
        if (index < 0) {
            return
        }
        val vo = mAdapter.data.getOrNull(index) ?: return
        refreshUnreadCount(vo)
    }

    private fun refreshUnreadCount(data: LeadsVo?) {
        if (data == null) return
        mViewModel.refreshUnreadCount(data)
    }

    private fun refreshUnreadCountFromConversation(conversationList: List<IMConversationVo>?) {
        if (conversationList == null) return
        conversationList.forEach {
            refreshUnreadCount(it)
        }
    }


    private fun getClueList() {
        if (isAdded && isVisible) {
            setOnBusy(true)
        }
        mViewModel.getClueDataList(viewLifecycleOwner, mType, getFilterType())
    }

    private fun getFilterData() {
        mViewModel.getFilterData(viewLifecycleOwner, mType)
    }

    private fun loadMoreListData() {
        mViewModel.loadMore(viewLifecycleOwner, mType, getFilterType())
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Whenever the fragment is shown again, filter data is reloaded, and that in turn reloads
        // the list.
        if (!hidden) {
            getFilterData()
        }
    }

    internal fun setNotifyId(notifyId: String?) {
        mViewModel.setNotifyId(notifyId)
    }

    override fun onItemClick(data: DataItem?, position: Int?, viewType: Int?) {
        viewType ?: return
        if (data !is LeadsVo) return
        when (viewType) {
            50001 -> {
                zpmTypeClickList(data, position, TradeFilterTypes.leadCard)
                jumpLeadsDetail(data)
            }
            50002 -> {
                val buttonList = data.buttonList
                if (buttonList.isNullOrEmpty()) return
                // Only one button per row is supported; rows with more buttons ignore the tap.
                if (buttonList.size > 1) {
                    /**
                     * 按钮只支持 个数 == 1
                     */
                    return
                } else {
                    val buttonInfo = buttonList[0]
                    val jumpUrl = buttonInfo.btnJumpUrl
                    when (buttonInfo.btnType) {
                        GO_ORDER -> handleApmTrackInfo(jumpUrl)
                        REPUBLISH -> zpmTypeClickList(data, position, TradeFilterTypes.republish)
                        CONFIRM_QUOTE -> zpmTypeClickList(data, position, TradeFilterTypes.confirmPrice)
                    }
                    // Republish sends the clueId with the permission check; other button types
                    // send no extras.
                    val params: Map<String, Any> = if (buttonInfo.btnType == REPUBLISH) {
                        getSceneCodeParams(data.clueId ?: "")
                    } else mutableMapOf()
                    checkPermission(getSceneCode(buttonInfo.btnType), ClueOperateGrantCallback(data, buttonInfo, this@MineClueFragment, jumpUrl), params)
                }
            }
            50003 -> {
                getNotifyData(data.clueId)
            }
            50005 -> {
                val buttonList = data.buttonList
                if (buttonList.isNullOrEmpty()) return
                if (buttonList.size > 1) {
                    /**
                     * 按钮只支持 个数 == 1
                     */
                    return
                } else {
                    val buttonInfo = buttonList[0]
                    val jumpUrl = buttonInfo.btnJumpUrl
                    when (buttonInfo.btnType) {
                        REPUBLISH -> zpmTypeClickList(data, position, TradeFilterTypes.republish)
                        GO_ORDER -> zpmTypeClickList(data, position, TradeFilterTypes.toOrder)
                        CONFIRM_QUOTE -> zpmTypeClickList(data, position, TradeFilterTypes.confirmPrice)
                        // Package detail opens directly without a permission check and returns
                        // before the checkPermission call below.
                        PACKAGE_DETAIL -> {
                            zpmTypeClickList(data, position, TradeFilterTypes.viewOrderPackage)
                            RouteDispatcher.buildBusFromString(jumpUrl).navigate(this@MineClueFragment)
                            return
                        }
                    }
                    val params: Map<String, Any> = if (buttonInfo.btnType == REPUBLISH) {
                        getSceneCodeParams(data.clueId ?: "")
                    } else if (buttonInfo.btnType == GO_ORDER) {
                        mapOf("type" to "2", "clueId" to (data.clueId ?: ""))
                    } else mutableMapOf()
                    checkPermission(getSceneCode(buttonInfo.btnType), ClueOperateGrantCallbackAlt(data, buttonInfo, this@MineClueFragment, jumpUrl), params)
                }
            }
            50006 -> {
                if (data.clueId.isNullOrBlank()) {
                    return
                }
                checkPermission(UserPermissionSceneCode.MY_SHOW_SELL_BARGAINING_RECORD_BUTTON, object : DefaultPermissionResultListener() {
                    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
                        super.onGranted(grantedData)
                        // The dialog is shown only if the fragment is still visible when the
                        // asynchronous grant arrives.
                        if (!isVisibleToUser()) {
                            return
                        }
                        SellingGoodsDialogFragment.newInstance(data.clueId).show(parentFragmentManager, "SellingGoodsDialogFragment")
                    }
                })
            }
            else -> {}
        }
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }


    private fun jumpLeadsDetail(b: LeadsVo?) {
        b?.detailUrl?.let { jump ->
            if (jump.isEmpty()) return
            checkPermission(getSceneCode(mType), object : DefaultPermissionResultListener() {
                override fun onGranted(grantedData: UserPermissionGrantedVo2) {
                    super.onGranted(grantedData)
                    // The notify id is recorded before navigating so the row can be refreshed when
                    // the user comes back.
                    setNotifyId(b.clueId)
                    RouteDispatcher.buildBusFromString(jump).navigate(this@MineClueFragment)
                }
            })
        }
    }

    fun trackAreaExposure(channelName: Int) {
        val params = mutableMapOf<String, String?>()
        params["belonguid"] = LoginInfoService.getInstance().uid
        // Adds 1 to the value it is given; combined with the +1 at the call site in
        // refreshListView, filter type 1 is reported as "3".
        params["channelname"] = (channelName + 1).toString()
        ExposureTracker.reportSectionExposure(this, "341", params)
    }

    /**
     * Adds the shared user, "ismy" and source fields to every section exposure; the map is changed
     * in place.
     */
    private fun zpmArea(sectionId: String, params: MutableMap<String, String?>? = mutableMapOf()) {
        val uid = LoginInfoService.getInstance().uid ?: ""
        params?.put("belonguid", uid)
        params?.put("ismy", 1.toString())
        params?.put("higerfromrubikid", higerfromrubikid)
        ExposureTracker.reportSectionExposure(this, sectionId, params)
    }

    private fun zpmAreaFilter(mineFilterVo: MineFilterVo) {
        val params = mutableMapOf<String, String?>()
        val status = mineFilterVo.status ?: return
        val sortName = getSortFilter(status)
        // A null flag is converted to the string "null" instead of being omitted.
        params["channelname"] = sortName?.sortId.toString()
        // Section ids depend on mType; any other type reports nothing.
        if (mType == MineClueFragment.PURCHASE) {
            zpmArea("331", params)
        } else if (mType == MineClueFragment.SELLING) {
            zpmArea("341", params)
        }
    }

    private fun zpmAreaList(data: LeadsVo?, position: Int?) {
        if (data == null) return
        val params = mutableMapOf<String, String?>()
        params["moduleid"] = data.clueId.toString()
        params["listid"] = position.toString()
        val sortName = getSortFilter(getFilterType())
        params["channelname"] = sortName?.sortId.toString()
        if (mType == MineClueFragment.PURCHASE) {
            zpmArea("332", params)
        } else if (mType == MineClueFragment.SELLING) {
            zpmArea("342", params)
        }

    }

    /**
     * Adds the same shared fields as zpmArea, then reports the click; params is changed in place.
     */
    private fun zpmClick(sectionId: String, pageFlag: ZpmSort?, params: MutableMap<String, String?>? = mutableMapOf()) {
        val uid = LoginInfoService.getInstance().uid ?: ""
        params?.put("belonguid", uid)
        params?.put("ismy", 1.toString())
        params?.put("higerfromrubikid", higerfromrubikid)
        if (pageFlag != null) {
            ExposureTracker.reportZpmClick("Q4866", sectionId, pageFlag, params)
        } else {
            ExposureTracker.reportZpmClick("Q4866", sectionId, null, params)
        }
    }

    /**
     * 点击了Filter
     */
    private fun zpmClickFilter() {
        val sortName = getSortFilter(getFilterType())
        if (sortName != null) zpmTypeClickFilter(type = sortName)
    }

    private fun zpmTypeClickFilter(type: ZpmSort? = null, params: MutableMap<String, String?>? = null) {
        if (mType == MineClueFragment.PURCHASE) {
            zpmClick("330", type, params)
        } else if (mType == MineClueFragment.SELLING) {
            zpmClick("340", type, params)
        }
    }

    private fun zpmTypeClickList(
        data: LeadsVo?,
        position: Int?,
        pageFlag: ZpmSort? = null
    ) {
        if (data == null) return
        val params = mutableMapOf<String, String?>()
        val sortName = getSortFilter(getFilterType())
        params["channelname"] = sortName?.sortId.toString()
        params["moduleid"] = data.clueId.toString()
        params["listid"] = position.toString()
        if (mType == MineClueFragment.PURCHASE) {
            zpmClick("332", pageFlag, params)
        } else if (mType == MineClueFragment.SELLING) {
            zpmClick("342", pageFlag, params)
        }
    }

    /**
     * Maps filter types 0 to 5 to tracking flags; any other value gives null, which is reported as
     * the text "null".
     */
    private fun getSortFilter(integer: Int?): ZpmSort? {
        return when (integer) {
            0 -> {
                TradeFilterTypes.all
            }
            1 -> {
                TradeFilterTypes.waiting
            }
            2 -> {
                TradeFilterTypes.toConfirm
            }
            3 -> {
                TradeFilterTypes.matched
            }
            4 -> {
                TradeFilterTypes.refunded
            }
            5 -> {
                TradeFilterTypes.notListed
            }
            else -> null
        }
    }

    private fun handleApmTrackInfo(jumpUrl: String?) {
        PlaceOrderTracker.trackPlaceOrder(jumpUrl, "placeOrderInMineClueList")
    }

    private fun checkPermission(code: UserPermissionSceneCode?, listener: DefaultPermissionResultListener, params: Map<String, Any>? = null) {
        // An unmapped scene code performs no check, so the callback never runs and the tap does
        // nothing.
        if (code == null) return
        val checker = PermissionChecker.create(this).withSceneCode(code)
        checker.extras = params
        checker.check(DelegatingGrantCallback(listener))
    }

    private fun getNotifyData(notifyId: String? = null) {
        mViewModel.getNotifyData(viewLifecycleOwner, mType, notifyId)
    }

    /**
     * Maps both button types and list types (purchase/selling) to permission scene codes; any
     * other value yields null.
     */
    private fun getSceneCode(type: String?): UserPermissionSceneCode? {
        return when (type) {
            CONFIRM_QUOTE -> UserPermissionSceneCode.MY_SHOW_SELL_CONFIRM_QUOTATION_BUTTON
            GO_ORDER -> UserPermissionSceneCode.MY_SHOW_SELL_PLACE_ORDER_BUTTON
            REPUBLISH -> UserPermissionSceneCode.MY_SHOW_SELL_REPUBLISH_BUTTON
            PACKAGE_DETAIL -> UserPermissionSceneCode.MY_SHOW_SELL_PLACE_PACKAG_DETAIL
            PURCHASE -> UserPermissionSceneCode.MY_SHOW_BUY_LEADS
            SELLING -> UserPermissionSceneCode.MY_SHOW_SELL_LEADS
            else -> null
        }

    }

    private fun getSceneCodeParams(clueId: String): Map<String, String> {
        return mapOf("clueId" to clueId)
    }

    override fun onVisibleToUser(isVisibleToUser: Boolean) {
        super.onVisibleToUser(isVisibleToUser)
        if (isVisibleToUser) {
            // Filter exposure is reset only on the first time the fragment becomes visible after
            // the flag was set; notify data is fetched every time.
            if (isNeedRefresh) {
                isNeedRefresh = false
                filterAreaExposure?.reset()
            }
            getNotifyData()
        }
    }

    companion object {
        const val TYPE = "CLUE_TYPE"
        const val PURCHASE = "purchase"
        const val SELLING = "selling"
        private const val HIDE_INTERNAL_FILTER = "hide_internal_filter"
        private const val CONFIRM_QUOTE = "confirm_quote"
        private const val GO_ORDER = "order"
        private const val REPUBLISH = "republish"
        private const val PACKAGE_DETAIL = "packageDetail"
        private const val NUM_CONST = 1
        private const val NUM_DEFAULT = 0
        const val HIGER_FROM_RUBI_KID = "kid"

        /**
         * The clue type, the search id and whether the internal filter is hidden go in under the
         * keys onCreate reads them from.
         */
        @JvmStatic
        fun newInstance(type: String, higerfromrubikid: String?, hideInternalFilter: Boolean): MineClueFragment {
            return MineClueFragment().apply {
                arguments = Bundle().apply {
                    putString(TYPE, type)
                    putString(HIGER_FROM_RUBI_KID, higerfromrubikid)
                    putBoolean(HIDE_INTERNAL_FILTER, hideInternalFilter)
                }
            }
        }

    }


}
