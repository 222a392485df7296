/*
 * Shows a modal dialog for lowering the price of one commodity, with prices held in hundredths and
 * typed or displayed as whole units. Route parameters fill price, priceList and commodityId, and
 * onCreateView shows the price and hands it to the adapter. onViewCreated then wires the reduction
 * chip grid, the edit field and the buttons. A chip tap writes the resulting new price into the
 * field, and the text watcher decides whether submit is enabled. Submit stores postPrice and calls
 * the view model, whose observed result reaches ensureChangeResult, which notifies _listener and
 * dismisses.
 */
package com.ralsavex.zennolio.business.mine.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.activity.HeroBaseActivity
import com.ralsavex.zennolio.base.dialog.HeroBaseDialogFragment
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.zennolio.common.vo.base.ComponentState
import com.ralsavex.zennolio.databinding.DialogPriceDownBinding
import com.ralsavex.zzrouter.annotation.RouteParam
import lib.base.ui.util.dimen.DimensionUtil
import lib.common.widget.toast.ToastBuilder
import app.toast.ToastStyle

/**
 * The route annotations on the class and its fields let the router fill price, priceList and
 * commodityId before the views are built.
 */
@RouteParam
@NBSInstrumented
class PriceDownDialog : HeroBaseDialogFragment() {
    private val mAdapter = CommodityPriceDownAdapter()

    /**
     * Lazy, so ViewModelProvider is first called from ensureViewsAndSubscribe, after the fragment
     * is attached.
     */
    private val mViewModel: PriceDownViewModel by lazy {
        ViewModelProvider(this).get(PriceDownViewModel::class.java)
    }

    /**
     * Assigned in onCreateView, so any access before that throws.
     */
    private lateinit var mBinding: DialogPriceDownBinding

    /**
     * 报价
     */
    @RouteParam(name = "price")
    val price = ""

    /**
     * 降价金额列表
     */
    @RouteParam(name = "price_list")
    val priceList = ArrayList<Int>()

    /**
     * 商品id
     */
    @RouteParam(name = "commodity_id")
    val commodityId = ""

    /**
     * 价格
     */
    private var postPrice = ""


    /**
     * The field holds the new price in whole units, and it must stay below the quote: with price
     * "10000", input "99" gives 9900 and enables submit, while "100" gives 10000, shows the hint
     * and disables it. Empty or non-digit input only disables submit and leaves the hint as it
     * was.
     */
    private fun checkPriceParams() {
        val editText = mBinding.dialogPriceDownEdit.text.toString()
        if (!isNumeric(editText) || !isNumeric(price)) {
            mBinding.dialogPriceDownSubmit.isEnabled = false
            return
        }
        if (editText.toInt() * 100 >= price.toInt()) {
            mBinding.dialogPriceHint.visibility = View.VISIBLE
            mBinding.dialogPriceDownSubmit.isEnabled = false
        } else {
            mBinding.dialogPriceHint.visibility = View.INVISIBLE
            mBinding.dialogPriceDownSubmit.isEnabled = true
        }
    }

    /**
     * Receives commodityId and postPrice, still in whole units, after a successful change.
     */
    private var _listener: ((String, String) -> Unit)? = null
    /**
     * Called with true and commodityId on every submit tap, before the input is checked.
     */
    private var _confirmListener: ((Boolean, String) -> Unit)? = null

    /**
     * 处理改价结果
     */
    private fun ensureChangeResult(resource: ComponentResource<Boolean>) {
        (requireActivity() as HeroBaseActivity).setOnBusy(false)
        // The busy flag above is cleared for every state, but only Success and Error act.
        when (resource.state) {
            ComponentState.Loading -> {
            }
            ComponentState.Success -> {
                _listener?.invoke(commodityId, postPrice)
                hideSoftKeyboard(mBinding.dialogPriceDownEdit)
                dismiss()
            }
            is ComponentState.Error -> {
                // An error also closes the dialog, after showing its message.
                ToastBuilder.make(resource.state.message, ToastStyle.ERROR).show()
                hideSoftKeyboard(mBinding.dialogPriceDownEdit)
                dismiss()
            }
            else -> {
            }
        }
    }


