/*
 * Implements a price-range filter panel, shown in a dropdown box, where the user types a minimum
 * and a maximum price. show2 opens the box and can prefill both fields from a CommodityPriceVo.
 * hide closes the box and also dismisses the soft keyboard. Button actions arrive through
 * onAction: confirm checks both fields against isDigitsOnly and the range 1 to 100000, writes the
 * outcome into the shared activeData, runs the callback given to setConfirmCallback, then hides.
 * getFilterActiveData hands out that same activeData instance, so callers see each confirmed
 * change.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.common.uilib.filter.box.FilterDropdownBox
import com.ralsavex.zennolio.common.uilib.filter.vo.CommodityPriceVo
import com.ralsavex.zennolio.databinding.FilterCommodityPriceBinding
import filter.view.boxclick.FilterActionListener

class FilterItemCommodityPricePanel(context: Context?) : FilterPanel(context), FilterActionListener {
    /**
     * Holds the last parsed bounds. A confirm attempt can overwrite one bound and still fail: for
     * min "5" and max "abc", minPriceValue stays 5 while nothing is stored in activeData.
     */
    var minPriceValue: Long = 1
    var maxPriceValue: Long = 100000
    var changeListener: Runnable? = null
    var binding: FilterCommodityPriceBinding? = null

    init {
        useClick = false
    }

    val dropdownBox: FilterDropdownBox = FilterDropdownBox(this.context)
    val slotLayout: LinearLayout = dropdownBox.findViewById(R.id.ll_slot)
    /**
     * A single instance that confirm changes in place and getFilterActiveData returns, rather than
     * a fresh copy per confirm.
     */
    val activeData: CommodityPriceVo = CommodityPriceVo()
    override fun hide() {
        // The guard makes repeated hide calls harmless, so the dropdown and the keyboard are only
        // touched once per opening.
        if (!getIsShown()) return
        val minPrice = binding?.minPrice
        minPrice?.let {
            // The keyboard is dismissed through the min field's window token. When binding is
            // null, this step is skipped.
            val imm = ContextCompat.getSystemService(context, InputMethodManager::class.java)
            imm?.hideSoftInputFromWindow(it.windowToken, 0)
        }
        setIsShown(false)
        dropdownBox.hide()
    }

    override fun setConfirmCallback(runnable: Runnable) {
        this.changeListener = runnable
    }

    override fun show2(data: Any?) {
        // A second show2 while the panel is open is ignored, so text the user is typing is not
        // overwritten.
        if (getIsShown()) return
        setIsShown(true)
        if (data is CommodityPriceVo) {
            val vo = data
            val min = vo.minPrice
            val max = vo.maxPrice
            // Both pairs must be non-null. Each field is then set only when its pair's first flag
            // is true, and otherwise keeps its earlier text.
            if (min != null && max != null) {
                if (vo.minPrice?.first != null && vo.minPrice!!.first) {
                    binding?.minPrice?.setText(vo.minPrice?.second)
                }
                if (vo.maxPrice != null && vo.maxPrice!!.first) {
                    binding?.maxPrice?.setText(vo.maxPrice?.second)
                }
            }
        }
        dropdownBox.show()
    }

    override fun getFilterActiveData(): Any? {
        return currentActiveData()
    }

    fun currentActiveData(): CommodityPriceVo {
        return activeData
    }

    override fun onAction(action: String?) {
        when (action) {
            "cancel" -> hide()
            "confirm" -> {
                // Only a fully validated range sets this flag, and the callback and hide are gated
                // on it.
                var result = false
                val minPriceStr = binding?.minPrice?.text.toString()
                val maxPriceStr = binding?.maxPrice?.text.toString()
                // Two blank fields clear the filter by setting both pairs to null. One blank field
                // instead becomes a default bound flagged true.
                if (minPriceStr.isEmpty() && maxPriceStr.isEmpty()) {
                    activeData.minPrice = null
                    activeData.maxPrice = null
                    changeListener?.run()
                    hide()
                } else {
                    var minIsDefault = false
                    // Validates the entered range and stores it; result reports success
                    run {
                        var maxIsDefault = false
                        val minPrice = binding?.minPrice?.text.toString()
                        val maxPrice = binding?.maxPrice?.text.toString()
                        if (minPrice.isEmpty()) {
                            minPriceValue = 1
                            minIsDefault = true
                        } else {
                            if (!isDigitsOnly(minPrice)) {
                                Toast.makeText(context, context.getString(R.string.commodity_publish_price_only), Toast.LENGTH_SHORT).show()
                                // return@run leaves only the run block. result stays false, so the
                                // panel stays open with the user's text after the toast.
                                return@run
                            }
                            val minVal = minPrice.toLong()
                            // The bounds are inclusive: "1" and "100000" pass, while "0" and
                            // "100001" show the range toast.
                            if (minVal >= 1 && minVal < 100001) {
                                minPriceValue = minVal
                            } else {
                                Toast.makeText(context, String.format(context.getString(R.string.commodity_publish_price_checked), "1", "100000"), Toast.LENGTH_SHORT).show()
                                return@run
                            }
                        }
                        if (maxPrice.isEmpty()) {
                            // A blank max becomes 100000, the highest price allowed when typed.
                            maxPriceValue = 100000
                            maxIsDefault = true
                        } else {
                            if (!isDigitsOnly(maxPrice)) {
                                Toast.makeText(context, context.getString(R.string.commodity_publish_price_only), Toast.LENGTH_SHORT).show()
                                return@run
                            }
                            val maxVal = maxPrice.toLong()
                            if (maxVal >= 1 && maxVal < 100001) {
                                maxPriceValue = maxVal
                            } else {
                                Toast.makeText(context, String.format(context.getString(R.string.commodity_publish_price_checked), "1", "100000"), Toast.LENGTH_SHORT).show()
                                return@run
                            }
                        }
                        // With min "500" and max blank, max becomes 100000 and both pairs are
                        // stored. With min "900" and max "100", the toast shows and activeData
                        // keeps its previous values.
                        if (minPriceValue <= maxPriceValue) {
                            activeData.minPrice = Pair(minIsDefault, minPriceValue.toString())
                            activeData.maxPrice = Pair(maxIsDefault, maxPriceValue.toString())
                            result = true
                        } else {
                            Toast.makeText(context, context.getString(R.string.commodity_publish_price_min_max_check), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                if (result) {
                    changeListener?.run()
                    hide()
                }
            }
            "reset" -> {
                // Reset only empties the fields. activeData and the callback are unchanged until
                // the next confirm.
                binding?.minPrice?.setText("")
                binding?.maxPrice?.setText("")
            }
            else -> {
            }
        }
    }

    /**
     * Checks each character with Character.isDigit. An empty string returns false because of the
     * final size check.
     */
    fun isDigitsOnly(text: String): Boolean {
        val size = text.length
        for (i in 0 until size) {
            if (!Character.isDigit(text[i])) {
                return false
            }
        }
        return size > 0
    }
}
