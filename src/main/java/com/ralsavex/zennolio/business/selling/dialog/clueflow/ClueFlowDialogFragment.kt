/*
 * Shows a clue's flow record as a bottom-sheet dialog: status steps and payment lines in one list,
 * plus an optional repair-order link and a copyable order number. onCreateView starts the fetch
 * for clueId. onViewCreated then wires the clicks and observes the result. Each result is stored
 * in cacheVo and the whole list is rebuilt from it. Both click handlers read cacheVo, so they do
 * nothing until a non-null result has arrived.
 */
package com.ralsavex.zennolio.business.selling.dialog.clueflow

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.router2.RouteDispatcher
import app.relation.callback.ToastUtils
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.dialog.HeroBaseDialogFragment
import com.ralsavex.zennolio.business.selling.dialog.clueflow.ClueFlowAdapter.Item
import com.ralsavex.zennolio.business.selling.dialog.clueflow.ClueFlowAdapter.ItemTitle
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ralsavex.zennolio.business.selling.vo.SellingGoodsClueFlowVO
import com.ralsavex.zennolio.databinding.DialogClueFlowBinding
import com.ralsavex.zzrouter.annotation.RouteParam

@RouteParam
class ClueFlowDialogFragment : HeroBaseDialogFragment() {
    companion object {
        const val TAG = "ClueFlowDialogFragment"
    }

    /**
     * 线索编号
     */
    @RouteParam(name = "clueId")
    val clueId: String = ""

    /**
     * The latest result passed to handleClueFlowData. It stays null before the first result and
     * after a null one.
     */
    private var cacheVo: SellingGoodsClueFlowVO? = null

    /**
     * Scoped to this fragment through ViewModelProvider(this), so each dialog instance gets its
     * own view model.
     */
    private val mClueFlowViewModel: ClueFlowViewModel by lazy {
        ViewModelProvider(this, ClueFlowViewModel.Factory()).get(ClueFlowViewModel::class.java)
    }

    private val mAdapter: ClueFlowAdapter by lazy {
        ClueFlowAdapter()
    }

    /**
     * Assigned in onCreateView. Every later method reads it, so none of them may run before that.
     */
    private lateinit var mBinding: DialogClueFlowBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog closes on back press and on a touch outside the window.
        val mDialog = Dialog(requireContext(), R.style.InputDialog)
        mDialog.setCancelable(true)
        mDialog.setCanceledOnTouchOutside(true)
        return mDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogClueFlowBinding.inflate(this.layoutInflater)
        // The request starts before the view exists. The result reaches handleClueFlowData through
        // the observer registered in onViewCreated.
        mClueFlowViewModel.getQuoteRecoveryPage(viewLifecycleOwner, clueId = clueId)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ensureViewAndSubscribe()
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is shown. This is why full width, content height
        // and bottom gravity are applied here.
        dialog?.window?.apply {
            this.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            this.setGravity(Gravity.BOTTOM)
            this.setWindowAnimations(R.style.BottomDialogAnimation);
        }
    }

    private fun ensureViewAndSubscribe() {
        mBinding.dialogPriceClose.setOnClickListener {
            dismiss()
        }
        // 文字加下划线
        mBinding.orderCopy.paintFlags = mBinding.orderCopy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        mBinding.recoverRightTv.paintFlags = mBinding.recoverRightTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // 数据
        mBinding.clueList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mBinding.clueList.adapter = mAdapter
        // 详情数据
        mClueFlowViewModel.sellingGoodsClueFlowVO.observe(viewLifecycleOwner) { handleClueFlowData(it) }
        // 点击事件
        mBinding.recoverRightTv.setOnClickListener {
            // 维修跳详情页
            this.cacheVo?.let { cacheVo ->
                RouteDispatcher.buildBusFromString(cacheVo.recoveryOrderDetailUrl).navigate(this.context)
            }
        }
        mBinding.orderCopy.setOnClickListener {
            this.cacheVo?.let { cacheVo ->
                // 复制订单编号
                val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the order number of the last result to the clipboard, then shows a toast
                // confirming the copy.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("text", cacheVo.orderNumber))
                ToastUtils.show("复制成功")
            }
        }
    }

    private fun handleClueFlowData(pair: SellingGoodsClueFlowVO?) {
        this.cacheVo = pair
        // 有维修单则显示,没有则不显示
        mBinding.recoverRoot.isVisible = !pair?.recoveryOrderDetailUrl.isNullOrEmpty()
        mBinding.orderRoot.isVisible = !pair?.orderNumber.isNullOrEmpty()
        // 维修单编号
        mBinding.orderRightTv.text = pair?.orderNumber.toString()
        // 流程
        val itemFlowList =
            pair?.flowStatusList?.map { flowStatusDetailVO ->
                Item(
                    Pair(
                        flowStatusDetailVO.statusDesc ?: "",
                        flowStatusDetailVO.statusTime ?: ""
                    )
                )
            }

        // 支付信息列表
        val itemPayInfoList =
            pair?.payInfos?.map {
                // Payment rows use the same two-column Item form: description on the left, value
                // on the right.
                Item(
                    Pair(
                        it.infoDesc ?: "",
                        it.info ?: ""
                    )
                )
            }

        // Order is fixed: flow steps first, then the payment title, then the payment rows.
        val listData = mutableListOf<MultiItemEntity>()
        itemFlowList?.let { listData.addAll(itemFlowList) }
        // The title row is always added. A null pair still yields a list with this one row.
        listData.add(ItemTitle(title = "支付信息"))
        itemPayInfoList?.let { listData.addAll(itemPayInfoList) }

        // Replaces the adapter's whole list, so a new result never stacks on the old rows.
        mAdapter.setNewData(listData)

        // 数据刷新
        mBinding.flowRoot.alpha = 1f
    }

}