    private fun ensureViewsAndSubscribe() {
        mBinding.dialogPriceDownList.layoutManager =
            GridLayoutManager(requireContext(), 3)
        mBinding.dialogPriceDownList.adapter = mAdapter
        mBinding.dialogPriceDownList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Without a GridLayoutManager the item gets no offsets.
                val manager = parent.layoutManager as GridLayoutManager? ?: return
                val spanCount = manager.spanCount
                val spanPosition = manager.spanSizeLookup.getSpanIndex(
                    parent.getChildAdapterPosition(view), spanCount
                )
                // With 3 spans and a 12dp gap, spanPosition * 12dp / 3 steps the left inset
                // by 4dp per column, and the right inset takes what is left of the 12dp share.
                val leftMargin = spanPosition * DimensionUtil.dp2px(12) / spanCount
                // Worked for 3 spans: column 0 gets left 0 and right 8dp, column 1 gets 4 and 4,
                // column 2 gets 8 and 0. The outer edges stay flush and every cell gives up the
                // same 8dp.
                val rightMargin = DimensionUtil.dp2px(12) - (spanPosition + 1) * DimensionUtil.dp2px(12) / spanCount
                outRect.set(leftMargin, 0, rightMargin, DimensionUtil.dp2px(12))
            }
        })
        mAdapter.setOnItemClickListener { _, _, position ->
            mBinding.dialogPriceDownEdit.clearFocus()
            // selectPos stores the layout position including the header, so the header count is
            // added before comparing. Tapping the selected chip again deselects it and clears the
            // field.
            if (mAdapter.selectPos == mAdapter.headerLayoutCount + position) {
                mAdapter.selectPos = -1
                if (mAdapter.getItem(position) != null) {
                    mBinding.dialogPriceDownEdit.setText("")
                    mBinding.dialogPriceDownSubmit.isEnabled = false
                }
            } else {
                mAdapter.selectPos = mAdapter.headerLayoutCount + position
                mAdapter.getItem(position)?.let {
                    // For example, with price 10000 and chip 2000 the field gets "80". The text
                    // watcher then checks 8000 < 10000 and enables submit.
                    mBinding.dialogPriceDownEdit.setText(((price.toInt() - it) / 100).toString())
                }
            }
            // A full refresh redraws both the old and the new selected chip.
            mAdapter.notifyDataSetChanged()
            hideSoftKeyboard(mBinding.dialogPriceDownEdit)
        }
        // The header and chips are only added when the route supplied reductions, so an empty list
        // leaves the grid empty.
        if (priceList.isNotEmpty()) {
            val headView = layoutInflater.inflate(
                R.layout.item_price_down_header,
                mBinding.dialogPriceDownList, false
            )
            mAdapter.addHeaderView(headView)
            mAdapter.setNewData(priceList)
        }
        // Tied to the fragment's own lifecycle, so results arrive only while the fragment is
        // started.
        mViewModel.confirmPriceDataVoResult.observe(this, this::ensureChangeResult)

        mBinding.dialogPriceDownEdit.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) { // 失去焦点
                    return@OnFocusChangeListener
                }
                // With the header at position 0, the chips start at 1, so this clears any chip
                // selection once the user starts typing a custom price.
                if (mAdapter.selectPos > 0) {
                    mAdapter.clearSelect()
                }
            }
        mBinding.dialogPriceDownSubmit.setOnClickListener {
            //点我的出价
            _confirmListener?.invoke(true, commodityId)
            // Kept so that ensureChangeResult can pass the submitted value on to _listener.
            postPrice = mBinding.dialogPriceDownEdit.text.toString()
            if (isNumeric(postPrice)) {
                // Multiplied by 100 to match the units of price. Non-numeric input sends no
                // request, but the confirm listener has already fired.
                mViewModel.confirmPrice((postPrice.toInt() * 100).toString(), commodityId, this)
            }
        }

        mBinding.dialogPriceDownClose.setOnClickListener {
            hideSoftKeyboard(mBinding.dialogPriceDownEdit)
            dismiss()
        }

        // Five characters cap input at 99999, so the ×100 in checkPriceParams and on submit stays
        // within Int range.
        mBinding.dialogPriceDownEdit.filters = arrayOf(InputFilter.LengthFilter(5))
        mBinding.dialogPriceDownEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                var strStr = mBinding.dialogPriceDownEdit.text.toString()
                // A leading zero is stripped ("05" becomes "5", with the cursor at the end), a
                // lone "0" is cleared, and "0." is left alone. Submit is disabled in every one of
                // these cases.
                if (strStr.startsWith("0")) {
                    if (strStr.length >= 2) {
                        if ("." != strStr[1].toString()) {
                            strStr = strStr.substring(1, strStr.length)
                            mBinding.dialogPriceDownEdit.setText(strStr)
                            mBinding.dialogPriceDownEdit.setSelection(strStr.length)
                        }
                    } else {
                        mBinding.dialogPriceDownEdit.setText("")
                    }
                    mBinding.dialogPriceDownSubmit.isEnabled = false
                } else {
                    checkPriceParams()
                }
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {
                // The unit label darkens when the field holds text and greys out when it is empty.
                if (s.isNotEmpty()) {
                    mBinding.dialogPriceDownEditUnit.setTextColor(Color.parseColor("#111111"))
                } else {
                    mBinding.dialogPriceDownEditUnit.setTextColor(Color.parseColor("#a1a1a1"))
                }
            }
        })
    }

    private fun hideSoftKeyboard(editText: EditText) {
        // Uses the field's window token, so it has no effect once the field is detached. A missing
        // service is skipped.
        requireContext().getSystemService<InputMethodManager>()
            ?.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * Empty text returns false, and so does any sign, dot or space, so "-5" and "1.5" are
     * rejected. This keeps the later toInt() calls from failing on such input.
     */
    private fun isNumeric(text: String): Boolean {
        if (text.isEmpty()) {
            return false
        }
        for (i in text.indices) {
            if (!Character.isDigit(text[i])) {
                return false
            }
        }
        return true
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Neither back nor an outside touch cancels the dialog, so only the close button or a
        // change result dismisses it.
        val dialog = Dialog(requireContext(), R.style.InputDialog)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        mBinding = DialogPriceDownBinding.inflate(layoutInflater)
        mBinding.dialogPriceDownEdit.clearFocus()
        mBinding.dialogPriceDownSubmit.isSelected = false
        // Integer division drops the hundredths: price "12345" shows ￥123.
        mBinding.dialogPriceDownPrice.text = "￥${price.toInt() / 100}"
        //底价传递到adapter中
        mAdapter.adapterPrice = price.toInt()
        // The NBS begin and end calls bracket the view creation for instrumentation.
        return mBinding.root.also { NBSFragmentSession.fragmentOnCreateViewEnd(this) }
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        dialog?.window?.apply {
            // The window width is fixed at 300dp and its height wraps the content.
            setLayout(DimensionUtil.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because it needs mBinding, which onCreateView has already set.
        ensureViewsAndSubscribe()
    }

    /**
     * Returns the same instance so that calls can be chained before the dialog is shown.
     */
    fun setOnConfirmListener(listener: (Boolean, String) -> Unit): DialogFragment = apply {
        _confirmListener = listener
    }

    fun setOnSubmitClickListener(listener: (String, String) -> Unit): DialogFragment = apply {
        _listener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Inner, so it can live as a field of the dialog; it renders each reduction amount, in
     * hundredths, as a chip.
     */
    inner class CommodityPriceDownAdapter :
        BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_price_down) {
        //adapter底价价格
        var adapterPrice = 0

        /**
         * -1 means no chip is selected. Otherwise the value is a layout position that counts the
         * header.
         */
        var selectPos = -1

        fun clearSelect() {
            selectPos = -1
            notifyDataSetChanged()
        }

        /**
         * There are three looks. A reduction at or above the quoted price is greyed and disabled,
         * the selected chip is dark and enabled, and the rest are light and enabled. With
         * adapterPrice 10000, the chips 10000 and 15000 are disabled, and 2000 reads "-¥20".
         */
        override fun convert(helper: BaseViewHolder, valuePrice: Int) {
            helper.setText(R.id.price_down, "-¥" + valuePrice / 100)
            if (adapterPrice <= valuePrice) {//相等或者大于的显示灰色条条
                helper.setBackgroundRes(
                    R.id.price_down,
                    R.drawable.shape_fff7f6f6_radius12
                )
                    .setTextColor(
                        R.id.price_down,
                        ContextCompat.getColor(mContext, R.color.RGB_D8D8D8)
                    )
                    .setEnabled(R.id.price_down, false)
            } else if (helper.layoutPosition == selectPos) {
                helper.setBackgroundRes(R.id.price_down, R.drawable.shape_ff111_radius12)
                    .setTextColor(
                        R.id.price_down,
                        ContextCompat.getColor(mContext, R.color.white)
                    )
                    .setEnabled(R.id.price_down, true)
            } else {
                helper.setBackgroundRes(R.id.price_down, R.drawable.shape_fff7f6f6_radius12)
                    .setTextColor(
                        R.id.price_down,
                        ContextCompat.getColor(mContext, R.color.RGB_111111)
                    )
                    .setEnabled(R.id.price_down, true)
            }
        }
    }

    override fun onResume() {
        // The NBS calls wrap onResume in the same way as the other lifecycle methods.
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    companion object

}
