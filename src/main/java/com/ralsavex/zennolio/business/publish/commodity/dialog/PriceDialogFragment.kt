/*
 * Shows a bottom-anchored dialog where the user types a whole-number sale price, checks it, and
 * passes the accepted value to a registered callback. onCreateView binds the layout and
 * onViewCreated wires the slogan, the close button, the input field and the submit button through
 * ensureViewsAndSubscribe. onStart sizes the window and focuses the field, and onDismiss hides the
 * keyboard. The submit button and the keyboard's done action both run checkPrice. checkPrice shows
 * a toast for bad input, and for valid input it calls the listener with a Long and dismisses.
 */
package com.ralsavex.zennolio.business.publish.commodity.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.dialog.HeroBaseDialogFragment
import com.ralsavex.zennolio.databinding.DialogPriceEditBinding
import com.ralsavex.zzrouter.annotation.RouteParam

import publish.callback.ResultCallback

/**
 * @Description 发布商品-输入售卖价
 */
@RouteParam
class PriceDialogFragment : HeroBaseDialogFragment() {

    companion object {
        /**
         * Inclusive bounds that checkPrice enforces, and also the numbers shown in its
         * out-of-range toast.
         */
        const val PRICE_MIN = 1L
        const val PRICE_MAX = 100000L

        /** The current price, if any, travels in the arguments under "price". */
        @JvmStatic
        fun newInstance(price: String?) = PriceDialogFragment().apply { arguments = Bundle().apply { putString("price", price) } }

    }

    /**
     * Assigned in onCreateView, so onViewCreated, onStart and onDismiss all rely on that inflation
     * having happened first.
     */
    private lateinit var mBinding: DialogPriceEditBinding
    /**
     * Receives the accepted price as a Long. While it is null, a valid submission still closes the
     * dialog but the value goes nowhere.
     */
    private var mPriceSuccessListener: ResultCallback? = null

    @RouteParam(name = "price")
    val price: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.InputDialog).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DialogPriceEditBinding.inflate(layoutInflater).let {
        mBinding = it
        it.root
    }

    /**
     * Hides the keyboard using the edit field's window token before the base dismissal runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        mBinding.dialogPriceEdit.run {
            hideSoftKeyboard(this)
        }
        super.onDismiss(dialog)
    }

    /**
     * Makes the window full width with wrapped height, pins it to the bottom, then focuses the
     * price field.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            it.setGravity(Gravity.BOTTOM)
        }
        mBinding.dialogPriceEdit.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ensureViewsAndSubscribe()
    }

    /**
     * Must be registered before the user submits, or the result is lost.
     */
    fun setPriceSuccessListener(onPriceSuccessListener: ResultCallback) {
        this.mPriceSuccessListener = onPriceSuccessListener
    }


    private fun ensureViewsAndSubscribe() {
        // slogan
        val sloganStr = getString(R.string.commodity_dialog_price_slogan)
        val sloganBoldStr = getString(R.string.commodity_dialog_price_slogan_bold)
        val concatSloganStr = sloganStr + sloganBoldStr
        // Bolds only the first occurrence of the bold part; if indexOf returns -1, no span is
        // added and the plain text is shown.
        SpannableString(concatSloganStr).apply {
            val startIndex = concatSloganStr.indexOf(sloganBoldStr)
            val endIndex = startIndex + sloganBoldStr.length
            if (startIndex != -1) {
                setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, 0)
            }
        }.apply {
            mBinding.dialogPriceSlogan.text = this
        }

        // close
        mBinding.dialogPriceClose.setOnClickListener {
            dismiss()
        }

        // input
        mBinding.dialogPriceEdit.run {
            // Caps input at 6 characters, so values up to 999999 can be typed; anything above
            // PRICE_MAX is rejected later in checkPrice.
            filters = arrayOf(InputFilter.LengthFilter(6))
            this.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // Switches the unit label between two colours, one for when the field has text and
                // one for when it is empty.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val hasInput = s.isNotEmpty()
                    if (hasInput) {
                        mBinding.dialogPriceEditUnit.setTextColor(Color.parseColor("#111111"))
                    } else {
                        mBinding.dialogPriceEditUnit.setTextColor(Color.parseColor("#a1a1a1"))
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    var editStr = mBinding.dialogPriceEdit.text.toString()
                    // Strips a leading zero unless a dot follows. setText fires this watcher
                    // again, so "007" becomes "07" and then "7", while "0" and "0." stay as they
                    // are.
                    if (editStr.startsWith("0") && editStr.length >= 2 && "." != editStr[1].toString()) {
                        editStr = editStr.subSequence(1, editStr.length).toString()
                        mBinding.dialogPriceEdit.setText(editStr)
                        mBinding.dialogPriceEdit.setSelection(editStr.length)
                    }
                }

            })

            // Returning checkPrice's result consumes the done action when validation fails; other
            // actions return false and get default handling.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkPrice()
                } else {
                    false
                }
            }
        }


        // btn
        mBinding.dialogPriceSubmit.setOnClickListener {
            checkPrice()
        }

        // 初始化价格
        checkPriceParams()
    }

    /**
     * Uses the initial price only if it is all digits, and shows it divided by 100 with integer
     * division, so "12345" becomes "123" with the cursor at the end.
     */
    private fun checkPriceParams() {
        if (price.isNotEmpty() && isNumeric(price)) {
            mBinding.dialogPriceEdit.setText((price.toInt() / 100).toString())
            mBinding.dialogPriceEdit.setSelection((price.toInt() / 100).toString().length)
        }
    }

    /**
     * Returns true when it shows an error toast and false after delivering the price. A null text
     * trims to "null", which fails the digit check.
     */
    private fun checkPrice(): Boolean {
        // 1、必须是数字
        // 2、不能为空
        val priceStr = mBinding.dialogPriceEdit.text?.trim().toString()
        if (!isNumeric(priceStr)) {
            Toast.makeText(requireContext(), getString(R.string.commodity_publish_price_only), Toast.LENGTH_SHORT).show()
            return true
        }
        // 3、在1~100000的范围内
        val priceLong = priceStr.toLong()
        // For example, "0" or "100001" gets the range toast, while "100000" passes.
        if (priceLong < PRICE_MIN || priceLong > PRICE_MAX) {
            Toast.makeText(requireContext(), String.format(getString(R.string.commodity_publish_price_checked), "$PRICE_MIN", "$PRICE_MAX"), Toast.LENGTH_SHORT).show()
            return true
        }
        else {
            mPriceSuccessListener?.onResult(priceLong)
            dismiss()
        }
        return false
    }

    /**
     * Returns false for an empty string and for any non-digit character, so ".", "-" and spaces
     * are all rejected.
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

    /**
     * Looks up the input method service and does nothing if it is unavailable.
     */
    private fun hideSoftKeyboard(editText: EditText) {
        val inputMethodManager = ContextCompat.getSystemService(
            requireContext(), InputMethodManager::class.java
        )
        inputMethodManager?.hideSoftInputFromWindow(editText.windowToken, 0)
    }
}
