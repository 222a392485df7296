/*
 * Shows a filter title and, for the types "brand" and "sku", colours it by the highlight flag.
 * fillData lets callers drive the view through the DataFiller interface by casting its three
 * arguments.
 */
package com.ralsavex.zennolio.business.clue.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.callback.DataFiller
import android.graphics.Color
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.common.widget.HeroLinearLayout
import com.ralsavex.zennolio.databinding.LayoutClueFilterBinding

class HeroClueFilterView : HeroLinearLayout ,DataFiller<Any, Any, Any> {
    private val binding: LayoutClueFilterBinding

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        binding = LayoutClueFilterBinding.bind(LinearLayout.inflate(context, R.layout.layout_clue_filter, this))
    }

    fun showFilter(title: String?, type: String?, highlight: Boolean?) {
        binding.tvInfo.setText(title.orEmpty())
        // Any other type, including null, keeps the text colour that is already set.
        when (type) {
            "brand" ->{ //设置品牌是否高亮
                applyHighlight(title, highlight)
            }
            "sku" ->{//设置sku是否高亮
                applyHighlight(title, highlight)
            }
        }
    }

    private fun applyHighlight(title: String?, enable: Boolean?) {
        // A blank title leaves the colour unchanged even when the type matches.
        if (title.isNullOrBlank()) return
        binding.tvInfo.run {
            // Only true gives #A1A1A1; false and null both give #111111.
            if (enable == true) {
                setTextColor(Color.parseColor("#A1A1A1"))
            } else {
                setTextColor(Color.parseColor("#111111"))
            }
        }
    }

    override fun fillData(options: Any?, data: Any?, externalData: Any?) {
        // The arguments must be a String, a String and a Boolean, or null. A non-null value of any
        // other type makes these casts throw ClassCastException.
        showFilter(options as String?, data as String?, externalData as Boolean?)
    }
}
