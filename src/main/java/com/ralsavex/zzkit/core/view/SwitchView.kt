package com.ralsavex.zzkit.core.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * 工具面板的开关：每次状态改变通知一个监听器
 */
class SwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwitchCompat(context, attrs) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)

        /**
         * true: the new state shows at once, without the thumb animation.
         */
        fun interceptAnimation(): Boolean
    }

    private var checkedListener: OnCheckedChangeListener? = null

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        checkedListener = listener
    }

    override fun setChecked(checked: Boolean) {
        val changed = checked != isChecked
        super.setChecked(checked)
        // The super constructor calls this before the listener field exists.
        val listener = checkedListener ?: return
        if (changed) {
            if (listener.interceptAnimation()) {
                jumpDrawablesToCurrentState()
            }
            listener.onCheckedChanged(checked)
        }
    }
}
