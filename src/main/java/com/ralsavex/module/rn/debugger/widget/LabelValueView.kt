/*
 * Shows one label and value pair from an inflated layout, with an optional trailing arrow. The
 * constructor inflates the layout into the view itself and caches the label, value and arrow child
 * views. Each setter then changes one of those views. create bundles the usual setup into a single
 * call and always attaches a click listener that wraps onClick, even when onClick is null.
 */
package com.ralsavex.module.rn.debugger.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.color2.LayoutRes2
import app.res.color2.ViewIds
import app.rn.click.ClickActionListener
import com.meituan.robust.ChangeQuickRedirect

/**
 * 标签-值键值对组件
 */

class LabelValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun create(
            context: Context,
            label: String,
            value: String,
            @ColorInt valueColor: Int? = null,
            arrowVisible: Boolean = false,
            textSize: Float = 12f,
            enableBoldText: Boolean = false,
            onClick: (() -> Unit)? = null,
        ): LabelValueView {
            // Size is set first, then the texts. The value colour is set only when one is given;
            // otherwise the inflated default stays.
            val view = LabelValueView(context)
            view.setTextSize(textSize)
            view.setLabel(label)
            view.setValue(value)
            valueColor?.let {
                view.setValueColor(it)
            }
            view.setArrowVisible(arrowVisible)
            // The bold typeface goes only on the label, and the value keeps its inflated typeface.
            if (enableBoldText) {
                view.setLabelTypeface(Typeface.DEFAULT_BOLD)
            }

            view.setOnClickListener(ClickActionListener(onClick))
            return view
        }
    }

    private val label: TextView
    private val value: TextView
    private val arrow: ImageView

    init {
        // Attaching to this view makes the inflated children its own. The three lookups below must
        // come after this call.
        LayoutInflater.from(context).inflate(LayoutRes2.rn_debugger_view_label_value, this, true)
        label = findViewById(ViewIds.label)
        value = findViewById(ViewIds.value)
        arrow = findViewById(ViewIds.arrow)
    }

    fun setArrowVisible(visible: Boolean) {
        arrow.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLabel(label: String?) {
        this.label.text = label
    }

    /**
     * The padding values are pixels, as View.setPadding takes them.
     */
    fun setLabelPadding(left: Int, top: Int, right: Int, bottom: Int) {
        label.setPadding(left, top, right, bottom)
    }

    fun setLabelTypeface(typeface: Typeface) {
        label.typeface = typeface
    }

    fun setTextSize(dpSize: Float) {
        // Sizes are in dp, so the text does not follow the user's font scale. The default of 12 in
        // create gives 12 dp on both views.
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dpSize)
        value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dpSize)
    }

    fun setValue(value: String?) {
        this.value.text = value
    }

    fun setValueColor(@ColorInt color: Int) {
        value.setTextColor(color)
    }

    fun setValuePadding(left: Int, top: Int, right: Int, bottom: Int) {
        value.setPadding(left, top, right, bottom)
    }

    fun setValueTextIsSelectable(selectable: Boolean) {
        value.setTextIsSelectable(selectable)
    }
}
