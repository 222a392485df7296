/*
 * Shows a target user's chat groups, with an optional row of filter chips, a "create group"
 * footer, and exposure and click tracking. refreshData asks the view model for filters. When
 * filterData arrives, the chips are refilled and onFilterTypeChange picks the adapter type, loads
 * create data for owner lists and reloads the list. Each dataList result then binds the list state
 * and decides whether the create footer is attached. filterType, read from the chip selection, is
 * shared by loading, footer logic and every tracking map. onResume either reloads fully after
 * setNeedRefresh(true) or fetches notify data that patches rows in place.
 */
package com.ralsavex.zennolio.business.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.im.adapter.ChatGroupAdapter
import com.ralsavex.zennolio.business.im.vo.ChatGroupTrackClickType
import com.ralsavex.zennolio.business.im.vo.ChatGroupVo
import com.ralsavex.zennolio.business.mine.MineChatGroupViewModel
import com.ralsavex.zennolio.business.mine.MineConnectViewModel
import com.ralsavex.zennolio.business.mine.adapter.MineFilterAdapter
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.business.mine.vo.ChatGroupCreateVo
import com.ralsavex.zennolio.business.mine.vo.MineFilterVo
import com.ralsavex.zennolio.common.view.RVItemExposureListener
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.zennolio.common.vo.base.ComponentState
import com.ralsavex.zennolio.databinding.FragmentMineChatGroupBinding
import com.ralsavex.zennolio.databinding.LayoutChatGroupCreateBinding
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zpm.buz.AreaExposureCommonParams
import com.ralsavex.zzrouter.annotation.RouteParam
import app.core.club.permission.IPermissionCheckCallback
import app.core.club.permission.PermissionCheckResult
import app.permission.PermissionChecker
import app.util2.ExposureTracker
import app.util2.ListStateHelper
import app.base.util.ServiceRegistry
import app.zpm.track.ZpmEventReporter
import app.exposure.ZpmEventTracker
import com.bumptech.glide.Glide
import app.router2.RouteDispatcher
import app.toast.ToastStyle
import app.toast.ToastUtils

@RouteParam
class MineChatGroupFragment : HeroBaseFragment() {

    /**
     * Holds the filter chips; its selected item's filterType is the source of this fragment's
     * filterType.
     */
    private val mFilterAdapter: MineFilterAdapter by lazy {
        MineFilterAdapter()
    }

    private var _binding: FragmentMineChatGroupBinding? = null

    /**
     * 绑定用户uid
     */
    @RouteParam(name = "targetUid")
    private var mTargetUid: String = ""

    /**
     * 群聊列表类型("1":群主)
     */
    @RouteParam(name = "arg_status")
    private var mArgStatus: String = ""

    /**
     * Route value kept under its own name and copied into every tracking map as
     * "higerfromrubikid".
     */
    @RouteParam(name = "higerfromrubikid")
    private var higerfromrubikid: String = ""

    /**
     * Converts the selected chip's filterType to Int, falling back to FILTER_TYPE_OWNER (1) when
     * the adapter yields null. For example, a selected "joined" chip gives 2, and an empty filter
     * list gives 1.
     */
    val filterType: Int get() = mFilterAdapter.filterType?.toInt() ?: FILTER_TYPE_OWNER

    private val mAdapter: ChatGroupAdapter by lazy {
        ChatGroupAdapter(this)
    }

    /**
     * Set from outside through setNeedRefresh, then consumed and cleared by the next onResume.
     */
    private var isNeedRefresh = false

    /**
     * Created in setTrackListener and cleared in onDestroyView, so it only exists while the view
     * does.
     */
    private var mRVItemExposureListener: RVItemExposureListener? = null

    private val mViewModel: MineChatGroupViewModel by lazy {
        ViewModelProvider(this).get(MineChatGroupViewModel::class.java)
    }

    private val mMineConnectViewModel by lazy {
        // Activity-scoped, so this fragment can observe app-bar scrolling published by its host
        // page.
        ViewModelProvider(requireActivity()).get(MineConnectViewModel::class.java)
    }

    /**
     * Set to true between onPause and onResume; together with isVisible it gates the busy
     * indicator.
     */
    private var isHide = true

    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val mBinding get() = _binding!!

