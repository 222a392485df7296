/*
 * Shows a bottom dialog where the user picks a shipping type (free, SF, or toll with a typed
 * price) and reports the choice to a submit listener. Arguments from newInstance are read in
 * onCreate, onCreateDialog builds the map from radio ids to type codes, and onViewCreated wires
 * listeners, then preselects from the arguments. The radio group, the price field's focus and its
 * text are coupled, so changing one moves the others. Submit or the keyboard's Done action runs
 * checkShipping, which validates, calls the listener and dismisses.
 */
package com.ralsavex.zennolio.business.publish.commodity.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.util2.NumberUtils
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.dialog.HeroBaseDialogFragment
import com.ralsavex.zennolio.databinding.DialogShippingEditBinding
import com.ralsavex.zzrouter.annotation.RouteParam

@RouteParam
class ShippingDialogFragment : HeroBaseDialogFragment() {

    /**
     * Gets the type code and price; left null unless setOnSubmitClickListener is called, in which
     * case a valid submit still dismisses without reporting.
     */
    private var _listener: ((type: Int, price: Long) -> Unit)? = null
    private lateinit var mBinding: DialogShippingEditBinding
    /**
     * Used by the checked-change listener and checkShipping; it is filled in onCreateDialog, which
     * runs before the view exists.
     */
    private lateinit var shippingType: Map<Int, Int>
    @RouteParam(name = TYPE)
    private var typeParams: Int? = null
    @RouteParam(name = PRICE)
    private var price: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Bundle.getInt returns 0 when newInstance got a null type, and 0 matches no type, so
            // nothing is preselected.
            typeParams = getInt(TYPE)
            price = getString(PRICE)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.InputDialog).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)

            shippingType = mapOf(
                R.id.dialog_shipping_free to SHIPPING_TYPE_FREE,
                R.id.dialog_shipping_sf to SHIPPING_TYPE_SF,
                R.id.dialog_shipping_toll to SHIPPING_TYPE_TOLL,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogShippingEditBinding.inflate(layoutInflater)
        mBinding.dialogShippingEdit.clearFocus()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ensureViewsAndSubscribe()
    }

    override fun onDismiss(dialog: DialogInterface) {
        hideSoftKeyboard(mBinding.dialogShippingEdit)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            // Full width, content height, pinned to the bottom of the screen.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    private fun hideSoftKeyboard(editText: EditText) {
        ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    private fun showSoftKeyboard(editText: EditText) {
        ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
            ?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun ensureViewsAndSubscribe() {
        mBinding.dialogShippingType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.dialog_shipping_free,
                R.id.dialog_shipping_sf -> {
                    // Free and SF carry no price, so the field is emptied and unfocused; staying
                    // focused would keep the toll option tied to the field.
                    mBinding.dialogShippingEdit.setText("")
                    mBinding.dialogShippingEdit.clearFocus()
                    hideSoftKeyboard(mBinding.dialogShippingEdit)
                }
                else -> {
                    mBinding.dialogShippingEdit.requestFocus()
                    showSoftKeyboard(mBinding.dialogShippingEdit)
                }
            }
            // An id with no entry, such as the -1 a cleared group reports, is stored as 0.
            this.typeParams = shippingType[checkedId] ?: 0
        }

        mBinding.dialogShippingEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Focusing the price field selects toll, which fires the listener above and its
                // toll branch shows the keyboard.
                mBinding.dialogShippingType.check(R.id.dialog_shipping_toll)
            }
        }

        mBinding.dialogShippingSubmit.setOnClickListener {
            checkShipping()
        }

        mBinding.dialogShippingClose.setOnClickListener {
            dismiss()
        }

        // Limits the typed price to four characters.
        mBinding.dialogShippingEdit.filters = arrayOf(InputFilter.LengthFilter(4))
        mBinding.dialogShippingEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The unit label is dark while a price is typed and grey when the field is empty.
                if (s.isNotEmpty()) {
                    mBinding.dialogShippingEditUnit.setTextColor(Color.parseColor("#111111"))
                } else {
                    mBinding.dialogShippingEditUnit.setTextColor(Color.parseColor("#a1a1a1"))
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Drop a leading zero unless it is followed by a decimal point
                val value = mBinding.dialogShippingEdit.text.toString()
                // setText runs this watcher again, so "005" becomes "05" and then "5"; "0.5" and a
                // lone "0" stay as typed.
                if (value.startsWith("0") && value.length >= 2 && "." != value[1].toString()) {
                    val subValue = value.substring(1, value.length)
                    mBinding.dialogShippingEdit.setText(subValue)
                    mBinding.dialogShippingEdit.setSelection(subValue.length)
                }
            }
        })

        // checkShipping returns true when it showed an error, which consumes Done; after a
        // successful submit false lets the default Done handling run.
        mBinding.dialogShippingEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkShipping()
            } else {
                false
            }
        }

        // Runs after the listeners are attached, so checking a radio here also updates typeParams
        // and, for toll, focuses the field.
        checkPriceParams()
    }

    private fun checkPriceParams() {
        when (typeParams) {
            SHIPPING_TYPE_FREE -> {
                mBinding.dialogShippingFree.isChecked = true
            }
            SHIPPING_TYPE_SF -> {
                mBinding.dialogShippingSf.isChecked = true
            }
            SHIPPING_TYPE_TOLL -> {
                mBinding.dialogShippingToll.isChecked = true
                // A missing or non-numeric price leaves toll checked with an empty field.
                if (!NumberUtils.isNumeric(price ?: "")) {
                    return
                }
                // The price argument is divided by 100 for display
                price?.toInt()?.div(100)?.toString()?.apply {
                    mBinding.dialogShippingEdit.setText(this)
                    mBinding.dialogShippingEdit.setSelection(length)
                }
            }
        }
    }

    private fun checkShipping(): Boolean {
        // checkedRadioButtonId is -1 with nothing checked, which maps to null and reaches the else
        // branch.
        val shippingTypeOption = shippingType[mBinding.dialogShippingType.checkedRadioButtonId]
        when (shippingTypeOption) {
            SHIPPING_TYPE_TOLL -> {
                // Surrounding spaces are trimmed before the numeric check.
                val shippingText = mBinding.dialogShippingEdit.text?.trim().toString()
                if (!NumberUtils.isNumeric(shippingText)) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.commodity_dialog_shipping_price_hint),
                        Toast.LENGTH_SHORT,
                    ).show()
                    // true marks a failed check; the dialog stays open.
                    return true
                }
                val shippingPrice = shippingText.toLong()
                // Bounds are inclusive: 1 and 999 pass, 0 and 1000 show the range message.
                if (shippingPrice in SHIPPING_MIN..SHIPPING_MAX) {
                    _listener?.invoke(SHIPPING_TYPE_TOLL, shippingPrice)
                    dismiss()
                } else {
                    Toast.makeText(
                        requireContext(),
                        String.format(
                            getString(R.string.commodity_publish_price_checked),
                            SHIPPING_MIN.toString(),
                            SHIPPING_MAX.toString(),
                        ),
                        Toast.LENGTH_SHORT,
                    ).show()
                    return true
                }
            }
            SHIPPING_TYPE_FREE -> {
                // Free and SF always report a price of 0.
                _listener?.invoke(SHIPPING_TYPE_FREE, 0)
                dismiss()
            }
            SHIPPING_TYPE_SF -> {
                _listener?.invoke(SHIPPING_TYPE_SF, 0)
                dismiss()
            }
            else -> {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.commodity_dialog_shipping_check_hint),
                    Toast.LENGTH_SHORT,
                ).show()
                return true
            }
        }
        // Reached only after the listener was called and the dialog dismissed.
        return false
    }

    fun setOnSubmitClickListener(
        listener: (type: Int, price: Long) -> Unit
    ): DialogFragment {
        _listener = listener
        return this
    }

    companion object {
        private const val PRICE = "price"
        private const val TYPE = "type"

        /** Puts the current freight and delivery type into the arguments that onCreate reads. */
        @JvmStatic
        fun newInstance(price: String?, type: Int?) = ShippingDialogFragment().apply {
            // The type is left out when null, so onCreate reads it as 0.
            arguments = Bundle().apply { putString(PRICE, price); type?.let { putInt(TYPE, it) } }
        }
        /**
         * Type codes shared by the arguments, the radio map and the listener callback.
         */
        const val SHIPPING_TYPE_TOLL = 1
        const val SHIPPING_TYPE_FREE = 2
        const val SHIPPING_TYPE_SF = 4
        /**
         * Inclusive limits for a toll price, also inserted into the range error message.
         */
        const val SHIPPING_MIN = 1
        const val SHIPPING_MAX = 999
    }
}
