/*
 * Shows a full-screen dialog, anchored to the bottom, where the user quotes a price on a selling
 * clue. On view creation it wires its listeners, then asks PriceSellingViewModel for the quote
 * page keyed by clueId. The page response fills two lists, quotations and groups, and pre-selects
 * the first entry of each. If quoting is not allowed, a confirm dialog replaces this one. The
 * price field is checked while typing and again on submit, where the whole-unit price is scaled by
 * 100 and sent with the chosen group and address ids; a successful reply runs the success
 * listener, marks the routed group's IM conversation and closes the dialog.
 */
package com.ralsavex.zennolio.business.selling.dialog.price

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.dialog.HeroBaseDialogFragment
import com.ralsavex.zennolio.business.selling.vo.GroupVO
import com.ralsavex.zennolio.business.selling.vo.PriceSheetVO
import com.ralsavex.zennolio.common.uilib.AutoFitDraweeView
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.databinding.DialogPriceSellingEditBinding
import com.ralsavex.zennolio.databinding.ItemGroupSelectBinding
import com.ralsavex.zennolio.databinding.ItemQuotationSelectBinding
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.zzrouter.annotation.RouteParam
import com.tencent.imsdk.v2.V2TIMManager
import app.selling.filter.MaxLengthFilter
import app.selling.filter.ActionCallback
import app.core.main.lib.util.TrackParams
import app.core.main.lib.util.DisplayUtil
import app.core.main.lib.util.ImageUtil
import app.ui.strings.MarkGroupConversationCallback
import app.dialog.model.DialogArgs
import app.core.ui.dialog.vo.DialogConfig
import app.dialog3.DialogLauncher
import app.zpm.track.ZpmEventReporter
import com.bumptech.glide.Glide

/**
 * Holds the quote flow's state in the cached fields: the page response seeds them, and the submit
 * step reads them together with the routed parameters.
 */
@RouteParam
class PriceSellingDialogFragment : HeroBaseDialogFragment() {
    companion object {
        const val TAG = "PriceSellingDialogFragment"

        /**
         * Inclusive bounds for the price in whole units as typed; checkPrice scales an accepted
         * value by 100 before it is sent.
         */
        const val PRICE_MIN = 1L
        const val PRICE_MAX = 100000L

    }

    private lateinit var mBinding: DialogPriceSellingEditBinding


    /**
     * While false, the quotation list shows at most QUOTATION_DISPLAY_SIZE entries; the expand
     * link flips it and updateQuotationList re-renders.
     */
    private var isExpanded = false

    //已填写的价格
    private var cachedPrice: Long? = null

    //已选择的报价单
    internal var cachedQuotation: PriceSheetVO? = null

    //已选择的群
    internal var cachedGroup: GroupVO? = null

    /**
     * Optional; it is invoked only after a successful quote response, just before the dialog
     * dismisses.
     */
    private var mPriceSuccessListener: ActionCallback? = null

    fun setPriceSuccessListener(onPriceSuccessListener: ActionCallback) {
        mPriceSuccessListener = onPriceSuccessListener
    }

    /**
     * Sent as clueId to both the page fetch and the quote submit, and also reported in click
     * tracking.
     */
    @RouteParam(name = "clueId")
    var clueId: String = ""

    @RouteParam(name = "pageUid")
    val pageUid: String = ""

    @RouteParam(name = "status")
    val status: String = ""

    /**
     * Used only to mark the IM conversation after a successful quote; it is the routed id and is
     * independent of the group chosen in the list.
     */
    @RouteParam(name = "group_id")
    val groupID: String = ""


    /**
     * Created on first access with this fragment as owner, so the same instance serves the fetch,
     * the submit and every observer.
     */
    private val mQuotationViewModel by lazy<PriceSellingViewModel> {
        ViewModelProvider(this, PriceSellingViewModel.Factory())
            .get(PriceSellingViewModel::class.java)
    }

    private val QUOTATION_DISPLAY_SIZE = 3


    /**
     * Both adapters start with row 0 selected, which matches the defaults the page response writes
     * into cachedQuotation and cachedGroup.
     */
    private val mQuotationAdapter: QuotationSelectAdapter by lazy {
        QuotationSelectAdapter(QuotationAdapterLambda(this));
    }


