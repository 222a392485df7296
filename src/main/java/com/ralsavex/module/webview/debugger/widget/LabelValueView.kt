/*
 * Builds a row with a label text, a value text and an optional trailing arrow, inflated from a
 * layout directly into this ConstraintLayout. The constructor inflates once and caches the three
 * child views, and every setter then writes to one of them. The create factory sets text size,
 * label, value, optional color, arrow visibility and a click handler in one call, so callers get a
 * ready row.
 */
package com.ralsavex.module.webview.debugger.widget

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
import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.module.webview.debugger.R

class LabelValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * A null valueColor leaves the layout's own value color. A null onClick still installs a
         * listener that does nothing, so the row is clickable either way.
         */
        fun create(
            context: Context,
            label: String,
            value: String,
            @ColorInt valueColor: Int? = null,
            arrowVisible: Boolean = false,
            textSize: Float = 12f,
            onClick: (()->Unit)? = null
        ): LabelValueView {
            return LabelValueView(context).apply {
                this.setTextSize(textSize)
                this.setLabel(label)
                this.setValue(value)
                valueColor?.let { this.setValueColor(it) }
                this.setArrowVisible(arrowVisible)
                setOnClickListener { onClick?.invoke() }
            }
        }


    }

    private val label: TextView

    private val value: TextView

    private val arrow: ImageView

    init {
        // With attachToRoot true, the layout's children become children of this view. The
        // findViewById calls below depend on that running first.
        LayoutInflater.from(context).inflate(
            R.layout.web_debugger_view_label_value,
            this,
            true
        )
        label = findViewById(R.id.label)
        value = findViewById(R.id.value)
        arrow = findViewById(R.id.arrow)
    }

    /**
     * The unit is dp, so the default 12f gives 12dp text on both label and value. It scales with
     * density but not with the user's font-size setting.
     */
    fun setTextSize(dpSize: Float) {
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dpSize)
        value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dpSize)
    }

    fun setLabel(label: String?) {
        this.label.text = label
    }

    fun setLabelPadding(left: Int, top: Int, right: Int, bottom: Int) {
        this.label.setPadding(left, top, right, bottom)
    }

    fun setLabelTypeface(typeface: Typeface) {
        this.label.typeface = typeface
    }

    fun setValue(value: String?) {
        this.value.text = value
    }

    fun setValuePadding(left: Int, top: Int, right: Int, bottom: Int) {
        this.value.setPadding(left, top, right, bottom)
    }

    fun setValueColor(@ColorInt color: Int) {
        this.value.setTextColor(color)
    }

    fun setValueTextIsSelectable(selectable: Boolean) {
        this.value.setTextIsSelectable(selectable)
    }

    /**
     * GONE rather than INVISIBLE, so a hidden arrow takes no layout space.
     */
    fun setArrowVisible(visible: Boolean) {
        this.arrow.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
