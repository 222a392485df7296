/*
 * Shows a member's list of quotation sheets as a paged grid, with a header whose content depends
 * on membership status and on whether the sheet is the viewer's own. Data flows in one direction:
 * getData asks MineViewModel for a page, and the recycleSheetList observer fills the header, the
 * status cover and the adapter. The observer then advances mPageNum. The order and share buttons
 * are posted through the activity-scoped MinePriceViewModel. A click runs a permission check, then
 * calls a MineViewModel request, and its LiveData result opens a route, a dialog or a share card.
 * Reloads reset mPageNum to 1 before calling getData, which happens when the fragment becomes
 * visible or resumes after an item was opened.
 */
package com.ralsavex.zennolio.business.mine.fragment

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralsavex.base.page.BaseActivity
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.mine.MinePriceViewModel
import com.ralsavex.zennolio.business.mine.MineViewModel
import com.ralsavex.zennolio.business.mine.adapter.MinePriceAdapter
import com.ralsavex.zennolio.business.mine.vo.FirstShareRecycleSheetVo
import com.ralsavex.zennolio.business.mine.vo.MerchantWhiteConfigVo
import com.ralsavex.zennolio.business.mine.vo.MineShareVo
import com.ralsavex.zennolio.business.mine.vo.RecycleListVo
import com.ralsavex.zennolio.business.mine.vo.RecycleSheetListVo
import com.ralsavex.zennolio.common.view.RVItemExposureListener
import com.ralsavex.zennolio.databinding.FragmentMinePriceBinding
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zpm.buz.AreaExposureCommonParams
import com.ralsavex.zzrouter.annotation.RouteParam
import app.permission.PermissionChecker
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.findpeer.span.ShareCallbackHandler
import app.mine.footer.PaddedLoadMoreView
import app.mine.listener2.MinePriceCenterClickListener
import app.mine.listener2.MinePriceJumpGranted
import app.mine.listener2.MinePriceShareListener
import app.mine.listener2.MinePriceToastObserver
import app.util2.ShareCardHelper
import app.util2.UrlParamUtils
import app.base.util.ServiceRegistry
import app.toast.ToastStyle
import app.toast.ToastUtils
import app.dialog.model.DialogArgs
import app.dialog.model.DialogLayoutConfig
import app.dialog3.DialogLauncher
import app.zpm.track.ZpmEventReporter
import app.exposure.ZpmEventTracker
import app.router2.RouteDispatcher
import app.analytics.putIntAndStringsAll

/**
 * The page id here is the same one passed with every zpmclick event below. Area exposures are
 * reported against this fragment through ZpmEventTracker.
 */
@ZPMPage(id = "Q4866", level = 0)
@RouteParam
class MinePriceFragment : HeroBaseFragment() {

    // "1" 表示当前用户自己的报价单
    @RouteParam(name = "arg_status")
    private var mArgStatus: String = ""

    /**
     * Membership level: the header treats 1 and 2 as member levels for the owner's own sheet, and
     * only 2 as able to recycle for other viewers.
     */
    @RouteParam(name = "member_level")
    private var mMemberLevel: Int = 0

    @RouteParam(name = "recycler_uid")
    private var mRecyclerUid: String = ""

    @RouteParam(name = "higerfrompagetype")
    var higerfrompagetype: String = ""

    @RouteParam(name = "higerfromrubikid")
    var higerfromrubikid: String = ""

    /**
     * Membership expiry state: 1 counts as active, and 2, 3 and 4 each select their own blocked
     * message in initStatus for non-owners.
     */
    @RouteParam(name = "arg_expire")
    private var mArgExpire: Int = 0

    /**
     * The last response delivered by the observer, kept so that merchantInWhiteChange can read the
     * first item's table id.
     */
    private var mRecycleSheetListVo: RecycleSheetListVo? = null
    /**
     * The next page to request. It starts at 1, is incremented by checkCanLoadMore after each page
     * arrives, and is reset to 1 before every full reload.
     */
    private var mPageNum: Int = 1
    private var mBinding: FragmentMinePriceBinding? = null
    lateinit var mMineViewModel: MineViewModel
    private lateinit var minePriceAdapter: MinePriceAdapter
    private lateinit var mMinePriceViewModel: MinePriceViewModel


