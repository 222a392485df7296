/*
 * Inflates the debugger template layout into itself and exposes its middle, bottom-left and
 * bottom-right TextViews so callers can set their text directly; the @JvmOverloads constructor
 * also serves inflation from XML.
 */
package com.ralsavex.module.rn.debugger.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.platform.module.rn.debugger.R
import app.res.color2.ViewIds

class TemplateView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
        ConstraintLayout(context, attributeSet) {

    val middleTv: TextView
    val bottomLeftTv: TextView
    val bottomRightTv: TextView

    init {
        LayoutInflater.from(context)
                .inflate(R.layout.rn_debugger_view_template, this, true)
        middleTv = findViewById(ViewIds.middle_tv)
        bottomLeftTv = findViewById(ViewIds.bottom_left_tv)
        bottomRightTv = findViewById(ViewIds.bottom_right_tv)
    }
}