    private val mGroupAdapter: GroupSelectAdapter by lazy {
        GroupSelectAdapter(GroupAdapterLambda(this))
    }


    /**
     * Full quotation list from the last page response; the adapter is given either all of it or
     * only its first QUOTATION_DISPLAY_SIZE entries.
     */
    private val cacheData: MutableList<PriceSheetVO> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackAreaExposure()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog can be cancelled both by back and by a touch outside, and the InputDialog
        // style is applied to its window.
        val dialog = Dialog(requireContext(), R.style.InputDialog)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogPriceSellingEditBinding.inflate(layoutInflater)

        return mBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Hides the keyboard through the price field's window token before the base class
        // dismisses the dialog.
        hideSoftKeyboard(mBinding.dialogPriceEdit)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // 设置窗口宽度为整个屏幕
        dialog?.window?.apply {
            // Height also fills the screen, and bottom gravity anchors the content to the lower
            // edge.
            this.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            this.setGravity(Gravity.BOTTOM);
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and observers are registered first; then the lists are set up and the page
        // request is fired.
        ensureViewsAndSubscribe()
        loadGroupData()
    }

    private fun ensureViewsAndSubscribe() {
        mBinding.dialogPriceClose.setOnClickListener {
            dismiss()
        }

        // Set max length filter
        mBinding.dialogPriceEdit.setFilters(arrayOf(MaxLengthFilter(6) {
            CommonUtils.showToastMessage(
                String.format(
                    getString(R.string.commodity_publish_price_checked),
                    PRICE_MIN.toString(),
                    PRICE_MAX.toString()
                )
            )
        }))

        // Add TextChangedListener for EditText
        mBinding.dialogPriceEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val priceString = mBinding.dialogPriceEdit.text.toString()
                // Handles a leading zero. Example: "05" becomes "5", and setText re-enters this
                // watcher with the new text; "0.5" is left as it is; a lone "0" only shows the
                // range toast. Empty text skips both branches.
                if (priceString.startsWith("0")) {
                    // 情况1：处理开头是0的情况
                    if (priceString.length >= 2) {
                        // 长度大于等于2，判断第二位不是'.':去掉第一个字符
                        if (priceString[1].toString() != ".") {
                            val adjustedPriceString = priceString.substring(1, priceString.length)
                            mBinding.dialogPriceEdit.setText(adjustedPriceString)
                            mBinding.dialogPriceEdit.setSelection(adjustedPriceString.length)
                        }
                    } else {
                        // 长度小于2，弹提示：价格范围在最少价格和最高价格之间
                        CommonUtils.showToastMessage(
                            String.format(
                                getString(R.string.commodity_publish_price_checked),
                                PRICE_MIN.toString(),
                                PRICE_MAX.toString()
                            )
                        )
                    }
                } else {
                    // 情况2：处理输入不为空的情况
                    if (isNumeric(priceString)) {
                        // Only all-digit text gets here, so "1.5" is ignored while typing and
                        // rejected later by checkPrice. A value such as "100001" shows the toast
                        // but stays in the field.
                        val price = priceString.toLong()
                        if (price !in PRICE_MIN..PRICE_MAX) {
                            // 数字不在范围内，弹提示
                            CommonUtils.showToastMessage(
                                String.format(
                                    getString(R.string.commodity_publish_price_checked),
                                    PRICE_MIN.toString(),
                                    PRICE_MAX.toString()
                                )
                            )
                        }
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Not used
            }

            // Switches the unit label between two colors depending on whether the field holds any
            // text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    mBinding.dialogPriceEditUnit.setTextColor(Color.parseColor("#111111"))
                } else {
                    mBinding.dialogPriceEditUnit.setTextColor(Color.parseColor("#a1a1a1"))
                }
            }
        })

        // Set click listener for submit button
        mBinding.dialogPriceSubmit.setOnClickListener {
            // checkPrice also stores the scaled price in cachedPrice, so it must run before the
            // map below is built. A missing group or quotation is sent as an empty string.
            if (checkPrice()) {
                val groupId = cachedGroup?.groupId ?: ""
                val addressId = cachedQuotation?.addressId ?: ""
                mQuotationViewModel.quoteSellingGoodsClue(
                    viewLifecycleOwner,
                    mapOf(
                        "clueId" to clueId,
                        "groupId" to groupId,
                        "quotePrice" to cachedPrice.toString(),
                        "addressId" to addressId
                    )
                )
                // Tracked as soon as the request is fired, whatever its outcome.
                trackItemClick()
            }
        }

        // Subscribe to quoteRecoveryPageVo live data
        mQuotationViewModel.quoteRecoveryPageVo.observe(viewLifecycleOwner) { data ->
            data?.let {
                // Any value other than true, null included, takes the alert branch.
                if (it.canQuote == true) {
                    cacheData.let { cache ->
                        // Update data cache
                        val newData = it.recycleSheetList ?: emptyList()
                        // The cache is replaced rather than merged, and a null list clears it.
                        cache.clear()
                        cache.addAll(newData)

                        // Update cachedQuotation if data is not empty
                        if (cache.isNotEmpty()) {
                            // Defaults the address to the first quotation, matching adapter row 0
                            // being shown as selected.
                            cachedQuotation = cache[0]
                        }

                        // Update UI based on expanded state and cached data
                        updateQuotationList()
                        // The expand link appears only when there are more than three entries, so
                        // collapsing hides at least one.
                        mBinding.tvExpandAll.isVisible = cache.size > QUOTATION_DISPLAY_SIZE
                        // Update data for group adapter
                        val groupList = it.groupList
                        if (!groupList.isNullOrEmpty()) {
                            cachedGroup = groupList[0]
                        }
                        // The adapter receives the raw list, which may be null; as with
                        // quotations, the first group becomes the default selection.
                        mGroupAdapter.setNewData(it.groupList)

                        // Update dialog price edit text
                        it.price?.let { priceString ->
                            val price = priceString.toLong()
                            // The server price is in hundredths, and integer division drops the
                            // remainder: "25050" shows as "250". This setText also runs the text
                            // watcher.
                            mBinding.dialogPriceEdit.setText((price / 100).toString())
                        }
                        //展示价格信息
                        mBinding.priceRoot.alpha = 1f
                    }
                } else {
                    // When quoting is not allowed, shows a two-button dialog built from the
                    // response's alert, falling back to default button texts when none are given,
                    // then dismisses this dialog. ConfirmJumpCallback receives the response and
                    // this fragment.
                    DialogLauncher.create().apply {
                        tag = "HunterTitleContentLeftAndRightTwoBtnType"
                        dialogData = DialogArgs<Any?>().apply {
                            content = it.alert?.content
                            buttons = arrayOf(
                                it.alert?.cancelBtnText ?: "取消", it.alert?.confirmBtnText ?: "确定"
                            )
                        }
                        config = DialogConfig().apply {
                            buttonsOrientation = LinearLayout.HORIZONTAL
                        }
                        callback =
                            ConfirmJumpCallback(
                                vo = it,
                                fragment = this@PriceSellingDialogFragment
                            )

                    }.show(parentFragmentManager)
                    dismiss()
                }
            }
        }
        // A null value, or one whose isSuccess is not true, counts as failure and shows the
        // network toast.
        mQuotationViewModel.quoteSellingGoodsClue.observe(viewLifecycleOwner) {
            if (it?.isSuccess == true) {
                hideSoftKeyboard(mBinding.dialogPriceEdit)
                mPriceSuccessListener?.onAction()
                // Uses the routed groupID here, not cachedGroup.
                markingThisConversation(groupID)
                dismiss()
            } else {
                CommonUtils.showToastMessage("网络异常，请稍后重试")
            }

        }
        // The error stream is handled by its own observer object, separate from the success path
        // above.
        mQuotationViewModel.quoteSellingGoodsClueError.observe(
            viewLifecycleOwner,
            QuoteSellingGoodsClueErrorObserver()
        )
    }

    private fun markingThisConversation(groupID: String) {
        // The conversation id is "group_" followed by the routed id, and the result goes to
        // MarkGroupConversationCallback.
        V2TIMManager.getConversationManager()
            .markConversation(
                listOf("group_$groupID"),
                // custom conversation mark flag
                8589934592L,
                false,
                MarkGroupConversationCallback(groupID)
            )
    }


    private fun hideSoftKeyboard(editText: EditText) {
        // 收起软键盘
        val inputMethodManager =
            ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
        // Does nothing if the service lookup returns null.
        inputMethodManager?.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    private fun checkPrice(): Boolean {
        var flag = true
        // Surrounding whitespace is trimmed first. Example: "250" passes and sets cachedPrice to
        // 25000; "0" or "100001" fails with the range toast; "" or "1.5" fails with the fill-in
        // toast.
        val text = mBinding.dialogPriceEdit.text?.trim().toString()
        if (isNumeric(text)) {
            val price = text.toLong()
            if (price in PRICE_MIN..PRICE_MAX) {
                cachedPrice = price * 100
            } else {
                // 数字不在范围内，弹提示
                CommonUtils.showToastMessage(
                    String.format(
                        getString(R.string.commodity_publish_price_checked),
                        PRICE_MIN.toString(),
                        PRICE_MAX.toString()
                    )
                )
                flag = false
            }
        } else {
            CommonUtils.showToastMessage("请补充报价信息后再报价")
            flag = false
        }
        // On failure, cachedPrice keeps whatever value it held before.
        return flag
    }

    /**
     * Rejects empty text and any text containing a sign, a decimal point or a space; length is not
     * limited here.
     */
    private fun isNumeric(text: String): Boolean {
        // Check if the string is empty
        if (text.isEmpty()) {
            return false
        }
        // Check if all characters are digits
        return text.all { it.isDigit() }
    }

    private fun loadGroupData() {
        // Initialize RecyclerView for quotation list
        setupQuotationList()

        // Initialize RecyclerView for group list
        setupGroupList()

        // Fetch quotation recovery page data
        mQuotationViewModel.getQuoteRecoveryPage(
            viewLifecycleOwner,
            clueId
        )
    }

    private fun setupGroupList() {
        mBinding.rvGroupList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mBinding.rvGroupList.adapter = mGroupAdapter
    }

    private fun setupQuotationList() {
        // Quotation rows are separated by a 6dp spacing decoration.
        mBinding.rvQuotationList.layoutManager = LinearLayoutManager(context)
        mBinding.rvQuotationList.addItemDecoration(
            DividerItemDecoration.withSpace(
                DisplayUtil.dip2px(6)
            )
        )
        mBinding.rvQuotationList.adapter = mQuotationAdapter
        // The toggle keeps the cached data and changes only how much of it the adapter receives.
        mBinding.tvExpandAll.setOnClickListener {
            // mBinding.tvExpandAll 的点击事件处理

            isExpanded = !isExpanded
            updateQuotationList()
        }
    }

    private fun trackItemClick() {
        // Context keys are appended to TrackParams and also merged into the click payload after
        // the fixed section and sort fields.
        val eventMap: MutableMap<String, String> = mutableMapOf()
        eventMap["clueId"] = clueId
        eventMap["pageuid"] = pageUid
        eventMap["status"] = status
        eventMap["ismy"] = "0"
        eventMap["groupId"] = cachedGroup?.groupId ?: ""
        TrackParams.append(eventMap)
        val mutableMap = mutableMapOf<String, String>()
        mutableMap["sectionId"] = "400"
        mutableMap["sortId"] = "1"
        mutableMap["sortName"] = "报价"
        mutableMap.putAll(eventMap)
        ZpmEventReporter.trackWithParams("zpmclick", "M2329", mutableMap)
    }

    private fun trackAreaExposure() {

    }

    private fun updateQuotationList() {
        // mBinding.tvExpandAll 的更新逻辑
        mBinding.tvExpandAll.text = if (isExpanded) "收起" else "展开全部"

        // Collapsed mode passes a new list holding the first three items, while expanded mode
        // passes cacheData itself.
        if (!isExpanded) {
            // 展开3条
            mQuotationAdapter.setNewData(cacheData.take(QUOTATION_DISPLAY_SIZE))
        } else {
            // 全部展开
            mQuotationAdapter.setNewData(cacheData)
        }
    }


    /**
     * Single-choice list in which selectedPositions holds the chosen adapter position, starting at
     * 0; each bind derives the row background and the radio state from it.
     */
    class QuotationSelectAdapter(
        private val onQuotationSelected: (quotation: PriceSheetVO) -> Unit,
    ) :
        BaseQuickAdapter<PriceSheetVO, BaseViewHolder>(R.layout.item_quotation_select) {
        private var selectedPositions: Int = 0
        override fun convert(holder: BaseViewHolder, item: PriceSheetVO) {

            val itemBinding = ItemQuotationSelectBinding.bind(holder.itemView)
            itemBinding?.apply {
                tvQuotationAddress.text = item.detailAddress
                tvQuotationUserInfo.text = item.contactName + " " + item.contactMobile
                val selected = selectedPositions == holder.layoutPosition
                root.background = ContextCompat.getDrawable(
                    root.context,
                    if (selected) R.drawable.bg_quotation_item_selected else R.drawable.bg_quotation_item_normal
                )
                rbSelected.isChecked = selected
                // Redraws only the previously selected row and the new one, then reports the
                // chosen quotation to the callback.
                root.setOnClickListener {
                    val last = selectedPositions
                    selectedPositions = holder.layoutPosition
                    refreshNotifyItemChanged(last)
                    refreshNotifyItemChanged(holder.layoutPosition)
                    onQuotationSelected(item)
                }
            }
        }
    }


    /**
     * Same single-choice scheme as the quotation list, except that a click redraws every row.
     */
    class GroupSelectAdapter(
        private val onGroupSelected: (group: GroupVO) -> Unit,
    ) : BaseQuickAdapter<GroupVO, BaseViewHolder>(R.layout.item_group_select) {
        private var selectedPositions: Int = 0

        override fun convert(
            holder: BaseViewHolder,
            item: GroupVO,
        ) {
            val itemBinding = ItemGroupSelectBinding.bind(holder.itemView)
            itemBinding?.apply {
                // The avatar is loaded at the cover view's current measured size, centre-cropped.
                Glide.with(mContext)
                    .load(item.groupAvatar)
                    .centerCrop()
                    .override(ivGroupCover.width, ivGroupCover.height)
                    .into(ivGroupCover)
                groupTitle.text = item.groupName
                groupSubtitle.text =
                    "市场老板：${item.imGroupChatMasterInfo?.imGroupChatUidNickName}"
                // A null or empty main business leaves the line blank rather than showing the
                // prefix alone.
                groupBusiness.text = if (item.mainBusiness.isNullOrEmpty()) {
                    ""
                } else {
                    "主营：${item.mainBusiness}"
                }
                val selected = selectedPositions == holder.layoutPosition
                rbSelected.isChecked = selected
                root.setOnClickListener {
                    selectedPositions = holder.layoutPosition
                    notifyDataSetChanged()
                    onGroupSelected(item)
                }

                // Both label views are looked up inside the included layout on every bind.
                val glory = layoutGloryFilpperRoot.findViewById<AutoFitDraweeView>(R.id.icon_glory)
                val gloryText = layoutGloryFilpperRoot.findViewById<TextView>(R.id.glory_title)

                // 设置字体颜色为橘色
                gloryText.setTextColor(Color.parseColor("#F88426"))


                // 设置帮卖群荣耀展示
                val groupBusinessLabel = item.groupBusinessLabel
                if (groupBusinessLabel.isNullOrEmpty()) {
                    // The whole label block is hidden when the group has no business label.
                    layoutGloryFilpperRoot.visibility = View.GONE
                } else {
                    val groupBusinessLabelIcon = item.groupBusinessLabelIcon
                    // The label is always written, and the icon is hidden when there is none, so a
                    // recycled view does not keep another group's text or image.
                    gloryText.text = item.groupBusinessLabel
                    glory.isVisible = groupBusinessLabelIcon != null
                    if (groupBusinessLabelIcon != null) {
                        ImageUtil.setImageUrl(glory, groupBusinessLabelIcon)
                    }
                    layoutGloryFilpperRoot.visibility = View.VISIBLE
                }
            }
        }
    }

}