    /**
     * Set when an item detail is opened or by setNeedRefresh. onResume consumes it to reload from
     * page 1.
     */
    private var isNeedRefresh = false
    private var view: View? = null
    /**
     * Created only once the fragment becomes visible, so it stays null until then and reset calls
     * are skipped.
     */
    private var rvItemExposureListener: RVItemExposureListener? = null

    interface ShareListener {
        fun onShare(mineShareVo: MineShareVo?)
    }

    companion object {
        private const val PAGE_SIZE: Int = 20

        @JvmStatic
        fun newInstance(
            status: String,
            recyclerUid: String,
            expire: Int,
            memberLevel: Int,
            higerfrompagetype: String,
            higerfromrubikid: String
        ): MinePriceFragment {
            // The bundle keys match the names in the @RouteParam annotations on the fields.
            val fragment = MinePriceFragment()
            val bundle = Bundle()
            bundle.putString("arg_status", status)
            bundle.putString("recycler_uid", recyclerUid)
            bundle.putString("higerfrompagetype", higerfrompagetype)
            bundle.putString("higerfromrubikid", higerfromrubikid)
            bundle.putInt("arg_expire", expire)
            bundle.putInt("member_level", memberLevel)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts each new instance on page 1 with no refresh pending.
        resetData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_mine_price, container, false)
        // MineViewModel is scoped to this fragment. MinePriceViewModel is scoped to the activity,
        // so its button events and visibility posts are shared with whatever else uses it in that
        // activity.
        mMineViewModel = ViewModelProvider(this).get(MineViewModel::class.java)
        mMinePriceViewModel = ViewModelProvider(requireActivity()).get(
            MinePriceViewModel::class.java)
        mBinding = FragmentMinePriceBinding.bind(view)
        // initView creates the adapter and registers the observers before getData requests the
        // first page, so the response always has an adapter to fill.
        initView()
        initStatus()
        getData()
        return view
    }

    override fun onStart() {
        super.onStart()
    }

    private fun initView() {
        // The quick-order path tracks the click as sort id 1 and checks the guest order
        // permission. When granted, it asks whether the merchant is whitelisted, and the answer
        // arrives through the isMerchantInWhite observer.
        mMinePriceViewModel.orderClick.observe(viewLifecycleOwner, Observer {
            uploadItemClick(
                "快速下单",
                1
            )
            PermissionChecker.fromFragment(this@MinePriceFragment)
                .withSceneCode(UserPermissionSceneCode.GUEST_CREATE_RECYCLE_ORDER_BUTTON)
                .check(object : DefaultPermissionResultListener() {
                    override fun onGranted(grantedVo: UserPermissionGrantedVo2) {
                        super.onGranted(grantedVo)
                        isMerchantInWhite()
                    }
                })
        })
        // The share path tracks the click as sort id 2 and checks the share permission. When
        // granted, it asks whether this is the first share, and the answer arrives through the
        // firstShareRecycleSheet observer.
        mMinePriceViewModel.shareItemClick.observe(viewLifecycleOwner, Observer {
            uploadItemClick(
                "分享报价单",
                2
            )
            PermissionChecker.fromFragment(this@MinePriceFragment)
                .withSceneCode(UserPermissionSceneCode.HOME_RECYCLE_SHARE_BUTTON)
                .check(object : DefaultPermissionResultListener() {
                    override fun onGranted(grantedVo: UserPermissionGrantedVo2) {
                        super.onGranted(grantedVo)
                        getIsFirstShare()
                    }
                })
        })
        mBinding?.ptrFrameLayout?.pullToRefreshEnabled = false
        // A four-column grid. Pull to refresh is turned off, so reloads only come from visibility
        // changes and onResume.
        mBinding?.rvMinePrice?.layoutManager = GridLayoutManager(context, 4)
        minePriceAdapter = MinePriceAdapter(mRecyclerUid, mArgStatus, mMemberLevel)
        minePriceAdapter.setLoadMoreView(PaddedLoadMoreView())
        // Marks a refresh so the list reloads from page 1 when the user returns from the detail
        // page. The clicked entry is cast to RecycleListVo, and nothing opens if its jump URL is
        // empty.
        minePriceAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, itemView, position ->
            isNeedRefresh = true
            val recycleListVo = minePriceAdapter.data.get(position) as RecycleListVo
            uploadItemClick(recycleListVo, position)
            val url = recycleListVo.recycleDetailJumpUrl
            val stringUtils = ServiceRegistry.stringUtils
            if (!stringUtils.isEmpty(url, true)) {
                // The owner's sheet and a guest's view go through different permission scene codes
                // for the same detail URL.
                val code = if (stringUtils.isEqual(mArgStatus, "1")) {
                    UserPermissionSceneCode.HOME_RECYCLE_DETAIL
                } else {
                    UserPermissionSceneCode.GUEST_RECYCLE_DETAIL
                }
                PermissionChecker.fromView(itemView)
                    .withSceneCode(code)
                    .check(MinePriceJumpGranted(this, url))
            }
        }
        // Loading more reuses getData with mPageNum, which checkCanLoadMore has already moved to
        // the next page.
        minePriceAdapter.setOnLoadMoreListener({ getData() })
        mBinding?.rvMinePrice?.adapter = minePriceAdapter
        minePriceAdapter.setEmptyView(R.layout.layout_empty_list_profile, mBinding?.rlCover)
        mBinding?.tvEvaluate?.isSelected = true
        mBinding?.rvMinePrice?.setHasFixedSize(true)

