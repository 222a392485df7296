/*
 * Shows a bottom-anchored dialog that lists quotes for one clue and lets the user sell to one of
 * them. onCreateView asks the view model to load the quote page, and onViewCreated then wires the
 * list, the adapter callbacks and the observers. Each list update fills the adapter, makes the
 * root opaque and attaches exposure and click tracking. A sell tap must first pass a permission
 * check for a scene code before confirmSell runs. A successful sale, or error code 1001, reloads
 * the page and calls the listener given to setOnActionListener.
 */
package com.ralsavex.zennolio.business.selling.dialog.sellingoods

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.dialog.HeroBaseDialogFragment
import com.ralsavex.zennolio.business.selling.vo.IsSuccessVo
import com.ralsavex.zennolio.business.selling.vo.SellingGoodsClueQuoteItemVO
import com.ralsavex.zennolio.common.view.RVItemExposureListener
import com.ralsavex.zennolio.databinding.DialogSellingGoodsBinding
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zpm.buz.AreaExposureCommonParams
import com.ralsavex.zzrouter.annotation.RouteParam
import app.permission.PermissionChecker
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.relation.callback.ToastUtils
import app.common.callback.VoidCallback
import app.util2.ExposureTracker
import app.zpm.track.ZpmEventReporter
import app.exposure.ZpmEventTracker
import app.dialog.api.DialogHandle

@RouteParam
class SellingGoodsDialogFragment : HeroBaseDialogFragment() {

    /**
     * Used by the quote-page request, the permission extras, the adapter and every tracking event.
     */
    @RouteParam(name = "clueId")
    val clueId : String = ""

    /**
     * Only compared with "200" to decide whether the first non-empty list shows a toast.
     */
    @RouteParam(name = "clueState")
    val clueState : String = ""

    @RouteParam(name = "pageUid")
    val pageUid : String = ""

    @RouteParam(name = "status")
    val status : String = ""

    /**
     * Falls back to -1, the same value newInstance uses for null. It is read once, when the lazy
     * adapter is built.
     */
    @RouteParam(name = "matchStatus")
    val matchStatus : Int = -1

    private lateinit var mBinding : DialogSellingGoodsBinding

    /**
     * Called after a successful sale and after error 1001, so the host can react to the changed
     * clue.
     */
    internal var mOnActionListener : VoidCallback? = null

    /**
     * Both handles are closed, if set, whenever a sell error is observed.
     */
    internal var mDialog: DialogHandle? = null
    internal var mDialog2: DialogHandle? = null

    /**
     * Scoped to this fragment and built by the factory on first use, which happens in
     * onCreateView.
     */
    internal val mViewModel : SellingGoodsViewModel by lazy {
        ViewModelProvider(this, SellingGoodsViewModel.Factory()).get(
            SellingGoodsViewModel::class.java)
    }

    /**
     * Lazy, so clueId and matchStatus are read when ensureViewAndSubscribe first touches the
     * adapter.
     */
    private val mAdapter by lazy {
        SellingGoodsAdapter(clueId, matchStatus)
    }