    /**
     * Footer binding, inflated lazily in refreshListView, reused across refreshes and dropped with
     * the view.
     */
    private var mLayoutCreateBinding: LayoutChatGroupCreateBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMineChatGroupBinding.inflate(inflater, container, false)
        // Order matters: setTrackListener inside initListener needs rvContent, and initData runs
        // last so the observers are in place before the first request returns.
        initView()
        initListener()
        initData()
        return mBinding.root
    }

    override fun onPause() {
        super.onPause()
        isHide = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lazily created adapter outlives the view, so the footer is detached before its
        // binding is dropped.
        mLayoutCreateBinding?.let {
            mAdapter.removeFooterView(it.root)
        }
        mLayoutCreateBinding = null
        mRVItemExposureListener = null
        _binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming visible again reloads the filters, which in turn reloads the list.
        if (!hidden) {
            refreshData()
        }
    }

    override fun onResume() {
        super.onResume()
        isHide = false
        // A pending full refresh first clears the view model's notify id with null, then reloads
        // filters and list.
        if (isNeedRefresh) {
            setNotifyId(null)
            refreshData()
            isNeedRefresh = false
        } else {
            // Without a full refresh, only notify data is fetched, and refreshNotifyData applies
            // it to rows already shown.
            mViewModel.getNotifyData(viewLifecycleOwner)
        }
    }

    private fun resetData() {
        isNeedRefresh = false
    }

    private fun initView() {
        // The filter row is shown only on the owner page, where mArgStatus is "1".
        if (isOwnerPage()) {
            mBinding.layoutFilter.visibility = View.VISIBLE
        } else {
            mBinding.layoutFilter.visibility = View.GONE
        }
        mBinding.ptrFrameLayout.disableWhenHorizontalMove(false)
        mBinding.rvFilter.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvFilter.adapter = mFilterAdapter
        mBinding.rvContent.layoutManager = LinearLayoutManager(context)
        mBinding.rvContent.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                R.color.RGB_F7F6F6,
                ServiceRegistry.platformHelper.toInt(8f),
                ServiceRegistry.platformHelper.toInt(0f)
            )
        )
        mBinding.rvContent.setHasFixedSize(true)
        // The empty view is registered once; whether it appears is toggled later by isUseEmpty in
        // onFilterTypeChange.
        mAdapter.setEmptyView(
            R.layout.layout_empty_list_profile,
            mBinding.rvContent
        )
        mBinding.rvContent.adapter = mAdapter
    }

    private fun initListener() {
        setTrackListener()
        mFilterAdapter.setOnItemClickListener { _, _, i ->
            if (mFilterAdapter.setSelectedPosition(i)) {
                onFilterTypeChange()
            }
            // Runs after the selection change, so the tracked type reflects the newly selected
            // chip.
            trackFilterClick()
        }
        mAdapter.setOnLoadMoreListener {
            loadMoreListData()
        }
        mViewModel.createData.observe(viewLifecycleOwner) {
            refreshCreateView(it)
        }
        mViewModel.filterData.observe(viewLifecycleOwner) {
            refreshFilterView(it)
        }
        // The first value of the pair is the refresh flag, and the second is the loaded page
        // resource.
        mViewModel.dataList.observe(viewLifecycleOwner) {
            refreshListView(it.first, it.second)
        }

        mViewModel.notifyData.observe(viewLifecycleOwner) {
            refreshNotifyData(it)
        }
    }

    private fun initData() {
        refreshData()
    }

    private fun refreshData() {
        getFilterData()
    }

    private fun getFilterData() {
        mViewModel.getFilterData(viewLifecycleOwner)
    }

    private fun refreshFilterView(dataList: List<MineFilterVo>?) {
        mFilterAdapter.setNewData(dataList)
        // Every filter load re-runs onFilterTypeChange, so each refreshData reloads the list even
        // when the selection is unchanged.
        onFilterTypeChange()
    }

    private fun isOwnerPage(): Boolean {
        // The default "" and any value other than "1" count as a non-owner page.
        return mArgStatus == ARG_TARGET_GROUP
    }

    private fun isOwnerFilterType(): Boolean {
        return filterType == FILTER_TYPE_OWNER
    }

    private fun isOwnerList(): Boolean {
        return isOwnerPage() && isOwnerFilterType()
    }

    private fun onFilterTypeChange() {
        // The busy state is only raised while resumed and visible; refreshListView clears it under
        // the same condition.
        if (!isHide && isVisible) {
            setOnBusy(true)
        }
        // An owner list hides the empty view, because the create footer takes its place there.
        if (isOwnerList()) {
            mAdapter.isUseEmpty(false)
        } else {
            mAdapter.isUseEmpty(true)
        }

        val isOwnerPage = isOwnerPage()
        val isOwnerFilterType = isOwnerFilterType()
        // Maps the page and the filter to an adapter type. For example, an owner page with filter
        // 2 gives JOINED, and a non-owner page with filter 1 gives OWNER_OTHER.
        if (isOwnerPage) {
            mAdapter.setType(if (isOwnerFilterType) ChatGroupAdapter.Type.OWNER else ChatGroupAdapter.Type.JOINED)
        } else {
            mAdapter.setType(if (isOwnerFilterType) ChatGroupAdapter.Type.OWNER_OTHER else ChatGroupAdapter.Type.JOINED_OTHER)
        }

        // Create data is requested before the list refresh; its result reaches refreshCreateView
        // through the createData observer.
        getCreateData()
        refreshListData()
    }

    private fun getCreateData() {
        // Create data is only needed for the owner list, the one case where the footer can appear.
        if (!isOwnerList()) {
            return
        }
        mViewModel.getCreateData(viewLifecycleOwner)
    }

    private fun refreshListData() {
        mViewModel.refresh(viewLifecycleOwner, mTargetUid, filterType)
    }

    private fun refreshCreateView(data: ChatGroupCreateVo?) {
        // Create data can arrive before the footer exists; it is ignored here, and the footer
        // reads createData.value when it is inflated.
        val layoutBinding = mLayoutCreateBinding ?: return
        // Falls back to the string resource when the data or its buttonText is null.
        layoutBinding.tvCreate.text = data?.buttonText ?: getString(R.string.chat_group_create)
        val imgUrl = data?.rightTopImg
        // The mark is hidden for a null or empty URL, so a reused footer does not keep an earlier
        // image.
        if (!imgUrl.isNullOrEmpty()) {
            layoutBinding.imgCreateMark.visibility = View.VISIBLE
            Glide.with(requireContext()).load(imgUrl).into(layoutBinding.imgCreateMark)
        } else {
            layoutBinding.imgCreateMark.visibility = View.GONE
        }
    }

    private fun loadMoreListData() {
        mViewModel.loadMore(viewLifecycleOwner, mTargetUid, filterType)
    }

    private fun refreshListView(isRefresh: Boolean, data: ComponentResource<out List<ChatGroupVo>>) {
        // A refresh result clears the busy state, scrolls to the top and resets exposure, so
        // visible rows can report again.
        if (isRefresh) {
            if (!isHide && isVisible) {
                setOnBusy(false)
            }
            mBinding.rvContent.smoothScrollToPosition(0)
            mRVItemExposureListener?.reset()
        }
        // The helper binds the resource to the adapter; the last argument tells it whether this is
        // the owner list.
        ListStateHelper.bindListState(
            mAdapter, isRefresh, data, isOwnerList()
        )
        // The footer is attached on the owner list when the state is Completed or the adapter has
        // no rows; in every other case it is removed.
        if (isOwnerList() && (data.state == ComponentState.Completed || mAdapter.data.isEmpty())) {
            // Inflated only once, then reused across later refreshes.
            val layoutBinding = mLayoutCreateBinding ?: kotlin.run {
                LayoutChatGroupCreateBinding.inflate(layoutInflater).also {
                    mLayoutCreateBinding = it
                    it.layoutCreate.setOnClickListener {
                        AutoTrackClick.autoTrackOnClick(it)
                        trackCreateClick()
                        // A click runs auto-tracking and create tracking, then a permission check
                        // with the CREATE_GROUP scene; navigation only happens in
                        // SaveGroupGrantCallback.onGrant.
                        PermissionChecker.withView(it).withSceneCode(UserPermissionSceneCode.CREATE_GROUP).check(SaveGroupGrantCallback(this))
                    }
                    // Applies any create data that was loaded before this footer existed.
                    refreshCreateView(mViewModel.createData.value)
                }
            }
            mAdapter.setFooterView(layoutBinding.root)
        } else {
            mLayoutCreateBinding?.let {
                mAdapter.removeFooterView(it.root)
            }
        }
        // Exposure is re-enabled only after the refreshed data is bound, which pairs with the
        // reset above.
        if (isRefresh) {
            mRVItemExposureListener?.ready = true
        }
    }

    fun setNotifyId(notifyId: String?) {
        mViewModel.setNotifyId(notifyId)
    }

    private fun refreshNotifyData(notifyDataList: List<ChatGroupVo?>?) {
        // A null or empty notify list changes nothing.
        if (notifyDataList.isNullOrEmpty()) return
        for (chatGroup in notifyDataList) {
            chatGroup ?: continue
            val dataList = mAdapter.data
            // Each non-null group replaces the first row with the same id. Groups not in the list
            // are skipped, and a later duplicate overwrites an earlier one.
            val index = dataList.indexOfFirst {
                it?.id == chatGroup.id
            }
            if (index >= 0) {
                mAdapter.setData(index, chatGroup)
            }
        }
    }

    /**
     * Takes effect at the next onResume rather than immediately.
     */
    fun setNeedRefresh(isNeedRefresh: Boolean) {
        this.isNeedRefresh = isNeedRefresh
    }

    /*
     * 数据上报
     * 曝光关联数据：
     * channelName 分类ID 1：我创建的，2：我加入的
     * belongUid 目标用户ID
     * moduleId 群聊ID
     * shareUid 群主ID
     * listId 列表位置 0开始
     */
    // region 数据上报

    private fun setTrackListener() {
        // A position with an item reports a card exposure. A position without an item counts as
        // the create footer only when a footer exists and no load-more view does; otherwise its
        // exposure is removed.
        mRVItemExposureListener = RVItemExposureListener(mBinding.rvContent, object : RVItemExposureListener.ExposureCallback {
            override fun onExposure(position: Int) {
                val chatGroup = mAdapter.getItem(position)
                if (chatGroup != null) {
                    trackListItemAreaExposure(position, chatGroup)
                } else {
                    if (mAdapter.footerLayoutCount > 0 && mAdapter.loadMoreViewCount <= 0) {
                        trackCreateAreaExposure()
                    } else {
                        mRVItemExposureListener?.removeExposure(position)
                    }
                }
            }

            // Returns false for every upload request.
            override fun onUpload(exposureList: MutableList<Int>?): Boolean = false
        })
        mAdapter.setOnTrackClickListener { type, listId, data ->
            trackListItemClick(type, listId, data)
        }
        // App-bar scrolling moves rows in or out of view without scrolling the RecyclerView, so
        // exposure is rechecked on each scroll event.
        mMineConnectViewModel.mineAppbarScroll.observe(viewLifecycleOwner) {
            mRVItemExposureListener?.checkExposure()
        }
    }

    /**
     * 创建群聊曝光数据上报
     */
    private fun trackCreateAreaExposure() {
        // Section "322" is the create area; channelname is filterType as text, such as "1" for the
        // owner filter.
        val params = mutableMapOf(
            "channelname" to filterType.toString(),
            "belonguid" to mTargetUid,
            "higerfromrubikid" to higerfromrubikid
        )
        ExposureTracker.addMemberType(params)
        ZpmEventTracker
            .reportAreaExposure(this, AreaExposureCommonParams()
                .setSectionId("322")
                .setExtraCustomParams(params))
    }

    /**
     * 列表卡片曝光数据上报
     */
    private fun trackListItemAreaExposure(listId: Int, chatGroup: ChatGroupVo) {
        // listid is the adapter position from onExposure. If the owner is null, shareuid becomes
        // the text "null", because Kotlin's toString on null gives that.
        val params = mutableMapOf(
            "channelname" to filterType.toString(),
            "belonguid" to mTargetUid,
            "moduleid" to chatGroup.id.toString(),
            "shareuid" to chatGroup.owner?.uid.toString(),
            "listid" to listId.toString(),
            "higerfromrubikid" to higerfromrubikid
        )
        ExposureTracker.addMemberType(params)
        ZpmEventTracker
            .reportAreaExposure(this, AreaExposureCommonParams()
                .setSectionId("321")
                .setExtraCustomParams(params))
    }

    private fun trackFilterClick() {
        val type: Int
        val name: String
        // Filter 1 maps to sortId 2 and filter 2 to sortId 3; any other value reports the same as
        // the owner filter.
        when (filterType) {
            FILTER_TYPE_OWNER -> {
                type = 2
                name = "我创建的"
            }
            FILTER_TYPE_JOINED -> {
                type = 3
                name = "我加入的"
            }
            else -> {
                type = 2
                name = "我创建的"
            }
        }
        val params = mutableMapOf(
            "belonguid" to mTargetUid,
            "higerfromrubikid" to higerfromrubikid
        )
        ExposureTracker.addMemberType(params)
        // putAll runs last, so the shared params would override these keys on a clash; here the
        // keys do not overlap.
        val zpmParams = mutableMapOf(
            "sectionId" to "320",
            "sortId" to type.toString(),
            "sortName" to name
        ).apply {
            putAll(params)
        }
        ZpmEventReporter.trackWithParams("zpmclick", "Q4866", zpmParams)
    }


    /**
     * 创建群聊点击数据上报
     */
    private fun trackCreateClick() {
        val params = mutableMapOf(
            "channelname" to filterType.toString(),
            "belonguid" to mTargetUid,
            "higerfromrubikid" to higerfromrubikid
        )
        ExposureTracker.addMemberType(params)
        // Create clicks share section "322" with the create exposure and always use sortId "0".
        val zpmParams = mutableMapOf(
            "sectionId" to "322",
            "sortId" to 0.toString()
        ).apply {
            putAll(params)
        }
        ZpmEventReporter.trackWithParams("zpmclick", "Q4866", zpmParams)
    }

    private fun trackListItemClick(type: ChatGroupTrackClickType, listId: Int, chatGroup: ChatGroupVo) {
        val trackId: Int
        val trackName: String
        // sortIds are card 1, setting 2, enter group 3, join application 4 and avatar 5, so the
        // branch order differs from the id order.
        when (type) {
            ChatGroupTrackClickType.CLICK_CARD -> {
                trackId = 1
                trackName = "卡片详情"
            }
            ChatGroupTrackClickType.CLICK_SETTING -> {
                trackId = 2
                trackName = "群设置"
            }
            ChatGroupTrackClickType.CLICK_JOIN_APPLICATION -> {
                trackId = 4
                trackName = "申请加入"
            }
            ChatGroupTrackClickType.CLICK_JOIN_GROUP -> {
                trackId = 3
                trackName = "进入群聊"
            }
            ChatGroupTrackClickType.CLICK_AVATAR -> {
                trackId = 5
                trackName = "群主头像"
            }
        }
        val params = mutableMapOf(
            "channelname" to filterType.toString(),
            "belonguid" to mTargetUid,
            "moduleid" to chatGroup.id.toString(),
            "shareuid" to chatGroup.owner?.uid.toString(),
            "listid" to listId.toString(),
            "higerfromrubikid" to higerfromrubikid
        )
        ExposureTracker.addMemberType(params)
        val zpmParams = mutableMapOf(
            "sectionId" to "321",
            "sortId" to trackId.toString(),
            "sortName" to trackName
        ).apply {
            putAll(params)
        }
        ZpmEventReporter.trackWithParams("zpmclick", "Q4866", zpmParams)
    }

    // endregion

    class SaveGroupGrantCallback(private val fragment: MineChatGroupFragment) : IPermissionCheckCallback {

        override fun onGrant(result: PermissionCheckResult) {
            // The joined filter only shows a toast here and returns, so no navigation to the
            // create page happens.
            if (fragment.filterType == FILTER_TYPE_JOINED) {
                ToastUtils.makeAppText("不可在这里创建群聊哦~", ToastStyle.defaultStyle).show()
                return
            }
            // If the route cannot be built from the string, the null result means no navigation
            // happens.
            RouteDispatcher.buildBusFromString("https://m.shop.example/u/hunter_m_hero/group-chat/save-group?needHideHead=1")?.let {
                it.jumpFromFragment(fragment)
            }
        }
    }

    companion object {
        /**
         * Compared against mArgStatus to decide whether this is the owner page.
         */
        private const val ARG_TARGET_GROUP = "1"
        /**
         * Must match the numeric filter types supplied by the filter adapter, because filterType
         * is compared against these values.
         */
        private const val FILTER_TYPE_OWNER = 1
        private const val FILTER_TYPE_JOINED = 2
    }
}