        mMineViewModel.saveOuterInfoVo.observe(viewLifecycleOwner, MinePriceToastObserver(this))
        mMineViewModel.recycleSheetList.observe(viewLifecycleOwner) { recycleSheetListVo ->
            mRecycleSheetListVo = recycleSheetListVo
            initData(recycleSheetListVo)
            initStatus()
            // Page handling: a non-empty page is appended when mPageNum is above 1. Otherwise it
            // replaces the data and clears the recorded exposures so that items are reported
            // again. A null or empty response clears the list and shows an empty view whose text
            // depends on ownership.
            if (recycleSheetListVo != null
                && recycleSheetListVo.recycleList != null
                && !ServiceRegistry.displayUtils
                    .isListEmpty(recycleSheetListVo.recycleList.data)
            ) {
                if (mPageNum > 1) {
                    minePriceAdapter.addData(recycleSheetListVo.recycleList.data)
                } else {
                    rvItemExposureListener?.reset()
                    minePriceAdapter.setNewData(recycleSheetListVo.recycleList.data)
                }
                // Example with totalPage 3: page 1 arrives with mPageNum 1 and replaces the data,
                // and mPageNum becomes 2. Page 2 is appended and mPageNum becomes 3. Page 3 is
                // appended and ends loading.
                checkCanLoadMore(recycleSheetListVo.recycleList.totalPage)
            } else {
                minePriceAdapter.setNewData(null)
                val emptyView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_empty_list_profile, null)
                val title = emptyView.findViewById<TextView>(R.id.tv_desc)
                title.text = ServiceRegistry.appInfo.getString2(
                    if (ServiceRegistry.stringUtils.isEqual(mArgStatus, "1")) {
                        R.string.mine_price_empty_owner_desc
                    } else {
                        R.string.mine_price_empty_desc
                    }
                )
                minePriceAdapter.setEmptyView(emptyView)
            }
        }
        mMineViewModel.firstShareRecycleSheet.observe(viewLifecycleOwner) { firstShareRecycleSheetVo ->
            if (null != firstShareRecycleSheetVo) {
                // On a first share, a horizontally centred, dimmed dialog is shown on the current
                // activity's fragment manager. The current activity is cast to BaseActivity. Any
                // later share sends the mini-app card directly using shareNiceName.
                if (firstShareRecycleSheetVo.isFirst) {
                    val supportFragmentManager =
                        (ServiceRegistry.appInfo.getCurrentActivity() as BaseActivity).supportFragmentManager
                    val dialogLauncher = DialogLauncher.create()
                    dialogLauncher.tag = "mine_first_share_dialog"
                    val dialogArgs = DialogArgs<FirstShareRecycleSheetVo>()
                    dialogArgs.data = firstShareRecycleSheetVo
                    dialogLauncher.dialogData = dialogArgs
                    val layoutConfig = DialogLayoutConfig()
                    layoutConfig.dimAmountSet = true
                    layoutConfig.gravity = Gravity.CENTER_HORIZONTAL
                    dialogLauncher.config = layoutConfig
                    dialogLauncher.callback = ShareCallbackHandler(MinePriceShareListener(this))
                    dialogLauncher.show(supportFragmentManager)
                } else {
                    ShareCardHelper.shareMiniAppCard(activity, firstShareRecycleSheetVo.shareNiceName)
                }
            }
        }
        mMineViewModel.isMerchantInWhite.observe(viewLifecycleOwner) {
            merchantInWhiteChange(it)
        }

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each time the page becomes visible, it builds a fresh exposure listener, recomputes the
        // header and reloads from page 1.
        if (isVisibleToUser) {
            rvItemExposureListener = RVItemExposureListener(
                mBinding!!.rvMinePrice, object : RVItemExposureListener.ExposureCallback {
                    override fun onExposure(position: Int) {
                        // Skips positions that are out of range or that do not hold a
                        // RecycleListVo, such as footer or empty-view slots, so that only real
                        // sheet entries are reported.
                        if (minePriceAdapter.data.isEmpty()
                            || position >= minePriceAdapter.data.size
                            || null == minePriceAdapter.data.get(position)
                            || minePriceAdapter.data.get(position) !is RecycleListVo
                        ) return
                        uploadLegoAreaexposure(
                            minePriceAdapter.data.get(position) as RecycleListVo?, position)
                    }

                    // Returns false for every batch upload. Per-item reporting is handled in
                    // onExposure.
                    override fun onUpload(list: MutableList<Int>?): Boolean {
                        return false
                    }
                })
            initStatus()
            mPageNum = 1
            getData()
        }
    }

    /**
     * Builds the exposure parameters for section 302. The quotation id and list position are added
     * only for a real item, so passing null or -1 reports the section without them.
     */
    private fun uploadLegoAreaexposure(item: RecycleListVo?, i: Int) {
        val map = HashMap<String, String>()
        with(map) {
            put("belonguid", mRecyclerUid)
            put("ismy", mArgStatus)
            put("membertype", java.lang.String.valueOf(mMemberLevel))
            put("higerfrompagetype", higerfrompagetype)
            put("higerfromrubikid", higerfromrubikid)
            if (item != null && i != -1) {
                put("quotationid", item.recycleTableId.toString())
                put("listid", i.toString())
            }
        }
        ZpmEventTracker.reportAreaExposure(
            this,
            AreaExposureCommonParams()
                .setSectionId("302")
                .setExtraCustomParams(map)
        )

    }


    /**
     * Tracks a header button click. The sort id is the listId passed in (1 for order, 2 for
     * share). Unlike the item click, this map carries no higerfrompagetype.
     */
    private fun uploadItemClick(itemName: String, listId: Int) {
        val map = HashMap<String, String>()
        with(map) {
            put("belonguid", mRecyclerUid)
            put("ismy", mArgStatus)
            put("membertype", java.lang.String.valueOf(mMemberLevel))
            put("higerfromrubikid", higerfromrubikid)
        }
        // LinkedHashMap keeps insertion order, so sectionId stays the first key ahead of whatever
        // putIntAndStringsAll adds.
        val linkedHashMap = LinkedHashMap<String, String>()
        linkedHashMap["sectionId"] = "302"
        putIntAndStringsAll(
            listId,
            linkedHashMap,
            "sortId",
            "sortName",
            itemName,
            map
        )
        ZpmEventReporter.trackWithParams("zpmclick", "Q4866", linkedHashMap)
    }

    /**
     * Tracks a list item click with a fixed sort id of 0. The map allows null values because
     * recycleTableId is nullable, and it is cast to the non-null map type that putIntAndStringsAll
     * takes.
     */
    private fun uploadItemClick(item: RecycleListVo, i: Int) {
        val map = HashMap<String, String?>()
        with(map) {
            put("belonguid", mRecyclerUid)
            put("ismy", mArgStatus)
            put("membertype", java.lang.String.valueOf(mMemberLevel))
            put("quotationid", item.recycleTableId)
            put("listid", i.toString())
            put("higerfrompagetype", higerfrompagetype)
            put("higerfromrubikid", higerfromrubikid)
        }
        val linkedHashMap = LinkedHashMap<String, String>()
        linkedHashMap["sectionId"] = "302"
        putIntAndStringsAll(
            0,
            linkedHashMap,
            "sortId",
            "sortName",
            "报价单列表",
            map as Map<String, String>
        )
        ZpmEventReporter.trackWithParams("zpmclick", "Q4866", linkedHashMap)

    }

    /**
     * mPageNum is compared with the server's totalPage only after a page has been shown. A
     * totalPage of 0 or 1 therefore ends loading after the first page.
     */
    private fun checkCanLoadMore(totalPage: Int) {
        if (mPageNum < totalPage) {
            mPageNum++
            minePriceAdapter.loadMoreComplete()
        } else {
            minePriceAdapter.loadMoreEnd()
        }
    }

    private fun getData() {
        mMineViewModel.getRecycleSheetList(this, mRecyclerUid, mPageNum, PAGE_SIZE)
    }

    /**
     * 初始化头部的内容
     */
    private fun initData(recycleSheetListVo: RecycleSheetListVo?) {
        // The header is hidden when there is no response or no otherMessage block. Each text is
        // only replaced when the new value is not empty, so earlier text stays in place otherwise.
        if (recycleSheetListVo == null || recycleSheetListVo.otherMessage == null) {
            mBinding?.llyTitle?.visibility = View.GONE
        } else {
            mBinding?.llyTitle?.visibility = View.VISIBLE
            val stringUtils = ServiceRegistry.stringUtils
            if (!stringUtils.isEmpty(
                    recycleSheetListVo.otherMessage.recycleScoreMessage,
                    true
                )
            ) {
                mBinding?.tvScore?.text = recycleSheetListVo.otherMessage.recycleScoreMessage
            }
            if (!stringUtils.isEmpty(recycleSheetListVo.otherMessage.otherMessage, true)) {
                mBinding?.tvEvaluate?.text = recycleSheetListVo.otherMessage.otherMessage
            }
            val data: List<RecycleListVo>? = recycleSheetListVo.recycleList?.data
            // With an empty list, both buttons are hidden. Otherwise the owner gets the share
            // button and other viewers get the order button. The opposite button keeps whatever
            // visibility was last posted.
            if (ServiceRegistry.displayUtils.isListEmpty(data)) {
                mMinePriceViewModel.postShareItemVisible(View.GONE)
                mMinePriceViewModel.postOrderVisible(View.GONE)
            } else if (stringUtils.isEqual(mArgStatus, "1")) {
                mMinePriceViewModel.postShareItemVisible(View.VISIBLE)
            } else {
                mMinePriceViewModel.postOrderVisible(View.VISIBLE)
            }
        }
    }

    /**
     * 根据会员状态显示头部
     */
    private fun initStatus() {
        val stringUtils = ServiceRegistry.stringUtils
        // For the owner's own sheet, the list is usable only when expire is 1 and the level is 1
        // or 2. Every other case shows the cover with the member prompt and the button.
        if (stringUtils.isEqual(mArgStatus, "1")) {
            if (mArgExpire != 1
                || (2 != mMemberLevel && 1 != mMemberLevel)
            ) {
                initVipStatus(false, "无法使用报价单", "该功能仅支持会员使用", true)
            } else {
                initVipStatus(true, "", "", false)
            }
        } else {
            // Other viewers need expire 1 and level 2. For example, expire 1 with level 1 fails
            // this test and falls through to the else message in the when block.
            if (mArgExpire == 1 && mMemberLevel == 2) {
                initVipStatus(true, "", "", false)
            } else {
                when (mArgExpire) {
                    2 -> {
                        initVipStatus(false, "该用户会员未续费", "", false)

                    }
                    3 -> {
                        initVipStatus(false, "该用户已退出侠客汇", "", false)
                    }
                    4 -> {
                        initVipStatus(false, "该用户已被清退", "", false)
                    }
                    else -> {
                        initVipStatus(false, "该用户非黄金会员，无法回收", "", false)
                    }
                }
            }
        }
    }

    private fun initVipStatus(
        isSucStatus: Boolean,
        title: String,
        content: String,
        showVip: Boolean
    ) {
        // Success hides the cover and shows the score row. Failure does the reverse and sets the
        // title. The content text and the button's click listener are set only when showVip is
        // true.
        if (isSucStatus) {
            mBinding?.rlCover?.visibility = View.GONE
            mBinding?.rlScore?.visibility = View.VISIBLE
        } else {
            mBinding?.rlCover?.visibility = View.VISIBLE
            mBinding?.rlScore?.visibility = View.GONE
            mBinding?.tvTitle?.text = title
            if (showVip) {
                mBinding?.tvVip?.visibility = View.VISIBLE
                mBinding?.tvContent?.text = content
                mBinding?.tvVip?.let {
                    it.setOnClickListener(MinePriceCenterClickListener(this))
                }
            } else {
                mBinding?.tvVip?.visibility = View.GONE
            }
        }
    }

    private fun getIsFirstShare() {
        mMineViewModel.isFirstShareRecycleSheet(this)
    }


    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so one detail visit causes exactly one page-1
        // reload.
        if (isNeedRefresh) {
            isNeedRefresh = false
            mPageNum = 1
            getData()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDetach() {
        super.onDetach()
    }

    private fun resetData() {
        mPageNum = 1
        isNeedRefresh = false
    }

    fun setNeedRefresh(needRefresh: Boolean) {
        isNeedRefresh = needRefresh
    }

    /**
     * 更新页面参数并刷新头部状态
     *
     * @param mArgStatus    状态
     * @param mRecyclerUid  回收商 uid
     * @param expire        会员状态
     * @param memberLevel   会员等级
     */
    fun onPageSelected(
        mArgStatus: String,
        mRecyclerUid: String,
        expire: Int,
        memberLevel: Int
    ) {
        this.mArgStatus = mArgStatus
        this.mRecyclerUid = mRecyclerUid
        mArgExpire = expire
        mMemberLevel = memberLevel
        initStatus()
    }

    private fun isMerchantInWhite() {
        mMineViewModel.isMerchantInWhite(this, mRecyclerUid)
    }

    private fun merchantInWhiteChange(itemMessage: MerchantWhiteConfigVo?) {
        // The let block returns null when no response has been stored and true when the list is
        // missing or empty. Comparing with false therefore returns early in both cases, which
        // guarantees the non-null assertions below have data.
        if (mRecycleSheetListVo?.let {
                it.recycleList == null
                        || ServiceRegistry.displayUtils.isListEmpty(it.recycleList.data)
            } != false
        ) {
            return
        }
        // Only the first item's table id is sent, as activeId, and only when it is non-empty. A
        // null id is skipped the same way as an empty one.
        val recycleTableId =
            (mRecycleSheetListVo!!.recycleList!!.data[0]).recycleTableId
        val params = HashMap<String, String>()
        params["recycleUid"] = mRecyclerUid
        params["higerfromrubikid"] = higerfromrubikid
        if (recycleTableId?.isNotEmpty() == true) {
            params["activeId"] = recycleTableId
        }
        // A missing config or an empty jumpUrl leaves nothing to open, so the user gets an error
        // toast instead.
        if (itemMessage == null
            || itemMessage.jumpUrl.isEmpty()
        ) {
            ToastUtils.makeAppText("网络错误，请稍后重试", ToastStyle.redStyle).show()
            return
        }
        // The recycleUid, higerfromrubikid and optional activeId values are appended to the
        // whitelist jump URL before routing from this fragment's context.
        RouteDispatcher.buildBusFromString(
            UrlParamUtils.appendParams(
                itemMessage.jumpUrl, params
            )
        ).navigate(context)
    }
}