    companion object {
        const val TAG = "SellingGoodsDialogFragment"

        /**
         * Null arguments become "" or -1, so the bundle never holds nulls. The keys match the
         * RouteParam names.
         */
        fun newInstance(clueId: String? = null,
                        clueState: String? = null,
                        pageUid: String? = null,
                        status: String? = null,
                        matchStatus: Int? = null): SellingGoodsDialogFragment {
            return SellingGoodsDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("clueId", clueId ?: "")
                    putString("clueState", clueState ?: "")
                    putString("pageUid", pageUid ?: "")
                    putString("status", status ?: "")
                    putInt("matchStatus", matchStatus ?: -1)
                }
            }
        }
    }

    /**
     * The dialog can be closed with back or by touching outside; the InputDialog style themes it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.InputDialog).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container. It must be set here because ensureViewAndSubscribe reads
        // it in onViewCreated.
        mBinding = DialogSellingGoodsBinding.inflate(layoutInflater)

        // The request starts before onViewCreated registers the observers that consume its result.
        mViewModel.getQuoteRecoveryPage(viewLifecycleOwner, clueId)

        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The window only exists once onCreateDialog has run. It is given full width, content
        // height, bottom gravity and a slide animation.
        val window = dialog?.window
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.BottomDialogAnimation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ensureViewAndSubscribe()
    }

    /**
     * Rebuilt on each read and sent as extras with the sell permission check.
     */
    private val sceneCodeParams: Map<String, String>
        get() = mapOf(
            "type" to "2",
            "clueId" to clueId
        )

    private fun checkPermission(code: UserPermissionSceneCode?, listener: DefaultPermissionResultListener) {
        // With no scene code the listener is never called, so no sale is attempted.
        if (code == null) {
            return
        }
        val checker = PermissionChecker.withLifecycleOwner(this).withSceneCode(code)
        checker.extras = sceneCodeParams // 传入额外参数
        checker.check(listener)
    }

    private fun ensureViewAndSubscribe() {
        mBinding.dialogClose.setOnClickListener {
            dismiss()
        }

        mBinding.clueList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mBinding.clueList.adapter = mAdapter
        // The empty layout is shown in the list whenever the adapter holds no items.
        mAdapter.setEmptyView(R.layout.layout_empty_list, mBinding.clueList)

        mViewModel.getSellingGoodsClueQuoteList().observe(viewLifecycleOwner) {
            // The toast appears at most once per instance. An empty first list leaves isFirstLoad
            // true, while a later reload after selling finds it false.
            if (!it.isNullOrEmpty() && clueState == "200" && isFirstLoad) {
                ToastUtils.show("已为你展示全部报价")
                isFirstLoad = false
            }
            handleGoodsClueQuoteList(it)
        }

        mViewModel.getConfirmSell().observe(viewLifecycleOwner) {
            handleConfirmSell(it)
        }

        mViewModel.getConfirmSellError().observe(viewLifecycleOwner) {
            // first is an error code and second is the message. Only code 1001 triggers a reload
            // and the listener, but the message is toasted and both dialogs are closed in every
            // case.
            if (it?.first == 1001) {
                mViewModel.getQuoteRecoveryPage(viewLifecycleOwner, clueId)
                mOnActionListener?.invoke()
            }
            ToastUtils.show(it?.second)

            mDialog?.close()
            mDialog2?.close()
        }

        // The lambda's clueId shadows the field, so confirmSell uses the id the adapter reports
        // for the tapped quote.
        mAdapter.sellCallback = { clueId, quoteId, price ->
            checkPermission(UserPermissionSceneCode.SELL_DETAIL_RECORD_SELL, object : DefaultPermissionResultListener() {
                // A sale is only confirmed after the permission checker grants this scene.
                override fun onGranted(grantedData: UserPermissionGrantedVo2) {
                    mViewModel.confirmSell(viewLifecycleOwner, clueId, quoteId)
                }
            })
        }

        mAdapter.dismissCallback = {
            dismiss()
        }
    }

    private var isFirstLoad: Boolean = true

    /**
     * A null value or isSuccess false is ignored, and the list stays as it was.
     */
    private fun handleConfirmSell(data: IsSuccessVo?) {
        if (data?.isSuccess == true) {
            mOnActionListener?.invoke()

            mViewModel.getQuoteRecoveryPage(viewLifecycleOwner, clueId) //重新请求
        }
    }

    private fun handleGoodsClueQuoteList(data: List<SellingGoodsClueQuoteItemVO>?) {
        mAdapter.setNewData(data)

        mBinding.sellingRoot.alpha = 1.0f

        // Runs on every list update, so a new exposure listener replaces the stored one each time.
        ensureTrackListener()
    }

    /**
     * 列表曝光相关埋点
     */
    private var mRVItemExposureListener: RVItemExposureListener? = null

    private fun ensureTrackListener() {
        mRVItemExposureListener = RVItemExposureListener(mBinding.clueList,
            object : RVItemExposureListener.ExposureCallback {

                override fun onExposure(position: Int) {
                    // Positions with no adapter item are skipped.
                    val item = mAdapter.getItem(position)
                    item?.let {
                        trackListItemAreaExposure(position, it)
                    }
                }

                override fun onUpload(exposureList: MutableList<Int>?): Boolean {
                    return false
                }
            })

        mAdapter.setOnTrackClickListener(object : SellingGoodsAdapter.TrackClickListener {
            override fun onTrackClick(
                position: Int,
                item: SellingGoodsClueQuoteItemVO,
                sortId: Int,
                sortName: String
            ) {
                trackListItemClick(position, item, sortId, sortName)
            }
        })
    }

    /**
     * Values are stringified, so a null clueUserVO gives moduleid "null".
     */
    private fun trackListItemAreaExposure(position: Int, data: SellingGoodsClueQuoteItemVO) {
        val userVO = data.clueUserVO
        val map = mapOf(
            "clueId" to clueId,
            "pageuid" to pageUid,
            "status" to status,
            "ismy" to "1",
            "listid" to position.toString(),
            "moduleid" to userVO?.uid.toString(),
            "groupId" to data.groupId.toString(),
        )
        ZpmEventTracker
            .reportAreaExposure(
                requireActivity(),
                AreaExposureCommonParams().setSectionId("300")
                    .setExtraCustomParams(map)
            )
    }

    /**
     * Unlike exposure, moduleid and groupId keep their raw values here, so a missing user stays
     * null.
     */
    private fun trackListItemClick(
        position: Int,
        item: SellingGoodsClueQuoteItemVO,
        sortId: Int,
        sortName: String
    ) {
        val userVO = item.clueUserVO
        val map = mutableMapOf(
            "clueId" to clueId,
            "pageuid" to pageUid,
            "status" to status,
            "ismy" to "1",
            "listid" to position.toString(),
            "moduleid" to userVO?.uid,
            "groupId" to item.groupId,
        )
        // The mutable map is passed in before it is copied, so anything added here is sent with
        // the event.
        ExposureTracker.addMemberType(map)

        // The linked map keeps sectionId, sortId and sortName first, with the map's entries after
        // them. For example, sortId 3 is sent as "3".
        val params = linkedMapOf<String, String?>(
            "sectionId" to "300",
            "sortId" to sortId.toString(),
            "sortName" to sortName,
        ).apply {
            map?.let {
                this.putAll(it)
            }
        }

        ZpmEventReporter.trackWithParams(
            "zpmclick",
            "M2329",
            params
        )
    }

    /**
     * Should be set before a sale can finish, or the success and 1001 paths notify no one.
     */
    fun setOnActionListener(onActionListener: VoidCallback) {
        mOnActionListener = onActionListener
    }
}
